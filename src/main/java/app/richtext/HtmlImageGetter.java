/*
 * Supplies images for HTML text shown in a TextView. getDrawable hands back an empty ImageDrawable
 * at once and starts a Glide bitmap load for the source. When the bitmap arrives, onResourceReady
 * picks a scale from its size against maxWidth and a 23dp line height, and builds a scaled copy.
 * updateDrawable then puts that copy into the same drawable and re-sets the TextView's text so the
 * layout uses the new size.
 */
package app.richtext;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;
import android.widget.TextView;

import com.teltevex.vep.application.MyApplication;

import app.util.DensityUtils;
import app.util.DensityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.SimpleTarget;

public class HtmlImageGetter implements Html.ImageGetter {

    /**
     * Screen width divided by 750, e.g. 1.44 on a 1080 px wide screen; it reaches the result only
     * through newWidth and newHeight.
     */
    private float scale;
    // 最大宽度
    private final int maxWidth;
    private TextView textView;

    public HtmlImageGetter(TextView textView) {
        this.textView = textView;
        // 左右共留出80dp的边距
        maxWidth = DensityUtils.getRealScreenWidth() - DensityUtils.dp2px(80f);
        scale = DensityUtils.getRealScreenWidth() / 750f;
    }

    /**
     * Bounds follow the scaled bitmap's own size, and re-setting the same text makes the TextView
     * measure the image span again.
     */
    private void updateDrawable(ImageDrawable imageDrawable, Bitmap resource, int scaleWidth, int scaleHeight) {
        imageDrawable.bitmap = resource;
        imageDrawable.setBounds(0, 0, resource.getWidth(), resource.getHeight());

        textView.invalidate();
        textView.setText(textView.getText());
    }

    @Override
    public Drawable getDrawable(String source) {
        // Returned before the load ends, with no bitmap and empty bounds, so it draws nothing and
        // takes no space until updateDrawable fills it.
        ImageDrawable drawable = new ImageDrawable();

        RequestBuilder<Bitmap> requestBuilder = Glide.with(textView.getContext()).asBitmap();
        requestBuilder.load(source);
        requestBuilder.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                Matrix matrix = new Matrix();

                int lineHeight = DensityUtils.dp2px(23f);
                int width = resource.getWidth();
                int height = resource.getHeight();
                int newWidth = (int) (resource.getWidth() * scale);
                int newHeight = (int) (resource.getHeight() * scale);
                float density = MyApplication.getInstance().getResources().getDisplayMetrics().density;


                // Images narrower than maxWidth are scaled by height band against lineHeight, and
                // wider ones are shrunk to maxWidth. Example: if maxWidth is 840, density 3 and
                // lineHeight 69, a 400x50 image is under one line and at least 840/2.5 = 336 wide,
                // so it is stretched 2x across and 3x down to 800x150.
                if (width < maxWidth) {
                    if (height<lineHeight){
                        if (width >= maxWidth / 2.5) {
                            matrix.postScale(2, density*1);
                            Bitmap newBitmap = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), resource.getHeight(), matrix, true);
                            updateDrawable(drawable, newBitmap, newBitmap.getWidth(), newBitmap.getHeight());

                        } else {
                            matrix.postScale(density, density*1);
                            Bitmap newBitmap = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), resource.getHeight(), matrix, false);
                            updateDrawable(drawable, newBitmap, newBitmap.getWidth(), newBitmap.getHeight());
                        }

                    }else if (height>=lineHeight*2&&height<=lineHeight*3){
                        // Reached for heights from two to three lines inclusive, so exactly three
                        // lines lands here rather than in the taller branch; heights from one line
                        // to just under two go to the final else.
                        if (width >= maxWidth / 2.5) {
                            matrix.postScale(2, density);
                            Bitmap newBitmap = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), resource.getHeight(), matrix, true);
                            updateDrawable(drawable, newBitmap, newBitmap.getWidth(), newBitmap.getHeight());
                        } else {
                            matrix.postScale(density, density);
                            Bitmap newBitmap = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), resource.getHeight(), matrix, false);
                            updateDrawable(drawable, newBitmap, newBitmap.getWidth(), newBitmap.getHeight());
                        }
                    }else if (height>=lineHeight*3){

                        // The ratio uses the screen-scaled width, so the result is maxWidth /
                        // scale wide: a 400 px image with scale 1.44 gives 840/576 ≈ 1.46 and ends
                        // about 583 px wide.
                        float ratio = maxWidth / (float) newWidth;
                        matrix.postScale(ratio, ratio);
                        Bitmap newBitmap = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), resource.getHeight(), matrix, true);
                        updateDrawable(drawable, newBitmap, newWidth, newHeight);
                    }else {

                        matrix.postScale(density, density);
                        Bitmap newBitmap = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), resource.getHeight(), matrix, false);
                        updateDrawable(drawable, newBitmap, newBitmap.getWidth(), newBitmap.getHeight());
                    }
                } else {
                    // Width becomes exactly maxWidth with the aspect kept: a 1200x600 image gets
                    // ratio 0.7 and becomes 840x420.
                    float ratio = maxWidth / (float) width;
                    Log.e("====", "====" + ratio);
                    matrix.postScale(ratio, ratio);
                    Bitmap newBitmap = Bitmap.createBitmap(resource, 0, 0, resource.getWidth(), resource.getHeight(), matrix, true);

                    updateDrawable(drawable, newBitmap, newWidth, newHeight);
                }

            }
        });

        return drawable;
    }

    public static class ImageDrawable extends BitmapDrawable {
        public Bitmap bitmap;

        @Override
        public void draw(Canvas canvas) {
            // Before the load completes bitmap is null and nothing is drawn.
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, 0, 0, getPaint());
            }
        }
    }
}
