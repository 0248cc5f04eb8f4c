/*
 * Tests MainActivity's five-tab bottom bar and the fragment each tab puts in the homeFrameView
 * container, read through the activity's fragment fields and currentFragment. assertShown checks
 * that a fragment is current, visible and attached to the frame, and that it is the only visible
 * fragment in that container. For the popup test, entries are added to StubServer's popups list
 * before launch, one per tab label, and read back from the latest PopupWindow after idling the
 * looper. Without signIn, tapping the Study tab starts LoginActivity and leaves the previous tab
 * selected.
 */
package com.teltevex.vep.module.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.teltevex.vep.R;
import com.teltevex.vep.StubBackend;
import com.teltevex.vep.module.course.CourseFragment;
import com.teltevex.vep.module.home.HomeFragment;
import com.teltevex.vep.module.login.LoginActivity;
import com.teltevex.vep.module.mine.MineFragment;
import com.teltevex.vep.module.study.StudyFragmentNew;
import com.teltevex.vep.module.talent.TalentFragmentNew;
import com.teltevex.vep.widget.bottombar.CloudBottomBarTab;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.StubServer;

/** The five-tab shell, each tab's fragment in the frame, and the Study tab behind the login. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        StubBackend.start();
    }

    private static MainActivity launch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        // Runs the posted startup work so fragments and views are in place before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    private static void tap(MainActivity main, int position) {
        // The bar's child index is the tab position: 0 Home through 4 Mine.
        StubBackend.tap(main.bottomBar.getChildAt(position));
    }

    /** The fragment is the one shown in the tab frame, and the only one shown there. */
    private static void assertShown(MainActivity main, Fragment fragment) {
        assertSame(fragment, main.currentFragment);
        assertTrue(fragment.isVisible());
        // The fragment's root view must sit directly inside the tab frame.
        assertSame(main.findViewById(R.id.homeFrameView), fragment.getView().getParent());
        for (Fragment other : main.getSupportFragmentManager().getFragments()) {
            // Only fragments in the same container are compared; fragments held elsewhere have
            // other ids.
            if (other != fragment && other.getId() == R.id.homeFrameView) {
                assertFalse(other.isVisible());
            }
        }
    }

    @Test
    public void fiveTabsWithHomeShown() {
        MainActivity main = launch();

        String[] titles = {"首页", "课程", "人才", "学习", "我的"};
        assertEquals(titles.length, main.bottomBar.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((CloudBottomBarTab) main.bottomBar.getChildAt(i)).getText());
        }
        assertTrue(main.bottomBar.getChildAt(0).isSelected());
        assertShown(main, main.homeFragment);
        assertTrue(main.homeFragment instanceof HomeFragment);
        // The frame must have been given height by the layout, not collapsed behind the bar.
        assertTrue(main.findViewById(R.id.homeFrameView).getHeight() > 0);
    }

    @Test
    public void eachTabShowsItsFragment() {
        // Signing in first lets the Study tab open its fragment instead of the login screen.
        StubBackend.signIn();
        MainActivity main = launch();

        tap(main, 1);
        assertTrue(main.currentFragment instanceof CourseFragment);
        assertShown(main, main.courseFragment);
        // The top tabs share the width: the last one shows and opens its page.
        StubBackend.tap(main.courseFragment.mTopSelector.tabViews.get(3));
        // Tapping top tab 3 moves the course pager to page 3.
        assertEquals(3, main.courseFragment.mViewpagerCourseInfo.getCurrentItem());
        tap(main, 2);
        assertTrue(main.currentFragment instanceof TalentFragmentNew);
        assertShown(main, main.talentFragment);
        tap(main, 3);
        assertTrue(main.currentFragment instanceof StudyFragmentNew);
        assertShown(main, main.studyFragment);
        StubBackend.tap(main.studyFragment.mTopSelector.tabViews.get(3));
        assertEquals(3, main.studyFragment.mViewpagerInfo.getCurrentItem());
        tap(main, 4);
        assertTrue(main.currentFragment instanceof MineFragment);
        assertShown(main, main.mineFragment);
        // Back to a tab opened before: the same fragment is shown again.
        Fragment home = main.homeFragment;
        tap(main, 0);
        assertShown(main, home);
    }

    /** Puts a popup for the page (tab label) into the stand-in, its one button labelled word. */
    @SuppressWarnings("unchecked")
    private static void popupFor(String page, String word) {
        // Copies the first stored popup into a new map, so the original entry stays as it is and
        // only channel, page and button change.
        Map<String, Object> popup = new LinkedHashMap<>(((List<Map<String, Object>>) StubServer.data().get("popups")).get(0));
        popup.put("channel", page);
        popup.put("page", page);
        // A single-button JSON array; its desc is the word that popupShown() reads from
        // btn_single.
        popup.put("button", "[{\"action\":0,\"desc\":\"" + word + "\",\"order\":1,\"url\":\"h5/index\"}]");
        ((List<Object>) StubServer.data().get("popups")).add(popup);
    }

    /** The button word of the popup shown last, once the popup's delayed show has run. */
    private static String popupShown() {
        // Advances the looper clock by 100 ms so the popup's delayed show has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Null when no popup was shown or the latest one is no longer showing.
        return popup == null || !popup.isShowing() ? null
                : String.valueOf(((TextView) popup.getContentView().findViewById(R.id.btn_single)).getText());
    }

    @Test
    public void eachTabShowsItsOwnPopup() {
        popupFor("人才", "去人才");
        popupFor("学习", "去学习");
        popupFor("我的", "去我的");
        StubBackend.signIn();
        MainActivity main = launch();
        // At launch the home tab shows the popup that was already in the data, whose button word
        // is 去看看.
        assertTrue(StubBackend.await(() -> "去看看".equals(popupShown())));

        tap(main, 2);
        assertTrue(StubBackend.await(() -> "去人才".equals(popupShown())));
        tap(main, 3);
        assertTrue(StubBackend.await(() -> "去学习".equals(popupShown())));
        tap(main, 4);
        assertTrue(StubBackend.await(() -> "去我的".equals(popupShown())));
    }

    @Test
    public void studyTabNeedsLogin() {
        MainActivity main = launch();
        // Moving to the Course tab first shows that the refused Study tap keeps the tab that was
        // current, not Home.
        tap(main, 1);

        tap(main, 3);

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The Study fragment is never created when the login is asked for.
        assertNull(main.studyFragment);
        assertTrue(main.bottomBar.getChildAt(1).isSelected());
        assertFalse(main.bottomBar.getChildAt(3).isSelected());
        assertShown(main, main.courseFragment);
    }
}
