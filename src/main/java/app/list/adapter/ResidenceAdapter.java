/*
 * Renders each residence entry with background and arrow drawables taken from the item itself, its
 * name and tags, and one text color shared by both labels.
 */
package app.list.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.ResidenceBean;

import java.util.List;

public class ResidenceAdapter extends BaseQuickAdapter<ResidenceBean, BaseViewHolder> {

	public Context context;

	public ResidenceAdapter(Context context, List<ResidenceBean> list) {
		super(R.layout.item_residence, list);
		this.context = context;
	}

	@Override
	public void convert(BaseViewHolder helper, ResidenceBean item) {
		helper.setImageResource(R.id.iv_bg, item.imageBgId);
		helper.setImageResource(R.id.iv_next, item.imageNextId);
		helper.setText(R.id.tv_name, item.name);
		helper.setText(R.id.tv_tag, item.tags);
		// frontColor is a color resource id, resolved through the constructor's context. Both text
		// views get that same color, so the name and the tag always match.
		helper.setTextColor(R.id.tv_name, context.getResources().getColor(item.frontColor));
		helper.setTextColor(R.id.tv_tag, context.getResources().getColor(item.frontColor));
	}
}
