/*
 * Binds goods to item_home_certificate rows: name, selling point and a rounded cover image, then a
 * price area chosen by the bean's priceType. The three price views are first hidden and then
 * selectively shown, so a recycled holder never keeps another item's price. The priceText field is
 * scratch storage, rewritten on every bind and only read within the same call.
 */
package app.home.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.HomeCertificateLearnAdapterBean;
import com.teltevex.vep.widget.bigimage.RoundImageView;

import app.util.ImageLoader2;
import app.util.NumberUtils;

import java.util.List;

public class CertificateAdapter extends BaseQuickAdapter<HomeCertificateLearnAdapterBean.DataBean, BaseViewHolder> {
    public Context context;
    public SpannableString priceText;

    public CertificateAdapter(Context context, List<HomeCertificateLearnAdapterBean.DataBean> data) {
        super(R.layout.item_home_certificate, data);
        this.context = context;
        // actual_price is registered so that taps on it are reported through the child-click
        // listener.
        addChildClickViewIds(R.id.actual_price);
    }

    @Override
    public void convert(BaseViewHolder helper, HomeCertificateLearnAdapterBean.DataBean bean) {

        // Hides the info block only for the row at the last data position. For example, with five
        // items that is the row at position 4, and every other row shows the block.
        helper.setGone(R.id.ll_certificate_info, helper.getLayoutPosition() == getData().size() - 1);

        if (bean != null) {
            RoundImageView sizeImg = helper.findView(R.id.iv_certificate_cover);
            helper.setText(R.id.tv_name, bean.name);
            helper.setText(R.id.tv_content, bean.goodsSellingPoint);
            ImageLoader2.loadRoundImage(context, bean.picUrl, sizeImg, R.mipmap.home_course_bit_icon);
        }


        TextView actualPrice = helper.findView(R.id.actual_price);
        actualPrice.setVisibility(View.GONE);
        TextView priceType = helper.findView(R.id.price_type);
        priceType.setVisibility(View.GONE);
        TextView marketPrice = helper.findView(R.id.market_price);
        marketPrice.setVisibility(View.GONE);
        // setFlags keeps the paint's flags and adds strike-through to them.
        marketPrice.getPaint().setFlags(marketPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // priceType 0 and 2 show the sale price plus an optional struck-through base price. Type 1
        // is always free, 3 shows a sale price range, and 4 shows only actual_price. Any other
        // value leaves all three price views hidden.
        switch (bean.priceType) {
            case 0:
            case 2:
                if (!TextUtils.isEmpty(bean.basePrice)) {
                    marketPrice.setVisibility(View.VISIBLE);
                    marketPrice.setText("原价：¥" + NumberUtils.toNumber(Double.valueOf(bean.basePrice).doubleValue()));
                } else {
                    marketPrice.setVisibility(View.GONE);
                }
                priceType.setVisibility(View.VISIBLE);
                // A sale price that formats to the string "0" is shown as the free label instead
                // of a currency amount.
                if (NumberUtils.toNumber(bean.salePrice).toString().equals("0")) {
                    priceText = new SpannableString("免费");
                    // The 15dp span covers both characters of the free label. The true flag makes
                    // the size density-independent.
                    priceText.setSpan(new AbsoluteSizeSpan(15, true), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    priceText = new SpannableString("¥" + NumberUtils.toNumber(bean.salePrice.doubleValue()));
                    // Only the leading currency sign (index 0 to 1) gets the smaller 12dp size,
                    // while the digits keep the TextView's own size.
                    priceText.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                priceType.setText(priceText);
                break;
            case 1:
                priceType.setVisibility(View.VISIBLE);
                priceText = new SpannableString("免费");
                priceText.setSpan(new AbsoluteSizeSpan(15, true), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceType.setText(priceText);
                if (!TextUtils.isEmpty(bean.basePrice)) {
                    marketPrice.setVisibility(View.VISIBLE);
                    marketPrice.setText("原价：¥" + NumberUtils.toNumber(Double.valueOf(bean.basePrice).doubleValue()));
                } else {
                    marketPrice.setVisibility(View.GONE);
                }
                break;
            case 3:
                priceType.setVisibility(View.VISIBLE);
                // The text takes the form ¥low-high, built from salePrice and highestSalePrice,
                // and both must be non-null.
                priceText = new SpannableString("¥" + NumberUtils.toNumber(bean.salePrice.doubleValue()) + "-" + NumberUtils.toNumber(bean.highestSalePrice.doubleValue()));
                priceText.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                priceType.setText(priceText);
                break;
            case 4:
                actualPrice.setVisibility(View.VISIBLE);
                break;
        }
    }
}
