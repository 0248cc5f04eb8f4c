/*
 * Binds entries to item_home_around rows by parsing each entry's dataJson into a HomeAroundBean
 * and choosing a layout by belongingTag. Tag 1 fills a card with a logo, a one-line branchName and
 * up to two interest labels built into tv2. Tag 2 fills a card with a round avatar, a two-line
 * name, displayContent2 as text, and one label in tv1 taken from displayContent1. Each branch
 * clears the label container it fills before adding TextViews, so rebinding a recycled holder does
 * not stack labels.
 */
package app.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.HomeAroundBean;
import com.teltevex.vep.bean.HomeAroundLookBean;
import com.teltevex.vep.widget.CircularImage;

import app.util.ImageLoader2;
import app.util.JsonHelper;
import image.loader.ImageLoaders;

import java.util.List;

public class AroundAdapter extends BaseQuickAdapter<HomeAroundLookBean.DataBean, BaseViewHolder> {
    public Context context;

    public AroundAdapter(Context context, List<HomeAroundLookBean.DataBean> data) {
        super(R.layout.item_home_around, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeAroundLookBean.DataBean item) {
        HomeAroundBean bean = JsonHelper.getInstance().fromJson(item.dataJson, HomeAroundBean.class);

        HomeAroundBean.OtherBean other = bean.other;
        CircularImage sizeImg = helper.findView(R.id.iv_around_avatar);
        TextView tvName = helper.findView(R.id.tv_name);
        TextView tvContent = helper.findView(R.id.tv_content);
        LinearLayout tv1 = helper.findView(R.id.tv1);
        LinearLayout tv2 = helper.findView(R.id.tv2);
        // Any belongingTag other than 1 or 2 leaves every view of the holder as it is.
        if (item.belongingTag == 1) {
            tv2.setVisibility(View.VISIBLE);
            tv1.removeAllViews();
            // INVISIBLE hides tv_content but keeps the space it takes in the layout.
            tvContent.setVisibility(View.INVISIBLE);
            tvName.setText(bean.branchName);
            ImageLoaders.getInstance().display(context,bean.logoImg,sizeImg);
            tvName.setMaxLines(1);

            tv2.removeAllViews();
            TextView layout;
            // at most two interest labels are shown
            for (int i = 0; other != null && other.interestLabel != null && i < other.interestLabel.size(); i++) {
                if (i < 2) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layout = new TextView(context);
                    layout.setMaxLines(1);
                    layout.setEllipsize(TextUtils.TruncateAt.END);
                    // setMargins and setPadding take raw pixels, while setTextSize(12) is in sp.
                    // Label spacing therefore varies with screen density, but the text size
                    // follows the user's font scale.
                    layoutParams.setMargins(10, 4, 10, 4);
                    layout.setLayoutParams(layoutParams);
                    layout.setTextColor(context.getResources().getColor(R.color.color_ff6700));
                    layout.setText(other.interestLabel.get(i));
                    layout.setTextSize(12);
                    layout.setPadding(12, 6, 12, 6);
                    layout.setBackground(context.getResources().getDrawable(R.drawable.shape_around_label));
                    tv2.addView(layout);
                }
            }
        } else if (item.belongingTag == 2) {
            // tv2 is hidden here rather than cleared. A later tag-1 bind clears it before adding
            // labels.
            tv2.setVisibility(View.GONE);
            tv1.removeAllViews();
            ImageLoader2.loadRoundImage(context, bean.avatar, sizeImg, R.mipmap.sex_male_icon);

            tvContent.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(bean.name)) {
                tvName.setText(bean.name);

            }
            tvName.setMaxLines(2);
            helper.setText(R.id.tv_content, bean.displayContent2);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            TextView tvLabelTitle = new TextView(context);
            tvLabelTitle.setMaxLines(1);
            tvLabelTitle.setEllipsize(TextUtils.TruncateAt.END);
            layoutParams.setMargins(10, 4, 10, 4);
            tvLabelTitle.setLayoutParams(layoutParams);
            tvLabelTitle.setTextColor(context.getResources().getColor(R.color.color_ff6700));
            tvLabelTitle.setGravity(Gravity.CENTER_HORIZONTAL);
            // The label TextView is added to tv1 even when displayContent1 is empty. tv1 is then
            // INVISIBLE, so its space is kept but nothing shows.
            if (!TextUtils.isEmpty(bean.displayContent1)) {
                tvLabelTitle.setText(bean.displayContent1);
                tv1.setVisibility(View.VISIBLE);
            } else {
                tv1.setVisibility(View.INVISIBLE);
            }

            tvLabelTitle.setTextSize(12);
            tvLabelTitle.setPadding(12, 6, 12, 6);
            tvLabelTitle.setBackground(context.getResources().getDrawable(R.drawable.shape_around_label));
            tv1.setGravity(Gravity.CENTER);
            tv1.addView(tvLabelTitle);
        }
    }
}
