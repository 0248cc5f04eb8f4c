/*
 * Checks that the exams fragment, hosted in a bare FragmentActivity, loads the signed-in user's
 * exams from StubBackend. It also checks that tapping a row starts CommWebActivity with that
 * exam's H5 path in its extras. StubBackend is started and signed in before each test, so the
 * fragment's first request is answered with that user's data.
 */
package com.teltevex.vep.module.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.teltevex.vep.StubBackend;
import com.teltevex.vep.module.web.CommWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The study tab's exams: the user's exams from the stand-in, a tap opening the exam's H5 page. */
@RunWith(RobolectricTestRunner.class)
public class MyExamFragmentTest {

    @Before
    public void setUp() {
        StubBackend.start();
        StubBackend.signIn();
    }

    @Test
    public void listsTheExamsAndOpensOneOnTap() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyExamFragment f = MyExamFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        // The list loads asynchronously after commitNow, so the test waits until exactly two rows
        // are in the adapter.
        assertTrue(StubBackend.await(() -> f.adapter.getData().size() == 2));
        // both exams fit on page 1, so there is nothing more to load
        assertEquals(LoadMoreStatus.End, f.adapter.getLoadMoreModule().getLoadMoreStatus());

        // Row 1 has a view holder only after the RecyclerView lays it out, so the test waits for
        // it before tapping.
        assertTrue(StubBackend.await(() -> f.recyclerView.findViewHolderForAdapterPosition(1) != null));
        StubBackend.tap(f.recyclerView.findViewHolderForAdapterPosition(1).itemView);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommWebActivity.class.getName(), next.getComponent().getClassName());
        // The query string carries the tapped exam's ids. The expected text ends with an & after
        // type=1, so at least one more parameter must follow.
        assertTrue(next.getExtras().toString().contains("examlistDetails?trainId=500&contentId=611&trainItemExamId=611&type=1&"));
    }
}
