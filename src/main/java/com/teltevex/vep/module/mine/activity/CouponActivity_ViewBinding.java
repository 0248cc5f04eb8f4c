/*
 * Copies views from the layout into CouponActivity's bound fields. The constructor looks up each
 * id in source and assigns it after checking it against the field's type, except viewDistance,
 * which is taken as a plain View. findRequiredViewAsType throws when an id is absent or has
 * another type, so the layout must hold all six ids. unbind is empty, so the fields keep their
 * views afterwards.
 */
package com.teltevex.vep.module.mine.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.teltevex.vep.R;

public class CouponActivity_ViewBinding implements Unbinder {
  public CouponActivity_ViewBinding(CouponActivity target, View source) {
    target.llMoreCouponLayout = Utils.findRequiredViewAsType(source, R.id.ll_more_coupon_layout, "field 'llMoreCouponLayout'", LinearLayout.class);
    target.moreCouponRecycler = Utils.findRequiredViewAsType(source, R.id.more_coupon_recycler, "field 'moreCouponRecycler'", RecyclerView.class);
    target.couponUserRecycler = Utils.findRequiredViewAsType(source, R.id.coupon_user_recycler, "field 'couponUserRecycler'", RecyclerView.class);
    target.tvCouponAll = Utils.findRequiredViewAsType(source, R.id.tv_coupon_all, "field 'tvCouponAll'", TextView.class);
    target.tvNoCoupon = Utils.findRequiredViewAsType(source, R.id.tv_no_coupon, "field 'tvNoCoupon'", TextView.class);
    target.viewDistance = Utils.findRequiredView(source, R.id.view_distance, "field 'viewDistance'");
  }

  @Override
  public void unbind() {
  }
}
