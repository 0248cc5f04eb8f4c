/*
 * Binds entries to item_home_college rows by parsing each entry's dataJson into a HomeCollegeBean.
 * The top of the row shows the logo, the branchName, and a tag that appears only when
 * trainIdBranchId is set. The lists in other are joined into strings: serviceAdvantage with a
 * full-width bar, professionalBuild and seniorYear with an enumeration comma. The two label blocks
 * collapse with GONE when their list is null or empty.
 */
package app.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.HomeCollegeBean;
import com.teltevex.vep.bean.HomeCollegeServiceBean;
import com.teltevex.vep.widget.bigimage.RoundImageView;

import app.util.ImageLoader2;
import app.util.JsonHelper;

import java.util.List;

public class CollegeAdapter extends BaseQuickAdapter<HomeCollegeServiceBean.ListBean, BaseViewHolder> {
    public Context context;

    public CollegeAdapter(Context context, List<HomeCollegeServiceBean.ListBean> data) {
        super(R.layout.item_home_college, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeCollegeServiceBean.ListBean item) {
        HomeCollegeBean bean = JsonHelper.getInstance().fromJson(item.dataJson, HomeCollegeBean.class);
        HomeCollegeBean.OtherBean other = bean.other;

        RoundImageView sizeImg = helper.findView(R.id.iv_college_logo);
        ImageLoader2.loadRoundImage(context, bean.logoImg, sizeImg, R.mipmap.edu_service_bit_icon);

        helper.setText(R.id.tv_name, bean.branchName);
        TextView tvRemark1 = helper.findView(R.id.tv_remark1);
        TextView tvRemark2 = helper.findView(R.id.tv_remark2);
        if (!TextUtils.isEmpty(bean.trainIdBranchId)) {
            helper.setVisible(R.id.tv_college_tag, true);
        } else {
            helper.setGone(R.id.tv_college_tag, true);
        }

        // When other or its list is missing, the builder stays empty and tv_service_advantage is
        // set to an empty string rather than hidden.
        StringBuilder serviceAdvantage = new StringBuilder();
        if (other != null&&other.serviceAdvantage!=null) {
            for (int i = 0; i < other.serviceAdvantage.size(); i++) {
                serviceAdvantage.append(other.serviceAdvantage.get(i));
                // The separator goes between elements only: ["A","B","C"] becomes A｜B｜C, and a
                // one-element list gets no separator.
                if (i != other.serviceAdvantage.size() - 1) {
                    serviceAdvantage.append("｜");
                }
            }
        }


        helper.setText(R.id.tv_service_advantage,serviceAdvantage.toString());
        // buildList is assigned inside each condition and reused for the second list, but the
        // loops still read the fields directly.
        List<String> buildList;
        if (other != null && ((buildList = other.professionalBuild) != null && buildList.size() > 0)) {
            StringBuilder strBuilder = new StringBuilder();
            helper.setVisible(R.id.ll_college_labels, true);
            for (int i = 0; i < other.professionalBuild.size(); i++) {
                strBuilder.append(other.professionalBuild.get(i));
                if (i != other.professionalBuild.size() - 1) {
                    strBuilder.append("、");
                }
            }
            tvRemark1.setText(strBuilder.toString());
        } else {
            // GONE removes the block's space. The setVisible branch is needed to bring it back
            // when a recycled row is bound to an entry that has the list.
            helper.setGone(R.id.ll_college_labels, true);
        }

        if (other != null && ((buildList = other.seniorYear) != null && buildList.size() > 0)) {
            StringBuilder strBuilder = new StringBuilder();
            helper.setVisible(R.id.ll_college_services, true);
            for (int i = 0; i < other.seniorYear.size(); i++) {
                strBuilder.append(other.seniorYear.get(i));
                if (i != other.seniorYear.size() - 1) {
                    strBuilder.append("、");
                }
            }
            tvRemark2.setText(strBuilder.toString());
        } else {
            helper.setGone(R.id.ll_college_services, true);
        }
    }
}
