package app.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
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
        super(2131493133, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, HomeRecentLiveBean.ListBean item) {
        HomeRecentLiveBean2 liveBean2 = JsonHelper.getInstance().fromJson(item.dataJson, HomeRecentLiveBean2.class);

        RoundImageView imageView = holder.findView(2131296908);
        ImageLoaders.getInstance().display(context, liveBean2.propagatePic, imageView);
        ImageView statusImg = holder.findView(2131296911);
        ImageLoaders.getInstance().display(context, liveBean2.propagatePic, imageView);

        // status picks badge and label: 0 also shows the start time, 1 only its own label, 2 and 4
        // depend on isReplay. Other values leave the recycled views unchanged.
        if (liveBean2.status == 0) {
            holder.setVisible(2131296919, true);
            statusImg.setImageResource(2131624107);
            holder.setText(2131298114, context.getResources().getString(2131821001));
            // beginTime is parsed with INPUT_PATTERN, rewritten with OUTPUT_PATTERN, and placed on
            // a new line after the label.
            holder.setText(2131298113, "开播时间：\n" + DateUtils.formatDate(liveBean2.beginTime, DateUtils.INPUT_PATTERN, DateUtils.OUTPUT_PATTERN));
        } else if (liveBean2.status == 1) {
            holder.setVisible(2131296919, false);
            statusImg.setImageResource(2131624108);
            holder.setText(2131298114, context.getResources().getString(2131820996));
        } else if (liveBean2.status == 2 || liveBean2.status == 4) {
            holder.setVisible(2131296919, false);
            // isReplay is compared as the string "1"; null simply falls to the else branch.
            if ("1".equals(liveBean2.isReplay)) {
                statusImg.setImageResource(2131624106);
                holder.setText(2131298114, context.getResources().getString(2131821002));
            } else {
                statusImg.setImageResource(2131624104);
                holder.setText(2131298114, context.getResources().getString(2131820995));
            }
        }

    }
}
