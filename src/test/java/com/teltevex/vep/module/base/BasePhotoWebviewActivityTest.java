/*
 * Drives BasePhotoWebviewActivity through its FileChooserChromeClient: the test hands the client a
 * file-input request, reads the capture intent the activity started for result, then feeds a
 * result back through onActivityResult and checks what reached the page's callback. One list
 * records every answer, so its size and order show that each request is answered once. The title
 * and back button are checked at the end on the same activity.
 */
package com.teltevex.vep.module.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import com.teltevex.vep.StubBackend;
import com.teltevex.vep.api.AppHuanJingFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import app.webview.bridge.FileChooserChromeClient;

/** The photo web page answers the page's file inputs with what the camera returns. */
@RunWith(RobolectricTestRunner.class)
public class BasePhotoWebviewActivityTest {

    @Before
    public void setUp() {
        // Must run before the activity is built, so the app's network classes read the stub
        // server's address first.
        StubBackend.start();
        StubBackend.signIn();
    }

    /**
     * Minimal chooser parameters in which only the accept type varies; createIntent returns null,
     * yet the test still expects a video-capture intent, so that intent comes from the client
     * itself.
     */
    private static WebChromeClient.FileChooserParams accepting(String type) {
        return new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{type}; }
            public boolean isCaptureEnabled() { return true; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        };
    }

    @Test
    public void videoInputIsAnsweredWithTheRecordingAndACancelWithNothing() {
        String url = AppHuanJingFactory.getCurrentModel().getH5Url() + "confirmRealName";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BasePhotoWebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", "实名认证");
        BasePhotoWebviewActivity activity = Robolectric.buildActivity(BasePhotoWebviewActivity.class, intent).setup().get();
        assertEquals(url, shadowOf(activity.mainWebview).getLastLoadedUrl());
        FileChooserChromeClient chrome = (FileChooserChromeClient) shadowOf(activity.mainWebview).getWebChromeClient();

        List<Uri[]> answers = new ArrayList<>();
        // Each call from the client is recorded as it comes, a null answer included.
        ValueCallback<Uri[]> page = answers::add;
        // A true return means the client keeps the callback and will answer it later, here through
        // onActivityResult.
        assertTrue(chrome.onShowFileChooser(activity.mainWebview, page, accepting("video/*")));
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_VIDEO_CAPTURE, capture.intent.getAction());

        Uri recording = Uri.parse("content://media/external/video/7");
        // RESULT_OK with the recording as the intent's data must reach the page as a one-element
        // array holding that Uri.
        activity.onActivityResult(capture.requestCode, Activity.RESULT_OK, new Intent().setData(recording));
        assertEquals(1, answers.size());
        assertEquals(recording, answers.get(0)[0]);

        // An empty accept type still starts a request for result; only its request code is needed
        // here.
        chrome.onShowFileChooser(activity.mainWebview, page, accepting(""));
        capture = shadowOf(activity).getNextStartedActivityForResult();
        // A cancel with no data must still answer the page, with null, so the page's input is
        // released.
        activity.onActivityResult(capture.requestCode, Activity.RESULT_CANCELED, null);
        assertEquals(2, answers.size());
        assertNull(answers.get(1));

        assertEquals("实名认证", activity.titleView.getText().toString());
        StubBackend.tap(activity.backButton);
        assertTrue(activity.isFinishing());
    }
}
