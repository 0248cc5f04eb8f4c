/*
 * Binds live-stream rows whose details arrive as JSON in dataJson and are parsed on every bind
 * into HomeRecentLiveBean2. The status field picks the status icon and the title text. The watch
 * label and the start time apply only to the not-started state.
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

public class LiveStatusAdapter extends BaseQuickAdapter<HomeRecentLiveBean.ListBean, BaseViewHolder> {
    public Context context;

    public LiveStatusAdapter(Context context, List<HomeRecentLiveBean.ListBean> list) {
        super(R.layout.item_home_live_status, list);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder basehelper, HomeRecentLiveBean.ListBean item) {
        // The parsed bean is not cached on the item, so the JSON is parsed again on each rebind.
        HomeRecentLiveBean2 homeRecentLiveBean2 = JsonHelper.getInstance().fromJson(item.dataJson, HomeRecentLiveBean2.class);
        RoundImageView roundImageView = basehelper.findView(R.id.ivLive);
        ImageLoaders.getImageLoader().loadImage(context, homeRecentLiveBean2.propagatePic, roundImageView);

        ImageView ivStatus = basehelper.findView(R.id.ivStatus);

        ImageLoaders.getImageLoader().loadImage(context, homeRecentLiveBean2.propagatePic, roundImageView);

        // tvLook is hidden first and shown only for status 0, so a recycled row from a not-started
        // item does not keep it.
        basehelper.setVisible(R.id.tvLook, false);
        // Status 0 is not started, with the start time reformatted from DateUtils.SOURCE_PATTERN
        // to TARGET_PATTERN. Status 1 is live. Statuses 2 and 4 are ended and are split by
        // isReplay. Any other value leaves the icon and title as they were.
        switch (homeRecentLiveBean2.status) {
            case 0:
                basehelper.setVisible(R.id.tvLook, true);
                ivStatus.setImageResource(R.mipmap.icon_live_un_start);
                basehelper.setText(R.id.tvTitle, context.getResources().getString(R.string.live_not_strat));
                basehelper.setText(R.id.tvTime, "开播时间：\n" + DateUtils.formatDate(homeRecentLiveBean2.beginTime, DateUtils.SOURCE_PATTERN, DateUtils.TARGET_PATTERN));
                break;
            case 1:
                ivStatus.setImageResource(R.mipmap.icon_living);
                basehelper.setText(R.id.tvTitle, context.getResources().getString(R.string.living));
                break;
            case 2:
            case 4:
                // isReplay is compared as a string, so only the exact value "1" counts as a
                // replay; null or "0" shows the ended state.
                if ("1".equals(homeRecentLiveBean2.isReplay)) {
                    ivStatus.setImageResource(R.mipmap.icon_live_playback);
                    basehelper.setText(R.id.tvTitle, context.getResources().getString(R.string.development_backing));
                } else {
                    ivStatus.setImageResource(R.mipmap.icon_live_ended);
                    basehelper.setText(R.id.tvTitle, context.getResources().getString(R.string.live_ended));

                }
                break;
            default:
                break;
        }
    }
}
