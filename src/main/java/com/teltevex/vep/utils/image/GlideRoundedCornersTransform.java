/*
 * Glide calls transform to centre-crop the source to the requested size and round the result's
 * corners; equals, hashCode and updateDiskCacheKey all identify an instance by the ID string,
 * pixel radius and corner type, so Glide's memory and disk caches reuse results only between
 * transforms with the same settings.
 */
package com.teltevex.vep.utils.image;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * A Glide transformation that crops the picture to fill its view (centre crop) and then rounds
 * its corners by a radius given in dp.
 */
public class GlideRoundedCornersTransform extends CenterCrop {

    private static final String ID = "com.teltevex.vep.utils.image.GlideRoundedCornersTransform";

    /**
     * Which corners are rounded.
     */
    public enum CornerType {
        ALL
    }

    private final int radiusPx;
    private final CornerType cornerType;

    /**
     * radiusDp is turned into pixels with the context's screen density.
     */
    public GlideRoundedCornersTransform(Context context, float radiusDp, CornerType cornerType) {
        // Example: 8 dp at density 3 gives 24 px; since rounding happens here, dp values that
        // round to the same pixel count compare equal.
        this.radiusPx = Math.round(radiusDp * context.getResources().getDisplayMetrics().density);
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first puts the rounded corners on the output's own edges rather than the
        // source's.
        Bitmap cropped = super.transform(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radiusPx);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundedCornersTransform
                && ((GlideRoundedCornersTransform) o).radiusPx == radiusPx
                && ((GlideRoundedCornersTransform) o).cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radiusPx * 4 + cornerType.ordinal();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
        // Eight bytes hold two 4-byte ints, radius then corner ordinal, appended after the ID
        // bytes.
        messageDigest.update(ByteBuffer.allocate(8).putInt(radiusPx).putInt(cornerType.ordinal()).array());
    }
}
