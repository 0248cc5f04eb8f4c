/*
 * Stand-in for the support design library's AppBarLayout, the one class of that library the
 * SmartRefreshLayout binaries name besides CoordinatorLayout (which com.android.support:coordinatorlayout
 * serves). The design library itself can't be used here: its other views are built on the support
 * appcompat library, which this build doesn't have, and the analytics SDK's view checks stop on them.
 * A vertical LinearLayout whose children all scroll with it: it tells its offset listeners when it is
 * moved, and its scroll range is its children's height.
 */
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class AppBarLayout extends LinearLayout {

    /** Told the bar's vertical offset from its laid-out place (0 or less) each time it is moved. */
    public interface OnOffsetChangedListener {
        void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset);
    }

    private final List<OnOffsetChangedListener> listeners = new ArrayList<>();
    private int verticalOffset;

    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Adds a listener; one already added is not added twice. */
    public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** How far the bar scrolls away: the height of its visible children with their margins. */
    public int getTotalScrollRange() {
        int range = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                LayoutParams params = (LayoutParams) child.getLayoutParams();
                range += child.getHeight() + params.topMargin + params.bottomMargin;
            }
        }
        return range;
    }

    /** Moves the bar as a scrolling parent does, then tells the listeners the new offset. */
    @Override
    public void offsetTopAndBottom(int offset) {
        super.offsetTopAndBottom(offset);
        verticalOffset += offset;
        for (OnOffsetChangedListener listener : new ArrayList<>(listeners)) {
            listener.onOffsetChanged(this, verticalOffset);
        }
    }
}
