/*
 * Binds SelectModel items to rows of item_select_model, showing each title in a theme color when
 * the item is selected and in gray otherwise.
 */
package app.select.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.SelectModel;

import java.util.List;

public class SelectModelAdapter extends BaseQuickAdapter<SelectModel, BaseViewHolder> {
    public Context context;

    public SelectModelAdapter(Context context, List<SelectModel> list) {
        super(R.layout.item_select_model, list);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, SelectModel t) {
        TextView tv = helper.findView(R.id.tv);
        tv.setText(t.getTitle());
        if (t.isSelect()) {
            // The color is set in both branches because recycled rows would otherwise keep the
            // previous item's color.
            tv.setTextColor(ContextCompat.getColor(context, R.color.online_theme));

        } else {
            tv.setTextColor(ContextCompat.getColor(context, R.color.txt_gray_3));
        }
    }
}
