/*
 * Robolectric tests for CommWebActivityTwo, the second web page stacked on a CommWebActivity. The
 * first test drives the JavaScript bridge through CommWebActivityTest.call. A "newPage" call on
 * the page below must start CommWebActivityTwo with the given URL, and a "back" call with
 * needRefreshPre must finish it and reload the page below. The second test checks that a low-code
 * page shows its title bar only after it answers the app's JavaScript query. The third reuses
 * CommWebActivityTest's tab-jump check on a MainActivity.
 */
package com.teltevex.vep.module.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.teltevex.vep.R;
import com.teltevex.vep.StubBackend;
import com.teltevex.vep.api.AppHuanJingFactory;
import com.teltevex.vep.module.main.view.MainActivity;
import com.teltevex.vep.module.mine.MineFragment;
import com.teltevex.vep.module.study.StudyFragmentNew;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A second web page opened from the first, closed by its page with a refresh of the first. */
@RunWith(RobolectricTestRunner.class)
public class CommWebActivityTwoTest {

    @Before
    public void setUp() {
        // Every test runs against the stub backend with a user already signed in.
        StubBackend.start();
        StubBackend.signIn();
    }

    @Test
    public void newPageOpensHereAndItsBackRefreshesThePageBelow() throws Exception {
        Intent first = new Intent(RuntimeEnvironment.getApplication(), CommWebActivity.class);
        // The URL is built on the current environment's H5 base, so it points at whatever host
        // getCurrentModel gives.
        first.putExtra("url", AppHuanJingFactory.getCurrentModel().getH5Url() + "orderList");
        CommWebActivity below = Robolectric.buildActivity(CommWebActivity.class, first).setup().get();

        CommWebActivityTest.call(below.webView, "newPage", "{\"title\":\"订单详情\",\"url\":\""
                + AppHuanJingFactory.getCurrentModel().getH5Url() + "orderDetail?id=3\"}");
        // The page below must start a new activity for the requested URL instead of loading it
        // itself. The new page is then built from that very intent, so the URL it loads is the one
        // carried in the intent.
        Intent opened = shadowOf(below).getNextStartedActivity();
        assertEquals(CommWebActivityTwo.class.getName(), opened.getComponent().getClassName());
        CommWebActivityTwo page = Robolectric.buildActivity(CommWebActivityTwo.class, opened).setup().get();
        assertEquals(AppHuanJingFactory.getCurrentModel().getH5Url() + "orderDetail?id=3",
                shadowOf(page.webView).getLastLoadedUrl());

        // The reload count is taken just before "back", so any reloads made while building the
        // activities don't affect the check.
        int reloads = shadowOf(below.webView).getReloadInvocations();
        CommWebActivityTest.call(page.webView, "back", "{\"needRefreshPre\":true}");
        assertTrue(page.isFinishing());
        // Exactly one more reload is expected, and the page below stays open.
        assertEquals(reloads + 1, shadowOf(below.webView).getReloadInvocations());
        assertFalse(below.isFinishing());
    }

    @Test
    public void lowCodePageShowsItsTitleBarToShareAndClose() {
        String url = AppHuanJingFactory.getCurrentModel().getH5Url() + "lowcode?id=9";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommWebActivityTwo.class);
        intent.putExtra("url", url);
        CommWebActivityTwo page = Robolectric.buildActivity(CommWebActivityTwo.class, intent).setup().get();
        // Before the page has loaded, the title bar is not shown.
        assertFalse(page.rlTitleLayout.isShown());

        // the page finishes loading and answers the app's question as a low-code page
        shadowOf(page.webView).getWebViewClient().onPageFinished(page.webView, url);
        // Finishing the load makes the activity evaluate JavaScript. The test answers through the
        // last callback with the JSON a low-code page returns: a title, its own link and an empty
        // desc.
        shadowOf(page.webView).getLastEvaluatedJavascriptCallback().onReceiveValue(
                "{\"title\":\"报名须知\",\"link\":\"" + url + "\",\"desc\":\"\"}");
        assertEquals("报名须知", page.tvTitle.getText().toString());
        StubBackend.assertShows(page.tvTitle);

        // The right-hand title button opens the share dialog, which is dismissed before back is
        // tapped.
        StubBackend.tap(page.findViewById(R.id.right_button_text));
        assertTrue(page.shareHelper.isShowing());
        page.shareHelper.dismiss();
        StubBackend.tap(page.findViewById(R.id.iv_back));
        assertTrue(page.isFinishing());
    }

    @Test
    public void pageJumpsOpenStudyAndMineInTheMainScreen() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        // The shared helper is given the main screen, the web activity class, the jump target and
        // the fragment that should end up shown.
        CommWebActivityTest.assertJumpOpensTab(main, CommWebActivityTwo.class, "study", StudyFragmentNew.class);
        CommWebActivityTest.assertJumpOpensTab(main, CommWebActivityTwo.class, "mine", MineFragment.class);
    }
}
