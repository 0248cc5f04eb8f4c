/*
 * Binds each branch application record to one row of item_branch_apply_record: the name, the
 * creation time, the contact name and the phone, each with a label prefix. It also sets a status
 * label whose text and color depend on the record's numeric status. The context given to the
 * constructor supplies the color resources that convert reads.
 */
package app.list.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.BranchApplyRecordBean;

import java.util.List;

public class BranchApplyRecordAdapter extends BaseQuickAdapter<BranchApplyRecordBean, BaseViewHolder> {

	public Context context;

	public BranchApplyRecordAdapter(Context context, List<BranchApplyRecordBean> list) {
		super(R.layout.item_branch_apply_record, list);
		this.context = context;
	}

	/**
	 * A status of 1 shows green, 2 shows red and 0 shows orange. Any other value sets neither the
	 * text nor the color of tv_status, so a recycled row keeps the status left there by an earlier
	 * item.
	 */
	@Override
	public void convert(final BaseViewHolder helper, BranchApplyRecordBean item) {

		helper.setText(R.id.tv_title, item.name);
		helper.setText(R.id.tv_date, "申请时间：" + item.createTime);
		helper.setText(R.id.tv_contact, "联系人：" + item.userName);
		helper.setText(R.id.tv_phone, "联系方式：" + item.phone);

		// 0审核中 1通过 2不通过

		if (item.status == 1) {
			helper.setText(R.id.tv_status, "已通过");
			helper.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.color_green));
		} else if (item.status == 2) {
			helper.setText(R.id.tv_status, "未通过");
			helper.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.color_red));
		} else if (item.status == 0) {
			helper.setText(R.id.tv_status, "审核中");
			helper.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.color_orange));
		}
	}
}
