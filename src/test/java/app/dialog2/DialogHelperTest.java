/*
 * Robolectric tests that open DialogHelper's popups and the prompts of several screens, tap their
 * views with StubBackend.tap, and check three things: the listener calls, whether the window
 * closed, and which activities were started. Windows are found by the text they show (windowWith,
 * find), prompts that appear after a delay are waited for (prompt), and started intents are
 * drained and checked (started, opened). Tests that need a user sign in through MineSession or
 * StubBackend, and some change StubServer's data before building a screen so that the screen meets
 * the case under test.
 */
package app.dialog2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevex.vep.R;
import com.teltevex.vep.StubBackend;
import com.teltevex.vep.bean.CourseDetailBean;
import com.teltevex.vep.bean.GetActiveCheckBean;
import com.teltevex.vep.bean.event.ActiveCheckMemberEvent;
import com.teltevex.vep.module.course.CourseDetailActivity;
import com.teltevex.vep.module.login.LoginActivity;
import com.teltevex.vep.module.main.view.MainActivity;
import com.teltevex.vep.module.mine.FaceCameraActivity;
import com.teltevex.vep.module.mine.MineFragment;
import com.teltevex.vep.module.mine.MineSession;
import com.teltevex.vep.module.mine.PersonalInfoActivity;
import com.teltevex.vep.module.study.CourseDetailPageActivity;
import com.teltevex.vep.module.web.CommWebActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import app.ui.picker.DatePickerHelper;
import app.util.DateUtils;
import app.webview.bridge.FileChooserChromeClient;
import app.storage.PrefsCache;
import backend.StubServer;

