/*
 * Binds SelectListModel items to rows of item_select_list, showing each title in the theme color
 * when selected and in gray otherwise.
 */
package app.selectlist.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.SelectListModel;

import java.util.List;

public class SelectListAdapter extends BaseQuickAdapter<SelectListModel, BaseViewHolder> {
    public Context context;

    public SelectListAdapter(Context context,List<SelectListModel> list) {
        super(R.layout.item_select_list, list);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, SelectListModel t) {
        TextView tv = helper.findView(R.id.tv_name);
        tv.setText(t.getTitle());
        // The item's id is stored as an Integer tag on the TextView, so code holding only the view
        // can read it back with getTag.
        tv.setTag(Integer.valueOf(t.getId()));
        if (t.select) {
            tv.setTextColor(ContextCompat.getColor(context, R.color.theme));
        } else {
            tv.setTextColor(ContextCompat.getColor(context, R.color.txt_9));
        }
    }
}
