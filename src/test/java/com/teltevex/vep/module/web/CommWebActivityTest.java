/*
 * Checks CommWebActivity and its related pages by talking to their JsBridgeWebView as a page
 * would. post() calls the postMessage method of the BridgeNative JavaScript interface with a JSON
 * message of handler name, callback id and optional data. answer() waits for the script the native
 * side evaluates back into the page and pulls the callback's responseData out of it, and call()
 * chains the two. setUp registers the test on EventBus to collect ChangeMainTabEvents, and
 * tearDown unregisters it and clears the saved location. Other tests read the web view client,
 * started intents and saved preferences directly.
 */
package com.teltevex.vep.module.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.webkit.WebResourceRequest;

import androidx.fragment.app.Fragment;

import com.teltevex.vep.StubBackend;
import com.teltevex.vep.api.AppHuanJingFactory;
import com.teltevex.vep.application.MyApplication;
import com.teltevex.vep.bean.event.ChangeMainTabEvent;
import com.teltevex.vep.bean.event.SaveLocationEvent;
import com.teltevex.vep.module.base.BasePhotoWebviewActivity;
import com.teltevex.vep.module.base.BaseWebActivity;
import com.teltevex.vep.module.main.view.MainActivity;
import com.teltevex.vep.module.mine.MineFragment;
import com.teltevex.vep.module.study.StudyFragmentNew;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.storage.PrefsCache;
import app.webview.bridge.AppWebViewClient;

/** The H5 container, its JS bridge handlers and its web view client. */
@RunWith(RobolectricTestRunner.class)
public class CommWebActivityTest {

    /**
     * ChangeMainTabEvents received during one test. JUnit creates a new instance per test method,
     * so the list starts empty in each test.
     */
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onEvent(ChangeMainTabEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() {
        StubBackend.start();
        StubBackend.signIn();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        // The location name and code are blanked after every test, because tests save a city and
        // getCurrentCity answers from these preferences.
        PrefsCache.getInstance().put("loaction_name", "");
        PrefsCache.getInstance().put("loaction_code", "");
    }

    /**
     * Opens a page of the given activity type at the H5 base url plus page, with type 0 in the
     * extras, fully set up so its web view exists.
     */
    private static CommWebActivity open(Class<? extends CommWebActivity> type, String page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        intent.putExtra("url", AppHuanJingFactory.getCurrentModel().getH5Url() + page);
        intent.putExtra("type", 0);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Sends what the page's WebViewJavascriptBridge.callHandler posts, and returns the JSON the
     * page's callback then receives (null when none arrives).
     */
    static String call(JsBridgeWebView webView, String handler, String data) throws Exception {
        return answer(webView, post(webView, handler, data));
    }

    /** Posts the page's call and returns its callback id, without waiting for an answer. */
    static String post(JsBridgeWebView webView, String handler, String data) throws Exception {
        // Takes the object the activity added to the web view under BridgeNative. postMessage is
        // looked up on it by reflection and made accessible, since its class is not known to the
        // test.
        Object channel = shadowOf(webView).getJavascriptInterface("BridgeNative");
        Method post = channel.getClass().getDeclaredMethod("postMessage", String.class);
        post.setAccessible(true);
        // The id includes the handler and System.nanoTime, so answer() can tell this call's reply
        // from an earlier one.
        String id = "cb_" + handler + "_" + System.nanoTime();
        JSONObject msg = new JSONObject().put("handlerName", handler).put("callbackId", id);
        // Without data the message has no data key, as when the page calls a handler with no
        // argument.
        if (data != null) {
            msg.put("data", data);
        }
        post.invoke(channel, msg.toString());
        // Idling the main looper runs what the bridge queued on the main thread, so a handler that
        // answers at once has answered before post returns.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return id;
    }

    /** The answer the page's callback id receives (null when none arrives). */
    static String answer(JsBridgeWebView webView, String id) throws Exception {
        ShadowWebView shadow = shadowOf(webView);
        // Only the most recent evaluated script is examined. The reply must therefore be the last
        // script evaluated and contain this call's id; otherwise null is returned after the wait.
        if (!StubBackend.await(() -> shadow.getLastEvaluatedJavascript() != null
                && shadow.getLastEvaluatedJavascript().contains(id))) {
            return null;
        }
        String script = shadow.getLastEvaluatedJavascript();
        // The reply has the form _handleMessageFromNative(arg). The argument starts 25 characters
        // after the name's start, the length of the text up to and including the opening bracket,
        // and ends before the last closing bracket and semicolon.
        String arg = script.substring(script.indexOf("_handleMessageFromNative(") + 25, script.lastIndexOf(");"));
        // nextValue turns a quoted string argument into its text and returns an object argument as
        // a JSONObject. toString of either gives JSON text, which is parsed as the message.
        JSONObject answer = new JSONObject(new org.json.JSONTokener(arg).nextValue().toString());
        // responseData is read as a string holding the handler's own JSON answer, which callers
        // parse again.
        return answer.getString("responseData");
    }

    @Test
    public void pageLoadsAndItsCallsAreAnsweredThroughTheCallback() throws Exception {
        PrefsCache.getInstance().put("loaction_name", "杭州");
        PrefsCache.getInstance().put("loaction_code", "330100");
        CommWebActivity activity = open(CommWebActivity.class, "siteDetail?id=1");

        // The H5 base resolves to the vep.apiBase system property plus h5/, so the page loads at
        // that address followed by the page path.
        assertEquals(System.getProperty("vep.apiBase") + "h5/siteDetail?id=1",
                shadowOf(activity.webView).getLastLoadedUrl());

        JSONObject version = new JSONObject(call(activity.webView, "getAppVersion", null));
        // Code 0 marks a successful answer, and content holds the app's version name.
        assertEquals("0", version.getString("code"));
        assertEquals(MyApplication.getInstance().getVersionName(), version.getString("content"));

        JSONObject city = new JSONObject(call(activity.webView, "getCurrentCity", null)).getJSONObject("content");
        assertEquals("杭州", city.getString("name"));
        assertEquals("330100", city.getString("code"));

        assertEquals("0", new JSONObject(call(activity.webView, "showToast", "已保存")).getString("code"));
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());

        // Jumping to mine posts a ChangeMainTabEvent for tab 4 and finishes the web page.
        call(activity.webView, "jumpNAPage", "{\"pageName\":\"mine\"}");
        assertEquals(1, events.size());
        assertEquals(4, ((ChangeMainTabEvent) events.get(0)).getmTabIndex());
        assertTrue(activity.isFinishing());
    }

    /**
     * Opens a page of the given type above the main screen, lets the page jump to pageName, and
     * asserts that the page closed onto the main screen's tab showing a fragment of the tab type.
     */
    static void assertJumpOpensTab(MainActivity main, Class<? extends BaseWebActivity<?>> type, String pageName,
                                   Class<? extends Fragment> tab) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        intent.putExtra("url", AppHuanJingFactory.getCurrentModel().getH5Url() + "index");
        BaseWebActivity<?> page = Robolectric.buildActivity(type, intent).setup().get();
        call(page.webView, "jumpNAPage", "{\"pageName\":\"" + pageName + "\"}");
        // Idling runs MainActivity's pending work, so the tab switch has happened before its
        // current fragment is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        // On failure the message names the fragment that did open.
        assertTrue(pageName + " opened " + main.currentFragment, tab.isInstance(main.currentFragment));
        assertTrue(main.currentFragment.isVisible());
    }

