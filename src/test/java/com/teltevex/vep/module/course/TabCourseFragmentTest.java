/*
 * Drives the main screen's course tab against the stub server: courseTab() builds MainActivity,
 * taps into the course tab and waits for its mall list, then each test taps sorts, the category
 * panel, the grid switch, search and the teacher, institution and college tabs. List contents are
 * read from the adapters through goods() and firstIs(), and H5 pages from the started intents
 * through started(), which also checks that they go to CommWebActivity. setUp adds the CHANNEL
 * meta-data before any test builds the main screen.
 */
package com.teltevex.vep.module.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevex.vep.R;
import com.teltevex.vep.StubBackend;
import app.course.adapter.CourseListAdapter;
import com.teltevex.vep.bean.CourseListBean;
import com.teltevex.vep.bean.StudyCollegesBean;
import com.teltevex.vep.module.login.LoginActivity;
import com.teltevex.vep.module.main.view.MainActivity;
import com.teltevex.vep.module.web.CommWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.util.ActivityUtils;

/** The course tab of the main screen — mall list, sort, category panel, grid, search; teachers, institutions and colleges. */
@RunWith(RobolectricTestRunner.class)
public class TabCourseFragmentTest {

    @Before
    public void setUp() {
        StubBackend.start();
        StubBackend.signIn();
        // The main screen reads the build's CHANNEL meta-data, which the test manifest lacks.
        android.os.Bundle meta = new android.os.Bundle();
        meta.putString("CHANNEL", "test");
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Written into the shadow package manager's own package info, so the main screen built
        // later in each test reads it as the app's meta-data.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
    }

