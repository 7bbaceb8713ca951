package app.net.api.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import app.imageload.request.ImageLoader;

/**
 * Builds the hidden picture: a grey image with alpha that shows the front picture on a white
 * background and the behind picture on a black one.
 * <p>
 * The front's grey f is mapped to F = (255 + f) / 2 and the behind's grey b to B = b / 2, so B
 * never exceeds F. A pixel with alpha a = 255 - F + B and grey g = 255 * B / a then composes to F
 * over white (a * g / 255 + 255 - a) and to B over black (a * g / 255).
 */
public class ImageGenerator {

    /** Size that the pictures are decoded down to, both sides staying at or above it. */
    private static final int SIZE = 1080;

    /**
     * @return the picture at the front image's size (the behind image is scaled to it), or null
     * when either file can't be decoded
     */
    public static Bitmap generate(String frontPath, String behindPath) {
        Bitmap front = ImageLoader.decode(frontPath, SIZE);
        Bitmap behind = ImageLoader.decode(behindPath, SIZE);
        if (front == null || behind == null) {
            return null;
        }
        int width = front.getWidth();
        int height = front.getHeight();
        behind = Bitmap.createScaledBitmap(behind, width, height, true);
        int[] frontPixels = new int[width * height];
        int[] behindPixels = new int[width * height];
        front.getPixels(frontPixels, 0, width, 0, 0, width, height);
        behind.getPixels(behindPixels, 0, width, 0, 0, width, height);
        int[] result = new int[width * height];
        for (int i = 0; i < result.length; i++) {
            int f = (255 + grey(frontPixels[i])) / 2;
            int b = grey(behindPixels[i]) / 2;
            int alpha = 255 - f + b;
            int g = alpha == 0 ? 0 : Math.min(255, Math.round(255f * b / alpha));
            result[i] = Color.argb(alpha, g, g, g);
        }
        return Bitmap.createBitmap(result, width, height, Bitmap.Config.ARGB_8888);
    }

    private static int grey(int color) {
        return (Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114) / 1000;
    }
}
