/*
 * Builds a horizontal row of text tabs and keeps one of them styled as selected. addTabs gives
 * equal-width tabs styled by highlightTab (layoutMode 0), and addWrappedTabs gives content-width
 * tabs styled by updateTabStyles (layoutMode 1); each tab's tag is its index. A click,
 * selectPosition or setDefaultSelectedPosition stores the index, restyles by the current mode and
 * reports it to the IndexSelectListener, so tabs must be added before any selection call.
 */
package com.teltevex.vep.widget.topitemselector;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvonix.lib.applet.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.dialog.callback.IndexSelectListener;

import java.util.ArrayList;

/**
 * 仿TabLayout自定义实现任意放置textView，实现选中切换
 */
public class MTopSelectorController extends LinearLayout implements View.OnClickListener {
    /**
     * Tabs are kept in add order; a list index matches a tab's tag only when all tabs come from
     * one add call, since each call numbers its tags from 0.
     */
    public java.util.List<View> tabViews = new ArrayList<>();
    public LayoutInflater inflater;
    /**
     * Starts at 0 with no tab styled, so selectPosition(0) before any click does nothing, while
     * setDefaultSelectedPosition goes through onClick and styles the tab anyway.
     */
    public int selectedPosition = 0;
    public IndexSelectListener listener;
    public int layoutMode = 0;//0代表均等模式，1代表自由自定义模式
    public boolean showBelowLine = true;//是否显示下面的横线
    /**
     * Used only in wrapped mode: when true, selected and unselected titles are both white and
     * differ just in size and indicator.
     */
    public boolean useAltColor;

    public MTopSelectorController(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public MTopSelectorController(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public boolean isShowBelowLine() {
        return showBelowLine;
    }

    public int getCurrentSelectedPosition() {
        return selectedPosition;
    }

    /**
     * 直接指定position实现自动选中切换
     */
    public void selectPosition(int position) {
        // Unlike onClick, selecting the current index again neither restyles nor notifies the
        // listener.
        if (selectedPosition != position) {
            selectedPosition = position;
            if (layoutMode == 0) {
                highlightTab(position);
            } else {
                updateTabStyles(selectedPosition);
            }
            if (listener != null) {
                listener.onIndexSelected(selectedPosition);
            }
        }
    }

    public void setOnTabSelectListener(IndexSelectListener listener) {
        this.listener = listener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The tag is the Integer index set when the tab was added; toString and parseInt turn it
        // back into an int.
        selectedPosition = Integer.parseInt(v.getTag().toString());
        if (layoutMode == 0) {
            highlightTab(selectedPosition);
        } else {
            updateTabStyles(selectedPosition);
        }
        if (listener != null) {
            listener.onIndexSelected(selectedPosition);
        }
        // The click is reported to the Sensors analytics helper after the listener runs, so clicks
        // made through performClick are reported too.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Expects tabs inflated by addTabs, since it looks up that layout's title and indicator ids.
     */
    public final void resetTabStyles() {
        for (View tab : tabViews) {
            TextView textView = tab.findViewById(R.id.tv_tab_title);
            View indicator = tab.findViewById(R.id.v_tab_indicator);
            textView.setTextColor(getResources().getColor(R.color.color_666666)); // 默认颜色
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            indicator.setVisibility(View.INVISIBLE); // 隐藏指示条
        }
    }

    /**
     * 手动添加tab栏目
     */
    public void addTabs(java.util.List<String> tabs) {
        layoutMode = 0;
        View tabView;
        // A weight sum equal to the tab count, with weight 1 on each tab, splits the width evenly;
        // four tabs each get a quarter.
        setWeightSum(tabs.size());
        for (int i = 0; i < tabs.size(); i++) {
            final String title = tabs.get(i);
            // Inflated without a parent, so the layout's own root params are not applied, which is
            // why params are set just below.
            tabView = inflater.inflate(R.layout.item_top_selector_tab, null);
            TextView textView = tabView.findViewById(R.id.tv_tab_title);
            textView.setText(title);
            tabView.setTag(i);
            tabView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1.0f));
            tabView.setOnClickListener(this);
            addView(tabView);
            tabViews.add(tabView);
        }
    }

    /**
     * 高亮当前选中的 Tab
     */
    public final void highlightTab(int index) {
        resetTabStyles();
        // Throws IndexOutOfBoundsException when index is outside the added tabs.
        View selectedTab = tabViews.get(index);
        TextView textView = selectedTab.findViewById(R.id.tv_tab_title);
        View indicator = selectedTab.findViewById(R.id.v_tab_indicator);
        textView.setTextColor(getResources().getColor(R.color.colorSelected)); // 选中颜色
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        indicator.setVisibility(View.VISIBLE); // 显示指示条
    }

    /**
     * 自由自定义添加
     */
    @SuppressLint("InflateParams")
    public void addWrappedTabs(java.util.List<String> tabs) {
        layoutMode = 1;
        View tabView;
        for (int i = 0; i < tabs.size(); i++) {
            final String title = tabs.get(i);
            tabView = inflater.inflate(R.layout.item_top_selector_wrap_tab, null);
            TextView textView = tabView.findViewById(R.id.tv_wrap_tab_title);
            textView.setText(title);
            tabView.setTag(i);
            tabView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 0f));
            tabView.setOnClickListener(this);
            addView(tabView);
            tabViews.add(tabView);
        }
    }

    /**
     * 更新选中的样式
     *
     * @param selectedIndex 当前选中的 Tab 索引
     */
    public final void updateTabStyles(int selectedIndex) {
        for (int i = 0; i < tabViews.size(); i++) {
            View tab = tabViews.get(i);
            TextView textView = tab.findViewById(R.id.tv_wrap_tab_title);
            View indicator = tab.findViewById(R.id.v_wrap_tab_indicator);
            if (i == selectedIndex) {
                // 选中样式
                textView.setTextColor(useAltColor ? getResources().getColor(R.color.white) : getResources().getColor(R.color.color_theme));
                // DIP units ignore the system font scale, unlike the SP sizes used in equal mode.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                if (isShowBelowLine()) {
                    indicator.setVisibility(View.VISIBLE); // 显示指示条
                } else {
                    indicator.setVisibility(View.INVISIBLE); // 隐藏指示条
                }
            } else {
                // 未选中样式
                textView.setTextColor(useAltColor ? getResources().getColor(R.color.white) : getResources().getColor(R.color.color_333333));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
                indicator.setVisibility(View.INVISIBLE); // 隐藏指示条
            }
        }
    }

    public void setShowBelowLine(boolean showBelowLine) {
        this.showBelowLine = showBelowLine;
    }

    public void setDefaultSelectedPosition(int defaultSelectedPosition) {
        // performClick runs onClick, so this restyles and notifies even for the position already
        // stored, and throws for an index outside the added tabs.
        View firstTab = tabViews.get(defaultSelectedPosition);
        firstTab.performClick(); // 模拟指定 Tab 的点击
    }
}
