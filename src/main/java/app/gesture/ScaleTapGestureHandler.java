/*
 * Turns raw touch events on a view into two callbacks: pinch scale factors and confirmed
 * single-tap coordinates. onTouch feeds each event to both a scale detector and a gesture
 * detector. The scale detector reports through scaleListener and the gesture detector reports taps
 * through doubleTapListener, while the remaining gesture methods return false or do nothing. The
 * ScaleTapListener is optional, and every callback checks it for null.
 */
package app.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * 缩放及点击事件处理类
 */

public class ScaleTapGestureHandler implements View.OnTouchListener, GestureDetector.OnGestureListener {

    public final ScaleGestureDetector scaleDetector;
    public GestureDetector gestureDetector;
    public ScaleTapListener listener;

    /**
     * Field initializers run before the constructor body, so this listener is already set when the
     * constructor passes it to the scale detector.
     */
    public ScaleGestureDetector.OnScaleGestureListener scaleListener =
            new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                @Override
                public boolean onScale(ScaleGestureDetector detector) {
                    float scale = detector.getScaleFactor();
                    if (listener != null) {
                        listener.onScale2(scale);
                    }
                    return true;
                }
            };

    public GestureDetector.OnDoubleTapListener doubleTapListener =
            new GestureDetector.OnDoubleTapListener() {
                // Fires only after the double-tap timeout passes without a second tap, so a double
                // tap never produces a tap callback.
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    if (listener != null) {
                        listener.onTapAt(e.getX(), e.getY());
                    }
                    return true;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onDoubleTapEvent(MotionEvent e) {
                    return true;
                }
            };

    public ScaleTapGestureHandler(Context context) {
        this.scaleDetector = new ScaleGestureDetector(context, scaleListener);
        gestureDetector = new GestureDetector(context, this);
        gestureDetector.setOnDoubleTapListener(doubleTapListener);
    }

    public void setListener(ScaleTapListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The non-short-circuit | makes both detectors see every event; with || the gesture
        // detector would be skipped whenever the scale detector returned true.
        return scaleDetector.onTouchEvent(event) | gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
        //empty
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        //empty
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    /**
     * 缩放及点击事件处理监听
     */
    public interface ScaleTapListener {
        /**
         * @param scale 获取当前缩放的值
         */
        void onScale2(float scale);

        void onTapAt(float x, float y);
    }
}
