/*
 * Drives the real-name steps and the face check through Robolectric against StubBackend, asserting
 * both what the screens show and what the backend's user record holds afterwards. setUp signs in,
 * then overwrites the stored token and phone with ACCOUNT's, so every later request and the cached
 * profile belong to that user. setUp also snapshots the user's record, and tearDown writes it
 * back. pickPhoto and takeFacePicture feed the picker's listener and the camera's callback
 * directly, and nextStarted hands back, in order, the screens each step starts.
 */
package com.teltevex.vep.module.mine;

import static com.teltevex.vep.StubBackend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import com.teltevex.vep.R;
import com.teltevex.vep.StubBackend;
import com.teltevex.vep.bean.UserInfoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import app.storage.PrefsCache;

/**
 * Real-name check (NewAuthentication's ID photos → idcardDiscern → NewAuthenticationTwo →
 * idcardAffirm) and face check (FaceCameraActivity → faceverify → FaceVerifyResultActivity) for the
 * stand-in's user who is not verified yet. The gallery and the camera are devices: the picker's
 * listener gets a photo file and the camera's picture callback gets bytes, as they would.
 */
@RunWith(RobolectricTestRunner.class)
public class FaceCameraActivityTest {

    /**
     * The account these tests act as; setUp builds the stored token from it, and its record starts
     * with idAuthStatus and faceAuthStatus at 0, as the failing-face test asserts.
     */
    private static final String ACCOUNT = "13800000002";
    /**
     * The live map inside StubServer's data, so changes the app causes through the backend show up
     * here, and assertions read the statuses straight from it.
     */
    private Map<String, Object> user;
    /**
     * A shallow copy of the user's entries taken in setUp; tearDown's putAll restores top-level
     * values the tests change, such as idAuthStatus, but does not remove keys a test adds.
     */
    private final Map<String, Object> before = new HashMap<>();

    @Before
    public void setUp() {
        StubBackend.start();
        StubBackend.signIn();
        // From here on, requests carry ACCOUNT's token rather than the one signIn stored;
        // aPassAnsweredForAnotherSessionIsNotTaken relies on this token differing from
        // StubBackend.TOKEN.
        PrefsCache.getInstance().put("token", "tk-fixed-" + ACCOUNT);
        PrefsCache.getInstance().put("user_phone", ACCOUNT);
        user = MineSession.user(ACCOUNT);
        // Taken before any test step runs, so tearDown can undo the status changes the
        // verification flow makes.
        before.putAll(user);
        // Fetches getUserInfo with the token just stored, so the cached UserInfoBean is ACCOUNT's;
        // the first test later compares this cache against the statuses the flow writes.
        MineSession.cacheProfile();
    }

    @After
    public void tearDown() {
        user.putAll(before);
    }

