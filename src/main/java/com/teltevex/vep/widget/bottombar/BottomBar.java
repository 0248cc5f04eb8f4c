package com.teltevex.vep.widget.bottombar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's tab bar: a horizontal row of CloudBottomBarTab, each taking an equal share of
 * the width. Exactly one tab is selected at a time; a tap (or setCurrentItem) selects it and tells
 * the OnClickItemMenuListener which tab was selected before and which is selected now.
 */
public class BottomBar extends LinearLayout {

    /**
     * Told about every tab selection, including a tap on the tab that is already selected.
     */
    public interface OnClickItemMenuListener {
        /**
         * @param currentPosition the tab selected before this one (-1 for the first selection)
         * @param position        the tab selected now
         */
        void onClickItemMenu(int currentPosition, int position);
    }

    private final List<CloudBottomBarTab> tabs = new ArrayList<>();
    private OnClickItemMenuListener listener;
    private int currentPosition = -1;
    private boolean visible = true;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * Appends a tab. The first tab added is selected (without telling the listener), so the bar
     * never shows with nothing selected.
     */
    public BottomBar addItem(final CloudBottomBarTab tab) {
        tab.tabPosition = tabs.size();
        tabs.add(tab);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                select(tab.tabPosition);
            }
        });
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        if (tabs.size() == 1) {
            currentPosition = 0;
            tab.setSelected(true);
        }
        return this;
    }

    public void setOnClickItemMenu(OnClickItemMenuListener listener) {
        this.listener = listener;
    }

    /**
     * Selects the tab at position as if it was tapped. The selection is posted, so a listener set
     * right after this call still hears it. An index outside the added tabs is ignored.
     */
    public void setCurrentItem(final int position) {
        post(new Runnable() {
            @Override
            public void run() {
                select(position);
            }
        });
    }

    private void select(int position) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        int previous = currentPosition;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(i == position);
        }
        currentPosition = position;
        if (listener != null) {
            listener.onClickItemMenu(previous, position);
        }
    }

    /**
     * Slides the bar down out of sight. Does nothing if it is already hidden.
     */
    public void hide() {
        if (!visible) {
            return;
        }
        visible = false;
        animate().translationY(getHeight()).setDuration(200).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (!visible) {
                    setVisibility(GONE);
                }
            }
        }).start();
    }

    /**
     * Slides the bar back up. Does nothing if it is showing.
     */
    public void show() {
        if (visible) {
            return;
        }
        visible = true;
        setVisibility(VISIBLE);
        animate().translationY(0).setDuration(200).withEndAction(null).start();
    }
}
