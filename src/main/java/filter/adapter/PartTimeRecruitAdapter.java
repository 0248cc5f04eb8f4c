/*
 * Fills a part-time job card from the data object of a content bean: the title, the duties with a
 * fixed prefix, a formatted price, a reformatted publish date and joined labels. An empty price,
 * date or label field is cleared rather than left alone, so recycled views don't show stale text.
 */
package filter.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.TalentRecruitPartBean;

import app.util.DateUtils;

import java.util.List;

public class PartTimeRecruitAdapter extends BaseQuickAdapter<TalentRecruitPartBean.ContentBean, BaseViewHolder> {


    public PartTimeRecruitAdapter(Context context, List<TalentRecruitPartBean.ContentBean> data) {
        super(R.layout.item_part_time_recruit, data);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void convert(BaseViewHolder holder, TalentRecruitPartBean.ContentBean contentBean) {
        holder.setText(R.id.tv_job_title, contentBean.data.a10006);
        holder.setText(R.id.tv_feature, "岗位职责：\n" + contentBean.data.a10014);
        if (!TextUtils.isEmpty(contentBean.data.a10013)) {
            // A price with a decimal point is shown as-is with a yuan suffix. Otherwise it must be
            // a whole number for parseInt. Above 1000, integer division gives thousands, so "2500"
            // becomes "2K" and "1000" stays "1000元".
            if (contentBean.data.a10013.contains(".")) {
                holder.setText(R.id.tv_price, contentBean.data.a10013 + "元");
            } else {
                int a = Integer.parseInt(contentBean.data.a10013);
                if (a > 1000) {
                    holder.setText(R.id.tv_price, a / 1000 + "K");
                } else {
                    holder.setText(R.id.tv_price, a + "元");
                }
            }
        } else {
            holder.setText(R.id.tv_price, "");
        }
        if (!TextUtils.isEmpty(contentBean.data.a10012)) {
            // Parses with DateUtils.DATE_PATTERN and rewrites the date as yyyy.MM.dd.
            holder.setText(R.id.tv_publish_time, "发布时间：" + DateUtils.formatDate(contentBean.data.a10012, DateUtils.DATE_PATTERN, "yyyy.MM.dd"));
        } else {
            holder.setText(R.id.tv_publish_time, "");
        }
        if (!TextUtils.isEmpty(contentBean.data.a10008)) {
            // Comma-separated labels are joined with a middle dot, so "a,b" becomes "a·b".
            holder.setText(R.id.tv_label, contentBean.data.a10008.replace(",", "·"));
        } else {
            holder.setText(R.id.tv_label, "");
        }
    }


}
