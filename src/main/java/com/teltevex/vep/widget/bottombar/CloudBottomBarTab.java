package com.teltevex.vep.widget.bottombar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.ImageViewCompat;

/**
 * One tab of the main BottomBar: an icon over a title, with a small red badge dot at the icon's
 * top right. The selected tab shows its icon and title in the accent colour, the others in grey.
 */
public class CloudBottomBarTab extends LinearLayout {

    private static final int SELECTED_COLOR = Color.parseColor("#1E6FFF");
    private static final int NORMAL_COLOR = Color.parseColor("#999999");

    private final ImageView iconView;
    private final TextView titleView;
    private final View badgeView;
    private final String title;
    /**
     * Position in the bar; set by BottomBar.addItem.
     */
    int tabPosition = -1;

    public CloudBottomBarTab(Context context, int iconRes, String title) {
        super(context);
        this.title = title;
        float density = context.getResources().getDisplayMetrics().density;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int pad = (int) (4 * density);
        setPadding(0, pad, 0, pad);

        FrameLayout iconBox = new FrameLayout(context);
        iconView = new ImageView(context);
        iconView.setImageResource(iconRes);
        int iconSize = (int) (24 * density);
        iconBox.addView(iconView, new FrameLayout.LayoutParams(iconSize, iconSize, Gravity.CENTER));
        badgeView = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        badgeView.setBackground(dot);
        int dotSize = (int) (8 * density);
        iconBox.addView(badgeView, new FrameLayout.LayoutParams(dotSize, dotSize, Gravity.TOP | Gravity.END));
        badgeView.setVisibility(GONE);
        addView(iconBox, new LayoutParams((int) (32 * density), iconSize));

        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        titleView.setGravity(Gravity.CENTER);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        applyColor(false);
    }

    /**
     * Marks the tab selected or not and recolours its icon and title to match.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        applyColor(selected);
    }

    private void applyColor(boolean selected) {
        int color = selected ? SELECTED_COLOR : NORMAL_COLOR;
        titleView.setTextColor(color);
        ImageViewCompat.setImageTintList(iconView, ColorStateList.valueOf(color));
    }

    /**
     * The title the tab was created with.
     */
    public String getText() {
        return title;
    }

    /**
     * Shows or hides the red badge dot.
     */
    public void setBadgeVisible(boolean visible) {
        badgeView.setVisibility(visible ? VISIBLE : GONE);
    }
}
