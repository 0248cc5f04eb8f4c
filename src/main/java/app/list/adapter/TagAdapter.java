/*
 * Shows each tag as a label whose look depends only on the bean's select flag, so toggling select
 * and rebinding the row changes its style.
 */
package app.list.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.TagListBean;

import java.util.List;

public class TagAdapter extends BaseQuickAdapter<TagListBean.ListBean, BaseViewHolder> {
    public Context context;

    public TagAdapter(Context context, List<TagListBean.ListBean> listBeans) {

        super(R.layout.item_tag_list, listBeans);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, TagListBean.ListBean item) {
        helper.setText(R.id.item_name, item.name);
        // Selected tags use pink text and the selected background; all others get grey text and
        // the plain label background.
        if (item.select) {
            helper.setTextColor(R.id.item_name, context.getResources().getColor(R.color.pink));
            helper.setBackgroundResource(R.id.item_le, R.drawable.shape_selected_item_tag_bg);
        } else {
            helper.setTextColor(R.id.item_name, context.getResources().getColor(com.syvonix.lib.applet.R.color.color_666666));
            helper.setBackgroundResource(R.id.item_le, R.drawable.shape_item_label);

        }

    }
}
