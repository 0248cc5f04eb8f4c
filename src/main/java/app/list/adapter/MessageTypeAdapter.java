package app.list.adapter;

import android.content.Context;
import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.MessageBean;

import java.util.List;

/**
 * One row per message type, with its unread count and an icon looked up by bizCodeName.
 */
public class MessageTypeAdapter extends BaseQuickAdapter<MessageBean.DataListBean, BaseViewHolder> {


    public MessageTypeAdapter(Context context, List<MessageBean.DataListBean> list) {

        super(R.layout.item_message_type_list, list);
    }

    @Override
    public void convert(BaseViewHolder helper, MessageBean.DataListBean item) {
        helper.setText(R.id.message_name_tv, item.bizCodeName);
        if (item.unreadCount > 0) {
            helper.setVisible(R.id.doc_dot, true);
            String text = "您当前有" + item.unreadCount + "个未读消息";
            String alpha = item.unreadCount + "";
            // alpha is the count as a string of digits, so replaceAll treats it literally. It
            // wraps every place those digits occur in text. Example: count 3 wraps "3" in a
            // #FE5746 font tag.
            helper.setText(R.id.des_content_tv, Html.fromHtml(text.replaceAll(alpha, "<font color=\"" + "#FE5746" + "\">" + alpha + "</font>")));

        } else {
            helper.setGone(R.id.doc_dot, true);
            helper.setText(R.id.des_content_tv, "已读全部消息");
        }

        // The icon resource is looked up in MessageBean.getDataType() by bizCodeName.
        helper.setImageResource(R.id.civ_head, (Integer) MessageBean.getDataType().get(item.bizCodeName));


    }

}
