/*
 * Runs SplashActivity against StubBackend through its start page and its countdown. On a first
 * run, an agreement popup follows. The left button agrees: it sets is_first_login, installs
 * CrashHandler as the default uncaught-exception handler, obtains a push token, starts
 * MainActivity and finishes. The right button finishes with none of that. Once is_first_login is
 * set, no popup appears, and the countdown or the skip button leads straight to Main. Because
 * agreeing swaps the JVM-wide handler, setUp saves it and tearDown puts it back.
 */
package com.teltevex.vep.module.splash.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tencent.android.tpush.XGPushConfig;
import com.teltevex.vep.R;
import com.teltevex.vep.StubBackend;
import com.teltevex.vep.module.main.view.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.storage.PrefsCache;
import app.util.crash.CrashHandler;

/** The launcher's start page from the stand-in, the first-run agreement, and on to Main. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * The default handler as it stood before the test, restored in tearDown.
     */
    private Thread.UncaughtExceptionHandler jvmHandler;

    @Before
    public void setUp() {
        StubBackend.start();
        // Captured before the activity is built, so it cannot already be CrashHandler.
        jvmHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    /** Agree installs the app's crash handler, which would end the test JVM on a crash. */
    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
    }

    /** Starts the splash, waits for the stand-in's start page and lets its countdown run out. */
    private SplashActivity launchAndWaitForCountdown() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent()).setup().get();
        assertTrue(StubBackend.await(() -> splash.startPage != null));
        // The main looper's clock is moved one second past the countdown; with a countdown of 3 it
        // advances 4 seconds, so the last tick has surely fired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(splash.startPage.countdown + 1));
        return splash;
    }

    /**
     * The latest popup the application's shadow recorded, or null when none was ever shown.
     */
    private static PopupWindow agreementDialog() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void firstRunAgreementThenAgreeStartsTheAppAndMain() {
        SplashActivity splash = launchAndWaitForCountdown();
        assertEquals(1, splash.startPage.id);

        PopupWindow dialog = agreementDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        TextView text = dialog.getContentView().findViewById(R.id.tv_text);
        // The agreement text must carry exactly two clickable spans.
        assertEquals(2, ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class).length);
        // Nothing that waits for the agreement has started yet.
        assertFalse(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        // Before agreeing, the push token is still the empty string.
        assertEquals("", XGPushConfig.getToken(splash));

        StubBackend.tap(dialog.getContentView().findViewById(R.id.tv_left_btn));
        // Runs the work the agree tap posted to the main looper before its effects are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertTrue(PrefsCache.getInstance().getBoolean("is_first_login", false));
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        assertFalse(XGPushConfig.getToken(splash).isEmpty());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The captured intent is launched for real to check that Main opens showing its home
        // fragment.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.homeFragment.isVisible());
    }

    @Test
    public void disagreeClosesTheApp() {
        SplashActivity splash = launchAndWaitForCountdown();

        // The right button declines: the splash finishes without starting anything, leaving the
        // flag unset and the JVM handler unchanged.
        StubBackend.tap(agreementDialog().getContentView().findViewById(R.id.tv_right_btn));

        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(PrefsCache.getInstance().getBoolean("is_first_login", false));
        assertFalse(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
    }

    /** A later launch shows the start page, whose 跳过 goes straight to Main. */
    @Test
    public void laterLaunchSkipsTheStartPageToMain() {
        // Setting the flag beforehand marks the agreement as done, so no popup is expected.
        PrefsCache.getInstance().putBooleanApply("is_first_login", true);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, new Intent()).setup().get();
        assertTrue(StubBackend.await(() -> splash.startPage != null));
        // tvJumpPage leaves at once, without waiting for the countdown.
        StubBackend.tap(splash.findViewById(R.id.tvJumpPage));

        assertNull(agreementDialog());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A start page that the user leaves and comes back to still counts down to Main. */
    @Test
    public void aStartPageLeftAndComeBackToStillGoesOnToMain() {
        PrefsCache.getInstance().putBooleanApply("is_first_login", true);

        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, new Intent()).setup();
        SplashActivity splash = controller.get();
        assertTrue(StubBackend.await(() -> splash.startPage != null));
        // Pausing and resuming in the middle of the countdown must not stop the later idle from
        // reaching Main.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(splash.startPage.countdown + 1));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
