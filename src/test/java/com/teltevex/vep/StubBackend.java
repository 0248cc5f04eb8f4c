package com.teltevex.vep;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.teltevex.vep.module.study.courselist.CourseListFragment;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.storage.PrefsCache;
import backend.StubServer;
import butterknife.internal.DebouncingOnClickListener;
import ui.common.dialog.LoadingDialog;

/**
 * Test support: the backend stand-in started in this JVM, the app pointed at it through its
 * DebugConfig setting, a user of the stand-in's data signed in, and the main looper run until an
 * answer has arrived.
 */
public final class StubBackend {

    /** The stand-in's user with a fixed token (stubs/backend/data.json). */
    public static final String ACCOUNT = "13800000001";
    public static final String PASSWORD = "Passw0rd1";
    public static final String TOKEN = "tk-fixed-13800000001";

    private StubBackend() {
    }

    /**
     * Starts the stand-in once per JVM on a free port and points the app at it; each call puts the
     * stand-in's data back to the file's, so no test sees what an earlier one changed. Must run
     * before the app's network classes load, since they keep the address they read first.
     */
    public static synchronized String start() {
        try {
            int port = StubServer.start(0, Paths.get("stubs/backend/data.json"));
            String base = "http://127.0.0.1:" + port + "/";
            System.setProperty("vep.apiBase", base);
            dropStaleAnswers();
            dropStaleSpinner();
            // The study page's catalogue is a single instance that keeps the last course it showed:
            // a test waits for its own.
            CourseListFragment.getInstance().courseDetail = null;
            rearmClicks();
            return base;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Waits for the requests an earlier test left running and drops their answers from the main
     * looper: run in this test, they would act on that test's screens and sign this one out.
     */
    static void dropStaleAnswers() throws InterruptedException {
        g.b.a http = g.b.a.f();
        long end = System.currentTimeMillis() + 5000;
        while (http.client.dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        http.mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * The app's one loading spinner is kept in a static; one an earlier test left up belongs to
     * that test's looper, and taking it down in this test throws: it is forgotten here.
     */
    static void dropStaleSpinner() throws ReflectiveOperationException {
        Field spinner = LoadingDialog.class.getDeclaredField("dialog");
        spinner.setAccessible(true);
        spinner.set(null, null);
    }

    /**
     * ButterKnife's click debounce is re-armed by a post to the main looper; a post left by an
     * earlier test, or by a tap the test did not idle after, is dropped when Robolectric resets the
     * looper, so taps stay ignored until it is re-armed here.
     */
    public static void rearmClicks() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Taps a view as a user does: it must show (see {@link #assertShows}); then runs the main
     * looper, so the debounced click listeners take the next tap.
     */
    public static void tap(View v) {
        assertShows(v);
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Asserts that a control shows to a user once the screen is laid out: shown, with a size, and
     * drawing a background, a word, a hint or an image, itself or through a child.
     */
    public static void assertShows(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        String name = v.getId() < 0x01000000 ? v.toString() : v.getResources().getResourceEntryName(v.getId());
        if (!draws(v)) {
            throw new AssertionError(name + " shows nothing (" + v.getWidth() + "x" + v.getHeight() + ")");
        }
    }

    private static boolean draws(View v) {
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) {
            return false;
        }
        Drawable background = v.getBackground();
        if (background != null && !(background instanceof ColorDrawable && ((ColorDrawable) background).getAlpha() == 0)) {
            return true;
        }
        if (v instanceof TextView && (((TextView) v).getText().length() > 0
                || (v instanceof EditText && ((EditText) v).getHint() != null))) {
            return true;
        }
        if (v instanceof ImageView && ((ImageView) v).getDrawable() != null) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (draws(((ViewGroup) v).getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The SMS code the stand-in sends for every request (stubs/backend/data.json). */
    public static String smsCode() {
        return String.valueOf(((Map<?, ?>) StubServer.data().get("config")).get("smsCode"));
    }

    /** Stores what the login flow stores for ACCOUNT, so screens behind the login open directly. */
    public static void signIn() {
        PrefsCache prefs = PrefsCache.getInstance();
        prefs.put("token", TOKEN);
        prefs.put("actor", "student");
        prefs.put("organ", "1001");
        prefs.put("organ_branch", "1001");
        prefs.put("branchUcode", "B1001");
        prefs.put("organ_name", "示范职业学院");
        prefs.put("user_code", "U0001");
        prefs.put("userUcode", "U0001");
        prefs.put("user_phone", ACCOUNT);
    }

    /** Runs the main looper until condition holds, for at most five seconds; returns whether it did. */
    public static boolean await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }
}
