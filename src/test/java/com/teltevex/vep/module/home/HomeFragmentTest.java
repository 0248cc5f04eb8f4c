/*
 * Runs MainActivity's Home tab against StubBackend on a 360 × 740 dp xhdpi screen set by the
 * class's Config qualifiers. launch() builds MainActivity, waits until the job, popularity and
 * search adapters have data and idles the main looper so the rows are laid out. The helpers then
 * walk the view tree: texts collects visible text, assertTapTargetsShow checks every shown
 * clickable view, and assertAllRowsShow checks each list lays out all its items. Tests cover
 * signed-out and signed-in layouts, job card links, the second-floor header, the hidden study
 * handler and the popularity ranking. The default uncaught-exception handler is saved before and
 * restored after each test.
 */
package com.teltevex.vep.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltevex.vep.R;
import com.teltevex.vep.StubBackend;
import com.teltevex.vep.api.AppHuanJingFactory;
import com.teltevex.vep.bean.HomeJobRecruitmentBean;
import com.teltevex.vep.module.main.view.MainActivity;
import com.teltevex.vep.module.study.StudyFragmentNew;
import com.teltevex.vep.module.web.CommWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The Home feed, in MainActivity's Home tab, filled from the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class HomeFragmentTest {

    /**
     * The JVM's default handler as it was before the test, put back in tearDown so a handler set
     * during a test does not outlive it.
     */
    private Thread.UncaughtExceptionHandler jvmHandler;

    @Before
    public void setUp() {
        StubBackend.start();
        jvmHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
    }

    /** The visible texts under a view, in layout order. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A view that is not VISIBLE hides its whole subtree, so nothing under it is collected.
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Empty TextViews add nothing; a view that is both a TextView and a ViewGroup adds its own
        // text before its children's.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** MainActivity as the splash starts it, with Home's first answers arrived. */
    private static MainActivity launch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        HomeFragment home = main.homeFragment;
        // All three lists must have data before the tests check rows or tap cards.
        assertTrue(StubBackend.await(() -> home.jobRecruitmentAdapter.getData().size() > 0
                && home.popularityAdapter.getData().size() > 0 && home.searchAdapter.getData().size() > 0));
        // Idling after the data lets the adapters' rows be laid out.
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Every view under root that a user can tap and that is shown draws something. */
    private static void assertTapTargetsShow(View root) {
        // isShown also covers hidden ancestors, so a hidden subtree is skipped as a whole.
        if (!root.isShown()) {
            return;
        }
        // Only views with a click listener are checked; containers without one are just walked
        // through.
        if (root.hasOnClickListeners()) {
            StubBackend.assertShows(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                assertTapTargetsShow(((ViewGroup) root).getChildAt(i));
            }
        }
    }

    /** Each item of the list is laid out and shows: none takes the room of the others. */
    private static void assertAllRowsShow(RecyclerView list) {
        // Every adapter item must have a laid-out child: 10 items need 10 children.
        assertEquals(list.getAdapter().getItemCount(), list.getChildCount());
        for (int i = 0; i < list.getChildCount(); i++) {
            StubBackend.assertShows(list.getChildAt(i));
        }
    }

    @Test
    public void everyControlOnHomeShowsSignedOutAndIn() {
        // Signed out runs first; signIn is not undone, so the second pass runs signed in.
        for (boolean signedIn : new boolean[]{false, true}) {
            if (signedIn) {
                StubBackend.signIn();
            }
            MainActivity main = launch();
            HomeFragment home = main.homeFragment;
            assertTapTargetsShow(main.getWindow().getDecorView());
            assertEquals("全国", home.tvLocation.getText().toString());
            StubBackend.assertShows(home.imageHomeVP2);
            StubBackend.assertShows(home.imageHomeVP3);
            // The industry grid's 10 tiles, the ranking rows and the tag chips side by side.
            assertEquals(10, home.associationAdapter.getItemCount());
            assertAllRowsShow(home.homeAssociationRecyclerView);
            assertAllRowsShow(home.popularityRecycler);
            assertAllRowsShow(home.recommendRecycler);
            assertAllRowsShow(home.searchRecyclerView);
        }
    }

    @Test
    public void jobRowsOfACompanyOpenTheirDetailPages() {
        MainActivity main = launch();
        HomeFragment home = main.homeFragment;
        // rlJob1 and rlJob2 on the first card must open the first and second of that company's
        // recruitInfos.
        HomeJobRecruitmentBean.ListBean company = home.jobRecruitmentAdapter.getData().get(0);
        View card = home.jobRecruitmentRecycler.findViewHolderForAdapterPosition(0).itemView;
        // Both expected URLs are this H5 base followed by "jobDetail?id=" and a job id.
        String detail = AppHuanJingFactory.getCurrentModel().getH5Url() + "jobDetail?id=";

        StubBackend.tap(card.findViewById(R.id.rlJob1));
        // getNextStartedActivity consumes the intent it returns, so the call at the second tap
        // gets rlJob2's intent.
        Intent job1 = shadowOf(main).getNextStartedActivity();
        assertEquals(CommWebActivity.class.getName(), job1.getComponent().getClassName());
        assertEquals(detail + company.recruitInfos.get(0).id, job1.getStringExtra("url"));
        StubBackend.tap(card.findViewById(R.id.rlJob2));
        assertEquals(detail + company.recruitInfos.get(1).id, shadowOf(main).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void goHomeBarClosesTheSecondFloor() {
        MainActivity main = launch();
        main.homeFragment.header.openTwoLevel(true);
        // Two seconds of looper time let the header's opening run before the bottom bar is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, main.bottomBar.getVisibility());

        StubBackend.tap(main.tvGoHome);
        // Another two seconds for the closing, after which the go-home bar is gone and the bottom
        // bar back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, main.goHomeLayout.getVisibility());
        assertEquals(View.VISIBLE, main.bottomBar.getVisibility());
    }

    /** 我的学习 has no view in this version's layout; its handler names the Study tab. */
    @Test
    public void myStudyOpensTheStudyTab() {
        StubBackend.signIn();
        MainActivity main = launch();
        // The handler is called with a detached View carrying the id, since no such view exists in
        // the layout.
        View myStudy = new View(main);
        myStudy.setId(R.id.home_wodexuexi);
        main.homeFragment.onButtonClick(myStudy);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.currentFragment instanceof StudyFragmentNew);
        // The fourth bottom-bar child is expected to be selected with the Study tab.
        assertTrue(main.bottomBar.getChildAt(3).isSelected());
    }

    @Test
    public void rankingsFromTheStandInShowOnHome() {
        // Built directly instead of through launch(), so only the popularity data is waited for.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        HomeFragment home = main.homeFragment;

        assertTrue(StubBackend.await(() -> home.popularityAdapter.getData().size() > 0));
        shadowOf(Looper.getMainLooper()).idle();

        // The stand-in's popularity ranking starts with this course; it shows in the section,
        // which has a size inside the refresh layout's scrolling content.
        assertEquals(View.VISIBLE, home.homeRankingLayout.getVisibility());
        assertTrue(home.popularityRecycler.getHeight() > 0);
        List<String> ranking = texts(home.popularityRecycler);
        // The collected texts are the failure message, showing what the ranking did show.
        assertTrue(ranking.toString(), ranking.contains("收纳整理师"));
        // Found again from the fragment's root, so no hidden ancestor stands between Home and the
        // ranking.
        assertTrue(texts(home.getView()).contains("收纳整理师"));
    }
}
