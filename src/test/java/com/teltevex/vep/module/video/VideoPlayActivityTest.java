/*
 * Checks that VideoPlayActivity, started through startWithUrl with a video address and a cover,
 * plays the video once its data has come from StubBackend. It must also hold a one-item playlist
 * and the cover, and pause and resume with the activity. The activity is built from the intent the
 * caller's shadow recorded, so its extras are exactly those startWithUrl put in.
 */
package com.teltevex.vep.module.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.teltevex.aliplayer.widget.AliyunVodPlayerView;
import com.teltevex.vep.StubBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** One video by its address, with its cover, plays once the upload/play credential has come from the server. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {

    @Before
    public void setUp() {
        StubBackend.start();
        StubBackend.signIn();
    }

    /**
     * Runs whatever work remains on the main looper after the test, so it is done before the next
     * test starts.
     */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void videoByAddressPlaysWithItsCoverAfterTheCredentialArrives() {
        // start() is called again only for its return value, the server's base address, on which
        // the video and cover paths are built.
        String base = StubBackend.start();
        String address = base + "static/video0.mp4";
        String cover = base + "static/video0.png";
        // Started from a screen, as a banner or a web page does.
        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        VideoPlayActivity.startWithUrl(caller, address, cover);
        ActivityController<VideoPlayActivity> controller = Robolectric.buildActivity(VideoPlayActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup();
        VideoPlayActivity activity = controller.get();
        // Playback starts asynchronously, so the player's state is awaited.
        assertTrue(StubBackend.await(() -> activity.mAliyunVodPlayerView.getPlayerState() == AliyunVodPlayerView.STATE_STARTED));
        StubBackend.assertShows(activity.mAliyunVodPlayerView);
        assertEquals(1, activity.playlist.size());
        assertEquals(address, activity.playlist.get(0));
        assertEquals(cover, activity.cover);

        // Left for another screen and come back to, the video plays on.
        controller.pause();
        assertEquals(AliyunVodPlayerView.STATE_PAUSED, activity.mAliyunVodPlayerView.getPlayerState());
        controller.resume();
        assertEquals(AliyunVodPlayerView.STATE_STARTED, activity.mAliyunVodPlayerView.getPlayerState());
    }
}
