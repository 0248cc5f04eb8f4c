/*
 * Binds coupon rows the same way as CouponAdapter, adds a FAQ button and a validity date shown
 * only for status-1 coupons, and can cap how many rows appear. setLimit stores the flag and cap
 * and refreshes the list. While limited is true, getItemCount then reports at most maxItems rows.
 * This gives collapsed and expanded list states without changing the data.
 */
package app.list.adapter;

import android.annotation.SuppressLint;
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

import app.util.DateUtils;
import app.util.NumberUtils;

import java.util.List;

public class ExpandableCouponAdapter extends BaseQuickAdapter<GetMoreCouponBean, BaseViewHolder> {
    public SpannableString priceSpan;
    /**
     * Starts false, so a new adapter shows the full list until setLimit or setLimited turns the
     * cap on.
     */
    public boolean limited = false;
    public int maxItems = 4; // 默认展示4条

    public ExpandableCouponAdapter(Context context, List<GetMoreCouponBean> listBeans) {
        super(R.layout.item_more_coupon_list_exp, listBeans);
        // Both the FAQ link and the use button are child-click targets, so the host tells them
        // apart by view id.
        addChildClickViewIds(R.id.tv_coupon_faq,R.id.tv_use_coupon_exp);
    }
    @SuppressLint("NewApi")
    @Override
    public void convert(BaseViewHolder helper, GetMoreCouponBean item) {

        if (item.isCouponThreshold == 1) {
            helper.setText(R.id.tv_name, "无门槛");
            helper.setGone(R.id.tv_desc, true);
        } else {
            helper.setText(R.id.tv_name, "满" + NumberUtils.toNumber(item.fullMinus) + "可用");
        }
        // The FAQ button needs both a non-empty useExplain and status 1; if either is missing, it
        // is hidden.
        if (!TextUtils.isEmpty(item.useExplain)&&item.status==1) {
            helper.setVisible(R.id.tv_coupon_faq,true);
        } else {
            helper.setGone(R.id.tv_coupon_faq, true);
        }
        if (item.status==1&&!TextUtils.isEmpty(item.useEndTime)) {
            helper.setVisible(R.id.tv_date,true);
            // useEndTime is parsed with DateUtils.DEFAULT_FORMAT and shown as yyyy.MM.dd HH:mm
            // after a "valid until" prefix.
            helper.setText(R.id.tv_date, "有效期：" + DateUtils.formatDate(item.useEndTime,DateUtils.DEFAULT_FORMAT, "yyyy.MM.dd HH:mm"));
        } else {
            helper.setGone(R.id.tv_date, true);
        }
        // Runs after the threshold branch, so branchName alone decides whether tv_desc is shown.
        if (!TextUtils.isEmpty(item.branchName)) {
            helper.setText(R.id.tv_desc, item.branchName);
            helper.setVisible(R.id.tv_desc, true);
        } else {
            helper.setGone(R.id.tv_desc, true);
        }
        // Price spans match CouponAdapter: for type 0, the currency sign is 16dp and the amount
        // 32dp; for type 1, the number is 32dp and the trailing unit 12dp.
        if (item.type == 0) {
            priceSpan = new SpannableString("¥" + NumberUtils.toNumber(item.value));
            priceSpan.setSpan(new AbsoluteSizeSpan(16, true), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceSpan.setSpan(new AbsoluteSizeSpan(32, true), 1, priceSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceSpan.setSpan(new TypefaceSpan("default"), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (item.type == 1) {
            priceSpan = new SpannableString(NumberUtils.toNumber(item.discount) + "折");
            priceSpan.setSpan(new AbsoluteSizeSpan(32, true), 0, priceSpan.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceSpan.setSpan(new AbsoluteSizeSpan(12, true), priceSpan.length() - 1, priceSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceSpan.setSpan(new TypefaceSpan("default"), priceSpan.length() - 1, priceSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        helper.setText(R.id.tv_coupon_price, priceSpan);
    }
    public void setLimit(boolean limited, int maxItems) {
        this.limited = limited;
        this.maxItems = maxItems;
        // A full refresh is needed because changing the cap changes getItemCount, not only the
        // content of existing rows.
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        // When limited is true, the count is min(data size, maxItems). For example, 10 coupons
        // with maxItems 4 gives 4 rows. When it is false, every item is shown.
        return limited ? Math.min(super.getItemCount(), maxItems) : super.getItemCount();
    }

    /**
     * Keeps the current maxItems and changes only the limited flag.
     */
    public void setLimited(boolean limited) {
        setLimit(limited,maxItems);
    }
}
