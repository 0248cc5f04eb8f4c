/*
 * Fills each exam row of the item_exam_list layout from one list entry: exam name, a source label,
 * a cover image loaded through ImageLoaders, a tag icon picked by exam type, and a validity line.
 * The adapter also implements the list library's load-more module, so the list can take part in
 * paged loading.
 */
package course.catalog.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.MyExamBean;
import com.teltevex.vep.widget.bigimage.RoundImageView;

import java.util.List;

import image.loader.ImageLoaders;

public class ExamListAdapter extends BaseQuickAdapter<MyExamBean.ListBean, BaseViewHolder> implements com.chad.library.adapter.base.module.LoadMoreModule {
    /**
     * Context passed in at construction and used only to load the cover image.
     */
    public Context mContext;

    public ExamListAdapter(Context context, List<MyExamBean.ListBean> list) {
        super(R.layout.item_exam_list, list);
        mContext = context;
    }

    @Override
    public void convert(BaseViewHolder holder, MyExamBean.ListBean bean) {
        holder.setText(R.id.tv_name, bean.examName);
        holder.setText(R.id.tv_exam_source, "来源：" + bean.sourceName);
        RoundImageView coverView = (RoundImageView) holder.findView(R.id.cover_view);
        ImageLoaders.getInstance().loadImage(mContext, bean.coverUrl, coverView);
        // 按考试类型切换角标
        if (bean.examType.intValue() == 1) {
            // Type 1 and type 2 each get their own tag image. Any other type sets nothing, so the
            // tag view keeps whatever image it already had.
            holder.setImageResource(R.id.iv_exam_tag, R.mipmap.mock_test_image_tage);
        } else if (bean.examType.intValue() == 2) {
            holder.setImageResource(R.id.iv_exam_tag, R.mipmap.examing_image_tage);
        }
        // An isLimitTime of 0 shows fixed long-term text. Any other value joins the raw start and
        // end strings with a dash, for example "A-B", without reformatting them.
        if (bean.isLimitTime.intValue() == 0) {
            holder.setText(R.id.tv_valid_time, "考试时间：长期有效");
        } else {
            holder.setText(R.id.tv_valid_time, bean.startTime + "-" + bean.endTime);
        }
    }
}
