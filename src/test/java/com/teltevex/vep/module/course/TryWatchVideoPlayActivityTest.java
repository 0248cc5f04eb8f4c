/*
 * Opens course 2 of branch 1001 in CourseDetailActivity, follows its second tab and the row "第一讲
 * 安全常识" to the intent it starts, and builds TryWatchVideoPlayActivity from that intent. The test
 * then seeks the player to one minute before and exactly at 60 minutes, idling the main looper
 * after each seek. It checks that endLayout appears only at the limit and that a pause and resume
 * keeps the player paused. Finally applyButton must open CommWebActivity with a payment URL for
 * goods 2.
 */
package com.teltevex.vep.module.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.teltevex.aliplayer.widget.AliyunVodPlayerView;
import com.teltevex.vep.CatalogueRows;
import com.teltevex.vep.StubBackend;
import com.teltevex.vep.module.web.CommWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The trial player: a not-bought course's trial lesson plays up to its trial length, then only enrolment is offered. */
@RunWith(RobolectricTestRunner.class)
public class TryWatchVideoPlayActivityTest {

    /**
     * Each test starts StubBackend and signs its account in, because the course detail and trial
     * player load from it.
     */
    @Before
    public void setUp() {
        StubBackend.start();
        StubBackend.signIn();
    }

    @After
    public void tearDown() {
        // Drains the main looper's queued tasks so no posted work from this test runs into the
        // next one.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void trialStopsAtItsLimit() {
        // The goodsId "2" given here is the one the payment URL must carry at the end of the test.
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class)
                .putExtra("goodsId", "2").putExtra("branchId", "1001");
        CourseDetailActivity goods = Robolectric.buildActivity(CourseDetailActivity.class, detail).setup().get();
        // Both the goods detail and its task list must have arrived before the catalogue rows
        // exist to be tapped.
        assertTrue(StubBackend.await(() -> goods.goodsDetail != null && goods.taskItems != null));
        // The trial lesson in the catalogue, as a user opens it.
        StubBackend.tap(goods.topSelector.getChildAt(1));
        StubBackend.tap(CatalogueRows.find(goods.rvCourseList, "第一讲 安全常识"));
        Intent[] next = new Intent[1];
        // A lambda cannot assign a local, so the one-element array keeps the intent;
        // getNextStartedActivity consumes it, so it has to be stored the first time it is
        // non-null.
        assertTrue(StubBackend.await(() -> (next[0] = shadowOf(goods).getNextStartedActivity()) != null));
        // The controller is kept, not just the activity, so the lifecycle can be paused and
        // resumed later.
        org.robolectric.android.controller.ActivityController<TryWatchVideoPlayActivity> controller =
                Robolectric.buildActivity(TryWatchVideoPlayActivity.class, next[0]).setup();
        TryWatchVideoPlayActivity trial = controller.get();
        AliyunVodPlayerView player = trial.playerView;
        // Seeking is only meaningful once the player reports STATE_STARTED.
        assertTrue(StubBackend.await(() -> player.getPlayerState() == AliyunVodPlayerView.STATE_STARTED));
        assertEquals(View.GONE, trial.endLayout.getVisibility());

        // Inside the 60 trial minutes the lesson keeps playing.
        player.seekTo(59 * 60_000);
        // Idling lets the player's position updates run before the layout is checked: 59 × 60,000
        // = 3,540,000 ms, one minute under 3,600,000.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, trial.endLayout.getVisibility());
        assertEquals(AliyunVodPlayerView.STATE_STARTED, player.getPlayerState());

        // At the limit it stops for good and offers enrolment.
        player.seekTo(60 * 60_000);
        // At exactly 60 × 60,000 = 3,600,000 ms the limit counts as reached.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, trial.endLayout.getVisibility());
        assertEquals(AliyunVodPlayerView.STATE_PAUSED, player.getPlayerState());
        // A pause and resume after the limit must not restart playback.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(AliyunVodPlayerView.STATE_PAUSED, player.getPlayerState());

        StubBackend.tap(trial.applyButton);
        Intent pay = shadowOf(trial).getNextStartedActivity();
        assertEquals(CommWebActivity.class.getName(), pay.getComponent().getClassName());
        // The trailing "&" makes the match exact, so a goodsId such as 20 would not pass.
        assertTrue(pay.getStringExtra("url").contains("gongxin_payment?goodsId=2&"));
    }
}
