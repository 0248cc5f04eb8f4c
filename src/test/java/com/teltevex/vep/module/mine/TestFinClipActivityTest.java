/*
 * Tests the applet debug page: its buttons start the applet home screen with fixed start pages,
 * and a code returned by the scanner is routed according to its content. scan() grants the camera
 * permission, taps the scan button, checks that ScanActivity was started for a result, and feeds a
 * reply back into the activity; scanned() builds that reply. Applet intents are also opened as
 * FinAppHomeActivity to check the applet id and path it shows. An @After hook clears the SDK's
 * StoreManager singleton so it does not outlive this test's application.
 */
package com.teltevex.vep.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.syvonix.lib.applet.filestore.StoreManager;
import com.syvonix.lib.applet.main.FinAppHomeActivity;
import com.teltevex.vep.R;
import com.teltevex.vep.StubBackend;
import com.teltevex.vep.module.home.ScanActivity;
import com.teltevex.vep.module.web.CommWebActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;

import applet.bridge.FinClipHelper;

/** The debug page opens the app's applet and applet codes it scans. */
@RunWith(RobolectricTestRunner.class)
public class TestFinClipActivityTest {

    /**
     * Opening an applet creates the SDK's store singleton on this test's application; it is let go
     * afterwards, so later tests get stores on their own application's files.
     */
    @After
    public void releaseStores() throws Exception {
        // Reaches the private static field by reflection; setting it with a null receiver writes
        // the static field itself.
        Field instance = StoreManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Taps 扫码打开小程序 with the camera permission held and answers the scanner it opens with
     * the given result.
     */
    private static void scan(TestFinClipActivity activity, int resultCode, Intent data) {
        // Granted before the tap, so the activity can go to the scanner instead of asking for the
        // permission.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        StubBackend.tap(activity.findViewById(R.id.button_qr));
        ShadowActivity.IntentForResult scanner = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), scanner.intent.getComponent().getClassName());
        // A start for a result is also recorded as a plain start. Reading it here checks that and
        // drains it, so the caller's next getNextStartedActivity sees only what the result leads
        // to.
        assertEquals(scanner.intent, shadowOf(activity).getNextStartedActivity());
        // Delivers resultCode and data to the activity as the scanner's reply, which runs its
        // result handling.
        shadowOf(activity).receiveResult(scanner.intent, resultCode, data);
    }

    /**
     * Builds the scanner's reply, with the decoded text under "code" and its kind under
     * "code_type". In these tests, 1 goes with a result text naming 二维码 and 0 with one naming 一维码.
     */
    private static Intent scanned(String code, int type) {
        Intent data = new Intent();
        data.putExtra("code", code);
        data.putExtra("code_type", type);
        return data;
    }

    /** The applet screen started with intent shows the applet and the start page it was given. */
    private static void assertShowsApplet(Intent intent, String applet, String page) {
        FinAppHomeActivity screen = Robolectric.buildActivity(FinAppHomeActivity.class, intent).setup().get();
        StubBackend.assertShows(screen.appIdView);
        assertEquals(applet, screen.appIdView.getText().toString());
        StubBackend.assertShows(screen.pathView);
        assertEquals(page, screen.pathView.getText().toString());
    }

    @Test
    public void buttonOpensTheAppletHomeAndAScannedCodeOpensItsPage() {
        TestFinClipActivity activity = Robolectric.buildActivity(TestFinClipActivity.class).setup().get();

        StubBackend.tap(activity.findViewById(R.id.button_scheme));
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(FinAppHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(FinClipHelper.appId, home.getStringExtra(FinAppHomeActivity.EXTRA_APP_ID));
        assertEquals("pages/index/index", home.getStringExtra(FinAppHomeActivity.EXTRA_PATH));
        // The home button sets CLEAR_TOP on its intent; scanned pages are checked below to lack
        // this flag.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertShowsApplet(home, "小程序：" + FinClipHelper.appId, "页面：pages/index/index");

        StubBackend.tap(activity.findViewById(R.id.button_scheme_back));
        // The second button starts the same screen with pages/modular/index as its path.
        assertEquals("pages/modular/index", shadowOf(activity).getNextStartedActivity().getStringExtra(FinAppHomeActivity.EXTRA_PATH));

        // An applet link whose appId and path query parameters become the started screen's extras.
        String code = "wdy2023://com.teltevex.vep/applet?appId=fc2021&path=pages/course/list";
        scan(activity, Activity.RESULT_OK, scanned(code, 1));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(FinAppHomeActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("fc2021", page.getStringExtra(FinAppHomeActivity.EXTRA_APP_ID));
        assertEquals("pages/course/list", page.getStringExtra(FinAppHomeActivity.EXTRA_PATH));
        assertEquals(0, page.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertShowsApplet(page, "小程序：fc2021", "页面：pages/course/list");
        // The result text names the code kind and echoes the raw scanned text.
        assertTrue(activity.resultText.getText().toString().contains("二维码"));
        assertTrue(activity.resultText.getText().toString().contains(code));
    }

    @Test
    public void scannedLinksGoToTheBrowserAndOtherTextOpensNothing() {
        TestFinClipActivity activity = Robolectric.buildActivity(TestFinClipActivity.class).setup().get();

        // An https link is opened with ACTION_VIEW, here with code kind 0.
        scan(activity, Activity.RESULT_OK, scanned("https://www.example.com/a?b=1", 0));
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://www.example.com/a?b=1", link.getDataString());
        assertTrue(activity.resultText.getText().toString().contains("一维码"));

        // Text that is neither a link nor an applet link starts nothing.
        scan(activity, Activity.RESULT_OK, scanned("6901234567892", 0));
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A cancelled scan is ignored even when its data holds an applet link.
        scan(activity, Activity.RESULT_CANCELED, scanned("wdy2023://x/applet?appId=fc", 1));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void webButtonOpensTheWebPage() {
        TestFinClipActivity activity = Robolectric.buildActivity(TestFinClipActivity.class).setup().get();
        StubBackend.tap(activity.findViewById(R.id.button_bin));
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://test-h5.example", web.getStringExtra("url"));
    }
}
