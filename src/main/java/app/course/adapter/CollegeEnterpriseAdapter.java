/*
 * Binds college items into the enterprise college card layout for a list that pages through the
 * adapter library's load-more module. For each item, convert loads the logo through ImageLoader2
 * and sets the branch name. It then shows or hides each optional block depending on whether its
 * data is present: keyword tags, popular-major labels, names that joinEnterpriseNames joins from
 * the item's schoolEnterprises, and an employment count that formatRatio shortens once it reaches
 * 10000.
 */
package app.course.adapter;

import android.annotation.SuppressLint;
import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvonix.lib.applet.R;
import com.teltevex.vep.bean.StudyCollegesBean;
import com.teltevex.vep.widget.TabLabelsView;
import com.teltevex.vep.widget.bigimage.RoundImageView;

import com.chad.library.adapter.base.module.LoadMoreModule;
import app.util.ImageLoader2;
import app.util.NullStrings;

import java.text.DecimalFormat;
import java.util.List;

public class CollegeEnterpriseAdapter extends BaseQuickAdapter<StudyCollegesBean.ListBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Passed to ImageLoader2 for each logo load.
     */
    public Context context;

    public CollegeEnterpriseAdapter(Context context, List<StudyCollegesBean.ListBean> datas) {
        super(R.layout.item_enterprise_college_home, datas);
        this.context = context;
    }

    /**
     * Divides in float and formats to exactly two decimals, so 15000 over 10000 gives "1.50" and
     * 12345 over 10000 gives "1.23"; precision is limited to float's roughly seven significant
     * digits.
     */
    public static String formatRatio(long a, int b) {
        DecimalFormat df = new DecimalFormat("0.00");
        float x = (float) a / (float) b;
        return df.format(x);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void convert(BaseViewHolder helper, StudyCollegesBean.ListBean item) {
        // A null item leaves the recycled holder showing whatever it last displayed.
        if (item != null) {
            RoundImageView roundImageView = (RoundImageView) helper.findView(R.id.iv_logo);
            ImageLoader2.load(context, item.logoImg, roundImageView, R.mipmap.default_college_logo);

            helper.setText(R.id.tv_name, item.branchName);
            StringBuilder sb = new StringBuilder();

            List<String> keywordTags = item.keywordTags;
            // Tags are joined with a full-width bar between neighbours and none after the last, so
            // [A, B, C] becomes "A｜B｜C". setVisible(false) hides the line but keeps its space,
            // unlike the setGone calls used for the other blocks.
            if (keywordTags != null && keywordTags.size() > 0) {
                for (int i = 0; i < item.keywordTags.size(); i++) {
                    sb.append(item.keywordTags.get(i));
                    if (i != item.keywordTags.size() - 1) {
                        sb.append("｜");
                    }
                }
                helper.setVisible(R.id.tv_learning_nub, true);
                helper.setText(R.id.tv_learning_nub, sb.toString());
            } else {
                helper.setVisible(R.id.tv_learning_nub, false);
            }
            List<String> popularMajorLabels = item.popularMajorLabels;
            if (popularMajorLabels != null && popularMajorLabels.size() > 0) {
                helper.setGone(R.id.tab_tags, false);
                TabLabelsView tab_tag = helper.getView(R.id.tab_tags);
                tab_tag.setLabels(item.popularMajorLabels);
            } else {
                helper.setGone(R.id.tab_tags, true);
            }

            String enterpriseNames = joinEnterpriseNames(item.schoolEnterprises);
            if (!NullStrings.isNullString(enterpriseNames)) {
                helper.setGone(R.id.tv_positions, false);
                helper.setText(R.id.tv_positions, enterpriseNames);
            } else {
                helper.setGone(R.id.tv_positions, true);
            }

            Long employmentNum = item.employmentNum;
            // A null, zero or negative count collapses the field. Below 10000 the raw number is
            // shown; otherwise the count is shown in units of 10000 with a "w+" suffix, so 23456
            // shows "2.35w+".
            if (employmentNum != null && employmentNum > 0) {
                helper.setGone(R.id.tv_hire_nub, false);
                if (employmentNum < 10000) {
                    helper.setText(R.id.tv_hire_nub, employmentNum + "");
                } else {
                    String hireNub = formatRatio(employmentNum, 10000);
                    helper.setText(R.id.tv_hire_nub, hireNub + "w+");
                }
            } else {
                helper.setGone(R.id.tv_hire_nub, true);
            }
        }
    }

    /**
     * 拼接院校合作企业
     */
    public final String joinEnterpriseNames(List<StudyCollegesBean.ListBean.JobRecommendsBean> list) {
        StringBuilder enterprises = new StringBuilder();
        // Titles that NullStrings.isNullString flags are skipped, and "、" is added only once text
        // already exists, so no leading or doubled separators appear; titles [A, flagged, B] give
        // "A、B". A null or empty list returns an empty string.
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                if (!NullStrings.isNullString(list.get(i).title)) {
                    if (enterprises.length() > 0) {
                        enterprises.append("、" + list.get(i).title);
                    } else {
                        enterprises.append(list.get(i).title);
                    }
                }
            }
            return enterprises.toString();
        } else return "";
    }
}
