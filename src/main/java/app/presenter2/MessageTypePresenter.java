/*
 * Fetches the category data for one message type and hands it to the MessageDetailView.
 */
package app.presenter2;

import app.api.ApiService;
import app.net.ResponseCallback;
import app.ui.view.MessageDetailView;
import mvp.core.base.BasePresenter;

import com.teltevex.vep.bean.BaseBean;
import com.teltevex.vep.bean.MessageBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息列表
 */
public class MessageTypePresenter extends BasePresenter<MessageDetailView> {

    public ApiService model;

    public MessageTypePresenter(MessageDetailView view) {
        model = ApiService.getInstance();
        attachView(view);
    }

    public void loadMessagesByType(final String type) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        // The view receives the MessageBean on success and null on a failed response or a network
        // error. showMessageDetail therefore has to treat null as the no-data case.
        model.getMessageCategoryList(map, new ResponseCallback<BaseBean<MessageBean>>() {
            @Override
            public void onSuccess(BaseBean<MessageBean> data) {
                if(data.isSuccess()) {
                    view.showMessageDetail(data.getData());
                } else {
                    view.showMessageDetail(null);
                }
            }

            @Override
            public void onError(Exception e) {
                view.showMessageDetail(null);
            }
        });
    }
}
