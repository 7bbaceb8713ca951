package app.imageload.request.option.scale;

import android.widget.ImageView;

/**
 * How a loaded image fills its view.
 */
public enum ImageScale {
    CENTER_CROP(ImageView.ScaleType.CENTER_CROP);

    public final ImageView.ScaleType scaleType;

    ImageScale(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
    }
}
