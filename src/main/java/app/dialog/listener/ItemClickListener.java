/*
 * Callback for a view click with a request code and data.
 */
package app.dialog.listener;

import android.view.View;

/**
 * Function:点击监听器
 */
public interface ItemClickListener {
    void onItemClick(View view, int requestCode, Object data);
}
