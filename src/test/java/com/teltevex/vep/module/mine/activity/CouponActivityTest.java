package com.teltevex.vep.module.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.view.View;

import com.teltevex.vep.R;
import com.teltevex.vep.StubBackend;
import com.teltevex.vep.module.mine.MineSession;
import com.teltevex.vep.module.web.CommWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.StubServer;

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

    /** Using a station coupon opens the station page on the site of the branch that issued it. */
    @Test
    @SuppressWarnings("unchecked")
    public void usingAStationCouponOpensItsStationPage() {
        Object stationCoupon = ((List<Object>) StubServer.data().get("coupons")).get(0);
        ((List<Object>) user.get("coupons")).add(stationCoupon);
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        assertTrue(StubBackend.await(() -> coupons.couponAdapter.getData().size() == 1));

        // What the row's use button asks for (its row and button are mended with the coupon screen).
        coupons.presenter.fetchCouponDetail(coupons.couponAdapter.getData().get(0), coupons.couponAdapter.getData().get(0).id + "");
        Intent[] page = new Intent[1];
        assertTrue(StubBackend.await(() -> (page[0] = shadowOf(coupons).getNextStartedActivity()) != null));
        assertEquals(CommWebActivity.class.getName(), page[0].getComponent().getClassName());
        String site = System.getProperty("vep.apiBase").replace("http://", "") + "h5/station/1001";
        assertEquals("https://" + site + "/stationPage", page[0].getStringExtra("url"));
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
