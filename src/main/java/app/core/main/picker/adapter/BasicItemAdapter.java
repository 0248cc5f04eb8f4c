/*
 * Adapts a list of choice beans to picker rows: the base adapter inflates the item layout for each
 * bean and calls convert, whose only work is to show that bean's name.
 */
package app.core.main.picker.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.BasicItemInfoEnumsBean;

import java.util.List;

/**
 * The rows of the bottom picker (BottomSelectDialog): one line of text per choice.
 */
public class BasicItemAdapter extends BaseQuickAdapter<BasicItemInfoEnumsBean, BaseViewHolder> {

    public BasicItemAdapter(List<BasicItemInfoEnumsBean> data) {
        super(R.layout.item_basic_picker, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, BasicItemInfoEnumsBean item) {
        holder.setText(R.id.tv_basic_item_name, item.name);
    }
}
