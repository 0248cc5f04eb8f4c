package course.catalog.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.vep.bean.MyExamBean;
import com.teltevex.vep.widget.bigimage.RoundImageView;

import java.util.List;

import image.loader.ImageLoaders;

/**
 * Binds one exam entry per row into a fixed layout; every row shows name, source, cover, type
 * badge and time.
 */
public class ExamListAdapter extends BaseQuickAdapter<MyExamBean.ListBean, BaseViewHolder> implements com.chad.library.adapter.base.module.LoadMoreModule {
    public Context mContext;

    public ExamListAdapter(Context context, List<MyExamBean.ListBean> list) {
        super(2131493219, list);
        mContext = context;
    }

    @Override
    public void convert(BaseViewHolder holder, MyExamBean.ListBean bean) {
        holder.setText(2131298162, bean.examName);
        holder.setText(2131297930, "来源：" + bean.sourceName);
        RoundImageView coverView = (RoundImageView) holder.findView(2131296891);
        ImageLoaders.getInstance().loadImage(mContext, bean.coverUrl, coverView);
        // 按考试类型切换角标
        if (bean.examType.intValue() == 1) {
            // Only types 1 and 2 set a badge; any other type leaves the view with whatever image
            // it already holds.
            holder.setImageResource(2131296931, 2131624230);
        } else if (bean.examType.intValue() == 2) {
            holder.setImageResource(2131296931, 2131624065);
        }
        // isLimitTime 0 means no time window and shows a fixed text; otherwise start and end are
        // joined with "-".
        if (bean.isLimitTime.intValue() == 0) {
            holder.setText(2131298295, "考试时间：长期有效");
        } else {
            holder.setText(2131298295, bean.startTime + "-" + bean.endTime);
        }
    }
}
