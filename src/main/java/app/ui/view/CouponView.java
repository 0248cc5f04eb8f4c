/*
 * Declares coupon callbacks for two list displays, a received flag, and opening a coupon together
 * with an untyped extra object.
 */
package app.ui.view;

import com.teltevex.vep.bean.GetMoreCouponBean;

import java.util.List;

import mvp.core.base.BaseView;

public interface CouponView extends BaseView {

    void showCoupons(List<GetMoreCouponBean> coupons);
    void onCouponReceived(boolean enabled);

    void showMoreCoupons(List<GetMoreCouponBean> coupons);
    void openCouponTarget(GetMoreCouponBean coupon,Object bean);
}
