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

import f.d.a.f_2;
import f.d.a.o.g_2;
import f.d.a.o.h_2;
import f.d.a.o.k.i_2;

public class GlideImageLoader extends ImageLoader2 {

    public static final String TAG = "b";

    private f_2 requestBuilder;

    @Override
    public void load(ImageView view) {
        requestBuilder.y0(view);
    }

    @SuppressLint("CheckResult")
    @Override
    public <R> ImageLoader2 setListener(final ImageListener<R> listener) {
        g_2<R> requestListener = new g_2<R>() {
            @Override
            public boolean e(GlideException e, Object model, i_2<R> target, boolean isFirstResource) {
                String msg = null == e ? "no msg" : e.getMessage();
                listener.onLoadFailed(msg, isFirstResource);
                return false;
            }

            @Override
            public boolean g(R resource, Object model, i_2<R> target, DataSource dataSource, boolean isFirstResource) {
                listener.onResourceReady(resource, isFirstResource);
                return false;
            }
        };
        requestBuilder.A0(requestListener);
        return this;
    }

    @SuppressLint("CheckResult")
    private <R> void applyOptions(Context context, f_2<R> requestBuilder, ImageOptions imageOptions) {
        this.requestBuilder = requestBuilder;
        // 构建requestOptions
        h_2 requestOptions = h_2.r0(imageOptions.isSkipMemoryCache());

        if (imageOptions.getPlaceholderDrawable() != null) {
            requestOptions = requestOptions.Y(imageOptions.getPlaceholderDrawable());
        }

        if (imageOptions.getErrorResId() != -1) {
            requestOptions = requestOptions.X(imageOptions.getErrorResId());
        }


        if (imageOptions.getPlaceholderResId() != -1) {
            requestOptions = requestOptions.i(imageOptions.getPlaceholderResId());
        }

        if (imageOptions.isCenterCrop()) {
            requestOptions = (h_2) requestOptions.c();
        }

        if (imageOptions.isFitCenter()) {
            requestOptions = requestOptions.S();
        }

        if (imageOptions.isDiskCacheAll()) {
            requestOptions = requestOptions.f(f.d.a.k.j.h_2.b);
        } else {
            requestOptions = requestOptions.f(f.d.a.k.j.h_2.e);
        }


        if (imageOptions.getSizeMultiplier() != 1.0f) {
            this.requestBuilder.I0(imageOptions.getSizeMultiplier());
        }

        Point size = imageOptions.getSize();
        if (size.x != 0 && size.y != 0) {
            requestOptions = requestOptions.W(size.x, size.y);
        }

        if (imageOptions.isRoundCorners()) {
            GlideRoundedCornersTransform roundedCornersTransform = new GlideRoundedCornersTransform(context, 4f, GlideRoundedCornersTransform.CornerType.ALL);
            requestOptions = requestOptions.i0(roundedCornersTransform);
        }

        this.requestBuilder.a(requestOptions);
    }

    private void loadImage(Context ctx, Object value, ImageOptions imageOptions) {

        f.d.a.g_2 manager;

        if (ctx instanceof Activity) {
            Activity act = (Activity) ctx;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && act.isDestroyed()) {
                Log.e(TAG, "You cannot start a load for a destroyed activity");
                return;
            }
            manager = f.d.a.c_2.t(act);
        } else {
            manager = f.d.a.c_2.u(ctx);
        }

        if (imageOptions.isAsBitmap()) {
            f_2<Bitmap> requestBuilder = manager.e();
            requestBuilder.C0((value instanceof String) ? (String) value : (Integer) value);
            if (imageOptions.isCrop()) {
                requestBuilder.J0(new f.d.a.k.l.c.f_2().f());
            }
            applyOptions(ctx, requestBuilder, imageOptions);
        } else {
            f_2<Drawable> requestBuilder = manager.s((value instanceof String) ? (String) value : (Integer) value);
            if (imageOptions.isCrop()) {
                requestBuilder.J0(new f.d.a.k.l.e.c_2().f());
            }
            applyOptions(ctx, requestBuilder, imageOptions);
        }
    }

    public ImageLoader2 loadUrl(Context ctx, String url, ImageOptions imageOptions) {
        this.loadImage(ctx, url, imageOptions);
        return this;
    }

}
