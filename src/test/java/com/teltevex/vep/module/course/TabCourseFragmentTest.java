package com.teltevex.vep.module.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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

/** J21 and J22: the course tab of the main screen — mall list, sort, category panel; institutions and colleges. */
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
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The main screen switched to its course tab, as a tap on the bottom bar does. */
    private static CourseFragment courseTab() {
        // Opened on the course tab, as the app's jumpPagePosition extra asks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("jumpPagePosition", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertTrue(StubBackend.await(() -> main.courseFragment != null && main.courseFragment.courseTabFragment != null
                && main.courseFragment.courseTabFragment.mCourseListRv != null));
        return main.courseFragment;
    }

    /** Lays the list out and taps its row at position. */
    private static void tapRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, row);
        row.itemView.performClick();
    }

    @SuppressWarnings("unchecked")
    private static List<CourseListBean.CourseItemBean> goods(TabCourseFragment tab) {
        return ((CourseListAdapter) tab.mCourseListRv.getAdapter()).getData();
    }

    private static boolean firstIs(TabCourseFragment tab, String name) {
        return tab.mCourseListRv.getAdapter() != null && !goods(tab).isEmpty() && name.equals(goods(tab).get(0).getName());
    }

    @Test
    public void mallListSortsAndFiltersByCategory() {
        TabCourseFragment tab = courseTab().courseTabFragment;
        assertTrue(StubBackend.await(() -> goods(tab).size() == 6));
        assertEquals("全部", tab.mAllTv.getText().toString());
        assertEquals("育婴师（初级）", goods(tab).get(0).getName());

        // Newest first.
        tab.mLastTv.performClick();
        assertTrue(StubBackend.await(() -> firstIs(tab, "收纳整理师")));

        // The category panel: a first-level category without children filters the list at once.
        tab.mAllTv.performClick();
        assertEquals(View.VISIBLE, tab.mCategoryArea.getVisibility());
        tapRow(tab.mCourseCategoryRv1, 2);
        assertTrue(StubBackend.await(() -> goods(tab).size() == 1 && firstIs(tab, "中式面点师")));
        assertEquals("餐饮烹饪", tab.mAllTv.getText().toString());
        assertEquals(View.GONE, tab.mCategoryArea.getVisibility());

        // A course row opens its page (the H5 one while the native switch is off).
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        tapRow(tab.mCourseListRv, 0);
        Intent[] next = new Intent[1];
        assertTrue(StubBackend.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals(CommWebActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(next[0].getStringExtra("url").contains("goodsDetail?goodsId=3&"));
    }

    /** J21: a signed-out user browses the teachers; a teacher's row opens their page on the branch's site. */
    @Test
    public void signedOutUserBrowsesTheTeachersAndOpensOne() {
        ActivityUtils.clearUserInfo();
        CourseFragment course = courseTab();
        course.mTopSelector.selectPosition(1);
        course.mViewpagerCourseInfo.setCurrentItem(1);
        assertTrue(StubBackend.await(() -> course.teacherTabFragment.adapter != null
                && course.teacherTabFragment.adapter.getData().size() == 2));
        assertEquals("陈师傅", course.teacherTabFragment.adapter.getData().get(0).userName);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(next == null || !LoginActivity.class.getName().equals(next.getComponent().getClassName()));

        tapRow(course.teacherTabFragment.teacherList, 0);
        Intent[] page = new Intent[1];
        assertTrue(StubBackend.await(() -> (page[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals(CommWebActivity.class.getName(), page[0].getComponent().getClassName());
        String site = System.getProperty("vep.apiBase").replace("http://", "") + "h5/station/1001";
        assertEquals("https://" + site + "/famousTeacherDetail?position_number=1&id=1100", page[0].getStringExtra("url"));
    }

    @Test
    public void institutionsAndCollegesListTheirOwnBranchType() {
        CourseFragment course = courseTab();
        course.mTopSelector.selectPosition(2);
        course.mViewpagerCourseInfo.setCurrentItem(2);
        assertTrue(StubBackend.await(() -> course.organTabFragment.adapter != null
                && course.organTabFragment.adapter.getData().size() == 1));
        assertEquals("示范职业学院", ((StudyCollegesBean.ListBean) course.organTabFragment.adapter.getData().get(0)).branchName);

        course.mViewpagerCourseInfo.setCurrentItem(3);
        assertTrue(StubBackend.await(() -> course.schoolTabFragment.adapter != null
                && course.schoolTabFragment.adapter.getData().size() == 1));
        assertEquals("示范技师学院", ((StudyCollegesBean.ListBean) course.schoolTabFragment.adapter.getData().get(0)).branchName);
    }
}