    @Test
    public void pageJumpsOpenStudyAndMineInTheMainScreen() throws Exception {
        // MainActivity is created first and stays alive beneath each page, so every jump has a
        // main screen to switch.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        assertJumpOpensTab(main, CommWebActivity.class, "study", StudyFragmentNew.class);
        assertJumpOpensTab(main, CommWebActivity.class, "mine", MineFragment.class);
        // studyCourse lands on the same study fragment as study.
        assertJumpOpensTab(main, CommWebActivity.class, "studyCourse", StudyFragmentNew.class);
    }

    @Test
    public void cityIsNationwideWhileNoneIsSaved() throws Exception {
        PrefsCache.getInstance().put("loaction_name", "");
        CommWebActivity activity = open(CommWebActivity.class, "index");
        JSONObject city = new JSONObject(call(activity.webView, "getCurrentCity", null)).getJSONObject("content");
        // With no saved name, the city falls back to 全国 with code 0000.
        assertEquals("全国", city.getString("name"));
        assertEquals("0000", city.getString("code"));
    }

    @Test
    public void chosenCityIsAnsweredToThePageThatAskedForIt() throws Exception {
        CommWebActivity activity = open(CommWebActivity.class, "jobList");
        // Uses post rather than call because the reply comes only after a city is picked, so the
        // id is kept and its answer read later.
        String id = post(activity.webView, "selectCity", "{}");
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertTrue(picker.getComponent().getClassName().endsWith(".NewLocationActivity"));

        // The SaveLocationEvent on the default EventBus delivers the chosen city, and the pending
        // selectCity callback is then answered with it.
        EventBus.getDefault().post(new SaveLocationEvent("成都", "510100"));
        JSONObject city = new JSONObject(answer(activity.webView, id)).getJSONObject("content");
        assertEquals("成都", city.getString("name"));
        assertEquals("510100", city.getString("code"));
    }

