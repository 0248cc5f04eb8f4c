package app.dialog.listener;

import android.view.View;

/**
 * Function:事件监听器
 */

public interface ViewEventListener {
    /**
     * @param isSelect 是否选中
     * @param position 位置
     * @param view     view
     */
    void onItemChecked(boolean isSelect, int position, View view);

    void onItemToggled(int position, boolean isSelect, View view);

    void onReset();
}
