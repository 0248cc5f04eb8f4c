/*
 * Binds talent-provider rows: a logo, a name, up to two wanted-job entries from recruitInfos, up
 * to two output entries from outputInfos, and a strip of industry label chips. The wrapper
 * rlJobWantAndOut shows when either list has entries, and each list then drives its own section on
 * its own. llJobWant and llJobOut are registered as child-click views, so the host can react per
 * section. Each section resets its second-entry views before filling, because rows are recycled.
 */
package app.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.HomeTalentBean;
import com.teltevex.vep.widget.bigimage.RoundImageView;

import app.util.ImageLoader2;

import java.util.List;

public class TalentAdapter extends BaseQuickAdapter<HomeTalentBean.DataBean, BaseViewHolder> {
    public Context context;

    public TalentAdapter(Context context, List<HomeTalentBean.DataBean> list) {
        super(R.layout.item_home_talents, list);
        this.context = context;
        addChildClickViewIds(R.id.llJobWant,R.id.llJobOut);
    }

    @Override
    public void convert(BaseViewHolder holder, HomeTalentBean.DataBean dataBean) {
        RoundImageView roundImageView = holder.findView(R.id.ivTalentLogo);
        ImageLoader2.loadImage(getContext(), dataBean.logoImg, roundImageView, R.mipmap.icon_talent_logo);

        holder.setText(R.id.tvName, dataBean.branchName);

        // The block is visible when at least one of the two lists is non-empty. For example, an
        // empty recruitInfos with one outputInfos entry still shows it.
        if ((dataBean.recruitInfos != null && dataBean.recruitInfos.size() > 0)) {
            holder.setVisible(R.id.rlJobWantAndOut, true);
        } else {
            if ((dataBean.outputInfos != null && dataBean.outputInfos.size() > 0)) {
                holder.setVisible(R.id.rlJobWantAndOut, true);
            } else {
                holder.setVisible(R.id.rlJobWantAndOut, false);
            }
        }

        if (dataBean.recruitInfos != null && dataBean.recruitInfos.size() > 0) {
            holder.setVisible(R.id.llJobWant, true);
            // The second-slot views are hidden and their texts cleared before the loop, so an item
            // with one entry does not show the previous row's second job. Entries beyond index 1
            // are skipped, so three entries fill only tvJobWant and tvJobWantOne.
            holder.setGone(R.id.viewJob, true);
            holder.setGone(R.id.viewJobOne2, true);
            holder.setText(R.id.tvJobWantOne, "");
            holder.setText(R.id.tvNumOne, "");
            for (int i = 0; i < dataBean.recruitInfos.size(); i++) {
                if (i == 0) {
                    holder.setText(R.id.tvJobWant, dataBean.recruitInfos.get(i).title);
                    holder.setText(R.id.tvNum, dataBean.recruitInfos.get(i).peopleCount);
                    holder.setVisible(R.id.viewJobOne, true);
                } else if (i == 1) {
                    holder.setVisible(R.id.viewJob, true);
                    holder.setText(R.id.tvJobWantOne, dataBean.recruitInfos.get(i).title);
                    holder.setText(R.id.tvNumOne, dataBean.recruitInfos.get(i).peopleCount);
                    holder.setVisible(R.id.viewJobOne2, true);
                }
            }
        } else {
            holder.setGone(R.id.llJobWant, true);
        }

        if (dataBean.outputInfos != null && dataBean.outputInfos.size() > 0) {
            holder.setVisible(R.id.llJobOut, true);
            // viewJob2 belongs to the output section: it is shown here and hidden together with
            // llJobOut in the else branch.
            holder.setVisible(R.id.viewJob2, true);
            // This is the same reset as for recruitInfos: the second output slot is hidden and
            // cleared, then shown again only at index 1.
            holder.setGone(R.id.viewJob2One2, true);
            holder.setText(R.id.tvJobOutOne, "");
            holder.setText(R.id.tvOutNumOne, "");
            for (int i = 0; i < dataBean.outputInfos.size(); i++) {
                if (i == 0) {
                    holder.setText(R.id.tvJobOut, dataBean.outputInfos.get(i).title);
                    holder.setText(R.id.tvOutNum, dataBean.outputInfos.get(i).peopleCount);
                    holder.setVisible(R.id.viewJob2One, true);
                } else if (i == 1) {
                    holder.setText(R.id.tvJobOutOne, dataBean.outputInfos.get(i).title);
                    holder.setText(R.id.tvOutNumOne, dataBean.outputInfos.get(i).peopleCount);
                    holder.setVisible(R.id.viewJob2One2, true);
                }
            }
        } else {
            holder.setGone(R.id.llJobOut,true);
            holder.setGone(R.id.viewJob2,true);
        }

        LinearLayout llServiceTag = holder.findView(R.id.llServiceTag);
        // Chips are removed before rebuilding, because the recycled container still holds the
        // previous item's labels. A null label list leaves the strip empty.
        llServiceTag.removeAllViews();
        if (dataBean.industryFieldLabels != null) {
            for (int i = 0; i < dataBean.industryFieldLabels.size(); i++) {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                TextView tvTag = new TextView(context);
                // Margins are in pixels, 0 on the left and 20 on the right, so chips are spaced
                // only on their trailing side.
                layoutParams.setMargins(0, 4, 20, 4);
                tvTag.setLayoutParams(layoutParams);
                tvTag.setMaxLines(1);
                tvTag.setEllipsize(TextUtils.TruncateAt.END);
                tvTag.setTextColor(context.getResources().getColor(R.color.color_35e3d5));
                tvTag.setText(dataBean.industryFieldLabels.get(i));
                tvTag.setTextSize(11);
                tvTag.setPadding(15, 6, 15, 6);
                tvTag.setBackground(context.getResources().getDrawable(R.drawable.shape_stroke_35e3d5_radius2dp));
                llServiceTag.addView(tvTag);
            }
        }

    }
}
