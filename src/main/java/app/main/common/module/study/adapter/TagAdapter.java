package app.main.common.module.study.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.TagListBean;

import java.util.List;

/**
 * The single-choice tag grid of the study lists' filter panel: the tag whose select flag is set
 * is drawn in the accent colour, the others in grey.
 */
public class TagAdapter extends BaseQuickAdapter<TagListBean.ListBean, BaseViewHolder> {

    private static final int SELECTED_COLOR = Color.parseColor("#1E6FFF");
    private static final int NORMAL_COLOR = Color.parseColor("#666666");

    public TagAdapter(List<TagListBean.ListBean> data) {
        super(R.layout.item_tag_filter, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TagListBean.ListBean item) {
        TextView name = holder.getView(R.id.tv_tag_filter_name);
        name.setText(item.name);
        int color = item.select ? SELECTED_COLOR : NORMAL_COLOR;
        name.setTextColor(color);
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(4 * name.getResources().getDisplayMetrics().density);
        bg.setStroke(Math.max(1, (int) name.getResources().getDisplayMetrics().density), color);
        bg.setColor(item.select ? Color.parseColor("#EAF1FF") : Color.WHITE);
        name.setBackground(bg);
    }

    /**
     * Selects the tag at position and clears every other; a position outside the list clears
     * them all.
     */
    public void selectItem(int position) {
        List<TagListBean.ListBean> data = getData();
        for (int i = 0; i < data.size(); i++) {
            data.get(i).select = i == position;
        }
        notifyDataSetChanged();
    }
}
