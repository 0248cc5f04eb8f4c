package app.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.moor.imkf.R;
import com.teltevex.vep.bean.SelectIdBean;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageSelectAdapter extends BaseQuickAdapter<SelectIdBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Maps row position to mipmap resource. It is filled once in the constructor.
     */
    public Map<Integer, Integer> imageIds = new HashMap<>();
    public ImageSelectAdapter(Context mContext, List<SelectIdBean> data) {
        super(R.layout.item_image_select, data);
        imageIds.put(0, R.mipmap.t_1);
        imageIds.put(1, R.mipmap.t_2);
        imageIds.put(2, R.mipmap.t_3);
        imageIds.put(3, R.mipmap.t_4);
        imageIds.put(4, R.mipmap.t_5);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void convert(BaseViewHolder helper, SelectIdBean item) {
        // The image follows the row position, not the item, so keys 0 to 4 pair with the first
        // five rows whatever SelectIdBean sits there, and later rows repeat the cycle.
        helper.setImageResource(R.id.image, imageIds.get((helper.getLayoutPosition() - getHeaderLayoutCount()) % imageIds.size()));
        helper.setText(R.id.title, item.name);
    }


}
