/*
 * Binds recent live-room rows. Each item's dataJson is parsed into HomeRecentLiveBean2 on every
 * bind, and the parsed cover, name and interest count fill the row.
 */
package app.home.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.HomeLastBean;
import com.teltevex.vep.bean.HomeRecentLiveBean2;
import com.teltevex.vep.widget.bigimage.RoundImageView;

import app.util.ImageLoader2;
import app.util.JsonHelper;

import java.util.List;

public class RecentLiveAdapter extends BaseQuickAdapter<HomeLastBean.ListBean, BaseViewHolder> {
    public Context context;

    public RecentLiveAdapter(Context context, List<HomeLastBean.ListBean> list) {
        super(R.layout.item_home_recent_live, list);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, HomeLastBean.ListBean listBean) {
        HomeRecentLiveBean2 bean = JsonHelper.getInstance().fromJson(listBean.dataJson, HomeRecentLiveBean2.class);
        RoundImageView roundImageView = baseViewHolder.findView(R.id.ivRecentLiveCover);
        ImageLoader2.loadImage(context, bean.picUrl, roundImageView, R.mipmap.icon_live_room_placeholder);

        baseViewHolder.setText(R.id.tvName, bean.name);
        // pv is concatenated with a fixed suffix, so a pv of 35 shows as 35 followed by the
        // suffix. No large-number formatting is applied here, unlike the count in
        // EducationServiceAdapter.
        baseViewHolder.setText(R.id.tvInterestNum, bean.pv + "人感兴趣");
    }
}
