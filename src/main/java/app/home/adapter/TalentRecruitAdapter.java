/*
 * Binds recruitment list rows and supports paging through LoadMoreModule, which gives this adapter
 * the library's load-more handling. FilterOption turns the education, experience and job-type
 * codes into labels, and a label that resolves to empty hides its view. Salary, branch name, a
 * reformatted publish date and a province·city address fill the rest of the row. The bottom line
 * is hidden on the last row.
 */
package app.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.TalentRecruitBean;

import filter.FilterOption;
import app.util.DateUtils;
import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

public class TalentRecruitAdapter extends BaseQuickAdapter<TalentRecruitBean.ListBean, BaseViewHolder> implements LoadMoreModule {
    public TalentRecruitAdapter(Context context, List<TalentRecruitBean.ListBean> list) {
        super(R.layout.item_talent_recruit, list);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void convert(BaseViewHolder holder, TalentRecruitBean.ListBean bean) {
        holder.setText(R.id.tvPositionName, bean.name);
        // Each code is turned into its string form before lookup, so an educationType of 3 is
        // looked up as "3".
        if (!TextUtils.isEmpty(FilterOption.getInstance().getEducationName(bean.educationType + ""))) {
            holder.setVisible(R.id.tvOne, true);
            holder.setText(R.id.tvOne, FilterOption.getInstance().getEducationName(bean.educationType + ""));
        } else {
            holder.setVisible(R.id.tvOne, false);
        }

        if (!TextUtils.isEmpty(FilterOption.getInstance().getExperienceName(bean.experienceType + ""))) {
            holder.setVisible(R.id.tvTwo, true);
            holder.setText(R.id.tvTwo, FilterOption.getInstance().getExperienceName(bean.experienceType + ""));
        } else {
            holder.setVisible(R.id.tvTwo, false);
        }

        if (!TextUtils.isEmpty(FilterOption.getInstance().getJobTypeName(bean.property + ""))) {
            holder.setVisible(R.id.tvThree, true);
            holder.setText(R.id.tvThree, FilterOption.getInstance().getJobTypeName(bean.property + ""));
        } else {
            holder.setVisible(R.id.tvThree, false);
        }

        holder.setText(R.id.tvMoney, FilterOption.getInstance().getSalaryName(bean.salary + ""));
        holder.setText(R.id.tvBranchName, bean.branch.name);

        // publishTime is reformatted from DateUtils.SOURCE_PATTERN to year.month.day with
        // two-digit month and day. An empty or null publishTime clears the text, so a recycled row
        // shows no stale date.
        if (!TextUtils.isEmpty(bean.publishTime)) {
            holder.setText(R.id.tvIssueDate, "发布时间：" + DateUtils.formatDate(bean.publishTime, DateUtils.SOURCE_PATTERN, "yyyy.MM.dd"));
        } else {
            holder.setText(R.id.tvIssueDate, "");
        }

        holder.setText(R.id.tvAddress, bean.workRegion.province.name + "·" + bean.workRegion.city.name);

        // Passing the boolean handles both cases in one call: it is true only for the last
        // position.
        holder.setGone(R.id.viewBottomLine, holder.getLayoutPosition() == getData().size() - 1);
    }
}
