/*
 * Binds company rows with a logo, a name, a type-and-scale line and up to two job slots from
 * recruitInfos. FilterOption turns each salary code into a display name. The bottom area and both
 * job slots are registered as child-click views, so the host's child-click listener tells them
 * apart by view id. The divider is hidden on the last row.
 */
package app.home.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.HomeJobRecruitmentBean;
import com.teltevex.vep.widget.bigimage.RoundImageView;

import filter.FilterOption;
import app.util.ImageLoader2;

import java.util.List;

public class JobRecruitmentAdapter extends BaseQuickAdapter<HomeJobRecruitmentBean.ListBean, BaseViewHolder> {
    public Context context;

    public JobRecruitmentAdapter(Context context, List<HomeJobRecruitmentBean.ListBean> list) {
        super(R.layout.item_home_job_recruit, list);
        this.context = context;
        addChildClickViewIds(R.id.rlBottom,R.id.rlJob1,R.id.rlJob2);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, HomeJobRecruitmentBean.ListBean bean) {
        RoundImageView roundImageView = baseViewHolder.findView(R.id.ivCompanyLogo);
        ImageLoader2.loadImage(context, bean.logoImg, roundImageView, R.mipmap.icon_no_picture);

        baseViewHolder.setText(R.id.tvCompanyName, bean.branchName);
        baseViewHolder.setText(R.id.tvCompantType, bean.enterpriseType + " " + bean.enterpriseScale);

        // Slot 2 is hidden first and shown again only when a second entry exists, so a recycled
        // row does not keep a stale second job. Entries past index 1 are ignored, so three entries
        // fill both slots and drop the third.
        if (bean.recruitInfos != null && bean.recruitInfos.size() > 0) {
            baseViewHolder.setGone(R.id.rlJob2, true);
            for (int i = 0; i < bean.recruitInfos.size(); i++) {
                if (i == 0) {
                    baseViewHolder.setVisible(R.id.rlJob1, true);
                    baseViewHolder.setText(R.id.tvJobName1, bean.recruitInfos.get(i).name);
                    // The salary is turned into its string form to serve as the lookup key.
                    baseViewHolder.setText(R.id.tvMoney1, FilterOption.getInstance().getSalaryName(bean.recruitInfos.get(i).salary+""));
                } else if (i == 1) {
                    baseViewHolder.setVisible(R.id.rlJob2, true);
                    baseViewHolder.setText(R.id.tvJobName2, bean.recruitInfos.get(i).name);
                    baseViewHolder.setText(R.id.tvMoney2, FilterOption.getInstance().getSalaryName("" + bean.recruitInfos.get(i).salary));
                }
            }
        } else {
            baseViewHolder.setGone(R.id.rlJob1, true);
            baseViewHolder.setGone(R.id.rlJob2, true);
        }

        if (baseViewHolder.getLayoutPosition() == getData().size() - 1) {
            baseViewHolder.setVisible(R.id.viewDivider, false);
        } else {
            baseViewHolder.setVisible(R.id.viewDivider, true);
        }
    }
}
