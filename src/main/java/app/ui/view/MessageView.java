/*
 * Declares a message-list callback and a separate callback for the empty case.
 */
package app.ui.view;

import com.teltevex.vep.bean.MessageListBean;

import mvp.core.base.BaseView;

public interface MessageView extends BaseView {
    void showMessageList(MessageListBean bean);

    void onMessagesEmpty();
}
