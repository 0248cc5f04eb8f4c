/*
 * Draws a scan frame as four rounded corner brackets and slides a bitmap down through it in an
 * endless loop. onMeasure sizes the frame from the measured size, and onDraw turns that into
 * scanRect. onDraw then draws the corners, clips to the frame plus a small border and draws the
 * bitmap at lineY. The first draw also starts the ValueAnimator, whose updates write lineY and
 * request a redraw, so measure, draw and animation share these fields in that order.
 */
package com.renvivik.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import com.example.yxing.R;
import com.renvivik.view.base.BaseScanView;

import app.util.DensityUtils;

public class ScanQqView extends BaseScanView {

    public int horizontalMargin;// 左右边距
    public int topOffset;// 扫描框的marginTop
    public int scanHeight;// 中间扫描框的高度

    public int lineY;//中间移动的横线的Y
    public Paint paint;
    public Bitmap scanBitmap;// 中间动画的Bitmap
    public int bitmapHeight;// 中间动画Bitmap的高度

    public Rect clipRect;
    public Rect scanRect;
    public Rect bitmapRect;

    public ScanQqView(Context context) {
        super(context);
        initPaints();
    }

    public ScanQqView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public ScanQqView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    @Override
    public void cancelAnim() {
        // The instance is dropped, so a later startScanAnimation builds and starts a new one.
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    /**
     * Each corner is two rounded bars lying just outside rect, one along the side and one along
     * the top or bottom edge, each padding thick and reaching paintlen inward from the frame edge.
     * The clip set at the end stays in force for the rest of the current draw pass, so the bitmap
     * drawn afterwards is cut to the frame grown by padding on each side.
     */
    public final void drawScanFrame(Canvas canvas, Rect rect) {
        //绘制四个角
        paint.setColor(ContextCompat.getColor(getContext(), R.color.qqscan));
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.FILL);
        int padding = DensityUtils.dp2px(4);
        int paintlen = DensityUtils.dp2px(15);
        int radio = DensityUtils.dp2px(2);
        clipRect.set(scanRect.left - padding, scanRect.top - padding, scanRect.right + padding, scanRect.bottom + padding);

        //左上角
        canvas.drawRoundRect(rect.left - padding, rect.top - padding, rect.left, rect.top + paintlen, radio, radio, paint);
        canvas.drawRoundRect(rect.left - padding, rect.top - padding, rect.left + paintlen, rect.top, radio, radio, paint);
        //右上角
        canvas.drawRoundRect(rect.right, rect.top - padding, rect.right + padding, rect.top + paintlen, radio, radio, paint);
        canvas.drawRoundRect(rect.right - paintlen, rect.top - padding, rect.right + padding, rect.top, radio, radio, paint);

        //左下角
        canvas.drawRoundRect(rect.left - padding, rect.bottom - paintlen, rect.left, rect.bottom + padding, radio, radio, paint);
        canvas.drawRoundRect(rect.left - padding, rect.bottom, rect.left + paintlen, rect.bottom + padding, radio, radio, paint);
        //右下角
        canvas.drawRoundRect(rect.right, rect.bottom - paintlen, rect.right + padding, rect.bottom + padding, radio, radio, paint);
        canvas.drawRoundRect(rect.right - paintlen, rect.bottom, rect.right + padding, rect.bottom + padding, radio, radio, paint);

        //坐标剪切
        canvas.clipRect(clipRect);
    }


    /**
     * 初始化画笔、动画素材等
     */
    public final void initPaints() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        //加载动画素材
        scanBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.scanqq);
        // The height is read once here and fixes both the animator range and the height of the
        // drawn strip.
        bitmapHeight = scanBitmap.getHeight();
        clipRect = new Rect();
        scanRect = new Rect();
        bitmapRect = new Rect();
    }

    public void startScanAnimation() {
        // Built only while animator is null, so the range comes from scanRect on the first draw; a
        // later size change keeps the old range until cancelAnim drops the instance.
        if (animator == null) {
            // The bitmap's top runs from one bitmap height above the frame top to one bitmap
            // height above the frame bottom, so it enters from above and its lower edge ends on
            // the bottom edge. With scanRect from 480 to 1344 and a 100-pixel bitmap, it runs from
            // 380 to 1244 every 3 seconds.
            animator = ValueAnimator.ofInt(scanRect.top - bitmapHeight, scanRect.bottom - bitmapHeight);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.RESTART);
            animator.setDuration(3000);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    lineY = (int) animation.getAnimatedValue();
                    postInvalidate();
                }
            });
            animator.start();
        }
    }

    @Override
    public Rect getScanRect() {
        return scanRect;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        /** 整体的区域 */
        scanRect.set(horizontalMargin, topOffset, getWidth() - horizontalMargin, topOffset + scanHeight);
        drawScanFrame(canvas, scanRect);/*框*/

        /** 动画的区域 */
        bitmapRect.set(horizontalMargin, lineY, getWidth() - horizontalMargin, lineY + bitmapHeight);
        canvas.drawBitmap(scanBitmap, null, bitmapRect, paint);
        startScanAnimation();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // For a 1080 by 1920 view this gives a margin of 108, a top offset of 480 and a frame
        // height of 864, equal to the frame width, so the frame is square.
        horizontalMargin = getMeasuredWidth() / 10;
        topOffset = getMeasuredHeight() >> 2;  //距离上方的距离，视图高度的1/4
        scanHeight = getMeasuredWidth() - horizontalMargin * 2;
    }
}
