/*
 * Declares one callback that receives a single MessageBean for display.
 */
package app.ui.view;

import com.teltevex.vep.bean.MessageBean;

import mvp.core.base.BaseView;

public interface MessageDetailView extends BaseView{
    void showMessageDetail(MessageBean bean);
}
