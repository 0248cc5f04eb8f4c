package app.dialog.listener;

import android.view.View;

/**
 * Function:选项动作监听器
 */
public interface ItemActionListener {
    /**
     * 点赞
     */
    void onPraiseClick(View view, int position, Object data);

    /**
     * 头像
     */
    void onAvatarClick(View view, int position, Object data);

    /**
     * 分享
     */
    void onShareClick(View view, int position, Object data);

    /**
     * 关注
     */
    void onFollowClick(View view, int position, Object data);
}
