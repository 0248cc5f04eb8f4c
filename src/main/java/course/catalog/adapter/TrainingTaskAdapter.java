/*
 * Fills training task rows in a layout chosen by the caller: cover, name, study progress as text
 * and as a bar, total study hours, validity, and content-type tags. The constructor builds
 * typeNameMap, which maps content-type codes 2 to 8 to tag labels. convert looks up each code in
 * contentTypeSet in that map and adds a TextView tag for it. Two settings choose what a row shows:
 * showContentType is fixed at construction, and showType can be changed later through setShowType.
 * Together they pick one of three branches at the end of convert.
 */
package course.catalog.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.TrainingTaskBean;
import com.teltevex.vep.widget.FlowLayout;

import app.util.DateUtils;
import app.util.DensityUtils;
import app.util.ImageLoader2;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class TrainingTaskAdapter extends BaseQuickAdapter<TrainingTaskBean.ListBean, BaseViewHolder> implements com.chad.library.adapter.base.module.LoadMoreModule {
    /**
     * True builds tags in flow_layout. False leaves the layout to showType.
     */
    public boolean showContentType = true;
    /**
     * Filled only in the constructor. A code with no entry returns null, which leaves its tag with
     * empty text.
     */
    public Map<Integer, String> typeNameMap;
    public Context mContext;
    /**
     * A value of 1 selects the compact layout handling in convert. Any other value selects the
     * default handling.
     */
    public int showType;

    /**
     * The layout id comes from the caller, so any layout used here must contain the view ids that
     * convert looks up.
     */
    public TrainingTaskAdapter(Context context, int layoutResId, List<TrainingTaskBean.ListBean> list, boolean showContentType, int showType) {
        super(layoutResId, list);
        typeNameMap = new HashMap<>();
        mContext = context;
        this.showContentType = showContentType;
        this.showType = showType;
        // 内容类型 -> 标签文字
        typeNameMap.put(2, "课程");
        typeNameMap.put(3, "考试");
        typeNameMap.put(4, "直播");
        typeNameMap.put(5, "实训");
        typeNameMap.put(6, "表单");
        typeNameMap.put(7, "练习");
        typeNameMap.put(8, "线下实训");
    }

    @Override
    public void convert(BaseViewHolder holder, TrainingTaskBean.ListBean bean) {
        // A null entry leaves the row exactly as it was last bound.
        if (bean != null) {
            ImageLoader2.load(mContext, bean.coverUrl, (ImageView) holder.findView(R.id.iv_task_cover), null);
            holder.setText(R.id.tv_name, bean.name);
            // studyProcess is treated as a percentage. The same value drives both the text (for
            // example "40%") and the progress bar.
            holder.setText(R.id.tv_task_progress, bean.studyProcess + "%");
            ((ProgressBar) holder.findView(R.id.pb_task_progress)).setProgress(bean.studyProcess.intValue());
            // Seconds become hours rounded to two places, e.g. 5400 / 3600 = 1.5, formatted
            // "1.50", then parsed back to 1.5, so trailing zeros drop and " 1.5 " is shown. A
            // total of 0 shows " 0 ".
            if (bean.learnTotalTime.intValue() != 0) {
                // 学习总时长换算为小时，保留两位小数
                holder.setText(R.id.tv_task_title,
                        " " + Double.valueOf(new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT)).format(bean.learnTotalTime.intValue() / 3600.0F))
                        + " ");
            } else {
                // A total of zero skips the division and the format step.
                holder.setText(R.id.tv_task_title, " 0 ");
            }
            // cycleType 3 shows fixed long-term text. Any other value reformats endTime from
            // DateUtils.DEFAULT_PATTERN into yyyy.MM.dd.
            if (bean.cycleType.intValue() == 3) {
                holder.setText(R.id.tv_valid_time, "长期有效");
            } else {
                holder.setText(R.id.tv_valid_time, "有效期至：" + DateUtils.format(bean.endTime, DateUtils.DEFAULT_PATTERN, "yyyy.MM.dd"));
            }
            // Three branches: (1) tags are shown in flow_layout; (2) with showType 1, the progress
            // views are replaced by tags in flowLayout; (3) otherwise only the progress views are
            // shown.
            if (showContentType) {
                // Views are reused across rows, so the old tags are cleared first. Otherwise each
                // rebind would add tags on top of the earlier ones.
                ViewGroup flowLayout = (FlowLayout) holder.findView(R.id.flow_layout);
                flowLayout.removeAllViews();
                for (int i = 0; i < bean.contentTypeSet.size(); i++) {
                    // -2 is WRAP_CONTENT for both width and height, so each tag is sized to its
                    // own text.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                    TextView tagView = new TextView(mContext);
                    tagView.setTextColor(mContext.getResources().getColor(R.color.task_tag_text));
                    tagView.setText(typeNameMap.get(bean.contentTypeSet.get(i)));
                    tagView.setTextSize(11.0F);
                    tagView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_task_tag));
                    // dp values are turned into pixels on each bind: 10dp of horizontal padding
                    // and 2dp of vertical padding.
                    tagView.setPadding(DensityUtils.dp2px(10.0F), DensityUtils.dp2px(2.0F), DensityUtils.dp2px(10.0F), DensityUtils.dp2px(2.0F));
                    // A 5dp top margin and a 5dp right margin keep tags apart both within a line
                    // and across wrapped lines.
                    params.setMargins(0, DensityUtils.dp2px(5.0F), DensityUtils.dp2px(5.0F), 0);
                    tagView.setLayoutParams(params);
                    flowLayout.addView(tagView);
                }
                // With showType 1 the whole ll_task_tags container is hidden, even though its tags
                // were just built.
                if (showType == 1) {
                    holder.setGone(R.id.ll_task_tags, true);
                } else {
                    holder.setVisible(R.id.ll_task_tags, true);
                }
            } else if (showType == 1) {
                // Hides the progress container, the progress text and the progress bar, so the
                // tags take their place.
                holder.setGone(R.id.ll_task_progress, true);
                holder.setGone(R.id.tv_task_progress, true);
                holder.setGone(R.id.pb_task_progress, true);
                holder.setVisible(R.id.flowLayout, true);
                ViewGroup flowLayout = (FlowLayout) holder.findView(R.id.flowLayout);
                flowLayout.removeAllViews();
                for (int i = 0; i < bean.contentTypeSet.size(); i++) {
                    // These tags use RelativeLayout params with only a 5dp right margin, so they
                    // sit on a single line with no top gap.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
                    TextView tagView = new TextView(mContext);
                    tagView.setTextColor(mContext.getResources().getColor(R.color.task_tag_text));
                    tagView.setText(typeNameMap.get(bean.contentTypeSet.get(i)));
                    tagView.setTextSize(11.0F);
                    tagView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_task_tag));
                    tagView.setPadding(DensityUtils.dp2px(10.0F), DensityUtils.dp2px(2.0F), DensityUtils.dp2px(10.0F), DensityUtils.dp2px(2.0F));
                    params.setMargins(0, 0, DensityUtils.dp2px(5.0F), 0);
                    tagView.setLayoutParams(params);
                    flowLayout.addView(tagView);
                }
            } else {
                // Default case: no tags, and all three progress views are made visible again,
                // undoing branch two on a reused row.
                holder.setGone(R.id.flowLayout, true);
                holder.setVisible(R.id.ll_task_progress, true);
                holder.setVisible(R.id.tv_task_progress, true);
                holder.setVisible(R.id.pb_task_progress, true);
            }
        }
    }

    /**
     * Only rows bound after this call use the new value. Rows already on screen need a rebind to
     * change.
     */
    public void setShowType(int showType) {
        this.showType = showType;
    }
}
