/*
 * Presenter for coupons: each method sends one ApiService request and passes the result to the
 * attached CouponView. Activation reports only a boolean. Both list loads pass the list, or null
 * on any failure. The route lookup hands the server's data back together with the item the caller
 * supplied. The view is attached in the constructor, and the callbacks rely on that.
 */
package app.presenter2;

import app.api.ApiService;
import app.net.ResponseCallback;
import app.ui.view.CouponView;
import mvp.core.base.BasePresenter;

import com.teltevex.vep.bean.BaseBean;
import com.teltevex.vep.bean.GetMoreCouponBean;

import java.util.List;

/**
 * 优惠券
 */
public class CouponPresenter extends BasePresenter<CouponView> {

    /**
     * Shared ApiService singleton, assigned once in the constructor.
     */
    public ApiService model;

    public CouponPresenter(CouponView view) {
        model = ApiService.getInstance();
        attachView(view);
    }

    /**
     * 券码激活
     */
    public void receiveCoupon(String code) {
        // The outcome is reported only through onCouponReceived: true for a successful response,
        // false for a failed one or a network error.
        model.receiveCoupon(code, new ResponseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                if(data.isSuccess()) {
                    view.onCouponReceived(true);
                } else {
                    view.onCouponReceived(false);
                }
            }

            @Override
            public void onError(Exception e) {
                view.onCouponReceived(false);
            }
        });
    }

    /**
     * 查询去使用
     */
    public void fetchCouponDetail(final GetMoreCouponBean item, String couponId) {
        // Only a successful response reaches the view, through openCouponTarget with the original
        // item. A failed response or a network error produces no callback at all.
        model.getCouponRoute(couponId, new ResponseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean couponResponse) {
                if (!couponResponse.isSuccess()) {
                    return;
                }
                view.openCouponTarget(item, couponResponse.getData());
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    public void loadCouponList() {
        // The condition is passed as null. The view receives the list on success and null on a
        // failed response or an error, so showCoupons has to handle null.
        model.findCouponUserByCondition(null, new ResponseCallback<BaseBean<List<GetMoreCouponBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<GetMoreCouponBean>> data) {
                if(data.isSuccess()) {
                    view.showCoupons(data.getData());
                } else {
                    view.showCoupons(null);
                }
            }

            @Override
            public void onError(Exception e) {
                view.showCoupons(null);
            }

        });
    }

    public void loadValidCoupons() {

        // Follows the same contract as loadCouponList, but through getMoreCoupons and
        // showMoreCoupons: the list on success, null otherwise.
        model.getMoreCoupons(null, new ResponseCallback<BaseBean<List<GetMoreCouponBean>>>() {
            @Override
            public void onSuccess(BaseBean<List<GetMoreCouponBean>> data) {
                if (data.isSuccess()) {
                    if (view != null) {
                        view.showMoreCoupons(data.getData());
                    }
                } else {
                    if(view != null) {
                        view.showMoreCoupons(null);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                view.showMoreCoupons(null);
            }
        });
    }
}
