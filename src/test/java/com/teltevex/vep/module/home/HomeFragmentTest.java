package com.teltevex.vep.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.teltevex.vep.StubBackend;
import com.teltevex.vep.module.main.view.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** J15: the Home feed, in MainActivity's Home tab, filled from the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class HomeFragmentTest {

    private Thread.UncaughtExceptionHandler jvmHandler;

    @Before
    public void setUp() {
        StubBackend.start();
        jvmHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    @After
    public void tearDown() {
        Thread.setDefaultUncaughtExceptionHandler(jvmHandler);
    }

    /** The visible texts under a view, in layout order. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    @Test
    public void rankingsFromTheStandInShowOnHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        HomeFragment home = main.homeFragment;

        assertTrue(StubBackend.await(() -> home.popularityAdapter.getData().size() > 0));
        shadowOf(Looper.getMainLooper()).idle();

        // The stand-in's popularity ranking starts with this course; it shows in the section,
        // which has a size inside the refresh layout's scrolling content.
        assertEquals(View.VISIBLE, home.homeRankingLayout.getVisibility());
        assertTrue(home.popularityRecycler.getHeight() > 0);
        List<String> ranking = texts(home.popularityRecycler);
        assertTrue(ranking.toString(), ranking.contains("收纳整理师"));
        assertTrue(texts(home.getView()).contains("收纳整理师"));
    }
}
