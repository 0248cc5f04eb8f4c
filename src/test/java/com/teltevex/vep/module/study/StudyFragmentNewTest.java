/*
 * Checks the study overview fragment in two steps. First, a learning length reported through
 * ApiService must show up in its hour, minute, today and month counters. Second, tapping the third
 * entry of its top selector must move the ViewPager to the exam sub-tab and post a
 * StudyFragmentShowEvent for position 2. The test object is registered on the default EventBus
 * only around the tap, collecting each event's position in shown. It is unregistered in finally,
 * so a failed assertion leaves no subscriber behind.
 */
package com.teltevex.vep.module.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;

import com.teltevex.vep.StubBackend;
import com.teltevex.vep.bean.BaseBean;
import com.teltevex.vep.bean.event.StudyFragmentShowEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.api.ApiService;
import app.net.ResponseCallback;
import backend.StubServer;

/** The study tab's overview: learned-time counters from the stand-in, and its four sub-tabs. */
@RunWith(RobolectricTestRunner.class)
public class StudyFragmentNewTest {

    /**
     * Holds the positions of the StudyFragmentShowEvents received while registered, in arrival
     * order. JUnit makes a new instance for each test method, so the list starts empty in every
     * test.
     */
    private final List<Integer> shown = new ArrayList<>();

    @Before
    public void setUp() {
        StubBackend.start();
        StubBackend.signIn();
    }

    @Subscribe
    public void onShow(StudyFragmentShowEvent event) {
        shown.add(event.getPosition());
    }

    @Test
    public void showsTheReportedLearnedTimeAndSwitchesSubTabs() {
        @SuppressWarnings("unchecked")
        Map<String, Object> user = (Map<String, Object>) ((List<?>) StubServer.data().get("users")).get(0);
        // Zeroing the first user's stored total makes the report below the whole total, so the
        // expected counters don't depend on what the data held before.
        user.put("learnedSeconds", 0);
        AtomicBoolean reported = new AtomicBoolean();
        // an hour and a half of learning, reported the way the course player reports it
        ApiService.getInstance().reportLearningLength(5400, new ResponseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean data) {
                reported.set(data.isSuccess());
            }

            @Override
            public void onError(Exception e) {
            }
        });
        // The callback arrives asynchronously. The fragment is opened only after the server has
        // confirmed the report, so its first load already includes it.
        assertTrue(StubBackend.await(reported::get));

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StudyFragmentNew f = StudyFragmentNew.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        assertTrue(StubBackend.await(() -> f.tvHourCount.getText().length() > 0));
        // 5400 s is 1 hour (3600 s) with 1800 s, that is 30 minutes, left over, hence 1 and 30.
        assertEquals("1", f.tvHourCount.getText().toString());
        assertEquals("30", f.tvMinuteCount.getText().toString());
        assertEquals("1", f.tvTodayStudyCount.getText().toString());
        assertEquals("1", f.tvMonthStudyCount.getText().toString());
        StubBackend.assertShows(f.tvHourCount);
        StubBackend.assertShows(f.tvTodayStudyCount);

        EventBus.getDefault().register(this);
        try {
            // The exam tab, tapped in the top bar.
            StubBackend.tap(f.mTopSelector.getChildAt(2));
            assertEquals(2, f.mViewpagerInfo.getCurrentItem());
            StubBackend.assertShows(f.mViewpagerInfo);
            // Asking the pager's adapter for position 2 must yield the same object as the
            // fragment's examFragment field, so the shown page is that instance and not a new one.
            assertSame(f.examFragment, f.mViewpagerInfo.getAdapter().instantiateItem(f.mViewpagerInfo, 2));
            // The last recorded position must be 2; any earlier entries are not checked.
            assertEquals(2, (int) shown.get(shown.size() - 1));
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }
}
