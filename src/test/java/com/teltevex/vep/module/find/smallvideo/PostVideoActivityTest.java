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
import com.teltevex.vep.module.talent.TalentFragmentNewTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.Collections;

/**
 * J35: a user describes a video, taps the add cell, picks a video in the picker, and the page
 * registers it for upload with the stand-in and shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class PostVideoActivityTest {

    private PrintStream restoreErr;

    @Before
    public void setUp() {
        StubBackend.start();
        StubBackend.signIn();
    }

    /**
     * The stand-in keeps no record of an upload registration, only its log line: a copy of what
     * it logs from here on.
     */
    private ByteArrayOutputStream standInLog() {
        PrintStream err = System.err;
        ByteArrayOutputStream copy = new ByteArrayOutputStream();
        System.setErr(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                err.write(b);
                synchronized (copy) {
                    copy.write(b);
                }
            }
        }, true));
        restoreErr = err;
        return copy;
    }

    @After
    public void tearDown() {
        if (restoreErr != null) {
            System.setErr(restoreErr);
        }
    }

    @Test
    public void pickedVideoIsRegisteredForUploadAndShownWithTheDescription() {
        PostVideoActivity activity = Robolectric.buildActivity(PostVideoActivity.class).setup().get();
        StubBackend.assertShows(activity.edDec);
        assertTrue("the description box is too narrow", activity.edDec.getWidth() >= 60 * activity.getResources().getDisplayMetrics().density);
        assertFalse(activity.edDec.getHint().toString().isEmpty());
        activity.edDec.setText("一分钟学会叠衣服");

        StubBackend.tap(TalentFragmentNewTest.row(activity.mRecyclerView, 0));
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), picker.getComponent().getClassName());

        LocalMedia video = new LocalMedia();
        video.setMimeType("video/mp4");
        video.setFileName("clip.mp4");
        video.setPath("/sdcard/DCIM/clip.mp4");
        video.setRealPath("/sdcard/DCIM/clip.mp4");
        video.setDuration(12_000);
        // the picker hands the chosen video to the listener the page gave it
        ByteArrayOutputStream log = standInLog();
        PictureSelectionConfig.listener.onResult(Collections.singletonList(video));
        assertTrue("no upload registration reached the stand-in", StubBackend.await(() -> {
            synchronized (log) {
                return log.toString().contains("/gx-homemaking/v1/microSite/createUploadVideo");
            }
        }));

        View cell = TalentFragmentNewTest.row(activity.mRecyclerView, 0);
        TextView duration = cell.findViewById(R.id.tv_post_video_duration);
        StubBackend.assertShows(duration);
        assertEquals("00:12", duration.getText().toString());
        assertFalse(cell.findViewById(R.id.tv_post_video_add).isShown());
        assertEquals(1, activity.mRecyclerView.getAdapter().getItemCount());
        assertEquals("一分钟学会叠衣服", activity.edDec.getText().toString());
    }
}
