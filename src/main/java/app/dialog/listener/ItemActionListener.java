package app.dialog.listener;

import android.view.View;

/**
 * Function:选项动作监听器
 */
public interface ItemActionListener {
    /**
     * 点击监听
     */
    void onItemChildClick(View view, int requestCode, Object data);

    /**
     * 长按监听
     */
    void onAvatarClick(View view, int requestCode, Object data);

    /**
     * 复选监听
     */
    void onShareClick(View view, int requestCode, Object data);

    /**
     * 选择监听
     */
    void onFollowClick(View view, int requestCode, Object data);
}
