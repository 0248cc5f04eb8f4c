package com.teltevex.vep.module.talent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.teltevex.vep.StubBackend;
import com.teltevex.vep.bean.TalentRecruitBean;
import com.teltevex.vep.module.login.LoginActivity;
import com.teltevex.vep.module.web.CommWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.storage.PrefsCache;

/** The talent tab: banner, full-time and part-time lists, and the login-only H5 entries. */
@RunWith(RobolectricTestRunner.class)
public class TalentFragmentNewTest {

    private FragmentActivity activity;

    @Before
    public void setUp() {
        StubBackend.start();
        StubBackend.signIn();
    }

    private TalentFragmentNew open() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TalentFragmentNew f = TalentFragmentNew.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

    static List<Integer> ids(FullFragment full) {
        List<Integer> out = new ArrayList<>();
        for (TalentRecruitBean.ListBean b : full.adapter.getData()) out.add(b.id);
        return out;
    }

    @Test
    public void showsBannerAndFullTimeJobsThenPartTimeOnTheOtherTab() {
        TalentFragmentNew f = open();
        assertTrue(StubBackend.await(() -> f.fullFragment.adapter.getData().size() > 0 && f.mBanner.data.size() > 0));
        // the full-time postings of the stand-in, in its order
        assertEquals(java.util.Arrays.asList(201, 202, 204, 205, 207, 208, 210, 211), ids(f.fullFragment));
        assertEquals(1, f.mBanner.data.size());

        f.getView().findViewById(2131297371).performClick();
        assertTrue(StubBackend.await(() -> f.partFragment != null && f.partFragment.adapter != null
                && f.partFragment.adapter.getData().size() == 2));
        assertEquals(f.partFragment, f.currentFragment);
        assertTrue(f.fullFragment.isHidden());

        f.partFragment.adapter.getOnItemClickListener().onItemClick(f.partFragment.adapter, null, 1);
        assertTrue(shadowOf(activity).getNextStartedActivity().getExtras().toString().contains("talentsListDetail?id=t102"));
    }

    @Test
    public void resumeEntryNeedsALogin() {
        TalentFragmentNew f = open();
        f.getView().findViewById(2131296915).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommWebActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getExtras().toString().contains("myResume"));

        PrefsCache.getInstance().remove("token");
        shadowOf(android.os.Looper.getMainLooper()).idle();   // the click debounce
        f.getView().findViewById(2131296915).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) next = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
