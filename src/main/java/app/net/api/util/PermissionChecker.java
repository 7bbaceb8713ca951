package app.net.api.util;

import android.content.Context;

import com.xvx.sdk.payment.vo.OrderBeanV2;

/**
 * The paid check: whether the user may use the members' features.
 */
public class PermissionChecker {

    public static boolean check(Context context) {
        return !OrderBeanV2.hasPayNoViP();
    }
}
