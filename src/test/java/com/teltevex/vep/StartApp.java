package com.teltevex.vep;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.teltevex.vep.module.login.LoginActivity;
import com.teltevex.vep.module.splash.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command, not a test (surefire's default includes leave it out; run it with
 * -Dtest=StartApp). Starts the backend stand-in, then the launcher SplashActivity with native
 * graphics: the start page from the stand-in, Agree on the first-run agreement as a user taps it,
 * then MainActivity as the splash starts it. With -Dstart.activity=NAME (a class name, or the simple
 * name of an activity the manifest declares) it starts that screen instead, signed in as the
 * stand-in's user when the screen sends a signed-out user to the login screen. It writes the screen
 * to target/start/NAME.png and prints the screen's visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class StartApp {

    /** How long the screen's answers and delayed work may take before the picture is taken. */
    private static final Duration SETTLE = Duration.ofSeconds(3);

    private Thread.UncaughtExceptionHandler jvmHandler;

    @Before
    public void setUp() {
        // Native graphics look up their buffer classes on first use; found from an image loader's
        // thread they are not, and the process aborts: they are used once here on the main thread.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
        System.out.println("backend stand-in at " + StubBackend.start());
        jvmHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    /**
     * Agree installs the app's crash handler, which mails reports to a mail host the code names and
     * ends the process: the JVM's own handler is put back so no crash reaches out.
     */
    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
    }

    @Test
    public void start() throws Exception {
        String name = System.getProperty("start.activity", "").trim();
        Activity screen = name.isEmpty() ? throughTheSplash() : open(activityClass(name));
        File png = snapshot(screen);
        System.out.println("screen: " + screen.getClass().getName());
        System.out.println("picture: " + png.getPath());
        System.out.println("visible texts:");
        for (String text : visibleTexts(screen.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }

    /** The launcher as a user meets it: start page, Agree, then the screen the splash starts. */
    private Activity throughTheSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        StubBackend.await(() -> splash.startPage != null);
        System.out.println("start page: " + (splash.startPage == null ? "none" : splash.startPage.name));
        Intent next = shadowOf(splash).getNextStartedActivity();
        for (int second = 0; next == null && second < 10; second++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            PopupWindow dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (dialog != null && dialog.isShowing()) {
                TextView text = dialog.getContentView().findViewById(R.id.tv_text);
                System.out.println("first-run agreement: " + text.getText());
                dialog.getContentView().findViewById(R.id.tv_left_btn).performClick();
            }
            next = shadowOf(splash).getNextStartedActivity();
        }
        if (next == null) {
            throw new IllegalStateException("the splash started no screen");
        }
        return settle(Robolectric.buildActivity(activityClassOf(next), next));
    }

    /**
     * Starts the screen; when it sends a signed-out user to the login screen, signs in as the
     * stand-in's user and starts it again.
     */
    private Activity open(Class<? extends Activity> type) {
        Activity screen = settle(Robolectric.buildActivity(type, new Intent()));
        Intent next = shadowOf(screen).peekNextStartedActivity();
        boolean sentToLogin = next != null && next.getComponent() != null
                && LoginActivity.class.getName().equals(next.getComponent().getClassName());
        if (sentToLogin && type != LoginActivity.class) {
            System.out.println("signed in as " + StubBackend.ACCOUNT);
            StubBackend.signIn();
            screen = settle(Robolectric.buildActivity(type, new Intent()));
        }
        return screen;
    }

    /** Creates, starts and resumes the screen, then lets its answers and delayed work arrive. */
    private static Activity settle(ActivityController<? extends Activity> controller) {
        Activity screen = controller.setup().get();
        long end = System.currentTimeMillis() + SETTLE.toMillis();
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        return screen;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClassOf(Intent intent) throws IllegalStateException {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A class name, or the simple name of an activity that the manifest declares. */
    private static Class<? extends Activity> activityClass(String name) throws Exception {
        String className = name;
        if (!name.contains(".")) {
            className = null;
            ActivityInfo[] declared = RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                    RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            for (ActivityInfo info : declared) {
                if (info.name.endsWith("." + name)) {
                    className = info.name;
                }
            }
            if (className == null) {
                throw new IllegalArgumentException("the manifest declares no activity " + name);
            }
        }
        return activityClassOf(new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(), className)));
    }

    /** Draws the screen's window into a PNG under target/start/. */
    private static File snapshot(Activity screen) throws IOException {
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/start");
        dir.mkdirs();
        File png = new File(dir, screen.getClass().getSimpleName() + ".png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    /** The texts (and the hints of empty fields) of the views a user sees, in drawing order. */
    private static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            return texts;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            if (textView.getText().length() > 0) {
                texts.add(textView.getText().toString().replace('\n', ' '));
            } else if (textView instanceof EditText && textView.getHint() != null) {
                texts.add("[" + textView.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.addAll(visibleTexts(group.getChildAt(i)));
            }
        }
        return texts;
    }
}
