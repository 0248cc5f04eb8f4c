package com.teltevex.vep.module.find.smallvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.luck.picture.lib.entity.LocalMedia;
import com.teltevex.vep.StubBackend;
import com.teltevex.vep.bean.UploadVideoBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** J35: a picked video is registered for upload with the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PostVideoActivityTest {

    /** The screen with what it is shown of the upload kept. */
    public static class Recording extends PostVideoActivity {
        UploadVideoBean uploaded;

        @Override
        public void showUploadResult(UploadVideoBean bean) {
            uploaded = bean;
        }
    }

    @Before
    public void setUp() {
        StubBackend.start();
        StubBackend.signIn();
    }

    @Test
    public void pickedVideoIsRegisteredForUploadAndListed() {
        Recording activity = Robolectric.buildActivity(Recording.class).setup().get();
        LocalMedia video = new LocalMedia();
        video.setMimeType("video/mp4");
        video.setFileName("clip.mp4");
        video.setPath("/sdcard/DCIM/clip.mp4");
        video.setRealPath("/sdcard/DCIM/clip.mp4");

        activity.new MediaResultCallback(activity.mediaAdapter).onResult(Collections.singletonList(video));

        assertTrue(StubBackend.await(() -> activity.uploaded != null));
        assertFalse(activity.uploaded.videoId.isEmpty());
        assertNotNull(activity.uploaded.uploadAuth);
        assertEquals("/sdcard/DCIM/clip.mp4", activity.uploaded.videoPath);
        assertEquals(1, activity.mediaAdapter.getData().size());
    }
}
