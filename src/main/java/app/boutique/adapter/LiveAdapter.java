/*
 * Binds live entries into model_live_item rows, picking a status badge, status text and extra
 * hints from each item's status code and replay flag. The cover comes from propagatePic, and each
 * row shows the item's branchName.
 */
package app.boutique.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.LiveBean;
import com.teltevex.vep.widget.bigimage.RoundImageView;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import image.loader.ImageLoaders;

public class LiveAdapter extends BaseQuickAdapter<LiveBean.ListBean, BaseViewHolder>
        implements LoadMoreModule {

    public Context context;


    public LiveAdapter(Context context, List<LiveBean.ListBean> data) {
        super(R.layout.model_live_item, data);
        this.context = context;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void convert(BaseViewHolder helper, LiveBean.ListBean item) {
        ImageView statusImage = helper.findView(R.id.status_image);
        RoundImageView imageView = helper.findView(R.id.image);
        ImageLoaders.getInstance().displayImage(context, item.propagatePic, imageView);
        helper.setText(R.id.college_name,
                item.branchName);
        // Both optional hints are hidden first on every bind, so a recycled row never keeps a hint
        // from its earlier item. The matching case below turns back on only the hint it needs.
        helper.setGone(R.id.image_hint, true);
        helper.setGone(R.id.start_time, true);
        // Status 0 shows the begin time behind a fixed label prefix, 1 shows the image hint, and 2
        // and 4 share one branch. Any other value changes neither the badge nor the status text.
        switch (item.status) {
            case 0:
                statusImage.setImageResource(R.mipmap.bg_live_upcoming);
                helper.setText(R.id.status_hint,
                        context.getResources().getString(R.string.model_live_upcoming));
                helper.setVisible(R.id.start_time, true);
                String startTime = "开播时间：" + item.beginTime;
                helper.setText(R.id.begin_time, startTime);
                break;
            case 1:
                statusImage.setImageResource(R.mipmap.bg_live_live);
                helper.setText(R.id.status_hint,
                        context.getResources().getString(R.string.model_live_live));
                helper.setVisible(R.id.image_hint, true);
                break;
            case 2:
            case 4:
                // For status 2 or 4, an isReplay of 1 picks the replay badge and text; any other
                // value, such as 0, picks the finished badge and end text.
                if (1 == item.isReplay) {
                    statusImage.setImageResource(R.mipmap.bg_live_replay);
                    helper.setText(R.id.status_hint,
                            context.getResources().getString(R.string.model_live_replay));
                } else {
                    statusImage.setImageResource(R.mipmap.bg_live_livestudio_finished);
                    helper.setText(R.id.status_hint,
                            context.getResources().getString(R.string.model_live_end));
                }
                break;
        }
    }

}
