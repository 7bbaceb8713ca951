/*
 * Writes a bitmap as a PNG into the shared Pictures collection through MediaStore and reports the
 * outcome as a boolean. It inserts a row named from the time and a counter, then streams the
 * compressed image into that row. If writing fails, it removes the row.
 */
package app.net.api.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Saves a picture as PNG (keeping its transparency) into the Pictures folder through MediaStore.
 */
public class ExportHelper {

    /**
     * Counter appended to each name, so two saves in the same millisecond still differ, e.g.
     * IMG_<ms>_1.png and IMG_<ms>_2.png.
     */
    private static final AtomicInteger COUNT = new AtomicInteger();

    public static boolean save(Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        ContentResolver resolver = Utils.getApp().getContentResolver();
        String name = "IMG_" + System.currentTimeMillis() + "_" + COUNT.incrementAndGet() + ".png";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // From Android 10 the folder is given as a relative path. Before that, the full file path
        // under the public Pictures directory goes into the DATA column.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        } else {
            values.put(MediaStore.Images.Media.DATA, new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name).getPath());
        }
        try {
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            // A null URI means no row was created, so there is nothing to clean up.
            if (uri == null) {
                return false;
            }
            try (OutputStream out = resolver.openOutputStream(uri)) {
                // A null stream or a failed compress falls through to the delete below.
                if (out != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    return true;
                }
            }
            // Removes the half-written row so a failed save leaves no empty entry behind.
            resolver.delete(uri, null, null);
        } catch (Exception e) {
            // Any exception, including one from delete, is logged, and the method returns false.
            e.printStackTrace();
        }
        return false;
    }
}
