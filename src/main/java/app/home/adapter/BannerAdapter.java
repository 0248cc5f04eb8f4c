/*
 * Binds each HomeDataByIdBean2 to a banner row: imageBgId is loaded into iv_banner_image with
 * home_association_bit_icon as the fallback resource, and name is shown in tv_banner_name.
 */
package app.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.HomeDataByIdBean2;

import app.util.ImageLoader2;

import java.util.List;

public class BannerAdapter extends BaseQuickAdapter<HomeDataByIdBean2, BaseViewHolder> {
    public Context context;


    public BannerAdapter(Context context, List<HomeDataByIdBean2> data) {
        super(R.layout.item_home_banner_image, data);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, HomeDataByIdBean2 item) {
        ImageView imageView = helper.findView(R.id.iv_banner_image);
        // imageBgId is handed straight to the loader as the image source, with no URL building
        // here.
        ImageLoader2.loadImage(context, item.imageBgId, imageView, R.mipmap.home_association_bit_icon);
        helper.setText(R.id.tv_banner_name, item.name);
    }
}
