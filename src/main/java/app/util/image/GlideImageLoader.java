/*
 * Wraps Glide behind ImageLoader2. loadUrl builds a request from ImageOptions and keeps it in
 * requestBuilder, setListener adds a callback to that request, and load starts it into an
 * ImageView. Calls must follow that order, because setListener and load do nothing until loadUrl
 * has stored a request. Each instance holds one request, so a second loadUrl replaces the first.
 */
package app.util.image;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.teltevex.vep.utils.image.GlideRoundedCornersTransform;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

public class GlideImageLoader extends ImageLoader2 {

    public static final String TAG = "b";

    /**
     * Set only by applyOptions, so it keeps its earlier value when loadImage returns early for a
     * destroyed Activity.
     */
    private RequestBuilder requestBuilder;

    @Override
    public void load(ImageView view) {
        if (requestBuilder == null) return;
        requestBuilder.into(view);
    }

    @SuppressLint("CheckResult")
    @Override
    public <R> ImageLoader2 setListener(final ImageListener<R> listener) {
        if (requestBuilder == null) return this;
        // Adapts Glide's callbacks to ImageListener and reports a null exception as "no msg". Both
        // callbacks return false, so Glide still sets the image or error drawable on the target
        // itself.
        RequestListener<R> requestListener = new RequestListener<R>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<R> target, boolean isFirstResource) {
                String msg = null == e ? "no msg" : e.getMessage();
                listener.onLoadFailed(msg, isFirstResource);
                return false;
            }

            @Override
            public boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource) {
                listener.onResourceReady(resource, isFirstResource);
                return false;
            }
        };
        requestBuilder.listener(requestListener);
        return this;
    }

    @SuppressLint("CheckResult")
    private <R> void applyOptions(Context context, RequestBuilder<R> requestBuilder, ImageOptions imageOptions) {
        // Stores the builder first so load and setListener act on this request. Each option call's
        // result below is reassigned, so the chain works whether a call changes the object or
        // returns a copy.
        this.requestBuilder = requestBuilder;
        // 构建requestOptions
        RequestOptions requestOptions = RequestOptions.skipMemoryCacheOf(imageOptions.isSkipMemoryCache());

        if (imageOptions.getPlaceholderDrawable() != null) {
            requestOptions = requestOptions.placeholder(imageOptions.getPlaceholderDrawable());
        }

        // -1 is the unset value from ImageOptions, and any other id is used as the error image.
        if (imageOptions.getErrorResId() != -1) {
            requestOptions = requestOptions.error(imageOptions.getErrorResId());
        }


        // Applied after the placeholder drawable, so when both are given the resource id is set
        // last.
        if (imageOptions.getPlaceholderResId() != -1) {
            requestOptions = requestOptions.placeholder(imageOptions.getPlaceholderResId());
        }

        if (imageOptions.isCenterCrop()) {
            requestOptions = requestOptions.centerCrop();
        }

        if (imageOptions.isFitCenter()) {
            requestOptions = requestOptions.fitCenter();
        }

        if (imageOptions.isDiskCacheAll()) {
            requestOptions = requestOptions.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
        } else {
            requestOptions = requestOptions.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC);
        }


        // A multiplier other than 1 adds a thumbnail request at that fraction of the size; for
        // example, 0.25 loads a quarter-size preview first.
        if (imageOptions.getSizeMultiplier() != 1.0f) {
            this.requestBuilder.thumbnail(imageOptions.getSizeMultiplier());
        }

        Point size = imageOptions.getSize();
        // ImageOptions starts with size (0, 0), so no override happens unless both sides are set;
        // a single zero side also skips it.
        if (size.x != 0 && size.y != 0) {
            requestOptions = requestOptions.override(size.x, size.y);
        }

        if (imageOptions.isRoundCorners()) {
            // Rounds all four corners with a radius of 4.
            GlideRoundedCornersTransform roundedCornersTransform = new GlideRoundedCornersTransform(context, 4f, GlideRoundedCornersTransform.CornerType.ALL);
            requestOptions = requestOptions.transform(roundedCornersTransform);
        }

        this.requestBuilder.apply(requestOptions);
    }

    private void loadImage(Context ctx, Object value, ImageOptions imageOptions) {

        com.bumptech.glide.RequestManager manager;

        if (ctx instanceof Activity) {
            Activity act = (Activity) ctx;
            // isDestroyed needs API 17, so older devices skip the check and load anyway.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && act.isDestroyed()) {
                Log.e(TAG, "You cannot start a load for a destroyed activity");
                return;
            }
            manager = com.bumptech.glide.Glide.with(act);
        } else {
            manager = com.bumptech.glide.Glide.with(ctx);
        }

        if (imageOptions.isAsBitmap()) {
            RequestBuilder<Bitmap> requestBuilder = manager.asBitmap();
            // Values other than String are cast to Integer, so any other type throws
            // ClassCastException; loadUrl always passes a String.
            requestBuilder.load((value instanceof String) ? (String) value : (Integer) value);
            // The crop flag only adds a cross-fade transition and does not crop.
            if (imageOptions.isCrop()) {
                requestBuilder.transition(new com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions().crossFade());
            }
            applyOptions(ctx, requestBuilder, imageOptions);
        } else {
            RequestBuilder<Drawable> requestBuilder = manager.load((value instanceof String) ? (String) value : (Integer) value);
            if (imageOptions.isCrop()) {
                requestBuilder.transition(new com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions().crossFade());
            }
            applyOptions(ctx, requestBuilder, imageOptions);
        }
    }

    public ImageLoader2 loadUrl(Context ctx, String url, ImageOptions imageOptions) {
        this.loadImage(ctx, url, imageOptions);
        return this;
    }

}
