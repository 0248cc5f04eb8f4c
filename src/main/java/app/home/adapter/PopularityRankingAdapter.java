/*
 * Binds ranking rows with a course picture (icon_no_picture as the fallback), a name and an
 * enrollment line. No child-click views are registered, so taps reach the host only through the
 * whole-item click listener, if the host sets one.
 */
package app.home.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.HomePopularityRankingBean;
import com.teltevex.vep.widget.bigimage.RoundImageView;

import app.util.ImageLoader2;

import java.util.List;

public class PopularityRankingAdapter extends BaseQuickAdapter<HomePopularityRankingBean.ListBean, BaseViewHolder> {
    public Context context;

    public PopularityRankingAdapter(Context context, List<HomePopularityRankingBean.ListBean> list) {
        super(R.layout.item_home_popularity_ranking, list);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, HomePopularityRankingBean.ListBean listBean) {
        RoundImageView roundImageView = baseViewHolder.findView(R.id.ivRankingCourse);
        ImageLoader2.loadImage(context, listBean.picUrl, roundImageView, R.mipmap.icon_no_picture);

        baseViewHolder.setText(R.id.tvName, listBean.name);
        // This is the same enrollment expression as in ElaborateCourseAdapter: if both fields are
        // numeric, they are summed before the suffix is appended.
        baseViewHolder.setText(R.id.tvDidactic, listBean.basicOrderNum + listBean.purchaseNo + "人报名");
    }
}
