/*
 * Binds professional-course rows with a picture, a name and a selling point. picUrl goes through
 * ImageLoader2.loadImage with icon_no_picture as the fallback drawable.
 */
package app.home.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.HomeProfessionalCourseBean;
import com.teltevex.vep.widget.bigimage.RoundImageView;

import app.util.ImageLoader2;

import java.util.List;

public class ProfessionalCourseAdapter extends BaseQuickAdapter<HomeProfessionalCourseBean.ListBean, BaseViewHolder> {
    public Context context;

    public ProfessionalCourseAdapter(Context context, List<HomeProfessionalCourseBean.ListBean> list) {
        super(R.layout.item_home_professional_course, list);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, HomeProfessionalCourseBean.ListBean listBean) {
        RoundImageView roundImageView = baseViewHolder.findView(R.id.ivProfessionalCourse);
        ImageLoader2.loadImage(context, listBean.picUrl, roundImageView, R.mipmap.icon_no_picture);

        // Nothing here depends on row position or shared state, so each bind fully overwrites the
        // row's image and both texts.
        baseViewHolder.setText(R.id.tvCourseName, listBean.name);
        baseViewHolder.setText(R.id.tvSellingPoint, listBean.goodsSellingPoint);
    }
}
