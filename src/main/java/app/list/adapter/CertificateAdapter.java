/*
 * Fills each item_certificate row from a certificate bean: its name, an issue date converted
 * between two DateUtils formats, its source label, and an image loaded through ImageLoader2 with
 * ic_default_course passed along. The constructor's context is used for the image load.
 */
package app.list.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.MyCertificatesBean;

import app.util.DateUtils;
import app.util.ImageLoader2;

import java.util.List;

public class CertificateAdapter extends BaseQuickAdapter<MyCertificatesBean, BaseViewHolder> {

	public Context context;

	public CertificateAdapter(Context context, List<MyCertificatesBean> list) {
		super(R.layout.item_certificate, list);
		this.context = context;
	}

	@Override
	public void convert(BaseViewHolder helper, MyCertificatesBean item) {
		helper.setText(R.id.tv_name, item.name);
		// An empty or null certifiedTime sets tv_date to an empty string rather than leaving it
		// unset, so a recycled row does not keep the previous item's date. Otherwise the time is
		// converted from FORMAT_SOURCE to FORMAT_TARGET.
		if(!TextUtils.isEmpty(item.certifiedTime)) {
			helper.setText(R.id.tv_date, "取证时间：" + DateUtils.format(item.certifiedTime, DateUtils.FORMAT_SOURCE, DateUtils.FORMAT_TARGET));
		} else {
			helper.setText(R.id.tv_date, "");
		}
		helper.setText(R.id.tv_person, "证书来源：" + item.businessName);
		ImageLoader2.load(context, item.url, (ImageView) helper.findView(R.id.iv_certificate), R.drawable.ic_default_course);
	}
}
