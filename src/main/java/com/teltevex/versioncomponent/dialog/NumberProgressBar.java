/*
 * Draws a download bar as three pieces left to right: the coloured reached part, the percentage
 * text, then the grey unreached part. setProgress clamps the value and triggers a redraw only when
 * it changes. onMeasure makes the view tall enough for the text. onDraw keeps room for the text
 * and its gaps so the label never runs past the right edge.
 */
package com.teltevex.versioncomponent.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The download bar of the update dialog: a thin horizontal bar whose reached part is coloured,
 * with the percentage written where the reached part ends.
 */
public class NumberProgressBar extends View {

    private static final int MAX = 100;
    private static final int REACHED_COLOR = Color.parseColor("#1E6FFF");
    private static final int UNREACHED_COLOR = Color.parseColor("#CCCCCC");

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barHeight;
    private final float textGap;
    private int progress;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        barHeight = 2 * density;
        textGap = 3 * density;
        textPaint.setColor(REACHED_COLOR);
        textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * Sets the progress in percent; values outside 0..100 are clamped.
     */
    public void setProgress(int progress) {
        int clamped = Math.max(0, Math.min(MAX, progress));
        // Skips the redraw when the clamped value is unchanged, such as repeated 100s.
        if (clamped != this.progress) {
            this.progress = clamped;
            invalidate();
        }
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The height is the taller of the bar and the text line, plus vertical padding;
        // resolveSize still respects the parent's limit.
        int wanted = (int) Math.ceil(Math.max(barHeight, fm.descent - fm.ascent)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String text = progress + "%";
        float textWidth = textPaint.measureText(text);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        // The text and both gaps are taken out of the bar's length so the label always fits. For
        // example, with width 300, no padding, text width 30 and gap 3, usable is 264, so at 50%
        // the reached part ends at 132.
        float usable = Math.max(0, right - left - textWidth - 2 * textGap);
        float reachedEnd = left + usable * progress / MAX;
        float centerY = getHeight() / 2f;
        float top = centerY - barHeight / 2f;
        float bottom = centerY + barHeight / 2f;
        if (progress > 0) {
            barPaint.setColor(REACHED_COLOR);
            canvas.drawRect(left, top, reachedEnd, bottom, barPaint);
        }
        float textStart = reachedEnd + textGap;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Moving the baseline by half of ascent plus descent centres the text vertically on the
        // bar.
        canvas.drawText(text, textStart, centerY - (fm.ascent + fm.descent) / 2f, textPaint);
        float unreachedStart = textStart + textWidth + textGap;
        // At 100%, unreachedStart works out to exactly right, so no grey part is drawn.
        if (unreachedStart < right) {
            barPaint.setColor(UNREACHED_COLOR);
            canvas.drawRect(unreachedStart, top, right, bottom, barPaint);
        }
    }
}
