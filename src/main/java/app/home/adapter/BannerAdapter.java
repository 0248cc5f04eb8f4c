package app.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.vep.bean.HomeDataByIdBean2;

import app.util.ImageLoader2;

import java.util.List;

/**
 * One page per entry: the image from imageBgId, with name as the caption.
 */
public class BannerAdapter extends BaseQuickAdapter<HomeDataByIdBean2, BaseViewHolder> {
    public Context context;


    public BannerAdapter(Context context, List<HomeDataByIdBean2> data) {
        super(2131493106, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeDataByIdBean2 item) {
        ImageView imageView = helper.findView(2131296869);
        ImageLoader2.loadImage(context, item.imageBgId, imageView, 2131624090);
        // name is set as given, with no empty check.
        helper.setText(2131297906, item.name);
    }
}