    @Test
    public void jumpAndNewPageOpenTheScreensTheyName() throws Exception {
        CommWebActivity activity = open(CommWebActivity.class, "index");
        String h5 = AppHuanJingFactory.getCurrentModel().getH5Url();

        call(activity.webView, "jumpNAPage", "{\"pageName\":\"619-activity\"}");
        Intent father = shadowOf(activity).getNextStartedActivity();
        assertEquals(FatherDayWebActivity.class.getName(), father.getComponent().getClassName());
        // The page name maps to the path 619-Activity, with a capital A, on the H5 base. Unlike
        // the tab jumps, this one leaves the current page open.
        assertEquals(h5 + "619-Activity", father.getStringExtra("url"));
        assertFalse(activity.isFinishing());

        call(activity.webView, "newPage", "{\"path\":\"/course/detail?id=7\"}");
        Intent two = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommWebActivityTwo.class.getName(), two.getComponent().getClassName());
        // The path's leading slash is dropped so it joins the base without a double slash:
        // /course/detail?id=7 becomes the base followed by course/detail?id=7.
        assertEquals(h5 + "course/detail?id=7", two.getStringExtra("url"));

        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Camera and storage permissions are granted before this call. Its url is passed on as
        // given, not joined to the H5 base.
        call(activity.webView, "newPage", "{\"title\":\"实名认证\",\"pageName\":\"confirmRealName\",\"url\":\"https://id.check/a\"}");
        Intent photo = shadowOf(activity).getNextStartedActivity();
        assertEquals(BasePhotoWebviewActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals("https://id.check/a", photo.getStringExtra("url"));

        call(activity.webView, "jumpNAPage", "{\"pageName\":\"login\"}");
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertTrue(login.getComponent().getClassName().endsWith(".LoginActivity"));
        // Jumping to login also clears the saved token.
        assertTrue(android.text.TextUtils.isEmpty(PrefsCache.getInstance().getString("token")));
    }

    @Test
    public void webViewClientHandsPaySchemesOnAndBlocksBackOnThePayPage() {
        CommWebActivity activity = open(CommWebActivity.class, "index");
        AppWebViewClient client = (AppWebViewClient) shadowOf(activity.webView).getWebViewClient();

        // Pay scheme urls are handed to the system: the client returns true and starts an
        // ACTION_VIEW intent with the url as data. An https url returns false and starts nothing.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "weixin://wap/pay?prepayid=1"));
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pay.getAction());
        assertEquals("weixin://wap/pay?prepayid=1", pay.getDataString());
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "alipays://platformapi/startApp"));
        assertEquals("alipays://platformapi/startApp", shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(client.shouldOverrideUrlLoading(activity.webView, "https://h5.example/next"));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // webKeyDownState is true on an ordinary page.
        assertTrue(activity.webKeyDownState);
        // Intercepting a request to the cashier address sets webKeyDownState to false. The change
        // may land on another thread, so it is awaited.
        client.shouldInterceptRequest(activity.webView, request("https://pay.shop.example/cashier"));
        StubBackend.await(() -> !activity.webKeyDownState);
        // With webKeyDownState false, the back key opens the H5 orderList page, posts a
        // ChangeMainTabEvent for tab 4 and finishes the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent orders = shadowOf(activity).getNextStartedActivity();
        assertEquals(AppHuanJingFactory.getCurrentModel().getH5Url() + "orderList", orders.getStringExtra("url"));
        // events.get(0) is this test's first event, since the list is new for every test.
        assertEquals(4, ((ChangeMainTabEvent) events.get(0)).getmTabIndex());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void userInfoGoesToTheAppsOwnPagesOnly() {
        CommWebActivity activity = open(CommWebActivity.class, "index");
        AppWebViewClient client = (AppWebViewClient) shadowOf(activity.webView).getWebViewClient();
        android.webkit.CookieManager cookies = android.webkit.CookieManager.getInstance();
        // a link on the page leads to another site
        String other = "https://ads.other.example/page";
        // A separate WebView receives the client's callbacks, so the script evaluated on it can be
        // read from its own shadow.
        android.webkit.WebView page = new android.webkit.WebView(activity);
        page.loadUrl(other);
        client.onPageStarted(page, other, null);
        client.onPageFinished(page, other);
        // A url on another host gets no cookie and no script carrying userInfo.
        assertEquals(null, cookies.getCookie(other));
        assertFalse(shadowOf(page).getLastEvaluatedJavascript().contains("userInfo"));

        String own = AppHuanJingFactory.getCurrentModel().getH5Url() + "mine";
        page.loadUrl(own);
        client.onPageStarted(page, own, null);
        client.onPageFinished(page, own);
        // A url under the H5 base gets a userInfo cookie and a script that stores userInfo in the
        // page's localStorage.
        assertTrue(cookies.getCookie(own).contains("userInfo="));
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("localStorage.setItem('userInfo'"));
    }

    /**
     * Builds a GET main-frame request for url with no redirect, no gesture and no headers, to pass
     * to shouldInterceptRequest.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        };
    }
}