/**
 * The shared dialogs, tapped as a user taps them (each control must show), and the side each
 * of the app's prompts runs for its button and for its cancel or close control.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogHelperTest {

    @Before
    public void setUp() {
        // Every test starts StubBackend before building any screen.
        StubBackend.start();
    }

    private static PopupWindow shown() {
        // The popup Robolectric recorded last for the application, so a test must read it right
        // after the call that showed it.
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The shown window holding a text view that reads text, as a user finds a dialog on screen. */
    private static View windowWith(String text) {
        // Looks through every root view WindowManagerGlobal holds, dialogs and popups included.
        // Only shown roots count, so a dismissed window whose view is still listed does not match.
        // Returns the first root with a matching text view, or null.
        for (View root : WindowManagerGlobal.getInstance().getWindowViews()) {
            if (root.isShown() && !find(root, text).isEmpty()) {
                return root;
            }
        }
        return null;
    }

    /**
     * Depth-first search from root, root first, then the children in order. An Integer argument
     * matches a view id; a String never equals an Integer id, so it matches only a TextView whose
     * text is exactly that string. Buttons are TextViews, so find(window, "取消") collects every
     * view labelled 取消.
     */
    private static List<View> find(View root, Object textOrId) {
        List<View> out = new ArrayList<>();
        if (textOrId.equals(root.getId())
                || root instanceof TextView && textOrId.equals(((TextView) root).getText().toString())) {
            out.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(find(((ViewGroup) root).getChildAt(i), textOrId));
            }
        }
        return out;
    }

    /** Runs the main looper on through a prompt's delay, then finds the window that reads text. */
    private static View prompt(String text) {
        // Up to 100 rounds: each advances the main looper clock by 100 ms, running the tasks that
        // come due, and sleeps 20 ms of real time so work on other threads can post. That is at
        // most 10 s of looper time and about 2 s of wall time before the assertion fails.
        for (int i = 0; i < 100 && windowWith(text) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        View window = windowWith(text);
        assertNotNull("no window reads " + text, window);
        return window;
    }

    /** The screens started since the last call, oldest first. */
    private static List<Intent> started() {
        List<Intent> out = new ArrayList<>();
        // getNextStartedActivity hands out one intent per call and null once none are left, so
        // this loop drains the queue. Tests call started() on its own to discard earlier starts,
        // leaving only what the next tap starts.
        for (Intent i; (i = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            out.add(i);
        }
        return out;
    }

    private static boolean opened(List<Intent> intents, Class<?> screen) {
        for (Intent i : intents) {
            // Matches on the component's class name; intents with only an action, such as the
            // settings one, have no component and never match.
            if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) return true;
        }
        return false;
    }

    @Test
    public void confirmDialogReportsEachButtonAndCloses() {
        // A plain activity taken through setup() gives the popup a resumed window to attach to.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> heard = new ArrayList<>();
        DialogHelper.ConfirmListener listener = new DialogHelper.ConfirmListener() {
            public void onConfirm() { heard.add("confirm"); }
            public void onCancel() { heard.add("cancel"); }
        };

        DialogHelper.showConfirmDialog(activity, "确定退出登录？", false, listener);
        PopupWindow window = shown();
        View content = window.getContentView();
        assertEquals("确定退出登录？", ((TextView) content.findViewById(R.id.tv_text)).getText().toString());
        // With the third argument false, the cancel button is hidden.
        assertEquals(View.GONE, content.findViewById(R.id.btn_cancel).getVisibility());
        StubBackend.tap(content.findViewById(R.id.btn_ok));
        assertFalse(window.isShowing());
        // A second tap on the closed window's button is not heard.
        content.findViewById(R.id.btn_ok).performClick();
        // With that argument false, the tap on btn_ok is reported through onCancel, and only once.
        assertEquals(Arrays.asList("cancel"), heard);

        DialogHelper.showConfirmDialog(activity, "再想想", true, listener);
        window = shown();
        // With the argument true, the cancel button shows 取消, and closing from iv_close is
        // reported through onConfirm.
        assertEquals("取消", ((TextView) window.getContentView().findViewById(R.id.btn_cancel)).getText().toString());
        StubBackend.tap(window.getContentView().findViewById(R.id.iv_close));
        assertFalse(window.isShowing());
        assertEquals(Arrays.asList("cancel", "confirm"), heard);
    }

    @Test
    public void inputDialogCutsToMaxLengthAndLeavesClosingToTheListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> submitted = new ArrayList<>();
        // The initial text is seven characters and the maximum length is 5, so the field shows
        // only the first five.
        DialogHelper.showInputDialog(activity, "修改昵称", "一二三四五六七", "请输入昵称", "保存", true, 5,
                new DialogHelper.InputDialogListener() {
                    public void onCancel() { submitted.add("cancel"); }
                    public void onSubmit(String edit, PopupWindow popupWindow) { submitted.add(edit); }
                });
        PopupWindow window = shown();
        View content = window.getContentView();
        EditText input = content.findViewById(R.id.et_input_note);
        assertEquals("一二三四五", input.getText().toString());
        assertEquals("保存", ((TextView) content.findViewById(R.id.btn_ok)).getText().toString());
        StubBackend.tap(content.findViewById(R.id.btn_ok));
        assertEquals(Arrays.asList("一二三四五"), submitted);
        // Submitting hands the text and the popup to the listener but leaves the popup showing;
        // closing it is up to the listener.
        assertTrue(window.isShowing());
        // Emptying the field brings up the hint.
        input.setText("");
        assertEquals("请输入昵称", input.getHint().toString());
        StubBackend.tap(content.findViewById(R.id.btn_cancel));
        assertFalse(window.isShowing());
        assertEquals(Arrays.asList("一二三四五", "cancel"), submitted);
    }

    @Test
    public void listDialogReportsTheTappedPosition() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> picked = new ArrayList<>();
        // The listener gets the tapped row's index; here the rows are three labels, each shown in
        // a tv_dialog_title.
        DialogHelper.showListDialog(activity, Arrays.asList("拍照", "从相册选择", "取消"), (v, selected) -> picked.add(selected));
        PopupWindow window = shown();
        List<View> items = find(window.getContentView(), R.id.tv_dialog_title);
        assertEquals(3, items.size());
        assertEquals("从相册选择", ((TextView) items.get(1)).getText().toString());
        StubBackend.tap(items.get(1));
        // A tap on the second row reports index 1, and the tap alone closes the window.
        assertEquals(Arrays.asList(1), picked);
        assertFalse(window.isShowing());
    }

    /** The birthday picker closes on 取消 and sends the date on its wheels on 完成. */
    @Test
    public void birthdayPickerIsFinishedFromItsHeader() {
        MineSession.signIn();
        // The user's map is read again at the end to see the birthday that was saved.
        Map<String, Object> user = MineSession.user(StubBackend.ACCOUNT);
        PersonalInfoActivity profile = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        StubBackend.tap(profile.findViewById(R.id.birthday_layout));
        DatePickerHelper picker = profile.datePicker;
        // The header is read once; the second tap on birthday_layout reuses the same picker, so
        // the same header views are tapped again.
        View header = picker.pvTime.rootView;
        assertEquals("选择生日", ((TextView) header.findViewById(R.id.tv_picker_title)).getText().toString());
        StubBackend.tap(header.findViewById(R.id.tv_picker_cancel));
        assertFalse(picker.pvTime.dialog.isShowing());

        StubBackend.tap(profile.findViewById(R.id.birthday_layout));
        // The year wheel turned back twenty years.
        int year = Calendar.getInstance().get(Calendar.YEAR) - 20;
        picker.pvTime.values[0] = year;
        StubBackend.tap(header.findViewById(R.id.tv_picker_finish));
        assertFalse(picker.pvTime.dialog.isShowing());
        // Awaited because the birthday is saved through the server; the saved value must begin
        // with the chosen year and "-".
        assertTrue(StubBackend.await(() -> String.valueOf(user.get("birthday")).startsWith(year + "-")));
    }

    /** A web page's photo picker: 取消 ends the page's request empty, 从相册选择 opens the gallery. */
    @Test
    public void photoSourceChooserCancelsOrOpensTheGallery() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FileChooserChromeClient chrome = new FileChooserChromeClient(activity);
        // Open mode, one image type and no capture, so the page's request goes to the source
        // chooser sheet.
        WebChromeClient.FileChooserParams images = new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        };
        List<Object> answers = new ArrayList<>();
        chrome.onShowFileChooser(new WebView(activity), answers::add, images);
        View sheet = chrome.popupWindow.getWindow().getDecorView();
        assertEquals("请选择", ((TextView) sheet.findViewById(R.id.txt_title)).getText().toString());
        StubBackend.tap(sheet.findViewById(R.id.tv_cancel));
        assertFalse(chrome.popupWindow.isShowing());
        // 取消 answers the page's callback once, with null, and closes the sheet.
        assertEquals(Arrays.asList((Object) null), answers);

        chrome.onShowFileChooser(new WebView(activity), answers::add, images);
        // The second request reuses the same popup, so the sheet read on the first show is still
        // the one showing.
        RecyclerView rows = sheet.findViewById(R.id.rv_content);
        StubBackend.tap(find(rows, "从相册选择").get(0));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The gallery row starts a chooser whose wrapped intent has the ACTION_GET_CONTENT action.
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    /** Signed out, Main's login prompt opens the login from its button; its close icon only closes. */
    @Test
    public void loginPromptOpensTheLoginOnlyFromItsButton() {
        // Main built with an empty intent while signed out puts up the login prompt after a delay,
        // which prompt() waits through.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        String ask = main.getString(R.string.dialog_login_msg);
        View window = prompt(ask);
        // Drains the starts from Main's launch, so only starts after the close tap are checked.
        started();
        StubBackend.tap(window.findViewById(R.id.btn_cancel));
        assertNull(windowWith(ask));
        assertFalse(opened(started(), LoginActivity.class));

        main.showLoginDialog();
        // Taps the first view in the prompt that reads the prompt text.
        StubBackend.tap(find(prompt(ask), ask).get(0));
        Intent login = started().get(0);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The login intent records where it came from: sourcePath "dialogLogin".
        assertEquals("dialogLogin", login.getStringExtra("sourcePath"));
    }

    /** With notifications off, 去开启 opens the app's notification settings and 取消 only closes. */
    @Test
    public void notificationPromptOpensTheSettingsOnlyFromGoOn() {
        StubBackend.signIn();
        Context app = RuntimeEnvironment.getApplication();
        // Notifications are turned off before Main is built, so Main meets them off when it
        // starts.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        View window = prompt("是否允许开启通知权限");
        started();
        StubBackend.tap(find(window, "取消").get(0));
        assertNull(windowWith("是否允许开启通知权限"));
        // No start after 取消 carries the notification settings action.
        for (Intent i : started()) {
            assertFalse("android.settings.APP_NOTIFICATION_SETTINGS".equals(i.getAction()));
        }

        main.requestNotificationPermission();
        StubBackend.tap(find(prompt("是否允许开启通知权限"), "去开启").get(0));
        Intent settings = started().get(0);
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
        // The settings intent names this app's package in the APP_PACKAGE extra.
        assertEquals(app.getPackageName(), settings.getStringExtra("android.provider.extra.APP_PACKAGE"));
    }

    /** Offered an upgrade on Home, 暂不更新 puts it off for the day. */
    @Test
    public void upgradeOfferIsPutOffForTheDay() {
        ((Map<String, Object>) StubServer.data().get("config")).put("latestVersion", "9.0.0");
        // The config's latestVersion is set to 9.0.0 before Main starts, so its version check has
        // a newer version to offer.
        Robolectric.buildActivity(MainActivity.class, new Intent()).setup();
        // The trailing space is part of the string, because windowWith compares the whole text
        // exactly.
        View window = prompt("发现新版本 ");
        assertEquals("9.0.0", ((TextView) window.findViewById(R.id.tv_version_num)).getText().toString());
        assertEquals("马上更新", ((TextView) window.findViewById(R.id.tv_right_btn)).getText().toString());
        StubBackend.tap(window.findViewById(R.id.tv_left_btn));
        assertNull(windowWith("发现新版本 "));
        // Putting the upgrade off stores today's date as yyyy.MM.dd under current_time.
        assertEquals(DateUtils.formatNow("yyyy.MM.dd"), PrefsCache.getInstance().getString("current_time"));
    }

    /** The Mine tab of a signed-in user, on a screen of its own. */
    private static MineFragment mineSignedIn() {
        MineSession.signIn();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = MineFragment.newInstance();
        // commitNow adds the fragment at once, so its view exists when this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        return mine;
    }

    /** Mine's settlement prompt opens the application from 去入驻; 取消 only closes. */
    @Test
    public void settlementPromptOpensTheApplicationOnlyFromGoSettle() {
        MineFragment mine = mineSignedIn();
        View entry = mine.getView().findViewById(R.id.rl_site_apply);
        StubBackend.tap(entry);
        started();
        // The first tap on rl_site_apply brings up the settlement prompt; 取消 starts nothing.
        StubBackend.tap(find(prompt("请先完成平台入驻"), "取消").get(0));
        assertFalse(opened(started(), CommWebActivity.class));

        StubBackend.tap(entry);
        StubBackend.tap(find(prompt("请先完成平台入驻"), "去入驻").get(0));
        Intent web = started().get(0);
        assertEquals(CommWebActivity.class.getName(), web.getComponent().getClassName());
        // 去入驻 opens CommWebActivity with a url ending in applyEnter.
        assertTrue(web.getStringExtra("url").endsWith("applyEnter"));
    }

    /** Mine's membership prompt activates the member from 立即激活; the close icon only closes. */
    @Test
    public void membershipPromptActivatesOnlyFromActivateNow() {
        MineFragment mine = mineSignedIn();
        GetActiveCheckBean check = new GetActiveCheckBean();
        check.apply = true;
        // The check with apply set is posted on EventBus before the entry is tapped, and the tap
        // then shows the activation prompt.
        EventBus.getDefault().post(new ActiveCheckMemberEvent(check));
        View entry = mine.getView().findViewById(R.id.rl_vip_member);
        StubBackend.tap(entry);
        StubBackend.tap(prompt("立即激活").findViewById(R.id.btn_cancel));
        assertNull(windowWith("立即激活"));
        // await returning false means memberLayout never became GONE: closing the prompt leaves
        // the member entry in place.
        assertFalse(StubBackend.await(() -> mine.memberLayout.getVisibility() == View.GONE));

        StubBackend.tap(entry);
        StubBackend.tap(find(prompt("立即激活"), "立即激活").get(0));
        // Activating hides memberLayout, and that change is awaited.
        assertTrue(StubBackend.await(() -> mine.memberLayout.getVisibility() == View.GONE));
    }

    /** A course that asks for the face check opens the camera from 确定; 取消 only closes. */
    @Test
    public void faceCheckPromptOpensTheCameraOnlyFromOk() {
        MineSession.signIn();
        ((Map<String, Map<String, Object>>) StubServer.data().get("fixtures")).get("task/v1/taskRule/findTaskRule").put("isCourseFaceRecognize", 1);
        // The fixture for findTaskRule turns the face check on, and the camera permission is
        // granted so the camera can open without a permission request.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class);
        detail.putExtra("goodsId", "1");
        detail.putExtra("branchId", "1001");
        CourseDetailActivity goods = Robolectric.buildActivity(CourseDetailActivity.class, detail).setup().get();
        // Waits for the course detail and its task tree, both loaded through the server.
        assertTrue(StubBackend.await(() -> goods.goodsDetail != null && goods.taskItems != null));
        // the first lesson of the first course's first chapter
        CourseDetailBean.TaskItemVoListBean lesson = goods.taskItems.get(0).childItemList.get(0).childItemList.get(0);
        goods.onChildClick(lesson, null);
        Intent[] next = new Intent[1];
        // The array lets the lambda keep the intent it polled; a local variable assigned inside a
        // lambda must be effectively final.
        assertTrue(StubBackend.await(() -> (next[0] = shadowOf(goods).getNextStartedActivity()) != null));
        // The started intent carries isFaceRecognize 1 to the lesson page.
        assertEquals(1, next[0].getIntExtra("isFaceRecognize", 0));
        // Building the lesson page from that intent brings up the face check prompt.
        ActivityController<CourseDetailPageActivity> page = Robolectric.buildActivity(CourseDetailPageActivity.class, next[0]).setup();
        try {
            StubBackend.tap(find(prompt("请进行人脸识别验证"), "取消").get(0));
            assertFalse(opened(started(), FaceCameraActivity.class));

            // Selecting the lesson again brings the prompt back, this time to be accepted.
            page.get().onTaskSelected(lesson);
            StubBackend.tap(find(prompt("请进行人脸识别验证"), "确定").get(0));
            assertTrue(opened(started(), FaceCameraActivity.class));
        } finally {
            // The catalogue and intro fragments are single instances: free them for the next page.
            page.pause().stop().destroy();
        }
    }
}
