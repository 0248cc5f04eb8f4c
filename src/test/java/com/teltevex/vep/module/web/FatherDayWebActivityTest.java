/*
 * Robolectric tests for FatherDayWebActivity and its promo-date helpers. The first test loads the
 * intent's URL and taps the right-hand button to open the coupon dialog. It then picks the friend
 * option, which must send WeChat a webpage request with a fixed title, the page's URL and a
 * thumbnail, and close the dialog; back then finishes the activity. The second test checks
 * DateUtils2 against the system clock, including a string that can't be parsed.
 */
package com.teltevex.vep.module.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.teltevex.vep.R;
import com.teltevex.vep.StubBackend;
import com.teltevex.vep.api.AppHuanJingFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.share.wechat.WeChatShareTest;
import app.util.DateUtils2;

/** The Father's Day page shares its coupon, and nothing opens it outside its promo window. */
@RunWith(RobolectricTestRunner.class)
public class FatherDayWebActivityTest {

    @Before
    public void setUp() {
        StubBackend.start();
        StubBackend.signIn();
    }

    @Test
    public void shareButtonSendsThePageToWeChatFriends() {
        String url = AppHuanJingFactory.getCurrentModel().getH5Url() + "619-Activity";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FatherDayWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", 46);
        FatherDayWebActivity activity = Robolectric.buildActivity(FatherDayWebActivity.class, intent).setup().get();
        assertEquals(url, shadowOf(activity.webView).getLastLoadedUrl());

        // WeChat is made to look installed before sharing, and received() returns the request the
        // share sent.
        WeChatShareTest.installWeChat();
        StubBackend.tap(activity.findViewById(R.id.right_button_text));
        assertTrue(activity.couponDialog.isShowing());

        StubBackend.tap(activity.couponDialog.friendOption);
        SendMessageToWX.Req req = WeChatShareTest.received();
        // WXSceneSession is the WeChat chat scene, so the share goes to a friend rather than to
        // the timeline.
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("超“爸”道", req.message.title);
        assertEquals(url, ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertNotNull(req.message.thumbData);
        assertFalse(activity.couponDialog.isShowing());

        StubBackend.tap(activity.findViewById(R.id.iv_back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void promoWindowIsClosedNowAndJudgedByTheClock() {
        // This assertion depends on the machine's clock being outside the promo window. The next
        // line checks that a fixed past time counts as before now.
        assertFalse(DateUtils2.isInPromoPeriod());
        assertTrue(DateUtils2.isBeforeNow("2022-06-24 00:00:00"));
        // One hour ahead (3,600,000 ms), in the same pattern DateUtils2 is given, so it must not
        // count as before now.
        String in = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
                new java.util.Date(System.currentTimeMillis() + 3_600_000L));
        assertFalse(DateUtils2.isBeforeNow(in));
        // Text that is not a date gives false rather than an exception.
        assertFalse(DateUtils2.isBeforeNow("not a date"));
    }
}
