/*
 * Edits the signed-in user's profile through PersonalInfoActivity and checks each change twice: in
 * the user's record in StubServer's data and in a fresh getUserInfo from MineSession.fetchProfile.
 * setUp signs in, snapshots the record's entries and opens the page; tearDown puts the snapshot
 * back so later tests see the original values. The avatar test goes in from MineFragment's header
 * and then loads the uploaded picture over HTTP.
 */
package com.teltevex.vep.module.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.teltevex.vep.R;
import com.bigkoo.pickerview.view.TimePickerView;
import com.teltevex.vep.StubBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Calendar;
import java.util.Collections;
import java.util.Map;

import app.storage.PrefsCache;

/** The profile editor changes the stand-in's user, and a later getUserInfo shows it. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoActivityTest {

    private PersonalInfoActivity activity;
    /**
     * The live record; edits that the page sends to the backend appear here.
     */
    private Map<String, Object> user;
    /**
     * A shallow copy; putAll in tearDown restores changed values but keeps any key a test added.
     */
    private final Map<String, Object> before = new java.util.HashMap<>();

    @Before
    public void setUp() {
        MineSession.signIn();
        user = MineSession.user(StubBackend.ACCOUNT);
        // Taken before the page opens, so tearDown can undo every edit a test makes.
        before.putAll(user);
        activity = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
    }

    /** Puts the stand-in's user back as it was, for the other tests in this JVM. */
    @After
    public void tearDown() {
        user.putAll(before);
    }

    @Test
    public void nicknameAndGenderEditsReachTheUserAndComeBackInTheProfile() {
        // The page's name comes from the cached profile and matches the record.
        assertEquals(String.valueOf(user.get("nickname")), activity.tvName.getText().toString());

        StubBackend.tap(activity.findViewById(R.id.name_layout));
        // The nickname dialog is a PopupWindow, so it is found as the latest popup rather than
        // through the activity.
        PopupWindow input = MineSession.latestPopup();
        EditText nickname = input.getContentView().findViewById(R.id.et_input_note);
        StubBackend.assertShows(nickname);
        nickname.setText("新昵称");
        StubBackend.tap(input.getContentView().findViewById(R.id.btn_ok));
        assertTrue(StubBackend.await(() -> "新昵称".equals(activity.tvName.getText().toString())));
        // The saved nickname shows on the page, and the record holds it.
        assertEquals("新昵称", user.get("nickname"));

        // The gender dialog: tap the second tab (female, 2), then the confirm title.
        StubBackend.tap(activity.findViewById(R.id.sex_layout));
        // Tab 2 picks the gender 2 that fetchProfile reports below, and tapping tv_title confirms
        // it.
        View tabs = MineSession.latestPopup().getContentView();
        StubBackend.tap(tabs.findViewById(R.id.iv_tab2_click));
        StubBackend.tap(tabs.findViewById(R.id.tv_title));
        String female = activity.getString(R.string.string_female);
        assertTrue(StubBackend.await(() -> female.equals(activity.tvSex.getText().toString())));

        // Each fetchProfile call is a new request, so these values come from the backend and not
        // from the page.
        assertEquals("新昵称", MineSession.fetchProfile().getNickname());
        assertEquals(2, MineSession.fetchProfile().getGender());

        // The back button finishes the page.
        StubBackend.tap(activity.findViewById(R.id.btn_back));
        assertTrue(activity.isFinishing());
    }

    /** A nickname with an ampersand in it is saved whole. */
    @Test
    public void aNicknameWithAnAmpersandIsSavedWhole() {
        StubBackend.tap(activity.findViewById(R.id.name_layout));
        PopupWindow input = MineSession.latestPopup();
        ((EditText) input.getContentView().findViewById(R.id.et_input_note)).setText("小王&小李");
        StubBackend.tap(input.getContentView().findViewById(R.id.btn_ok));
        assertTrue(StubBackend.await(() -> "小王&小李".equals(activity.tvName.getText().toString())));
        assertEquals("小王&小李", MineSession.fetchProfile().getNickname());
    }

    @Test
    public void birthdayIsSentAsATimestampOnlyWhenNotInTheFuture() {
        StubBackend.tap(activity.findViewById(R.id.birthday_layout));
        // The page's date picker; the test sets its wheel values directly instead of scrolling.
        TimePickerView picker = activity.datePicker.pvTime;
        assertTrue(picker.dialog.isShowing());
        assertEquals("选择生日", activity.datePicker.mTxtTitle.getText().toString());
        // Any date next year is in the future, so finishing shows the toast and sends nothing.
        picker.values[0] = Calendar.getInstance().get(Calendar.YEAR) + 1;
        StubBackend.tap(picker.rootView.findViewById(R.id.tv_picker_finish));
        assertEquals("选择时间不能晚于或等于当前时间", ShadowToast.getTextOfLatestToast());

        StubBackend.tap(activity.findViewById(R.id.birthday_layout));
        // Year 2000, month index 0 and day 2 give 2 January 2000, which the record holds as
        // "2000-01-02 00:00:00", at midnight.
        picker.values[0] = 2000;
        picker.values[1] = 0;
        picker.values[2] = 2;
        StubBackend.tap(picker.rootView.findViewById(R.id.tv_picker_finish));
        assertTrue(StubBackend.await(() -> "2000-01-02 00:00:00".equals(user.get("birthday"))));
        assertEquals("2000-01-02 00:00:00", MineSession.fetchProfile().getBirthday());
    }

    /** A picture picked as the avatar is uploaded and becomes the user's: Mine's header address serves it. */
    @Test
    public void aPickedAvatarIsWhatTheMineHeadersAddressServes() throws Exception {
        // Opens the Mine tab and reaches the profile page through its header, as a user would.
        MineFragment mine = MineFragmentTest.show();
        StubBackend.tap(mine.getView().findViewById(R.id.ll_header));
        PersonalInfoActivity profile = Robolectric.buildActivity(PersonalInfoActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        StubBackend.tap(profile.findViewById(R.id.head_img_layout));
        // The avatar slot opens the picture selector, which sets up the listener answered below.
        assertEquals(PictureSelectorActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());

        File picked = File.createTempFile("avatar", ".png");
        // Copies a PNG from the stubs folder, so the upload sends a real image whose bytes can be
        // compared afterwards.
        Files.copy(Paths.get("stubs/backend/static/live.png"), picked.toPath(), StandardCopyOption.REPLACE_EXISTING);
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getPath());
        // Marked as compressed with the same file as its compressPath, so whichever path the page
        // uploads points at these bytes.
        media.setCompressed(true);
        media.setCompressPath(picked.getPath());
        // the picker hands the chosen picture to the listener the page gave it
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));

        // Waits until the cached profile's headImage points under /uploads/, which happens only
        // after the upload and the profile update.
        assertTrue(StubBackend.await(() -> String.valueOf(PrefsCache.getInstance().getUserInfo().getHeadImage()).contains("/uploads/")));
        // That address serves the file back as image/png with exactly the bytes picked.
        URLConnection served = new URL(PrefsCache.getInstance().getUserInfo().getHeadImage()).openConnection();
        assertEquals("image/png", served.getContentType());
        try (InputStream in = served.getInputStream()) {
            assertArrayEquals(Files.readAllBytes(picked.toPath()), in.readAllBytes());
        }
    }
}
