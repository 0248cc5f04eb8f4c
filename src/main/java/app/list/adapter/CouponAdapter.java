/*
 * Binds each GetMoreCouponBean to a coupon row with a threshold label, an optional branch line,
 * and a price built as a SpannableString with mixed text sizes. Only tv_use_coupon is registered
 * for child clicks, so the host screen handles use taps through the adapter's child click
 * listener.
 */
package app.list.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TypefaceSpan;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.GetMoreCouponBean;

import app.util.NumberUtils;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<GetMoreCouponBean, BaseViewHolder> {

    /**
     * Holds the span built by the latest convert call; for types 0 and 1 it is rebuilt for each
     * row.
     */
    public SpannableString priceSpan;

    public CouponAdapter(Context context, List<GetMoreCouponBean> listBeans) {
        super(R.layout.item_more_coupon_list, listBeans);
        addChildClickViewIds(R.id.tv_use_coupon);
    }

    @Override
    public void convert(BaseViewHolder helper, GetMoreCouponBean item) {

        // isCouponThreshold 1 gives the "no threshold" label; any other value shows "usable when
        // spending X", where X comes from fullMinus.
        if (item.isCouponThreshold == 1) {
            helper.setText(R.id.tv_name, "无门槛");
            helper.setGone(R.id.tv_desc, true);
        } else {
            helper.setText(R.id.tv_name, "满" + NumberUtils.toNumber(item.fullMinus) + "可用");

        }
        // This check runs after the threshold branch and settles tv_desc's final visibility, so a
        // non-empty branchName shows it even for no-threshold coupons.
        if (!TextUtils.isEmpty(item.branchName)) {
            helper.setText(R.id.tv_desc, item.branchName);
            helper.setVisible(R.id.tv_desc, true);

        } else {
            helper.setGone(R.id.tv_desc, true);
        }

        if (item.type == 0) {

            // Type 0 is an amount. If toNumber gives "50", the text "¥50" gets 16dp on index 0
            // (the currency sign) and 32dp on indices 1 to 3.
            priceSpan = new SpannableString("¥" + NumberUtils.toNumber(item.value));

            priceSpan.setSpan(new AbsoluteSizeSpan(16, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceSpan.setSpan(new AbsoluteSizeSpan(32, true), 1, priceSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceSpan.setSpan(new TypefaceSpan("default"), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        } else if (item.type == 1) {
            // Type 1 is a discount. If toNumber gives "8", "8折" gets 32dp on the number and 12dp
            // plus the default typeface on the trailing character.
            priceSpan = new SpannableString(NumberUtils.toNumber(item.discount) + "折");

            priceSpan.setSpan(new AbsoluteSizeSpan(32, true), 0, priceSpan.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceSpan.setSpan(new AbsoluteSizeSpan(12, true), priceSpan.length() - 1, priceSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceSpan.setSpan(new TypefaceSpan("default"), priceSpan.length() - 1, priceSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        helper.setText(R.id.tv_coupon_price, priceSpan);
    }


}
