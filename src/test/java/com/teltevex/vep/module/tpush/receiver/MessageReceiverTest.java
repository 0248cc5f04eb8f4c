/*
 * Checks that MessageReceiver tracks tapped notifications as app_push_click analytics events. Each
 * event carries the push id, title, content, link and a push type. setUp initialises
 * AnalyticsHelper and installs a track-event callback on the analytics SDK that stores the
 * properties of each app_push_click event in clicks. The test then feeds click results to the
 * receiver and waits for the list to grow.
 */
package com.teltevex.vep.module.tpush.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.android.tpush.XGPushClickedResult;
import com.teltevex.vep.R;
import com.teltevex.vep.StubBackend;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.util.AnalyticsHelper;

/** A notification the user taps is tracked as a push click. */
@RunWith(RobolectricTestRunner.class)
public class MessageReceiverTest {

    /**
     * Written by the analytics callback and read by the test while it waits, hence a list that
     * allows adding and reading at the same time.
     */
    private final List<JSONObject> clicks = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() {
        StubBackend.start();
        Context app = RuntimeEnvironment.getApplication();
        AnalyticsHelper.init(app, 1, R.string.app_name);
        SensorsDataAPI.sharedInstance().setTrackEventCallBack((event, properties) -> {
            if ("app_push_click".equals(event)) {
                clicks.add(properties);
            }
            return false;
        });
    }

    @Test
    public void tappedNotificationsAreTrackedWithTheirKind() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        MessageReceiver receiver = new MessageReceiver();

        receiver.onNotificationClickedResult(app,
                new XGPushClickedResult(42, "课程上新", "新课已上线", "{\"key\":\"v\"}", "com.teltevex.vep.Course", 0, 2));
        assertTrue(StubBackend.await(() -> clicks.size() == 1));
        JSONObject link = clicks.get(0);
        assertEquals("42", link.getString("pushid"));
        assertEquals("课程上新", link.getString("push_title"));
        assertEquals("com.teltevex.vep.Course", link.getString("push_msg_link"));
        assertEquals("跳转链接", link.getString("push_type"));
        assertEquals("新课已上线", link.getString("push_content"));

        receiver.onNotificationClickedResult(app,
                new XGPushClickedResult(43, "提醒", "打开看看", null, "com.teltevex.vep.Main", 0, 1));
        assertTrue(StubBackend.await(() -> clicks.size() == 2));
        assertEquals("打开应用", clicks.get(1).getString("push_type"));
        assertEquals("", clicks.get(1).getString("push_msg_link"));

        // The click for 44 adds no entry: after the calls for 44 and 45 there are three clicks,
        // and the third has pushid 45.
        receiver.onNotificationClickedResult(app,
                new XGPushClickedResult(44, "清除", "", "not json", "", 1, 1));
        receiver.onNotificationClickedResult(app,
                new XGPushClickedResult(45, "再次", "", null, "", 0, 1));
        assertTrue(StubBackend.await(() -> clicks.size() == 3));
        assertEquals("45", clicks.get(2).getString("pushid"));
    }
}
