package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Base64;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.teltevex.vep.application.MyApplication;
import com.teltevex.vep.bean.event.LogoutEvent;
import com.teltevex.vep.module.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import app.storage.PrefsCache;

/**
 * Screens and the signed-in user: closes the open screens (MyApplication keeps their list), opens
 * the login screen, signs the user out, and the encodings the login and face check send.
 */
public class ActivityUtils {

    /** The one instance; every method is static, so it holds no state. */
    public static final ActivityUtils INSTANCE = new ActivityUtils();

    /**
     * The preference keys that hold the signed-in user; clearing them signs the user out.
     */
    private static final String[] USER_KEYS = {"token", "actor", "organ", "organ_branch", "organ_name",
            "organ_channel", "branchUcode", "user_code", "userUcode", "user_phone", "user_info",
            "user_info_popus", "current_identity"};

    /** WeChat refuses a thumbnail over 32 KB. */
    private static final int THUMB_LIMIT = 32 * 1024;

    private ActivityUtils() {
    }

    /**
     * Signs the user out and starts over at the login screen: clears the stored user, closes every
     * open screen and opens the login screen in a new task.
     */
    public static void finishAll() {
        clearUserInfo();
        for (Activity activity : openActivities()) {
            activity.finish();
        }
        Intent intent = new Intent(MyApplication.getAppContext(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MyApplication.getAppContext().startActivity(intent);
    }

    /**
     * Closes every open screen except keep (which may be null, closing all).
     */
    public static void finishAll(Activity keep) {
        for (Activity activity : openActivities()) {
            if (activity != keep) {
                activity.finish();
            }
        }
    }

    /**
     * Shows the login screen from activity, returning to a login screen already open below it
     * (closing the screens above that one) rather than opening a second.
     */
    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    /**
     * Removes the stored user (token, organisation, identity, cached profile), so the app counts
     * as signed out. Location, first-run and other settings stay.
     */
    public static void clearUserInfo() {
        PrefsCache prefs = PrefsCache.getInstance();
        for (String key : USER_KEYS) {
            prefs.remove(key);
        }
    }

    /**
     * Signs the user out: clears the stored user and ends the analytics user, so later events
     * count as anonymous.
     */
    public static void logout() {
        clearUserInfo();
        SensorsDataAPI.sharedInstance().logout();
    }

    /**
     * The server said the login has expired (codes 303, 403, 10000): signs the user out, tells the
     * screens (a LogoutEvent with action 1) and opens the login screen, unless one is already
     * open, so that several requests failing together open it once.
     */
    public static void onLoginExpired() {
        logout();
        LogoutEvent event = new LogoutEvent();
        event.setAction(1);
        EventBus.getDefault().post(event);
        Activity top = null;
        for (Activity activity : openActivities()) {
            if (activity instanceof LoginActivity && !activity.isFinishing()) {
                return;
            }
            top = activity;
        }
        Context context = top != null ? top : MyApplication.getAppContext();
        Intent intent = new Intent(context, LoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the login screen; after signing in it goes on to the main screen. A context that is no
     * Activity opens it in a new task; a null context does nothing.
     */
    public static void startLogin(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, LoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the login screen for a result, naming the screen that asked (source); after signing in
     * it returns RESULT_OK to activity instead of opening the main screen.
     */
    public static void startLogin(Activity activity, String source) {
        LoginActivity.startWithSource(activity, source);
    }

    /**
     * Same as startLogin(activity, source).
     */
    public static void startLoginWithSource(Activity activity, String source) {
        startLogin(activity, source);
    }

    /**
     * Opens the login screen with tip as its source, as startLoginWithSource does.
     */
    public static void startLoginWithTip(Activity activity, String tip) {
        startLogin(activity, tip);
    }

    /**
     * Same as startLogin(context).
     */
    public static void toLogin(Context context) {
        startLogin(context);
    }

    /**
     * JPEG bytes of bitmap small enough for a WeChat thumbnail: the quality drops in steps of 10
     * from 100 until the bytes fit in 32 KB or the quality reaches 10. With recycle the bitmap is
     * recycled afterwards.
     */
    public static byte[] compressBitmap(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > THUMB_LIMIT && quality > 10) {
            quality -= 10;
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        if (recycle) {
            bitmap.recycle();
        }
        return out.toByteArray();
    }

    /**
     * The MD5 digest of the UTF-8 bytes of text as 32 lower-case hex digits; the server checks the
     * login password and the face-check answer in this form. A null text counts as "".
     */
    public static String encrypt(String text) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest((text == null ? "" : text).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * data as Base64 on one line (no line breaks), as a picture is sent to the server.
     */
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * The whole of the asset file name read as UTF-8; "" when it can't be read.
     */
    public static String readAssetFile(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    /** The open screens, oldest first; none before the Application is created. */
    private static List<Activity> openActivities() {
        MyApplication app = MyApplication.getInstance();
        return app == null ? new ArrayList<Activity>() : app.getOpenActivities();
    }
}
