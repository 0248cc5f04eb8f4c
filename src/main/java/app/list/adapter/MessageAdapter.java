/*
 * Binds message rows with title, content, send time, an unread dot for readStatus 0, and a pack
 * icon plus arrow when the message has a URL. Only the arrow is a child-click target.
 * selectedPosition is set from outside and picks which row shows the open icon.
 */
package app.list.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.MessageListBean;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageListBean.ListBean, BaseViewHolder> implements com.chad.library.adapter.base.module.LoadMoreModule {
    /**
     * Starts at -1, so no row shows the open icon until setSelectedPosition is called.
     */
    public int selectedPosition = -1;

    public MessageAdapter(Context context, List<MessageListBean.ListBean> list) {
        super(R.layout.item_message_list, list);

        addChildClickViewIds(R.id.iv_arrow);
    }

    @Override
    public void convert(BaseViewHolder helper, MessageListBean.ListBean item) {
        helper.getLayoutPosition();


        helper.setText(R.id.message_title, item.msgTitle);
        helper.setText(R.id.message_content_tv, item.msgContent);
        helper.setText(R.id.tv_date, item.sendTime);
        if (!TextUtils.isEmpty(item.msgUrl)) {
            helper.setVisible(R.id.iv_pack, true);
            helper.setVisible(R.id.iv_arrow, true);
        } else {
            helper.setGone(R.id.iv_pack, true);
            helper.setGone(R.id.iv_arrow, true);
        }
        if (item.readStatus == 0) {
            helper.setVisible(R.id.unread_dot, true);
        } else {
            helper.setGone(R.id.unread_dot, true);
        }

        // 显示打开图标
        if (selectedPosition > 0 && selectedPosition - 1 == helper.getLayoutPosition()) {
            // selectedPosition is one ahead of the layout position: a value of 3 shows the icon on
            // row 2, and 0 or -1 shows it on no row.
            helper.setVisible(R.id.openIcon, true);
        } else {
            helper.setGone(R.id.openIcon, true);
        }


    }

    /**
     * Only stores the value; rows redraw the icon on their next bind, so the caller has to notify
     * the adapter to see the change.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;

    }
}
