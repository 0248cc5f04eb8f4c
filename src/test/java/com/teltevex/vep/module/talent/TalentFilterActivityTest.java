package com.teltevex.vep.module.talent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.teltevex.vep.R;
import com.teltevex.vep.StubBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** Filtering full-time jobs: chips chosen on the filter screen narrow FullFragment's list. */
@RunWith(RobolectricTestRunner.class)
public class TalentFilterActivityTest {

    private FragmentActivity host;

    @Before
    public void setUp() {
        StubBackend.start();
        StubBackend.signIn();
    }

    private FullFragment openFull() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FullFragment full = FullFragment.newInstance();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, full).commitNow();
        assertTrue(StubBackend.await(() -> full.adapter.getData().size() == 8));
        return full;
    }

    /** Taps the filter button and opens the screen it starts, with every chip back on 不限. */
    private TalentFilterActivity openFilter(FullFragment full) {
        full.tvTalentScreen.performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(TalentFilterActivity.class.getName(), intent.getComponent().getClassName());
        TalentFilterActivity filter = Robolectric.buildActivity(TalentFilterActivity.class, intent).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        filter.findViewById(R.id.tv_filter_reset).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return filter;
    }

    private static void tap(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, int position) {
        adapter.getOnItemClickListener().onItemClick(adapter, null, position);
    }

    @Test
    public void chosenSalaryAndBenefitNarrowTheFullTimeList() {
        FullFragment full = openFull();
        TalentFilterActivity filter = openFilter(full);
        tap(filter.salaryAdapter, 4);     // 6-8k
        tap(filter.benefitsAdapter, 1);   // 五险一金
        filter.findViewById(R.id.tv_filter_sure).performClick();

        assertTrue(filter.isFinishing());
        assertTrue(StubBackend.await(() -> TalentFragmentNewTest.ids(full).equals(Arrays.asList(204))));
        assertEquals("筛选·2", full.tvTalentScreen.getText().toString());
        assertEquals("204", full.salary);
    }

    @Test
    public void benefitsAreMultiChoiceAndAllClearsThem() {
        FullFragment full = openFull();
        TalentFilterActivity filter = openFilter(full);
        tap(filter.benefitsAdapter, 1);   // 五险一金
        tap(filter.benefitsAdapter, 5);   // 带薪年假
        tap(filter.benefitsAdapter, 2);   // 加班补助, then taken back
        tap(filter.benefitsAdapter, 2);
        assertEquals("1,5", filter.joinSelected(filter.benefitsList));
        filter.findViewById(R.id.tv_filter_sure).performClick();
        assertTrue(StubBackend.await(() -> TalentFragmentNewTest.ids(full).equals(Arrays.asList(201, 204, 208))));
        assertEquals("筛选·2", full.tvTalentScreen.getText().toString());

        // 不限 drops the benefits again: the whole list comes back and the button reads plain 筛选
        filter = openFilter(full);
        tap(filter.benefitsAdapter, 3);
        tap(filter.benefitsAdapter, 0);
        filter.findViewById(R.id.tv_filter_sure).performClick();
        assertTrue(StubBackend.await(() -> full.adapter.getData().size() == 8));
        assertEquals("筛选", full.tvTalentScreen.getText().toString());
    }
}