    /**
     * Each call removes and returns the oldest started intent not yet read, or null if none is
     * left, so the tests read the screens in the order they were opened.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Opens the second step directly with the name and idcardNumber extras that the first step
     * would pass, so the identity check can be fed values the ID photos would not yield.
     */
    private NewAuthenticationTwo identityStep(String name, String number) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), NewAuthenticationTwo.class);
        in.putExtra("name", name);
        in.putExtra("idcardNumber", number);
        return Robolectric.buildActivity(NewAuthenticationTwo.class, in).setup().get();
    }

    /** Taps an ID picture slot and answers the picker it opens with a photo, as the gallery would. */
    private static void pickPhoto(NewAuthentication page, int slot) throws Exception {
        // the picker ignores an open within 0.8 s of the last one
        Thread.sleep(800);
        tap(page.findViewById(slot));
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", nextStarted().getComponent().getClassName());
        File photo = File.createTempFile("idcard", ".jpg");
        // The file begins with the JPEG start-of-image marker followed by two more bytes, just
        // enough to pass as a picked photo.
        Files.write(photo.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // Calls the listener the page handed to the picker, as the gallery would when the user
        // picks one photo.
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
    }

    /** Takes a picture on the face page with its shutter and returns the result page it opens. */
    private FaceVerifyResultActivity takeFacePicture(Intent face) {
        FaceCameraActivity camera = Robolectric.buildActivity(FaceCameraActivity.class, face).setup().get();
        // The shutter is tapped before the bytes are delivered, as on a device;
        // aPassAnsweredForAnotherSessionIsNotTaken skips this tap and still gets a result.
        tap(camera.findViewById(R.id.iv_take_pic));
        // The picture bytes go to the page's own callback, which sends them to faceverify.
        camera.cameraListener.onPictureTaken(camera.faceCameraView, new byte[]{1, 2, 3});
        // await polls until the page finishes, which happens only once the faceverify answer has
        // been handled, so the next started intent is the result page.
        assertTrue(StubBackend.await(camera::isFinishing));
        Intent result = nextStarted();
        assertEquals(FaceVerifyResultActivity.class.getName(), result.getComponent().getClassName());
        return Robolectric.buildActivity(FaceVerifyResultActivity.class, result).setup().get();
    }

    @Test
    public void idPhotosThenIdentityThenFaceVerifyTheUser() throws Exception {
        // Opens with no intent extras; both ID sides must be filled before tv_next sends them to
        // idcardDiscern.
        NewAuthentication photos = Robolectric.buildActivity(NewAuthentication.class).setup().get();
        pickPhoto(photos, R.id.id_card_front_image);
        pickPhoto(photos, R.id.id_card_reverse_image);
        tap(photos.findViewById(R.id.tv_next));
        // The page finishes only after the recognition answer, so the nextStarted call below sees
        // the second step.
        assertTrue(StubBackend.await(photos::isFinishing));
        Intent read = nextStarted();
        assertEquals(NewAuthenticationTwo.class.getName(), read.getComponent().getClassName());
        // The name read from the photos is the one in the user's record, and it travels to the
        // next step as the name extra.
        assertEquals(user.get("name"), read.getStringExtra("name"));

        NewAuthenticationTwo identity = Robolectric.buildActivity(NewAuthenticationTwo.class, read).setup().get();
        // The ID number field is filled from the read extra, and it matches the record, so the
        // identity check can pass.
        assertEquals(user.get("idCardNo"), identity.editIdCard.getText().toString());
        tap(identity.findViewById(R.id.tv_next));
        assertTrue(StubBackend.await(identity::isFinishing));
        // idcardAffirm set the record's idAuthStatus to 1, which the face check that follows
        // needs.
        assertEquals(1, user.get("idAuthStatus"));
        Intent face = nextStarted();
        assertEquals(FaceCameraActivity.class.getName(), face.getComponent().getClassName());

        FaceVerifyResultActivity result = takeFacePicture(face);
        // success and the message both come from the faceverify answer, and the record now has
        // faceAuthStatus 1.
        assertTrue(result.success);
        assertEquals("恭喜您！身份核验成功！", result.tvRetryDetail.getText().toString());
        assertEquals(1, user.get("faceAuthStatus"));

        // On success, the button stores faceResult and a profile in which both statuses read 1, as
        // checked below.
        tap(result.findViewById(R.id.retrytake_photo_btn));
        assertTrue(PrefsCache.getInstance().getBoolean("faceResult", false));
        UserInfoBean cached = PrefsCache.getInstance().getUserInfo();
        assertEquals(1, cached.getIdAuthStatus());
        assertEquals(1, cached.getFaceAuthStatus());
    }

    @Test
    public void faceWithoutACheckedIdentityFails() {
        // A bare intent with the record's idAuthStatus still 0, so the backend refuses the face.
        Intent face = new Intent(RuntimeEnvironment.getApplication(), FaceCameraActivity.class);
        FaceVerifyResultActivity result = takeFacePicture(face);
        assertFalse(result.success);
        assertEquals(0, user.get("faceAuthStatus"));
        // On failure the button only finishes the page; faceResult stays unset, so the default
        // false is read.
        tap(result.findViewById(R.id.retrytake_photo_btn));
        assertTrue(result.isFinishing());
        assertFalse(PrefsCache.getInstance().getBoolean("faceResult", false));
    }

    @Test
    public void aPassAnsweredForAnotherSessionIsNotTaken() throws InterruptedException {
        // Marks the identity as checked so that the backend passes the face for this request.
        user.put("idAuthStatus", 1);
        FaceCameraActivity camera = Robolectric.buildActivity(FaceCameraActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FaceCameraActivity.class)).setup().get();
        // No shutter tap: the callback alone starts the faceverify request, sent under ACCOUNT's
        // token.
        camera.cameraListener.onPictureTaken(camera.faceCameraView, new byte[]{1, 2, 3});
        // The stand-in has passed the face for this session's token; before the answer is handled
        // here, the stored session changes.
        long end = System.currentTimeMillis() + 5000;
        // Polls for up to 5 s until the backend has recorded the pass, so the token swap below
        // lands after the answer was given but before the page has handled it.
        while (!Integer.valueOf(1).equals(user.get("faceAuthStatus")) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        // Stores the token that signIn uses, so the session stored now differs from the one the
        // request was sent under.
        PrefsCache.getInstance().put("token", StubBackend.TOKEN);
        assertTrue(StubBackend.await(camera::isFinishing));
        Intent result = nextStarted();
        // The default is true, so the assertion fails both when the extra is missing and when the
        // page took the pass.
        assertFalse(result.getBooleanExtra("isSuccess", true));
    }

    @Test
    public void identityIsCheckedForFormThenAgainstTheRecord() {
        // The record's name with an ID number that fails the page's own format check; the toast
        // shows at once, with no wait.
        NewAuthenticationTwo bad = identityStep(String.valueOf(user.get("name")), "110105198506120043");
        tap(bad.findViewById(R.id.tv_next));
        assertEquals("证件号输入有误，请检查", ShadowToast.getTextOfLatestToast());

        // A valid number but another name: the page sends it, and the backend's refusal arrives
        // later as a toast, hence the await.
        NewAuthenticationTwo other = identityStep("别人", String.valueOf(user.get("idCardNo")));
        tap(other.findViewById(R.id.tv_next));
        assertTrue(StubBackend.await(() -> "姓名与身份证号不一致".equals(ShadowToast.getTextOfLatestToast())));
        // After a refusal the page stays open, starts nothing and leaves idAuthStatus at 0.
        assertFalse(other.isFinishing());
        assertNull(nextStarted());
        assertEquals(0, user.get("idAuthStatus"));
    }
}
