/*
 * Fills the college home card layout for each college item in a list that can page in more data
 * through the adapter library's load-more module. convert does all the work per item: it requests
 * the logo through ImageLoader2, falling back to a default college image, and sets the branch
 * name. It then shows or hides each optional section depending on whether its data is present:
 * keyword tags, popular-major labels in a TabLabelsView, recommended job titles merged by
 * joinJobTitles, and an employment figure that formatRatio shortens from 10000 upward.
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

public class CollegeJobAdapter extends BaseQuickAdapter<StudyCollegesBean.ListBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Context handed to ImageLoader2 on every bind.
     */
    public Context context;

    public CollegeJobAdapter(Context context,  List<StudyCollegesBean.ListBean> datas) {
        super(R.layout.item_college_home, datas);
        this.context = context;
    }

    /**
     * Only the numerator is cast to float, which is enough to make the division floating point.
     * 45000 over 10000 gives "4.50", and 10001 over 10000 gives "1.00".
     */
    public static String formatRatio(long a, int b) {
        DecimalFormat df = new DecimalFormat("0.00");
        float x = (float) a / b;
        return df.format(x);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void convert(BaseViewHolder helper, StudyCollegesBean.ListBean item) {
        if (item != null) {
            RoundImageView roundImageView = (RoundImageView) helper.findView(R.id.iv_logo);
            ImageLoader2.load(context, item.logoImg, roundImageView, R.mipmap.default_college_logo);

            helper.setText(R.id.tv_name, item.branchName);
            StringBuilder sb = new StringBuilder();

            List<String> keywordTags = item.keywordTags;
            // Builds "A｜B" style text with a separator only between tags; with no tags the line
            // turns invisible but still takes up its space.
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
            // The labels view is made visible before its labels are set, and is collapsed when the
            // list is null or empty.
            if (popularMajorLabels != null && popularMajorLabels.size() > 0) {
                helper.setGone(R.id.tab_tags, false);
                TabLabelsView tab_tag = helper.getView(R.id.tab_tags);
                tab_tag.setLabels(item.popularMajorLabels);
            } else {
                helper.setGone(R.id.tab_tags, true);
            }

            // The positions line is shown only when NullStrings.isNullString is false for the
            // joined titles; otherwise it is collapsed.
            String jobTitles = joinJobTitles(item.jobRecommends);
            if (!NullStrings.isNullString(jobTitles)) {
                helper.setGone(R.id.tv_positions, false);
                helper.setText(R.id.tv_positions, jobTitles);
            } else {
                helper.setGone(R.id.tv_positions, true);
            }

            Long employmentNum = item.employmentNum;
            // Counts under 10000 are shown as they are, e.g. 9999. From 10000 on they become the
            // two-decimal ratio plus "w+", so 10000 shows "1.00w+".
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
     * 拼接推荐岗位
     */
    public final String joinJobTitles(List<StudyCollegesBean.ListBean.JobRecommendsBean> list) {
        StringBuilder jobs = new StringBuilder();
        // Skips titles that NullStrings.isNullString flags and puts "、" only between kept titles,
        // so [flagged, X, Y] yields "X、Y"; a null or empty list yields an empty string.
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                if (!NullStrings.isNullString(list.get(i).title)) {
                    if (jobs.length() > 0) {
                        jobs.append("、" + list.get(i).title);
                    } else {
                        jobs.append(list.get(i).title);
                    }
                }
            }
            return jobs.toString();
        } else return "";
    }

}
