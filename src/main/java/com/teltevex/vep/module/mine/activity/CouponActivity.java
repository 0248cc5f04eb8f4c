/*
 * Shows the user's own coupons and a second list of coupons that can still be claimed, and routes
 * taps to claiming, to usage rules or to the page where a coupon is spent. loadData(Intent) builds
 * both adapters and the expand toggle, and loadData() asks the presenter for both lists. The
 * presenter answers through showCoupons and showMoreCoupons. A claim goes through receiveCoupon,
 * and onCouponReceived(true) reloads both lists. The limited flag is shared by the toggle and
 * showCoupons, so a reload keeps the collapse state the user chose.
 */
package com.teltevex.vep.module.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.teltevex.vep.R;
import com.teltevex.vep.api.AppHuanJingFactory;
import com.teltevex.vep.bean.GetMoreCouponBean;
import com.teltevex.vep.module.base.BaseMVPActivity;
import com.teltevex.vep.module.web.CommWebActivity;

import app.list.adapter.CouponAdapter;
import app.list.adapter.ExpandableCouponAdapter;
import app.presenter2.CouponPresenter;
import app.ui.view.CouponView;
import app.webview.bridge.BridgeSwitches;
import app.dialog2.DialogHelper;
import base.ui.util.StatusBarUtil;

import java.util.List;

public class CouponActivity extends BaseMVPActivity<CouponPresenter> implements CouponView {
    @BindView(R.id.ll_more_coupon_layout)
    public LinearLayout llMoreCouponLayout;
    @BindView(R.id.more_coupon_recycler)
    public RecyclerView moreCouponRecycler;
    @BindView(R.id.coupon_user_recycler)
    public RecyclerView couponUserRecycler;
    @BindView(R.id.tv_coupon_all)
    public TextView tvCouponAll;
    @BindView(R.id.tv_no_coupon)
    public TextView tvNoCoupon;
    @BindView(R.id.view_distance)
    public View viewDistance;
    public ExpandableCouponAdapter couponAdapter;
    /**
     * Whether the own-coupon list is collapsed. It starts true, is flipped by the toggle, and is
     * reapplied by showCoupons only when more than four coupons arrive.
     */
    public boolean limited = true;
    public CouponAdapter moreCouponAdapter;

