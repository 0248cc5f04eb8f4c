/*
 * Binds banner rows: each HomeDataByIdBean2 supplies a name for tvName and an imageBgId that
 * ImageLoader2.displayImage shows in the image view. The image view id comes from the
 * com.moor.imkf resource class rather than the app's own R, so item_home_banner is expected to
 * hold a view with that id.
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

public class HomeBannerAdapter extends BaseQuickAdapter<HomeDataByIdBean2, BaseViewHolder> {
    public Context context;

    public HomeBannerAdapter(Context context, List<HomeDataByIdBean2> list) {
        super(R.layout.item_home_banner, list);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, HomeDataByIdBean2 item) {
        baseViewHolder.setText(R.id.tvName, item.name);
        ImageView imageView = baseViewHolder.findView(com.moor.imkf.R.id.image);
        ImageLoader2.displayImage(context,item.imageBgId,imageView,null);
    }
}
