package app.common.net.download;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.NetworkUtils;

/**
 * The app's ad switch and the permission checks the ad and picture code asks before it acts.
 */
public class AdEnabled {

    /**
     * Ads run in this build; the ad channels still fall back when none loads.
     */
    private static final boolean ENABLED = true;

    public static boolean isEnabled() {
        return ENABLED;
    }

    public static boolean isAdBlocked() {
        return !isEnabled();
    }

    /**
     * An ad is requested only while ads are on and the network is up.
     */
    public static boolean isAdAllowed(Context context) {
        return isEnabled() && context != null && NetworkUtils.isConnected();
    }

    /**
     * True when every one of the permissions is granted.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasStoragePermission(Context context) {
        return hasPermissions(context, "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE");
    }
}
