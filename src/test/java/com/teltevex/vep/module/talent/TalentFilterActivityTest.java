/*
 * Checks that choices on TalentFilterActivity narrow FullFragment's full-time list. The fragment
 * is hosted in a bare FragmentActivity, and tapping its filter button starts the filter screen,
 * which the test builds from that intent and resets. Tapping the confirm button finishes the
 * filter screen, reloads the list and shows the number of chosen chips on the button. Chips are
 * tapped through TalentFragmentNewTest.row, so each chip is scrolled onto the screen and laid out
 * before the tap.
 */
package com.teltevex.vep.module.talent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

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

    /**
     * Host of the full-time fragment; its shadow records the filter screen the fragment starts.
     */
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
        // Eight rows is the unfiltered list, which lets the tests tell a narrowed list from the
        // full one.
        assertTrue(StubBackend.await(() -> full.adapter.getData().size() == 8));
        return full;
    }

    /** Taps the filter button and opens the screen it starts, with every chip back on 不限. */
    private TalentFilterActivity openFilter(FullFragment full) {
        StubBackend.tap(full.tvTalentScreen);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(TalentFilterActivity.class.getName(), intent.getComponent().getClassName());
        TalentFilterActivity filter = Robolectric.buildActivity(TalentFilterActivity.class, intent).setup().get();
        // Resetting makes each round start from the same choices, whatever a previous round left
        // selected.
        StubBackend.tap(filter.findViewById(R.id.tv_filter_reset));
        return filter;
    }

    /** Taps the chip at position in the grid, as a user taps it. */
    private static void tap(RecyclerView grid, int position) {
        StubBackend.tap(TalentFragmentNewTest.row(grid, position));
    }

    @Test
    public void chosenSalaryAndBenefitNarrowTheFullTimeList() {
        FullFragment full = openFull();
        TalentFilterActivity filter = openFilter(full);
        tap(filter.salaryRecycler, 4);     // 6-8k
        tap(filter.benefitsRecycler, 1);   // 五险一金
        StubBackend.tap(filter.findViewById(R.id.tv_filter_sure));

        // Confirming finishes the filter screen at once, while the narrowed list arrives later and
        // is awaited.
        assertTrue(filter.isFinishing());
        assertTrue(StubBackend.await(() -> TalentFragmentNewTest.ids(full).equals(Arrays.asList(204))));
        // One salary and one benefit are chosen, so the button shows a count of 2.
        assertEquals("筛选·2", full.tvTalentScreen.getText().toString());
        assertEquals("204", full.salary);
    }

    @Test
    public void benefitsAreMultiChoiceAndAllClearsThem() {
        FullFragment full = openFull();
        TalentFilterActivity filter = openFilter(full);
        tap(filter.benefitsRecycler, 1);   // 五险一金
        tap(filter.benefitsRecycler, 5);   // 带薪年假
        tap(filter.benefitsRecycler, 2);   // 加班补助, then taken back
        tap(filter.benefitsRecycler, 2);
        // Tapping a chosen benefit a second time deselects it, so positions 1 and 5 remain and are
        // joined with a comma.
        assertEquals("1,5", filter.joinSelected(filter.benefitsList));
        StubBackend.tap(filter.findViewById(R.id.tv_filter_sure));
        assertTrue(StubBackend.await(() -> TalentFragmentNewTest.ids(full).equals(Arrays.asList(201, 204, 208))));
        assertEquals("筛选·2", full.tvTalentScreen.getText().toString());

        // 不限 drops the benefits again: the whole list comes back and the button reads plain 筛选
        filter = openFilter(full);
        tap(filter.benefitsRecycler, 3);
        tap(filter.benefitsRecycler, 0);
        StubBackend.tap(filter.findViewById(R.id.tv_filter_sure));
        assertTrue(StubBackend.await(() -> full.adapter.getData().size() == 8));
        assertEquals("筛选", full.tvTalentScreen.getText().toString());
    }
}
