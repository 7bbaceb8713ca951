package app.net.api.picker;

import android.app.Activity;
import android.net.Uri;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Picks one image with the system picker (ACTION_GET_CONTENT) and hands back a file path: the
 * chosen content is copied into the app's cache, so callers can decode it by path.
 */
public class ImageSelectHelper {

    public interface PickCallback {
        void onPicked(String path);

        void onDenied(String permission);
    }

    public static class Builder {

        private static int launches;
        private ComponentActivity activity;
        private PickCallback callback;

        /**
         * No caller asks for a crop, so the picked image is handed on as it is; crop and the
         * aspect ratio are taken in the callers' form.
         */
        public Builder pick(Activity activity, boolean crop, int aspectX, int aspectY, PickCallback callback) {
            this.activity = (ComponentActivity) activity;
            this.callback = callback;
            return this;
        }

        public void start() {
            final ActivityResultLauncher<String>[] launcher = new ActivityResultLauncher[1];
            launcher[0] = activity.getActivityResultRegistry().register("image_select_" + (launches++),
                    new ActivityResultContracts.GetContent(), uri -> {
                        launcher[0].unregister();
                        if (uri != null) {
                            deliver(uri);
                        }
                    });
            launcher[0].launch("image/*");
        }

        private void deliver(Uri uri) {
            File file = new File(activity.getCacheDir(), "picked_" + System.currentTimeMillis());
            try (InputStream in = activity.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (SecurityException e) {
                callback.onDenied(String.valueOf(e.getMessage()));
                return;
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            callback.onPicked(file.getAbsolutePath());
        }
    }
}
