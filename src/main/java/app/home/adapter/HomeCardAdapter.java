/*
 * Binds card rows with a background image loaded into ivBg, using icon_work_placeholder as the
 * fallback. The name and description share one text color taken from the item.
 */
package app.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.HomeDataByIdBean3;

import app.util.ImageLoader2;

import java.util.List;

public class HomeCardAdapter extends BaseQuickAdapter<HomeDataByIdBean3, BaseViewHolder> {
    public Context context;

    public HomeCardAdapter(Context context, List<HomeDataByIdBean3> list) {
        super(R.layout.item_home_card, list);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeDataByIdBean3 item) {
        ImageView imageView = helper.findView(R.id.ivBg);
        ImageLoader2.loadBackground(context, item.imageBgId, imageView, R.mipmap.icon_work_placeholder);

        helper.setText(R.id.tvCardName, item.name);
        // frontColor is passed to getColor, so it must hold a color resource id, not a packed ARGB
        // value. The same id colors both text views.
        helper.setTextColor(R.id.tvCardName, context.getResources().getColor(item.frontColor));
        helper.setText(R.id.tvDesc, item.des);
        helper.setTextColor(R.id.tvDesc, context.getResources().getColor(item.frontColor));
    }
}
