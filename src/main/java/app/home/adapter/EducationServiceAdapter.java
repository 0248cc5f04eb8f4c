/*
 * Renders education-service rows whose details arrive as a JSON string in each item's dataJson,
 * parsed on every bind into a HomeEduBean. convert fills the name, logo, a joined advantages line
 * and tag chips from the parsed bean. It then sets employment-count visibility from the outer item
 * and job-recommendation visibility from the parsed bean. Last, it shows the assurance block only
 * if at least one of those two is visible. parseCount supplies the numeric test for the count
 * text.
 */
package app.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.HomeEduBean;
import com.teltevex.vep.bean.HomeEduServiceBean;
import com.teltevex.vep.widget.bigimage.RoundImageView;

import app.util.FormatUtils;
import app.util.ImageLoader2;
import app.util.JsonHelper;

import java.util.List;

public class EducationServiceAdapter extends BaseQuickAdapter<HomeEduServiceBean.ListBean, BaseViewHolder> {
    public Context context;

    public EducationServiceAdapter(Context context, List<HomeEduServiceBean.ListBean> list) {
        super(R.layout.item_home_service, list);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder holder, HomeEduServiceBean.ListBean bean) {
        // Any exception stops binding this row, is swallowed and leaves the row cleared. This
        // covers unparsable dataJson.
        try {
            // Parsing runs on every bind and the result is not cached on the item. If homeEduBean
            // is null, the field read on the next line throws a NullPointerException, which the
            // catch below handles.
            HomeEduBean homeEduBean = JsonHelper.getInstance().fromJson(bean.dataJson, HomeEduBean.class);
            HomeEduBean.OtherBean otherBean = homeEduBean.other;
            RoundImageView roundImageView = holder.findView(R.id.ivLogo);
            holder.setText(R.id.tvServiceName, homeEduBean.branchName);
            TextView tvNum = holder.findView(R.id.tvEmploymentNum);
            TextView tvJobWant = holder.findView(R.id.tvJobRecommend);

            ImageLoader2.loadImage(context, homeEduBean.logoImg, roundImageView, R.mipmap.icon_placeholder);

            // Joins serviceAdvantage with a full-width bar only between entries, so [A, B, C]
            // becomes "A｜B｜C". A null or empty list leaves the brief empty.
            StringBuilder desc = new StringBuilder();
            if (otherBean != null && otherBean.serviceAdvantage != null) {
                for (int c = 0; c < otherBean.serviceAdvantage.size(); c++) {
                    desc.append(otherBean.serviceAdvantage.get(c));
                    if (c != otherBean.serviceAdvantage.size() - 1) {
                        desc.append("｜");
                    }
                }
            }

            holder.setText(R.id.tvBrief, desc.toString());
            LinearLayout llTag = holder.findView(R.id.llTag);
            LinearLayout llJobWantTag = holder.findView(R.id.llJobWantTag);
            // Both tag containers are emptied before filling, because a recycled row still holds
            // the chips from its previous item; without this, tags would pile up as the list
            // scrolls.
            llTag.removeAllViews();
            llJobWantTag.removeAllViews();

            if (otherBean != null && otherBean.popularMajorLabel != null) {
                for (int i = 0; i < otherBean.popularMajorLabel.size(); i++) {
                    // Each label gets its own new TextView, limited to one line and ellipsized at
                    // the end. Margins and padding here are raw pixel values, not dp.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    TextView textView = new TextView(context);
                    layoutParams.setMargins(10, 4, 10, 4);
                    textView.setLayoutParams(layoutParams);
                    textView.setTextColor(context.getResources().getColor(R.color.color_35e3d5));
                    textView.setText(otherBean.popularMajorLabel.get(i));
                    textView.setTextSize(11);
                    textView.setMaxLines(1);
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setPadding(15, 5, 15, 5);
                    textView.setBackground(context.getResources().getDrawable(R.drawable.shape_stroke_35e3d5_radius2dp));
                    llTag.addView(textView);
                }
            }

            // employmentNum is a string. Values from 1 to 9999 are shown as-is, and 10000 or more
            // go through FormatUtils.formatCountPlus. Zero, negative, empty or non-numeric hides the count.
            if (!TextUtils.isEmpty(bean.employmentNum)) {
                // Example: "12345" parses to 12345, which is 10000 or more, so the text comes from
                // FormatUtils.formatCountPlus("12345"). "0042" parses to 42 and is shown as the
                // raw string "0042".
                if (parseCount(bean.employmentNum) > 0) {
                    tvNum.setVisibility(View.VISIBLE);
                    tvNum.setText(parseCount(bean.employmentNum) < 10000 ? (bean.employmentNum + "") : FormatUtils.formatCountPlus(bean.employmentNum + ""));
                    // The width cap on the recommendation text is applied only on this path, where
                    // the count is visible.
                    tvJobWant.setMaxEms(11);
                } else {
                    tvNum.setVisibility(View.GONE);
                }
            } else {
                tvNum.setVisibility(View.GONE);
            }

            if (otherBean != null && otherBean.jobRecommend != null && otherBean.jobRecommend.size() > 0) {
                // Titles are joined with "、" only between entries, so two titles X and Y give
                // "X、Y".
                StringBuilder reccomen = new StringBuilder();
                for (int c = 0; c < otherBean.jobRecommend.size(); c++) {
                    reccomen.append(otherBean.jobRecommend.get(c).title);
                    if (c != otherBean.jobRecommend.size() - 1) {
                        reccomen.append("、");
                    }
                }
                tvJobWant.setVisibility(View.VISIBLE);
                tvJobWant.setText(reccomen.toString());
            } else {
                tvJobWant.setText("");
                tvJobWant.setVisibility(View.GONE);
            }

            // This check must come after both visibility decisions above, since it reads the
            // visibility they just set.
            if (tvJobWant.getVisibility() == View.GONE && tvNum.getVisibility() == View.GONE) {
                holder.setVisible(R.id.rlGraduaAssurance, false);
            } else {
                holder.setVisible(R.id.rlGraduaAssurance, true);
            }
        } catch (Exception e) {
            // ignore malformed item data, but clear what a previous item left in this row
            holder.setText(R.id.tvServiceName, "");
            holder.setText(R.id.tvBrief, "");
            holder.setImageResource(R.id.ivLogo, R.mipmap.icon_placeholder);
            ((LinearLayout) holder.getView(R.id.llTag)).removeAllViews();
            ((LinearLayout) holder.getView(R.id.llJobWantTag)).removeAllViews();
            holder.setGone(R.id.tvEmploymentNum, true);
            holder.setGone(R.id.tvJobRecommend, true);
            holder.setVisible(R.id.rlGraduaAssurance, false);
        }
    }

    /**
     * Returns 0 for anything Integer.parseInt rejects, including numbers outside the int range
     * such as "3000000000". Such values therefore fall into the hidden-count branch instead of
     * throwing.
     */
    private static int parseCount(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
