/*
 * Binds one filter-condition row per item, with the look driven by the item's isSelect flag.
 * Selected rows get bold dark text and a visible indicator. Other rows get regular grey text and a
 * hidden indicator. The caller sets isSelect on the items and refreshes the adapter; this class
 * only reads the flag.
 */
package app.home.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.HomeByConditionBean;

import java.util.List;

public class ConditionFilterAdapter extends BaseQuickAdapter<HomeByConditionBean.ListBean, BaseViewHolder> {
    public Context context;

    public ConditionFilterAdapter(Context context, List<HomeByConditionBean.ListBean> list) {
        super(R.layout.item_home_condition, list);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeByConditionBean.ListBean item) {
        helper.setText(R.id.tvConditionName, item.name);
        TextView tvName = helper.findView(R.id.tvConditionName);

        // Both branches set boldness, color and the indicator, because a recycled row may still
        // carry the opposite state from the item it showed before.
        if (item.isSelect) {
            tvName.getPaint().setFakeBoldText(true);
            tvName.setTextColor(context.getResources().getColor(com.syvonix.lib.applet.R.color.color_333333));
            helper.setVisible(R.id.viewIndicator, true);
        } else {
            helper.setTextColor(R.id.tvConditionName, context.getResources().getColor(R.color.color_65686D));
            tvName.getPaint().setFakeBoldText(false);
            helper.setVisible(R.id.viewIndicator, false);
        }
    }
}
