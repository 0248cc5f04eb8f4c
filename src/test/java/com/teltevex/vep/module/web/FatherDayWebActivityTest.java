package com.teltevex.vep.module.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.teltevex.vep.R;
import com.teltevex.vep.StubBackend;
import com.teltevex.vep.api.AppHuanJingFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.util.DateUtils2;

/** J46: the Father's Day page shares its coupon, and nothing opens it outside its promo window. */
@RunWith(RobolectricTestRunner.class)
public class FatherDayWebActivityTest {

    @Before
    public void setUp() {
        StubBackend.start();
        StubBackend.signIn();
    }

    /** A WeChat API with WeChat installed that keeps the requests sent to it. */
    static IWXAPI recordingWeChat(List<BaseReq> sent) {
        return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "isWXAppInstalled":
                            return true;
                        case "sendReq":
                            sent.add((BaseReq) args[0]);
                            return true;
                        default:
                            Class<?> r = method.getReturnType();
                            return r == boolean.class ? false : r == int.class ? 0 : null;
                    }
                });
    }

    @Test
    public void shareButtonSendsThePageToWeChatFriends() {
        String url = AppHuanJingFactory.getCurrentModel().getH5Url() + "619-Activity";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FatherDayWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", 46);
        FatherDayWebActivity activity = Robolectric.buildActivity(FatherDayWebActivity.class, intent).setup().get();
        assertEquals(url, shadowOf(activity.webView).getLastLoadedUrl());

        List<BaseReq> sent = new CopyOnWriteArrayList<>();
        activity.couponDialog.wxApi = recordingWeChat(sent);
        StubBackend.tap(activity.findViewById(R.id.right_button_text));
        assertTrue(activity.couponDialog.isShowing());

        StubBackend.tap(activity.couponDialog.friendOption);
        assertTrue(StubBackend.await(() -> sent.size() == 1));
        SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(0);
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
        assertFalse(DateUtils2.isInPromoPeriod());
        assertTrue(DateUtils2.isBeforeNow("2022-06-24 00:00:00"));
        String in = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(
                new java.util.Date(System.currentTimeMillis() + 3_600_000L));
        assertFalse(DateUtils2.isBeforeNow(in));
        assertFalse(DateUtils2.isBeforeNow("not a date"));
    }
}
