/*
 * Checks MainActivity's talent tab: its banner, the full-time list from StubBackend, the part-time
 * list behind the second tab, and the H5 entries that need a signed-in user. open() builds
 * MainActivity and taps the third bottom-bar item. row() scrolls a RecyclerView to a position and
 * returns the laid-out row; row and ids are static and are also used by TalentFilterActivityTest.
 * opened() reads the next started intent from the activity and falls back to the application,
 * because a page can be started from either context.
 */
package com.teltevex.vep.module.talent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltevex.vep.R;
import com.teltevex.vep.StubBackend;
import com.teltevex.vep.bean.TalentRecruitBean;
import com.teltevex.vep.module.login.LoginActivity;
import com.teltevex.vep.module.main.view.MainActivity;
import com.teltevex.vep.module.web.CommWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.storage.PrefsCache;

/** The talent tab: banner, full-time and part-time lists, and the login-only H5 entries. */
@RunWith(RobolectricTestRunner.class)
public class TalentFragmentNewTest {

    /**
     * Activity built by the latest open(); opened() reads started intents from it.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        StubBackend.start();
        StubBackend.signIn();
    }

    /** The main screen with its Talent tab tapped in the bottom bar. */
    private TalentFragmentNew open() {
        main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        // Runs the main looper's pending work so the bottom bar is ready before the tap.
        shadowOf(Looper.getMainLooper()).idle();
        StubBackend.tap(main.bottomBar.getChildAt(2));
        return main.talentFragment;
    }

    static List<Integer> ids(FullFragment full) {
        List<Integer> out = new ArrayList<>();
        for (TalentRecruitBean.ListBean b : full.adapter.getData()) out.add(b.id);
        return out;
    }

    /** The page the last tap opened, from the activity or the application. */
    private Intent opened() {
        Intent next = shadowOf(main).getNextStartedActivity();
        // Intents started from the activity are taken first; the application's shadow is consulted
        // only when none is queued.
        return next != null ? next : shadowOf(main.getApplication()).getNextStartedActivity();
    }

    /** A row of the list as laid out on the screen, scrolled to as a user scrolls. */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Scrolling only requests a layout. Idling the looper for 100 ms lets that layout run, so
        // the row has a view.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        View row = list.getLayoutManager().findViewByPosition(position);
        // A null row means the position was not laid out; the message names the position.
        assertNotNull("row " + position + " is not on the screen", row);
        return row;
    }

    @Test
    public void showsBannerAndFullTimeJobsThenPartTimeOnTheOtherTab() {
        TalentFragmentNew f = open();
        // The banner and the list load separately, so the wait covers both.
        assertTrue(StubBackend.await(() -> f.fullFragment.adapter.getData().size() > 0 && f.mBanner.data.size() > 0));
        // the full-time postings of the stand-in, in its order, in rows that show
        assertEquals(java.util.Arrays.asList(201, 202, 204, 205, 207, 208, 210, 211), ids(f.fullFragment));
        assertEquals(1, f.mBanner.data.size());
        StubBackend.assertShows(f.mBanner);
        View row = row(f.fullFragment.fullList, 0);
        StubBackend.assertShows(row);
        // The first row's title view must show the first job's name, which ties the on-screen row
        // to the adapter's data.
        assertEquals(f.fullFragment.adapter.getData().get(0).name, ((TextView) row.findViewById(R.id.tv_title)).getText().toString());

        StubBackend.tap(f.getView().findViewById(R.id.ll_part_tab));
        // The part-time fragment and its adapter may still be null right after the tap, so both
        // are null-checked before the two rows are awaited.
        assertTrue(StubBackend.await(() -> f.partFragment != null && f.partFragment.adapter != null
                && f.partFragment.adapter.getData().size() == 2));
        assertEquals(f.partFragment, f.currentFragment);
        // Switching tabs hides the full-time fragment rather than removing it, and makes the
        // part-time one current.
        assertTrue(f.fullFragment.isHidden());
        assertEquals(View.VISIBLE, f.partTabItem.getVisibility());

        StubBackend.tap(row(f.partFragment.partList, 1));
        assertTrue(opened().getExtras().toString().contains("talentsListDetail?id=t102"));
    }

    @Test
    public void entriesOpenTheirPagesAndTheResumeNeedsALogin() {
        TalentFragmentNew f = open();
        StubBackend.tap(f.getView().findViewById(R.id.iv_my_resume));
        Intent web = opened();
        assertEquals(CommWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getExtras().toString().contains("myResume"));
        StubBackend.tap(f.getView().findViewById(R.id.iv_my_delivery));
        assertTrue(opened().getExtras().toString().contains("myDelivery"));
        StubBackend.tap(f.getView().findViewById(R.id.iv_my_hosting));
        assertTrue(opened().getExtras().toString().contains("myHosting"));
        StubBackend.tap(f.getView().findViewById(R.id.tv_recruit_search));
        assertTrue(opened().getExtras().toString().contains("recruitmentSquare/search"));

        // Removing the token signs the user out, after which the resume entry starts LoginActivity
        // instead of the web page.
        PrefsCache.getInstance().remove("token");
        StubBackend.tap(f.getView().findViewById(R.id.iv_my_resume));
        assertEquals(LoginActivity.class.getName(), opened().getComponent().getClassName());
    }
}
