/*
 * Fills the goods grid: for each cell the base adapter calls convert, which loads the picture with
 * Glide and writes the name, price, sales and branch, blanking any missing value. Taps on the
 * branch row go to the adapter's child-click listener, and LoadMoreModule lets the list page in
 * more items.
 */
package app.main.common.module.study.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.StudyEntityGoodsBean;

import java.util.List;
import java.util.Locale;

/**
 * One peripheral goods item per grid cell: picture, name, price and sales, and the branch row,
 * which is a clickable child (it opens the branch's site).
 */
public class GoodsAdapter extends BaseQuickAdapter<StudyEntityGoodsBean.ListBean, BaseViewHolder>
        implements LoadMoreModule {

    public Context context;

    public GoodsAdapter(Context context, List<StudyEntityGoodsBean.ListBean> data) {
        super(R.layout.item_entity_goods, data);
        // Registering the branch row as a child-click view sends its taps to the child-click
        // listener rather than the item click.
        this.context = context;
        addChildClickViewIds(R.id.ll_entity_goods_branch);
    }

    @Override
    protected void convert(BaseViewHolder holder, StudyEntityGoodsBean.ListBean item) {
        ImageView pic = holder.getView(R.id.iv_entity_goods_pic);
        Glide.with(context).load(item.picUrl).into(pic);
        holder.setText(R.id.tv_entity_goods_name, item.name);
        // Example: a price of 12.5 shows as ¥12.50; Locale.US keeps a point as the decimal mark
        // whatever the device language.
        holder.setText(R.id.tv_entity_goods_price, item.salePrice == null ? ""
                : String.format(Locale.US, "¥%.2f", item.salePrice));
        holder.setText(R.id.tv_entity_goods_sales, item.sales == null ? "" : "已售" + item.sales);
        holder.setText(R.id.tv_entity_goods_branch, item.branchName == null ? "" : item.branchName);
    }
}