    @After
    public void tearDown() {
        // Lets the last tap's posted work, the click debouncer's re-arm among it, run before
        // Robolectric resets the looper for the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The main screen switched to its course tab by a tap on the bottom bar, once its mall list has
     * come (an answer that arrives after its page's views are gone finds no view).
     */
    private static CourseFragment courseTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StubBackend.tap(main.courseTab);
        // Each link of the chain may still be null while the tab is built; the short-circuit &&
        // keeps goods() from reaching a missing adapter.
        assertTrue(StubBackend.await(() -> main.courseFragment != null && main.courseFragment.courseTabFragment != null
                && main.courseFragment.courseTabFragment.mCourseListRv != null
                && main.courseFragment.courseTabFragment.mCourseListRv.getAdapter() != null
                && !goods(main.courseFragment.courseTabFragment).isEmpty()));
        return main.courseFragment;
    }

    /** Taps the row at position of list once it is laid out. */
    private static void tapRow(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null until the row is laid out, so the tap
        // waits for it.
        assertTrue(StubBackend.await(() -> list.findViewHolderForAdapterPosition(position) != null));
        StubBackend.tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The H5 page the last tap started. */
    private static Intent started() {
        Intent[] next = new Intent[1];
        // Each poll takes an intent off the queue; the array carries the one found out of the
        // lambda.
        assertTrue(StubBackend.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals(CommWebActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    @SuppressWarnings("unchecked")
    private static List<CourseListBean.CourseItemBean> goods(TabCourseFragment tab) {
        return ((CourseListAdapter) tab.mCourseListRv.getAdapter()).getData();
    }

    private static boolean firstIs(TabCourseFragment tab, String name) {
        // Returns false instead of throwing while the adapter or list is missing, so it can be
        // polled inside await.
        return tab.mCourseListRv.getAdapter() != null && !goods(tab).isEmpty() && name.equals(goods(tab).get(0).getName());
    }

    @Test
    public void mallListSortsAndFiltersByCategory() {
        TabCourseFragment tab = courseTab().courseTabFragment;
        // Six goods in the stub data; the header starts on the all-categories label.
        assertTrue(StubBackend.await(() -> goods(tab).size() == 6));
        assertEquals("全部", tab.mAllTv.getText().toString());
        assertEquals("育婴师（初级）", goods(tab).get(0).getName());

        // Newest first.
        StubBackend.tap(tab.mLastTv);
        // The sort asks the server again, so the test waits until the expected goods comes first.
        assertTrue(StubBackend.await(() -> firstIs(tab, "收纳整理师")));

        // The category panel opens and closes with 收起, its lists along with it.
        StubBackend.tap(tab.mAllTv);
        StubBackend.assertShows(tab.mCourseCategoryRv1);
        StubBackend.tap(tab.getView().findViewById(R.id.iv_category_area_cancel));
        // Closing the panel hides the first-level list with it.
        assertFalse(tab.mCourseCategoryRv1.isShown());

        // A first-level category without children filters the list at once.
        StubBackend.tap(tab.mAllTv);
        // Position 2 is a first-level category without children, so one tap filters the list
        // without opening a second level.
        tapRow(tab.mCourseCategoryRv1, 2);
        assertTrue(StubBackend.await(() -> goods(tab).size() == 1 && firstIs(tab, "中式面点师")));
        assertEquals("餐饮烹饪", tab.mAllTv.getText().toString());
        // Choosing the category also closes the panel and puts its name in the header.
        assertEquals(View.GONE, tab.mCategoryArea.getVisibility());

        // The grid shows two columns.
        StubBackend.tap(tab.mListArrangementIv);
        assertTrue(StubBackend.await(() -> firstIs(tab, "中式面点师")));
        // Switching to the grid keeps the filtered list and lays it out in two columns.
        assertEquals(2, ((GridLayoutManager) tab.mCourseListRv.getLayoutManager()).getSpanCount());

        // A course row opens its page (the H5 one while the native switch is off).
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tapRow(tab.mCourseListRv, 0);
        // The trailing & keeps a goodsId such as 30 from matching.
        assertTrue(started().getStringExtra("url").contains("goodsDetail?goodsId=3&"));
    }

    /** A signed-out user browses the teachers; a teacher's row opens their page on the branch's site. */
    @Test
    public void signedOutUserBrowsesTheTeachersAndOpensOne() {
        // Drops the session that setUp stored, so the teacher list is loaded while signed out.
        ActivityUtils.clearUserInfo();
        CourseFragment course = courseTab();
        StubBackend.tap(course.mTopSelector.getChildAt(1));
        assertTrue(StubBackend.await(() -> course.teacherTabFragment.adapter != null
                && course.teacherTabFragment.adapter.getData().size() == 2));
        assertEquals("陈师傅", course.teacherTabFragment.adapter.getData().get(0).userName);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The check passes if nothing was started or if what was started is not the login screen.
        assertTrue(next == null || !LoginActivity.class.getName().equals(next.getComponent().getClassName()));

        tapRow(course.teacherTabFragment.teacherList, 0);
        Intent[] page = new Intent[1];
        assertTrue(StubBackend.await(() -> (page[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals(CommWebActivity.class.getName(), page[0].getComponent().getClassName());
        // Built as in the branch-row case: the base without its scheme, then h5/station/1001,
        // served over https.
        String site = System.getProperty("vep.apiBase").replace("http://", "") + "h5/station/1001";
        // The position number and teacher id come from the stub data for the first teacher.
        assertEquals("https://" + site + "/famousTeacherDetail?position_number=1&id=1100", page[0].getStringExtra("url"));
    }

    @Test
    public void searchOpensTheSearchPage() {
        CourseFragment course = courseTab();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        StubBackend.tap(course.getView().findViewById(R.id.img_search));
        assertTrue(started().getStringExtra("url").endsWith("searchStudy"));
    }

    @Test
    public void teachersInstitutionsAndCollegesListTheirOwn() {
        CourseFragment course = courseTab();
        StubBackend.tap(course.mTopSelector.getChildAt(1));
        assertTrue(StubBackend.await(() -> course.teacherTabFragment.adapter != null
                && course.teacherTabFragment.adapter.getData().size() == 2));
        // The adapter can hold its data before the row is laid out, so the row's view is awaited
        // too.
        assertTrue(StubBackend.await(() -> course.teacherTabFragment.teacherList.findViewHolderForAdapterPosition(0) != null));
        View teacher = course.teacherTabFragment.teacherList.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("陈师傅", ((TextView) teacher.findViewById(R.id.cricleName)).getText().toString());
        // The follow control must draw something, not just exist in the row.
        StubBackend.assertShows(teacher.findViewById(R.id.tv_followStatus));

        // Tab 2 fills organTabFragment and tab 3 schoolTabFragment, each from its own request.
        StubBackend.tap(course.mTopSelector.getChildAt(2));
        assertTrue(StubBackend.await(() -> course.organTabFragment.adapter != null
                && course.organTabFragment.adapter.getData().size() == 1));
        // The adapter's data is cast to the colleges bean to read the branch name.
        assertEquals("示范职业学院", ((StudyCollegesBean.ListBean) course.organTabFragment.adapter.getData().get(0)).branchName);
        // Re-sorting asks again; the list must still hold its single entry and stay visible.
        StubBackend.tap(course.organTabFragment.mLastTv);
        assertTrue(StubBackend.await(() -> course.organTabFragment.adapter.getData().size() == 1));
        StubBackend.assertShows(course.organTabFragment.mListRv);

        StubBackend.tap(course.mTopSelector.getChildAt(3));
        assertTrue(StubBackend.await(() -> course.schoolTabFragment.adapter != null
                && course.schoolTabFragment.adapter.getData().size() == 1));
        assertEquals("示范技师学院", ((StudyCollegesBean.ListBean) course.schoolTabFragment.adapter.getData().get(0)).branchName);
        StubBackend.assertShows(course.schoolTabFragment.mListRv);
    }
}
