/*
 * Binds each entry to an item_home_all_watch row: the entry's dataJson is parsed into a
 * HomeRecentLiveBean2, whose coverUrl fills a rounded image and whose title fills tv_content.
 */
package app.home.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.HomeAllWatchBean;
import com.teltevex.vep.bean.HomeRecentLiveBean2;
import com.teltevex.vep.widget.bigimage.RoundImageView;

import app.util.ImageLoader2;
import app.util.JsonHelper;

import java.util.List;

public class AllWatchAdapter extends BaseQuickAdapter<HomeAllWatchBean.ListBean, BaseViewHolder> {
    public Context context;

    public AllWatchAdapter(Context context, List<HomeAllWatchBean.ListBean> data) {
        super(R.layout.item_home_all_watch, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeAllWatchBean.ListBean item) {
        // The JSON is parsed again on every bind, including when a recycled row is rebound,
        // because nothing is cached on the item.
        HomeRecentLiveBean2 bean2 = JsonHelper.getInstance().fromJson(item.dataJson, HomeRecentLiveBean2.class);

        RoundImageView imgView = helper.findView(R.id.img_view);
        ImageLoader2.loadRoundImage(context, bean2.coverUrl, imgView, R.mipmap.live_bit_icon);

        // An empty or null title hides tv_content with GONE, so the row has no blank line. The
        // visible branch undoes that when a recycled holder is reused.
        if (!TextUtils.isEmpty(bean2.title)) {
            helper.setVisible(R.id.tv_content, true);
            helper.setText(R.id.tv_content, bean2.title);
        } else {
            helper.setGone(R.id.tv_content, true);
        }
    }
}
