/*
 * Builds PostVideoActivity, checks the description box is shown, wide enough and hinted, and types
 * a description. Tapping the first row of its list must start PictureSelectorActivity, which the
 * test does not run; it calls PictureSelectionConfig.listener directly with one 12-second mp4
 * LocalMedia. It then waits for the user record from MineSession to gain an "uploads" list holding
 * exactly that file. The first row must become the video cell showing "00:12", with the add label
 * hidden, one item in the list and the description unchanged.
 */
package com.teltevex.vep.module.find.smallvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.teltevex.vep.R;
import com.teltevex.vep.StubBackend;
import com.teltevex.vep.module.mine.MineSession;
import com.teltevex.vep.module.talent.TalentFragmentNewTest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A user describes a video, taps the add cell, picks a video in the picker, and the page
 * registers it for upload with the stand-in and shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class PostVideoActivityTest {

    @Before
    public void setUp() {
        // Each test starts StubBackend and signs in, since the upload is recorded under the
        // signed-in account.
        StubBackend.start();
        StubBackend.signIn();
    }

    @Test
    public void pickedVideoIsRegisteredForUploadAndShownWithTheDescription() {
        PostVideoActivity activity = Robolectric.buildActivity(PostVideoActivity.class).setup().get();
        StubBackend.assertShows(activity.edDec);
        // 60 dp converted to pixels with the screen density: at density 2.0 the box needs at least
        // 120 px.
        assertTrue("the description box is too narrow", activity.edDec.getWidth() >= 60 * activity.getResources().getDisplayMetrics().density);
        assertFalse(activity.edDec.getHint().toString().isEmpty());
        activity.edDec.setText("一分钟学会叠衣服");

        // Before anything is picked, row 0 is the cell that opens the picker.
        StubBackend.tap(TalentFragmentNewTest.row(activity.mRecyclerView, 0));
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), picker.getComponent().getClassName());

        LocalMedia video = new LocalMedia();
        video.setMimeType("video/mp4");
        video.setFileName("clip.mp4");
        video.setPath("/sdcard/DCIM/clip.mp4");
        video.setRealPath("/sdcard/DCIM/clip.mp4");
        // 12,000 ms is the length the duration label is later expected to show as "00:12".
        video.setDuration(12_000);
        // the picker hands the chosen video to the listener the page gave it
        PictureSelectionConfig.listener.onResult(Collections.singletonList(video));
        // The registration is checked in the user record of StubBackend.ACCOUNT; the await is
        // needed because it arrives asynchronously.
        Map<String, Object> user = MineSession.user(StubBackend.ACCOUNT);
        assertTrue("no upload registration reached the stand-in", StubBackend.await(() -> user.get("uploads") != null));
        List<?> uploads = (List<?>) user.get("uploads");
        // Exactly one entry: one pick must register one upload.
        assertEquals(1, uploads.size());
        assertEquals("clip.mp4", ((Map<?, ?>) uploads.get(0)).get("fileName"));

        // Row 0 is looked up again because after the pick it holds the video cell, not the add
        // cell.
        View cell = TalentFragmentNewTest.row(activity.mRecyclerView, 0);
        TextView duration = cell.findViewById(R.id.tv_post_video_duration);
        StubBackend.assertShows(duration);
        // 12,000 ms is 0 minutes 12 seconds, printed as two-digit minutes and seconds.
        assertEquals("00:12", duration.getText().toString());
        assertFalse(cell.findViewById(R.id.tv_post_video_add).isShown());
        // One item in all: the picked video takes the add cell's place rather than being appended
        // after it.
        assertEquals(1, activity.mRecyclerView.getAdapter().getItemCount());
        assertEquals("一分钟学会叠衣服", activity.edDec.getText().toString());
    }
}
