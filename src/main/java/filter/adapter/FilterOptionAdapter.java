/*
 * Binds each FilterOption to a chip whose text is the option name. The chip's text colour and
 * background drawable depend on whether the option is selected. The Context passed in is kept only
 * to resolve colour resources.
 */
package filter.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.vep.R;

import java.util.List;

import filter.FilterOption;

public class FilterOptionAdapter extends BaseQuickAdapter<FilterOption, BaseViewHolder> {
    public Context context;

    public FilterOptionAdapter(Context context, List<FilterOption> data) {
        super(R.layout.filter_option_item, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, FilterOption item) {
        helper.setText(R.id.cbx_option, item.name);
        // Unboxes selected, so a null throws here. Both branches set both the colour and the
        // background, so a recycled view never keeps the previous item's look.
        if (item.selected) {
            helper.setTextColor(R.id.cbx_option, context.getResources().getColor(R.color.color_3F64D7));
            helper.setBackgroundResource(R.id.cbx_option, R.drawable.filter_option_selector_bold);
        } else {
            helper.setTextColor(R.id.cbx_option, context.getResources().getColor(R.color.color_333333));
            helper.setBackgroundResource(R.id.cbx_option, R.drawable.filter_option_selector);
        }
    }
}
