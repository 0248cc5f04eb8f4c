package com.teltevex.vep.module.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.teltevex.vep.R;
import com.teltevex.vep.StubBackend;
import com.teltevex.vep.module.mine.MineSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** J39: my coupons and the claimable ones; claiming one moves it to mine at the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {

    private Map<String, Object> user;

    @Before
    public void setUp() {
        MineSession.signIn();
        user = MineSession.user(StubBackend.ACCOUNT);
        user.put("coupons", new ArrayList<>());
    }

    @After
    public void tearDown() {
        user.remove("coupons");
    }

    @Test
    public void claimingACouponMovesItFromClaimableToMine() {
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        assertTrue(StubBackend.await(() -> coupons.moreCouponAdapter.getData().size() == 2));
        assertEquals(View.VISIBLE, coupons.tvNoCoupon.getVisibility());
        String first = coupons.moreCouponAdapter.getData().get(0).ucode;

        MineSession.click(MineSession.row(coupons.moreCouponRecycler, 0).findViewById(R.id.tv_use_coupon));

        assertTrue(StubBackend.await(() -> coupons.couponAdapter.getData().size() == 1
                && coupons.moreCouponAdapter.getData().size() == 1));
        assertEquals(first, coupons.couponAdapter.getData().get(0).ucode);
        assertEquals(View.GONE, coupons.tvNoCoupon.getVisibility());
        @SuppressWarnings("unchecked")
        List<Object> mine = (List<Object>) user.get("coupons");
        assertEquals(1, mine.size());
    }

    @Test
    public void theShowAllToggleAppearsOnlyFromFiveCoupons() {
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        StubBackend.await(() -> coupons.moreCouponAdapter.getData().size() > 0);
        List<com.teltevex.vep.bean.GetMoreCouponBean> four = new ArrayList<>();
        for (int i = 0; i < 4; i++) four.add(coupons.moreCouponAdapter.getData().get(0));
        coupons.showCoupons(four);
        assertEquals(View.GONE, coupons.tvCouponAll.getVisibility());
        four.add(four.get(0));
        coupons.showCoupons(four);
        assertEquals(View.VISIBLE, coupons.tvCouponAll.getVisibility());
    }
}
