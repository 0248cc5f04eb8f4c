/*
 * Binds entries to item_home_live rows: dataJson is parsed into a HomeRecentLiveBean2,
 * propagatePic is shown as the cover, and status picks the status icon, label and extra details.
 * Status 0 shows a background and the start time, and 1 uses the live_is label. Statuses 2 and 4
 * are split by isReplay into the replay and end labels.
 */
package app.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.HomeRecentLiveBean;
import com.teltevex.vep.bean.HomeRecentLiveBean2;
import com.teltevex.vep.widget.bigimage.RoundImageView;

import app.util.DateUtils;
import app.util.JsonHelper;
import image.loader.ImageLoaders;

import java.util.List;

public class LiveAdapter extends BaseQuickAdapter<HomeRecentLiveBean.ListBean, BaseViewHolder> {
    public Context context;

    public LiveAdapter(Context context, List<HomeRecentLiveBean.ListBean> data) {
        super(R.layout.item_home_live, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, HomeRecentLiveBean.ListBean item) {
        HomeRecentLiveBean2 liveBean2 = JsonHelper.getInstance().fromJson(item.dataJson, HomeRecentLiveBean2.class);

        RoundImageView imageView = holder.findView(R.id.iv_live_cover);
        ImageLoaders.getInstance().display(context, liveBean2.propagatePic, imageView);
        ImageView statusImg = holder.findView(R.id.status_img);
        ImageLoaders.getInstance().display(context, liveBean2.propagatePic, imageView);

        if (liveBean2.status == 0) {
            holder.setVisible(R.id.iv_live_status_bg, true);
            statusImg.setImageResource(R.mipmap.home_live_preview_icon);
            holder.setText(R.id.tv_live_status, context.getResources().getString(R.string.live_notice));
            // beginTime is reformatted from DateUtils.INPUT_PATTERN to OUTPUT_PATTERN and put on
            // its own line below the label.
            holder.setText(R.id.tv_live_time, "开播时间：\n" + DateUtils.formatDate(liveBean2.beginTime, DateUtils.INPUT_PATTERN, DateUtils.OUTPUT_PATTERN));
        } else if (liveBean2.status == 1) {
            holder.setVisible(R.id.iv_live_status_bg, false);
            statusImg.setImageResource(R.mipmap.home_liveing_icon);
            holder.setText(R.id.tv_live_status, context.getResources().getString(R.string.live_is));
        } else if (liveBean2.status == 2 || liveBean2.status == 4) {
            holder.setVisible(R.id.iv_live_status_bg, false);
            // Comparing the constant against isReplay keeps a null isReplay in the end branch
            // instead of throwing.
            if ("1".equals(liveBean2.isReplay)) {
                statusImg.setImageResource(R.mipmap.home_live_playback_icon);
                holder.setText(R.id.tv_live_status, context.getResources().getString(R.string.live_replay));
            } else {
                statusImg.setImageResource(R.mipmap.home_live_end_icon);
                holder.setText(R.id.tv_live_status, context.getResources().getString(R.string.live_end));
            }
        }

    }
}
