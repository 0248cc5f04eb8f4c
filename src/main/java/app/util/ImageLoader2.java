package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Loads images into views with Glide. The image is a URL or path (String) or a drawable
 * resource id (int). The last argument is the placeholder, shown while loading and kept when the
 * load fails; null means none. Nothing is loaded for a null context or view, or for an activity
 * that is finishing or gone.
 */
public class ImageLoader2 {
    /** Corner radius in dp of {@link #loadRoundImage}. */
    public static final int ROUND_RADIUS_DP = 8;

    /** Loads the image into the view. */
    public static void load(Context context, Object image, ImageView view, Integer placeholder) {
        RequestBuilder<Drawable> request = request(context, image, view, placeholder);
        if (request != null) {
            request.into(view);
        }
    }

    /** Loads the image into the view, the same as {@link #load}. */
    public static void loadImage(Context context, Object image, ImageView view, Integer placeholder) {
        load(context, image, view, placeholder);
    }

    /** Loads the image into the view, the same as {@link #load}. */
    public static void displayImage(Context context, Object image, ImageView view, Integer placeholder) {
        load(context, image, view, placeholder);
    }

    /** Loads the image cropped to fill the view, with corners rounded by 8 dp. */
    public static void loadRoundImage(Context context, String url, ImageView view, Integer placeholder) {
        RequestBuilder<Drawable> request = request(context, url, view, placeholder);
        if (request != null) {
            int radius = Math.round(ROUND_RADIUS_DP * context.getResources().getDisplayMetrics().density);
            request.transform(new CenterCrop(), new RoundedCorners(Math.max(radius, 1))).into(view);
        }
    }

    /**
     * Loads the image as the view's background (its source image is left as it is); the
     * placeholder is the background until the image is ready, and stays if the load fails.
     */
    public static void loadBackground(Context context, int image, ImageView view, int placeholder) {
        RequestBuilder<Drawable> request = request(context, image, view, placeholder);
        if (request == null) {
            return;
        }
        request.into(new CustomViewTarget<ImageView, Drawable>(view) {
            @Override
            protected void onResourceCleared(Drawable placeholderDrawable) {
                view.setBackground(placeholderDrawable);
            }

            @Override
            protected void onResourceLoading(Drawable placeholderDrawable) {
                view.setBackground(placeholderDrawable);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                view.setBackground(errorDrawable);
            }

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                view.setBackground(resource);
            }
        });
    }

    /**
     * A Glide request for the image with the placeholder (also used on error), or null when the
     * context or view is missing or the activity is finishing or destroyed.
     */
    private static RequestBuilder<Drawable> request(Context context, Object image, ImageView view, Integer placeholder) {
        if (context == null || view == null) {
            return null;
        }
        if (context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) {
            return null;
        }
        RequestBuilder<Drawable> request = Glide.with(context).load(image);
        if (placeholder != null && placeholder != 0) {
            request = request.placeholder(placeholder).error(placeholder);
        }
        return request;
    }
}
