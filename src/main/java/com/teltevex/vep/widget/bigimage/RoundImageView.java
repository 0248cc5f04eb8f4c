package com.teltevex.vep.widget.bigimage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose content is clipped to a rectangle with rounded corners. Used for covers,
 * logos and banners in the list adapters and on the home page.
 */
public class RoundImageView extends AppCompatImageView {

    /**
     * Corner radius in dp.
     */
    private static final float RADIUS_DP = 6f;

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private float radius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = RADIUS_DP * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Rebuilds the clip path for the new size. The radius is capped at half the shorter side, so a
     * small view becomes a pill or circle instead of a distorted shape.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        bounds.set(0, 0, w, h);
        float r = Math.min(radius, Math.min(w, h) / 2f);
        clipPath.addRoundRect(bounds, r, r, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (clipPath.isEmpty()) {
            super.onDraw(canvas);
            return;
        }
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
