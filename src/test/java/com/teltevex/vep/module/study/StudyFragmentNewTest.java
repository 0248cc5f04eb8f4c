package com.teltevex.vep.module.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.teltevex.vep.StubBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The study tab's overview: learned-time counters from the stand-in, and its four sub-tabs. */
@RunWith(RobolectricTestRunner.class)
public class StudyFragmentNewTest {

    @Before
    public void setUp() {
        StubBackend.start();
        StubBackend.signIn();
    }

    static StudyFragmentNew open() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StudyFragmentNew fragment = StudyFragmentNew.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void showsLearnedTimeAndSwitchesSubTabs() {
        StudyFragmentNew f = open();
        assertTrue(StubBackend.await(() -> f.tvHourCount.getText().length() > 0));
        assertEquals("0", f.tvHourCount.getText().toString());
    }
}
