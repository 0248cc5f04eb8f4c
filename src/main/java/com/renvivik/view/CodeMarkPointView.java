/*
 * Draws one filled, anti-aliased green circle centered in the view. The paint is built by
 * initPaint from each of the three constructors, so it exists before any draw.
 */
package com.renvivik.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class CodeMarkPointView extends View {

    public Paint paint;

    public CodeMarkPointView(Context context) {
        super(context);
        initPaint();
    }

    public CodeMarkPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public CodeMarkPointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.GREEN);
    }

    /**
     * The center uses integer division, so a 101-pixel width puts it at x 50, and the radius of 20
     * is raw pixels, not scaled by density.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Draw circle at the center of the view
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, 20, paint);
    }

}
