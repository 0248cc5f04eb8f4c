package com.teltevex.vep.application;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.syvonix.lib.applet.client.FinAppClient;
import com.tencent.android.tpush.XGPushConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.storage.PrefsCache;
import app.util.crash.CrashHandler;

/** App start: what waits for the first-run agreement starts at every start after it was agreed. */
@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    private Thread.UncaughtExceptionHandler jvmHandler;

    @Before
    public void setUp() {
        jvmHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    /** The app's crash handler would end the test JVM on a crash. */
    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
    }

    @Test
    public void startAfterTheAgreementStartsCrashHandlingAndPush() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // First start of a fresh install: only the applet SDK has the application.
        assertSame(app, FinAppClient.getApplication());
        assertFalse(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        assertEquals("", XGPushConfig.getToken(app));

        // What the splash stores on Agree, then the app's next start.
        PrefsCache.getInstance().putBooleanApply("is_first_login", true);
        app.onCreate();

        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        assertFalse(XGPushConfig.getToken(app).isEmpty());
    }
}
