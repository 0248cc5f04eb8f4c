package app.dialog.listener;

import android.view.View;

/**
 * Function:事件监听器
 */

public interface ViewEventListener {
    /**
     * A page has left the screen.
     *
     * @param isNext   true when the user moved on to the next page
     * @param position 位置
     * @param view     view
     */
    void onPageRelease(boolean isNext, int position, View view);

    /**
     * A page has settled on screen; isBottom is true for the last loaded page.
     */
    void onPageSelected(int position, boolean isBottom, View view);

    /**
     * The first page has been laid out.
     */
    void onInitComplete();
}
