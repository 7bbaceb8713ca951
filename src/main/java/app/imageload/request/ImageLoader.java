package app.imageload.request;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import app.imageload.request.option.scale.ImageScale;

/**
 * Loads an image file into an ImageView off the main thread. The placeholder shows until the
 * image is there; a file that can't be decoded shows the error drawable, a null or empty path the
 * fallback one (the error drawable when no fallback is set).
 */
public class ImageLoader {

    private String path;
    private boolean hasSource;
    private int placeholder, error, fallback;
    private ImageScale scale;

    public static ImageLoader with(Context context) {
        return new ImageLoader();
    }

    public ImageLoader load(String path) {
        this.path = path;
        hasSource = true;
        return this;
    }

    public ImageLoader placeholder(int resId) {
        placeholder = resId;
        return this;
    }

    public ImageLoader error(int resId) {
        error = resId;
        return this;
    }

    public ImageLoader fallback(int resId) {
        fallback = resId;
        return this;
    }

    public ImageLoader scaleType(ImageScale scale) {
        this.scale = scale;
        return this;
    }

    public void into(final ImageView view) {
        if (scale != null) {
            view.setScaleType(scale.scaleType);
        }
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        }
        if (!hasSource) {
            return;
        }
        if (TextUtils.isEmpty(path)) {
            show(view, null, fallback != 0 ? fallback : error);
            return;
        }
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Bitmap>() {
            @Override
            public Bitmap doInBackground() {
                return decode(path, ScreenUtils.getScreenWidth());
            }

            @Override
            public void onSuccess(Bitmap result) {
                show(view, result, error);
            }
        });
    }

    private static void show(ImageView view, Bitmap bitmap, int otherwise) {
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        } else if (otherwise != 0) {
            view.setImageResource(otherwise);
        }
    }

    /**
     * Decodes the file at about the given size at least, halving the resolution while both sides
     * stay above it.
     */
    public static Bitmap decode(String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(path, options);
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= size && options.outHeight / (options.inSampleSize * 2) >= size) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return decode(path, options);
    }

    private static Bitmap decode(String path, BitmapFactory.Options options) {
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }
}
