/*
 * Binds course rows showing a cover image, name, a source label built from branchName (empty when
 * missing) and an enrollment line, and hides the separator on the last row. The ll view is
 * registered as a child-click view, so the host receives its taps through the adapter's
 * child-click listener.
 */
package app.home.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.HomeElaborateCourseBean;
import com.teltevex.vep.widget.bigimage.RoundImageView;

import app.util.ImageLoader2;

import java.util.List;

public class ElaborateCourseAdapter extends BaseQuickAdapter<HomeElaborateCourseBean.ListBean, BaseViewHolder> {
    public Context context;

    public ElaborateCourseAdapter(Context context, List<HomeElaborateCourseBean.ListBean> list) {
        super(R.layout.item_home_elaborate_course, list);
        this.context = context;
        addChildClickViewIds(R.id.ll);
    }


    @Override
    public void convert(BaseViewHolder baseViewHolder, HomeElaborateCourseBean.ListBean listBean) {
        RoundImageView roundImageView = baseViewHolder.findView(R.id.ivElaborateCourse);
        ImageLoader2.loadImage(context, listBean.picUrl, roundImageView, R.mipmap.icon_live_room_placeholder);

        baseViewHolder.setText(R.id.tvName, listBean.name);
        baseViewHolder.setText(R.id.tvResource, "课程来源：" + (TextUtils.isEmpty(listBean.branchName) ? "" : listBean.branchName));
        // If both count fields are numeric, Java's left-to-right + sums them before appending the
        // suffix, so 100 and 23 show as 123.
        baseViewHolder.setText(R.id.tvDidactic, listBean.basicOrderNum + listBean.purchaseNo + "人报名");

        // Compares the layout position with the data size, so only the final row loses its line.
        if (baseViewHolder.getLayoutPosition() == getData().size() - 1) {
            baseViewHolder.setGone(R.id.viewLine, true);
        } else {
            baseViewHolder.setGone(R.id.viewLine, false);
        }
    }
}
