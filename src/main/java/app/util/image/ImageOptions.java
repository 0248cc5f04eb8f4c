/*
 * Holds the settings that GlideImageLoader turns into Glide request options, and can be created
 * only through Builder. Builder sets only the error image, size multiplier and bitmap mode. Every
 * other field keeps its default, which GlideImageLoader treats as off.
 */
package app.util.image;

import android.graphics.Point;
import android.graphics.drawable.Drawable;

@SuppressWarnings("Duplicates")
public class ImageOptions {

    /**
     * -1 means no resource, and GlideImageLoader applies only other values.
     */
    private int errorResId = -1;

    private int placeholderResId = -1;

    private boolean asBitmap = false;

    private boolean crop = false;

    private boolean centerCrop = false;

    private boolean fitCenter = false;

    private boolean skipMemoryCache = false;

    private boolean diskCacheAll = false;

    private Drawable placeholderDrawable;

    /**
     * (0, 0) means no size override.
     */
    private Point size = new Point();

    /**
     * 1.0 means no thumbnail request.
     */
    private float sizeMultiplier = 1.0f;

    private boolean roundCorners = false;

    private ImageOptions() {

    }

    public int getPlaceholderResId() {
        return placeholderResId;
    }

    public Drawable getPlaceholderDrawable() {
        return placeholderDrawable;
    }

    public int getErrorResId() {
        return errorResId;
    }

    public Point getSize() {
        return size;
    }

    public float getSizeMultiplier() {
        return sizeMultiplier;
    }

    public boolean isAsBitmap() {
        return asBitmap;
    }

    public boolean isCenterCrop() {
        return centerCrop;
    }

    public boolean isFitCenter() {
        return fitCenter;
    }

    public boolean isCrop() {
        return crop;
    }

    public boolean isRoundCorners() {
        return roundCorners;
    }

    public boolean isDiskCacheAll() {
        return diskCacheAll;
    }

    public boolean isSkipMemoryCache() {
        return skipMemoryCache;
    }

    public static final class Builder {

        private final ImageOptions options;

        public Builder() {
            options = new ImageOptions();
        }

        /**
         * Returns the same object each time, so Builder calls made after build still change
         * options already handed out.
         */
        public ImageOptions build() {
            return options;
        }

        public Builder error(int resId) {
            options.errorResId = resId;
            return this;
        }

        /**
         * For example, 0.5 makes GlideImageLoader request a half-size thumbnail first.
         */
        public Builder sizeMultiplier(float value) {
            options.sizeMultiplier = value;
            return this;
        }

        public Builder asBitmap() {
            options.asBitmap = true;
            return this;
        }
    }
}
