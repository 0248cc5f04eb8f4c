/*
 * Tests the coupon page, whose claimable list and the user's own list are both loaded from
 * StubServer for the signed-in account. setUp gives the account's server-side record an empty
 * coupon list and tearDown removes it, so each test controls which coupons belong to the user.
 * Claiming is checked both on screen and in that server-side list. A station coupon's rules popup
 * and web link are also checked, and the show-all toggle is driven by calling showCoupons
 * directly.
 */
package com.teltevex.vep.module.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.StubServer;

/** My coupons and the claimable ones; claiming one moves it to mine at the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CouponActivityTest {

    /**
     * The account's record as the backend holds it; writes to this map change what the coupon
     * requests return.
     */
    private Map<String, Object> user;

    @Before
    public void setUp() {
        MineSession.signIn();
        user = MineSession.user(StubBackend.ACCOUNT);
        // A mutable empty list, so the page first shows no coupons of the user's and a claim has
        // somewhere to land.
        user.put("coupons", new ArrayList<>());
    }

    @After
    public void tearDown() {
        user.remove("coupons");
    }

    @Test
    public void claimingACouponMovesItFromClaimableToMine() {
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        // Both lists answer apart: the claimable coupons, and none of mine yet.
        assertTrue(StubBackend.await(() -> coupons.moreCouponAdapter.getData().size() == 2
                && coupons.tvNoCoupon.getVisibility() == View.VISIBLE));
        // Kept by its ucode so the claimed coupon can be recognised in the user's list afterwards.
        String first = coupons.moreCouponAdapter.getData().get(0).ucode;

        StubBackend.tap(MineSession.row(coupons.moreCouponRecycler, 0).findViewById(R.id.tv_use_coupon));

        // Claiming refreshes both lists, and they answer apart, so the wait covers both counts:
        // one in each list after two claimable ones before.
        assertTrue(StubBackend.await(() -> coupons.couponAdapter.getData().size() == 1
                && coupons.moreCouponAdapter.getData().size() == 1));
        assertEquals(first, coupons.couponAdapter.getData().get(0).ucode);
        assertEquals(View.GONE, coupons.tvNoCoupon.getVisibility());
        // Read from the backend record: the claim added exactly one entry to the list setUp put
        // there.
        @SuppressWarnings("unchecked")
        List<Object> mine = (List<Object>) user.get("coupons");
        assertEquals(1, mine.size());
    }

    /**
     * A station coupon of mine: 使用规则 shows its rules, 去使用 asks for the coupon's route and opens
     * the station page on the site of the branch that issued it.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void aStationCouponShowsItsRulesAndOpensItsStationPage() {
        // Takes the first coupon of the backend's catalogue and adds that same map to the user's
        // list, so fields such as useExplain are what the row shows.
        Map<String, Object> first = (Map<String, Object>) ((List<Object>) StubServer.data().get("coupons")).get(0);
        ((List<Object>) user.get("coupons")).add(first);
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        assertTrue(StubBackend.await(() -> coupons.couponAdapter.getData().size() == 1));
        View row = MineSession.row(coupons.couponUserRecycler, 0);

        StubBackend.tap(row.findViewById(R.id.tv_coupon_faq));
        View rules = MineSession.latestPopup().getContentView();
        assertEquals("使用规则", ((TextView) rules.findViewById(R.id.tv_input_note_title)).getText().toString());
        assertEquals(first.get("useExplain"), ((TextView) rules.findViewById(R.id.tv_sub_title)).getText().toString());

        StubBackend.tap(row.findViewById(R.id.tv_use_coupon_exp));
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // The coupon's route is fetched before the page opens, so the test waits until a start is
        // queued.
        assertTrue(StubBackend.await(() -> app.peekNextStartedActivity() != null));
        Intent web = app.getNextStartedActivity();
        assertEquals(CommWebActivity.class.getName(), web.getComponent().getClassName());
        String site = System.getProperty("vep.apiBase").replace("http://", "") + "h5/station/1001";
        assertEquals("https://" + site + "/stationPage", web.getStringExtra("url"));
    }

    @Test
    public void theShowAllToggleAppearsFromFiveCouponsAndShowsThemAll() {
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class).setup().get();
        StubBackend.await(() -> coupons.moreCouponAdapter.getData().size() > 0);
        List<com.teltevex.vep.bean.GetMoreCouponBean> four = new ArrayList<>();
        // Four references to one loaded bean; only their count matters to the toggle.
        for (int i = 0; i < 4; i++) four.add(coupons.moreCouponAdapter.getData().get(0));
        coupons.showCoupons(four);
        // Four coupons are not enough for the toggle to appear.
        assertEquals(View.GONE, coupons.tvCouponAll.getVisibility());
        four.add(four.get(0));
        coupons.showCoupons(four);
        // With five coupons, the collapsed list shows four until the toggle is tapped.
        assertEquals(4, coupons.couponAdapter.getItemCount());
        StubBackend.tap(coupons.tvCouponAll);
        assertEquals(5, coupons.couponAdapter.getItemCount());
        assertEquals("收起全部", coupons.tvCouponAll.getText().toString());
    }
}
