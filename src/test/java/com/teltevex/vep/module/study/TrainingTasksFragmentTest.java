/*
 * Checks the training tasks fragment against StubServer's task data. The status tabs must filter
 * the list, and the arrangement toggle must switch to a two-column grid. The recent-course block
 * must come from a saved play and open its task page, and load-more must page through the list
 * until the server has no more. Each test builds a fresh FragmentActivity through open() and keeps
 * it in activity, so started intents can be read from its shadow. savePlay runs before open()
 * wherever a recent course is needed, because the fragment reads it when it loads.
 */
package com.teltevex.vep.module.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.teltevex.vep.StubBackend;
import com.teltevex.vep.bean.BaseBean;
import com.teltevex.vep.bean.TrainingTaskBean;
import com.teltevex.vep.module.web.CommWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.api.ApiService;
import app.net.ResponseCallback;
import backend.StubServer;

/** The study tab's training tasks: status tabs, grid/list, paging end and the recent course. */
@RunWith(RobolectricTestRunner.class)
public class TrainingTasksFragmentTest {

    /**
     * Host of the fragment from the latest open(); its shadow records the activities the fragment
     * starts.
     */
    private FragmentActivity activity;

    @Before
    public void setUp() {
        StubBackend.start();
        StubBackend.signIn();
    }

    private TrainingTasksFragment open() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        TrainingTasksFragment fragment = TrainingTasksFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /**
     * Returns the ids of the rows currently in the adapter, in display order, for comparing with
     * the server's task ids.
     */
    private static List<Integer> ids(TrainingTasksFragment f) {
        List<Integer> out = new ArrayList<>();
        for (TrainingTaskBean.ListBean b : f.adapter.getData()) out.add(b.id);
        return out;
    }

    /** Saves a play of course 1 in task 501 through the app's progress report. */
    private static void savePlay() {
        AtomicBoolean saved = new AtomicBoolean();
        ApiService.getInstance().reportLearningProgress(1, 501, "1", 11, 30, 60000, 10, new ResponseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                saved.set(true);
            }

            @Override
            public void onError(Exception e) {
            }
        });
        // Blocks until onSuccess has run. onError leaves saved false, so a failed report makes
        // this assertion fail after the wait.
        assertTrue(StubBackend.await(saved::get));
    }

    @Test
    public void statusTabsFilterTheTasksAndGridShowsTwoColumns() {
        savePlay();
        TrainingTasksFragment f = open();
        // The task list and the recent course load separately, so the test waits for one row and a
        // non-empty course name together.
        assertTrue(StubBackend.await(() -> ids(f).size() == 1 && f.tvCourseName.getText().length() > 0));
        assertEquals(501, (int) ids(f).get(0));   // opens on the ongoing tab, with the recent course
        StubBackend.assertShows(f.recyclerView);

        // Switching tabs reloads the list. The wait is for 500 to appear, after which it must be
        // the only task.
        StubBackend.tap(f.tvTaskNotStarted);
        assertTrue(StubBackend.await(() -> ids(f).contains(500)));
        assertEquals(1, ids(f).size());
        // On the not-started tab the recent-course block is GONE, unlike on the ongoing tab the
        // fragment opened on.
        assertEquals(View.GONE, f.recentCourseLayout.getVisibility());

        // The arrangement toggle reloads the same tab's tasks and lays them out with a
        // GridLayoutManager of two spans.
        StubBackend.tap(f.imageArrangement);
        assertTrue(StubBackend.await(() -> ids(f).contains(500)));
        assertEquals(2, ((GridLayoutManager) f.recyclerView.getLayoutManager()).getSpanCount());
    }

    @Test
    public void recentCourseComesFromTheSavedPlayAndOpensItsTask() {
        savePlay();
        TrainingTasksFragment f = open();
        assertTrue(StubBackend.await(() -> f.tvCourseName.getText().length() > 0));
        assertEquals("育婴师（初级）", f.tvCourseName.getText().toString());
        assertEquals(View.VISIBLE, f.recentCourseLayout.getVisibility());

        StubBackend.tap(f.recentCourseLayout);
        Intent[] started = new Intent[1];
        // The task page may be started only after an asynchronous step, so the test waits for it.
        // The one-element array lets the lambda hand the intent out, since a lambda can't assign a
        // local variable.
        assertTrue(StubBackend.await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null));
        assertEquals(CommWebActivity.class.getName(), started[0].getComponent().getClassName());
        assertTrue(String.valueOf(started[0].getExtras()).contains("learning/task/detail?id=501&"));
    }

    @Test
    public void loadMoreAppendsTheNextPageUntilTheLastPage() {
        @SuppressWarnings("unchecked")
        List<Object> tasks = (List<Object>) StubServer.data().get("tasks");
        List<Object> added = new ArrayList<>();
        // Appends ten copies of the second task, with ids 900 to 909, to the server's shared task
        // list. Copying into a new LinkedHashMap leaves the original entry unchanged.
        for (int i = 0; i < 10; i++) {
            @SuppressWarnings("unchecked")
            Map<String, Object> t = new LinkedHashMap<>((Map<String, Object>) tasks.get(1));
            t.put("id", 900 + i);
            added.add(t);
        }
        tasks.addAll(added);
        // The finally block removes exactly the added copies, so the shared list returns to its
        // earlier contents even when an assertion fails.
        try {
            TrainingTasksFragment f = open();
            // The tab now has 11 tasks. The first page holds 10 and reports Complete, meaning more
            // may follow.
            assertTrue(StubBackend.await(() -> ids(f).size() == 10));
            assertEquals(LoadMoreStatus.Complete, f.adapter.getLoadMoreModule().getLoadMoreStatus());

            // Calling loadTasks with false fetches the next page of the current tab. Page 2 brings
            // the eleventh task, and the status becomes End.
            f.loadTasks(false, f.tabType);
            assertTrue(StubBackend.await(() -> f.adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End));
            assertEquals(2, f.page);
            assertEquals(11, ids(f).size());
        } finally {
            tasks.removeAll(added);
        }
    }
}
