package app.common.util.image;

import android.graphics.Bitmap;

import java.util.List;

import app.net.api.util.ExportHelper;

/**
 * Saves the pieces of a split picture, in their order, into the Pictures folder.
 */
public class ImageEncoder {

    /** @return true when there were pieces and each one was saved */
    public static boolean encode(List<Bitmap> pieces) {
        if (pieces == null || pieces.isEmpty()) {
            return false;
        }
        for (Bitmap piece : pieces) {
            if (!ExportHelper.save(piece)) {
                return false;
            }
        }
        return true;
    }
}
