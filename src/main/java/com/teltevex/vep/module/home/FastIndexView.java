package com.teltevex.vep.module.home;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter strip beside the city list: the letters A to Z from top to bottom. Touching or
 * dragging over a letter highlights it and tells the listener, once per letter change, so the list
 * can jump to that letter's group.
 */
public class FastIndexView extends View {

    /**
     * Told the letter under the finger.
     */
    public interface OnLetterSelectedListener {
        void onLetterSelected(String letter);
    }

    private static final String[] LETTERS = buildLetters();
    private static final int NORMAL_COLOR = Color.parseColor("#666666");
    private static final int SELECTED_COLOR = Color.parseColor("#1E6FFF");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterSelectedListener listener;
    private int selectedIndex = -1;

    public FastIndexView(Context context) {
        this(context, null);
    }

    public FastIndexView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FastIndexView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    private static String[] buildLetters() {
        String[] letters = new String[26];
        for (int i = 0; i < 26; i++) {
            letters[i] = String.valueOf((char) ('A' + i));
        }
        return letters;
    }

    public void setListener(OnLetterSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
        float x = getWidth() / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseline = cell / 2f - (fm.ascent + fm.descent) / 2f;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == selectedIndex ? SELECTED_COLOR : NORMAL_COLOR);
            canvas.drawText(LETTERS[i], x, getPaddingTop() + cell * i + baseline, paint);
        }
    }

    /**
     * Maps the touch height to a letter; touches above the first or below the last letter pick
     * that first or last letter. Lifting the finger clears the highlight.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float cell = (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length;
                int index = cell <= 0 ? 0 : (int) ((event.getY() - getPaddingTop()) / cell);
                index = Math.max(0, Math.min(LETTERS.length - 1, index));
                if (index != selectedIndex) {
                    selectedIndex = index;
                    invalidate();
                    if (listener != null) {
                        listener.onLetterSelected(LETTERS[index]);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selectedIndex = -1;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
