/*
 * Shows recommended-ranking entries as home_rank_picture_item rows. For each entry, convert loads
 * its picture into a rounded image view, with a placeholder while it loads. It also shows the
 * entry's name and a sign-up count built from two order fields.
 */
package app.home.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.HomeRecommendRankingBean;
import com.teltevex.vep.widget.bigimage.RoundImageView;

import app.util.ImageLoader2;

import java.util.List;

public class RecommendRankingAdapter extends BaseQuickAdapter<HomeRecommendRankingBean.ListBean, BaseViewHolder> {
    public Context context;

    public RecommendRankingAdapter(Context mainActivity, List<HomeRecommendRankingBean.ListBean> list) {
        super(R.layout.home_rank_picture_item, list);
        this.context = mainActivity;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeRecommendRankingBean.ListBean item) {
        RoundImageView roundImageView = helper.findView(R.id.iv_img);
        ImageLoader2.loadImage(context, item.picUrl, roundImageView, R.mipmap.loding_pic);
        helper.setText(R.id.iv_text, item.name);
        // If both fields are numeric, the parentheses make them add before the text is appended:
        // 10 and 5 give "15人报名", not "105人报名".
        helper.setText(R.id.sign_num, (item.basicOrderNum + item.purchaseNo) + "人报名");
    }
}
