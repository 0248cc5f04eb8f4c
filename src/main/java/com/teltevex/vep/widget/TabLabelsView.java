package com.teltevex.vep.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * A row of small rounded tag labels that wraps onto new lines (majors of a college, tags of a
 * followed organisation).
 */
public class TabLabelsView extends FlowLayout {

    private static final int TEXT_COLOR = Color.parseColor("#1E6FFF");
    private static final int BACKGROUND_COLOR = Color.parseColor("#EAF1FF");

    public TabLabelsView(Context context) {
        super(context);
    }

    public TabLabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLabelsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Replaces the shown labels with one TextView per entry, in order. A null or empty list clears
     * the view; a null entry shows as an empty label.
     */
    public void setLabels(List<String> labels) {
        removeAllViews();
        if (labels == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        int padH = (int) (8 * density);
        int padV = (int) (2 * density);
        int gap = (int) (5 * density);
        for (String label : labels) {
            TextView tv = new TextView(getContext());
            tv.setText(label == null ? "" : label);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            tv.setTextColor(TEXT_COLOR);
            tv.setSingleLine(true);
            tv.setPadding(padH, padV, padH, padV);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(BACKGROUND_COLOR);
            bg.setCornerRadius(2 * density);
            tv.setBackground(bg);
            MarginLayoutParams lp = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, gap, gap, 0);
            addView(tv, lp);
        }
    }
}
