package image.loader;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * The shared image loader (Glide behind it). The image is a URL or path (String) or a drawable
 * resource id (int). radius rounds the corners, in dp (0 leaves them square); placeholder is shown
 * while loading and kept when the load fails (0 means none). Nothing is loaded for a null
 * context or view, or for an activity that is finishing or gone.
 */
public class ImageLoaders {
    private static final ImageLoaders INSTANCE = new ImageLoaders();

    /** The shared loader. */
    public static ImageLoaders getInstance() {
        return INSTANCE;
    }

    /** The shared loader. */
    public static ImageLoaders get() {
        return INSTANCE;
    }

    /** The shared loader. */
    public static ImageLoaders getImageLoader() {
        return INSTANCE;
    }

    /** Loads the image as it is. */
    public void display(Context context, String url, ImageView view) {
        loadImage(context, url, view, 0, 0);
    }

    /** Loads the image as it is. */
    public void displayImage(Context context, String url, ImageView view) {
        loadImage(context, url, view, 0, 0);
    }

    /** Loads the image as it is. */
    public void load(Context context, String url, ImageView view) {
        loadImage(context, url, view, 0, 0);
    }

    /** Loads the image with rounded corners. */
    public void load(Context context, String url, ImageView view, int radius) {
        loadImage(context, url, view, radius, 0);
    }

    /** Loads the image as it is. */
    public void loadImage(Context context, Object image, ImageView view) {
        loadImage(context, image, view, 0, 0);
    }

    /** Loads the image with rounded corners. */
    public void loadImage(Context context, Object image, ImageView view, int radius) {
        loadImage(context, image, view, radius, 0);
    }

    /** Loads the image with rounded corners and a placeholder. */
    public void loadRoundImage(Context context, String url, ImageView view, int radius, int placeholder) {
        loadImage(context, url, view, radius, placeholder);
    }

    /** Loads the image with rounded corners and a placeholder. */
    public void loadWithPlaceholder(Context context, String url, ImageView view, int radius, int placeholder) {
        loadImage(context, url, view, radius, placeholder);
    }

    /**
     * Loads the image; with a radius above 0 it is cropped to fill the view and its corners are
     * rounded by radius dp.
     */
    public void loadImage(Context context, Object image, ImageView view, int radius, int placeholder) {
        if (context == null || view == null) {
            return;
        }
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return;
        }
        RequestBuilder<Drawable> request = Glide.with(context).load(image);
        if (placeholder != 0) {
            request = request.placeholder(placeholder).error(placeholder);
        }
        if (radius > 0) {
            int px = Math.max(1, Math.round(radius * context.getResources().getDisplayMetrics().density));
            request = request.transform(new CenterCrop(), new RoundedCorners(px));
        }
        request.into(view);
    }
}
