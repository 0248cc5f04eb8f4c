/*
 * Hands each of the picture selector's image-loading calls to Glide. A single instance with no
 * fields is created once and returned by three getters that all give the same object. Every load
 * starts with Glide.with(context), so when the context is an activity, its requests follow that
 * activity's lifecycle.
 */
package app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * The image engine the picture selector shows its pictures with: Glide.
 */
public class ImageEngineProvider implements ImageEngine {

    /**
     * Created when the class loads, so every getter returns this object and never null.
     */
    private static final ImageEngineProvider INSTANCE = new ImageEngineProvider();

    public static ImageEngineProvider getInstance() {
        return INSTANCE;
    }

    public static ImageEngineProvider getEngine() {
        return INSTANCE;
    }

    public static ImageEngineProvider getImageEngine() {
        return INSTANCE;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** Loads the preview; the long-image view is not used, and the callback hears start and end. */
    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView,
                          OnImageCompleteCallback callback) {
        // Called before the request starts, so the loading indicator is up even if the image is
        // served straight from cache.
        if (callback != null) {
            callback.onShowLoading();
        }
        Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (callback != null) {
                    callback.onHideLoading();
                }
                // Returning false lets Glide go on to put the result or the failure into imageView
                // itself; the listener only hides the indicator.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                                           boolean isFirstResource) {
                if (callback != null) {
                    callback.onHideLoading();
                }
                return false;
            }
        }).into(imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // asBitmap decodes a still image, so an animated GIF shows as a single frame in the folder
        // list.
        Glide.with(context).asBitmap().load(url).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Unlike the folder list, this loads a Drawable, so animated images can play in the grid.
        Glide.with(context).load(url).centerCrop().into(imageView);
    }
}
