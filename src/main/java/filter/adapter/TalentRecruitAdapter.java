/*
 * Fills a full-time job card and enables the adapter library's load-more support through
 * LoadMoreModule. Education, experience and job type codes are converted to strings and looked up
 * in the shared FilterOption maps. Each of these fields is shown only when a label exists, and
 * hidden otherwise. The salary is always set, even to empty text. The company, date and address
 * come straight from the item.
 */
package filter.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.TalentRecruitBean;

import app.util.DateUtils;
import com.chad.library.adapter.base.module.LoadMoreModule;
import filter.FilterOption;

import java.util.List;

public class TalentRecruitAdapter extends BaseQuickAdapter<TalentRecruitBean.ListBean, BaseViewHolder> implements LoadMoreModule {


    public TalentRecruitAdapter(Context context, List<TalentRecruitBean.ListBean> data) {
        super(R.layout.item_talent_recruit, data);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void convert(BaseViewHolder helper, TalentRecruitBean.ListBean item) {
        helper.setText(R.id.tv_title, item.name);
        // Concatenating with "" turns the code into its map key; for example, educationType 3
        // becomes "3". An unknown code gives an empty label, so the view is hidden rather than
        // left showing old text.
        if (!TextUtils.isEmpty(FilterOption.getInstance().getEducationName(item.educationType + ""))) {
            helper.setVisible(R.id.tv_education, true);
            helper.setText(R.id.tv_education, FilterOption.getInstance().getEducationName(item.educationType + ""));
        } else {
            helper.setVisible(R.id.tv_education, false);
        }
        if (!TextUtils.isEmpty(FilterOption.getInstance().getExperienceName(item.experienceType + ""))) {
            helper.setVisible(R.id.tv_experience, true);
            helper.setText(R.id.tv_experience, FilterOption.getInstance().getExperienceName(item.experienceType + ""));
        } else {
            helper.setVisible(R.id.tv_experience, false);
        }
        if (!TextUtils.isEmpty(FilterOption.getInstance().getJobTypeName(item.property + ""))) {
            helper.setVisible(R.id.tv_jobType, true);
            helper.setText(R.id.tv_jobType, FilterOption.getInstance().getJobTypeName(item.property + ""));
        } else {
            helper.setVisible(R.id.tv_jobType, false);
        }
        // Unlike the fields above, the salary is never hidden. An unknown code leaves the view
        // with empty text.
        helper.setText(R.id.tv_salary, FilterOption.getInstance().getSalaryName(item.salary + ""));

        // branch must be non-null for every item.
        helper.setText(R.id.tv_company, item.branch.name);

        if (!TextUtils.isEmpty(item.publishTime)) {
            helper.setText(R.id.tv_publish_time, "发布时间：" + DateUtils.formatDate(item.publishTime, DateUtils.DATE_PATTERN, "yyyy.MM.dd"));
        } else {
            helper.setText(R.id.tv_publish_time, "");
        }
        // workRegion and both its province and city must be non-null, and their names are joined
        // as "province·city".
        helper.setText(R.id.tv_address,item.workRegion.province.name+"·"+item.workRegion.city.name);


    }


}
