/*
 * Binds one course per row of a list that can load further pages (LoadMoreModule). convert fills
 * the cover through Glide, the name, the price through formatPrice, the branch and the label
 * strip. The constructor registers four child views whose taps go to the adapter's child-click
 * listener.
 */
package shared.mobile.client.ui.study.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.StudyTrainingGoodsBean;
import com.teltevex.vep.widget.TabLabelsView;

import java.util.List;
import java.util.Locale;

/**
 * One training course per row: cover, name, labels, price and branch, with the buy button, the
 * branch row and the customer-service row as clickable children.
 */
public class GoodsListAdapter extends BaseQuickAdapter<StudyTrainingGoodsBean.ListBean, BaseViewHolder>
        implements LoadMoreModule {

    public Context context;

    public GoodsListAdapter(Context context, List<StudyTrainingGoodsBean.ListBean> data) {
        super(R.layout.item_training_goods, data);
        this.context = context;
        // Taps on these ids go to the child-click listener, not the item-click one; ll_item_layout
        // is registered too, so a tap on the row body also comes in as a child click.
        addChildClickViewIds(R.id.btn_buy, R.id.ll_item_layout, R.id.ll_branch_station, R.id.ll_customer_service);
    }

    @Override
    protected void convert(BaseViewHolder holder, StudyTrainingGoodsBean.ListBean item) {
        ImageView cover = holder.getView(R.id.iv_training_goods_pic);
        Glide.with(context).load(item.pic).into(cover);
        holder.setText(R.id.tv_training_goods_name, item.name);
        holder.setText(R.id.tv_training_goods_price, formatPrice(item.salePrice));
        holder.setText(R.id.tv_training_goods_branch, item.branchName == null ? "" : item.branchName);
        TabLabelsView labels = holder.getView(R.id.tab_training_goods_labels);
        labels.setLabels(item.labelNameList);
        // The strip is gone, taking no space, when the list is null or empty; setGone with false
        // makes it visible again on a recycled row that had been hidden.
        holder.setGone(R.id.tab_training_goods_labels, item.labelNameList == null || item.labelNameList.isEmpty());
    }

    /**
     * "免费" for a price of 0, "¥12.50" style otherwise; an unknown price shows nothing.
     */
    public static String formatPrice(Double price) {
        if (price == null) {
            return "";
        }
        // Comparing the unboxed value, both 0.0 and -0.0 count as free.
        if (price == 0) {
            return "免费";
        }
        // Locale.US keeps "." as the decimal mark whatever the device language, and %.2f rounds to
        // cents, so 12.5 gives "¥12.50" and 3.456 gives "¥3.46".
        return String.format(Locale.US, "¥%.2f", price);
    }
}