    /**
     * Launches the screen with an explicit intent and no extras; loadData(Intent) reads nothing
     * from the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, CouponActivity.class);
        context.startActivity(intent);

    }

    @Override
    public CouponPresenter createPresenter() {
        return new CouponPresenter(this);
    }

    @Override
    public Object provideContent() {
        return R.layout.activity_coupon_center;
    }

    @Override
    public void loadData(Intent intent) {
        StatusBarUtil.setStatusBarColor(this, false, true, R.color.white);
        showTitle(getResources().getString(R.string.coupon), true);
        // Requests both lists before the adapters below exist. Because this runs on the UI thread,
        // runOnUiThread executes the presenter calls at once rather than queueing them.
        loadData();
        // Starts empty; showCoupons fills it with setList.
        couponAdapter = new ExpandableCouponAdapter(this, null);
        couponUserRecycler.setLayoutManager(new LinearLayoutManager(this));
        couponUserRecycler.setAdapter(couponAdapter);
        couponAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The coupon is looked up by its adapter position. The use button passes the
                // numeric id converted to a string.
                final GetMoreCouponBean bean = (GetMoreCouponBean) adapter.getItem(position);
                if (view.getId() == R.id.tv_use_coupon_exp) {
                    // The presenter gets the bean together with its id as text, and its answer
                    // comes back through openCouponTarget.
                    presenter.fetchCouponDetail(bean, bean.id + "");
                }
                if (view.getId() == R.id.tv_coupon_faq) {
                    // usage rules are only shown for coupons in status 1
                    if (!TextUtils.isEmpty(bean.useExplain) && bean.status == 1)
                        DialogHelper.showHtmlDialog(CouponActivity.this, "使用规则", bean.useExplain, "",
                                "知道了", false, new DialogHelper.ConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                }
            }
        });


        moreCouponAdapter = new CouponAdapter(this, null);
        moreCouponRecycler.setLayoutManager(new LinearLayoutManager(this));
        moreCouponRecycler.setAdapter(moreCouponAdapter);
        moreCouponAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any tapped child view of a claimable coupon claims it by its ucode, because no
                // view id is checked here, unlike the own-coupon list.
                GetMoreCouponBean bean = (GetMoreCouponBean) adapter.getItem(position);
                presenter.receiveCoupon(bean.ucode);
            }
        });
        tvCouponAll.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The adapter applies the cut-off itself. The collapsed state pairs the up arrow
                // with the label 查看全部, and the expanded state pairs the down arrow with 收起全部.
                limited = !limited;
                couponAdapter.setLimited(limited);
                Drawable drawableRight;
                if (limited) {
                    drawableRight = getResources().getDrawable(R.mipmap.icon_arrow_up_gray_16);
                } else {
                    drawableRight = getResources().getDrawable(R.mipmap.icon_arrow_down_gray_16);
                }
                // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds
                // are first set to the drawable's minimum size.
                drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                tvCouponAll.setCompoundDrawables(null, null, drawableRight, null);
                tvCouponAll.setText(limited ? "查看全部" : "收起全部");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    /**
     * Requests both coupon lists on the UI thread. onCouponReceived(true) also calls this, which
     * reloads both lists.
     */
    public final void loadData() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                presenter.loadCouponList();
                presenter.loadValidCoupons();
            }
        });
    }

    @Override
    public void showCoupons(List<GetMoreCouponBean> coupons) {
        if (coupons != null && coupons.size() > 0) {
            tvNoCoupon.setVisibility(View.GONE);
            couponUserRecycler.setVisibility(View.VISIBLE);
            couponAdapter.setList(coupons);
            // The toggle is shown only for five or more coupons. With exactly four it stays
            // hidden, and the current limited state is not reapplied.
            if (coupons.size() > 4) {
                tvCouponAll.setVisibility(View.VISIBLE);
                couponAdapter.setLimited(limited);
            } else
                tvCouponAll.setVisibility(View.GONE);
        } else {
            // A null or empty list only swaps visibility. The adapter keeps its previous items,
            // and the toggle keeps whatever visibility it had.
            couponUserRecycler.setVisibility(View.GONE);
            tvNoCoupon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMoreCoupons(List<GetMoreCouponBean> coupons) {
        // The whole claimable section hides when the list is null or empty.
        if (coupons != null && coupons.size() > 0) {
            llMoreCouponLayout.setVisibility(View.VISIBLE);
            moreCouponAdapter.setList(coupons);
        } else {
            llMoreCouponLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCouponReceived(boolean enabled) {
        // false leaves the screen unchanged; only true reloads both lists.
        if (enabled)
            loadData();
    }

    @Override
    public void openCouponTarget(GetMoreCouponBean couponBean, Object saasCode) {
        // isApplyGoodsType 1 opens the stationPage path on the host given by saasCode's string
        // form, ignoring goodsId and goodsKinds.
        if (couponBean.isApplyGoodsType == 1) {
            CommWebActivity.startWithHardwareBack(this, "https://" + saasCode + "/stationPage", 21, BridgeSwitches.ENABLED);
        } else {
            // With a goodsId, goodsKinds 1 opens goodsDetail and 3 opens entityGoodsDetail, and
            // any other kind opens nothing. For goodsId 7 and kind 1, the H5 base gets
            // goodsDetail?goodsId=7&goodsKind=1 appended.
            if (!TextUtils.isEmpty(couponBean.goodsId)) {
                if (couponBean.goodsKinds == 1)
                    CommWebActivity.startWithHardwareBack(CouponActivity.this, AppHuanJingFactory.getCurrentModel().getH5Url() + "goodsDetail?goodsId=" + couponBean.goodsId + "&goodsKind=1", 26, BridgeSwitches.ENABLED);
                else if (couponBean.goodsKinds == 3)
                    CommWebActivity.startWithHardwareBack(CouponActivity.this, AppHuanJingFactory.getCurrentModel().getH5Url() + "entityGoodsDetail?goodsId=" + couponBean.goodsId + "&goodsKind=3&visit_referrer=useNewPage",
                            22, BridgeSwitches.ENABLED);
            } else {
                // Without a goodsId, the couponGoodsList page is opened, keyed by the coupon's
                // ucode.
                CommWebActivity.startWithHardwareBack(CouponActivity.this, AppHuanJingFactory.getCurrentModel().getH5Url() + "couponGoodsList?ucode=" + couponBean.ucode + "&appWebview=1",
                        53, BridgeSwitches.ENABLED);
            }
        }
    }

}
