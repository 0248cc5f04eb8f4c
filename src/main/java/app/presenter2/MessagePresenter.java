/*
 * Loads a page of messages for one business code. Once that page arrives successfully, it marks
 * the messages of that code as read through postBizCodes. Both requests wrap the single type in a
 * JSON array under bizCodeList.
 */
package app.presenter2;

import app.api.ApiService;
import app.net.ResponseCallback;
import app.ui.view.MessageView;
import mvp.core.base.BasePresenter;

import com.teltevex.vep.bean.BaseBean;
import com.teltevex.vep.bean.MessageListBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 消息列表
 */
public class MessagePresenter extends BasePresenter<MessageView> {

    public ApiService model;

    public MessagePresenter(MessageView view) {
        model = ApiService.getInstance();
        attachView(view);
    }

    /**
     * Fire-and-forget: the result of the read-all request, success or failure, is ignored.
     */
    public final void postBizCodes(String type) {
        Map<String, Object> map = new HashMap<>();
        com.google.gson.JsonArray arr = new com.google.gson.JsonArray();
        arr.add(type);
        map.put("bizCodeList", arr);
        model.readAllMessages(map, new ResponseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    public void loadMessages(int pageIndex, final String type) {
        Map<String,Object> params = new HashMap<>();
        com.google.gson.JsonArray arr = new com.google.gson.JsonArray();
        arr.add(type);
        params.put("bizCodeList", arr);
        // bizScope is fixed at 0. On success the list is shown first and the read call is sent
        // after it. A failed response or an error goes to onMessagesEmpty, and no read call is
        // made.
        params.put("bizScope", 0);
        model.getMessageListPage(params, pageIndex, new ResponseCallback<BaseBean<MessageListBean>>() {
            @Override
            public void onSuccess(BaseBean<MessageListBean> data) {
                if(data.isSuccess()) {
                    view.showMessageList(data.getData());
                    postBizCodes(type);
                } else {
                    view.onMessagesEmpty();
                }
            }

            @Override
            public void onError(Exception e) {
                view.onMessagesEmpty();
            }
        });
    }
}
