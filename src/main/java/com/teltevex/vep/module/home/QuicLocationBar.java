/*
 * Draws a vertical strip of index letters, "#" and then A to Z, and reports the letter under the
 * finger as it moves. dispatchTouchEvent maps the touch height to a letter slot, remembers it in
 * selectedIndex and asks for a redraw. onDraw then paints every letter centred in its slot and
 * highlights the selected one. A listener set through setOnTouchLitterChangedListener is told each
 * time the slot changes.
 */
package com.teltevex.vep.module.home;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.teltevex.vep.R;

public class QuicLocationBar extends View {

    public String[] indexLetters = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    /**
     * -1 means no letter is highlighted; it goes back to -1 when the finger lifts.
     */
    public int selectedIndex = -1;
    public Paint paint = new Paint();
    public QuicLocationBar.TouchLetterListener letterListener;

    public QuicLocationBar(Context context) {
        super(context);
    }

    public QuicLocationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QuicLocationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();//获取点击的y坐标
        // Slot = y divided by the view height, times 27. On a 540-pixel bar, y = 100 gives 100 /
        // 540 * 27 = 5, the letter E.
        final int downIndex = (int) (y / getHeight() * indexLetters.length);//算出点击的字母的索引
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                setBackgroundColor(getResources().getColor(R.color.color_f4f7fa));
                // The listener fires only when the slot changes, so dragging within one letter
                // reports it once. Slots outside 0 to 26, such as a touch below the bar, are
                // ignored.
                if (selectedIndex != downIndex) {
                    if (downIndex >= 0 && downIndex < indexLetters.length) {
                        if (letterListener != null)
                            letterListener.onLetterChanged(indexLetters[downIndex]);
                        selectedIndex = downIndex;
                        invalidate();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                selectedIndex = -1;
                setBackgroundColor(Color.TRANSPARENT);
                invalidate();
                break;

        }
        // Consuming every event keeps the rest of the gesture, including the lift, coming to this
        // view.
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int width = getWidth();
        // Integer division: on a 540-pixel bar each slot is 20 pixels, and any remainder is left
        // empty at the bottom.
        final int singleHeight = getHeight() / indexLetters.length;
        for (int i = 0; i < indexLetters.length; i++) {

            paint.setColor(getResources().getColor(R.color.color_9a9a9a));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            paint.setTextSize(20);
            if (i == selectedIndex) {
                paint.setColor(getResources().getColor(R.color.color_24b6ec));
                paint.setFakeBoldText(true);
            }
            float xPos = width / 2 - paint.measureText(indexLetters[i]) / 2;
            // The baseline sits at the bottom of the slot, so on that 540-pixel bar letter i is
            // drawn at 20 * (i + 1).
            float yPos = singleHeight * i + singleHeight;

            canvas.drawText(indexLetters[i], xPos, yPos, paint);
            // Reset clears the highlight colour and bold so the next letter starts plain; the
            // settings above are applied again on each pass.
            paint.reset();
        }
    }

    /**
     * 定义一个监听内部类
     */
    public interface TouchLetterListener {
        void onLetterChanged(String letter);
    }

    /**
     * 提供给外部的设置监听的方法
     *
     * @param listener
     */
    public void setOnTouchLitterChangedListener(QuicLocationBar.TouchLetterListener listener) {

        this.letterListener = listener;
    }
}
