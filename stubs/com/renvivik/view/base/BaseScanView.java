package com.renvivik.view.base;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for YXing's BaseScanView: the frame drawn over the camera preview, with its looping
 * animation. The scan screen cancels the animation when it closes.
 */
public abstract class BaseScanView extends View {
    public ValueAnimator animator;

    public BaseScanView(Context context) {
        super(context);
    }

    public BaseScanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseScanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Stops the frame's animation. */
    public abstract void cancelAnim();

    /** The area of the view where a code is read. */
    public abstract Rect getScanRect();
}
