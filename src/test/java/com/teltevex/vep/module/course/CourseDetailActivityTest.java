/*
 * Opens CourseDetailActivity for goods ids in the stub data and checks where its banner, branch
 * row, main button, back button and catalogue lead. Each test goes through open(), which waits
 * until both the detail and the catalogue have arrived, taps through StubBackend.tap, and reads
 * the started activity with awaitStarted. Started intents pile up in the shadow application, so
 * the queue is cleared before each tap whose result is checked. The ids pick cases from the stub
 * data: 1 bought and valid, 2 not bought, 3 bought but past its end, 4 and 5 before and after the
 * sign-up window.
 */
package com.teltevex.vep.module.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.teltevex.aliplayer.widget.AliyunVodPlayerView;
import com.teltevex.vep.CatalogueRows;
import com.teltevex.vep.R;
import com.teltevex.vep.StubBackend;
import com.teltevex.vep.module.study.CourseDetailPageActivity;
import com.teltevex.vep.module.video.VideoPlayActivity;
import com.teltevex.vep.module.web.CommWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

/** The goods detail, its main button (study, enrol), back, and the purchase gate on its catalogue. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailActivityTest {

    @Before
    public void setUp() {
        // Resets the server's data for this test and points the app at it; signIn then stores the
        // session that open() relies on.
        StubBackend.start();
        StubBackend.signIn();
    }

    /** Runs what the last tap posted (the click debouncer re-arms itself there) before the looper is reset. */
    @After
    public void tearDown() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Opens the detail of goods id as the app does and waits for its detail and catalogue. */
    private CourseDetailActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class);
        intent.putExtra("goodsId", id);
        intent.putExtra("branchId", "1001");
        CourseDetailActivity activity = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        // await gives up after five seconds and returns false, so a slow or failed load fails here
        // instead of leaving a half-filled screen.
        assertTrue(StubBackend.await(() -> activity.goodsDetail != null && activity.taskItems != null));
        return activity;
    }

    private static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /** Taps the catalogue tab, opens the course and chapter rows and returns the lesson row titled title. */
    private static View lesson(CourseDetailActivity activity, String title) {
        StubBackend.tap(activity.topSelector.getChildAt(1));
        return CatalogueRows.find(activity.rvCourseList, title);
    }

    /** The goods' promotion video leads the banner with its play credential and plays from there. */
    @Test
    public void promotionVideoPlaysFromTheBanner() {
        CourseDetailActivity activity = open("1");
        // The banner fills after the detail, so open() alone is not enough; the wait ends once the
        // first banner item has fileType 2.
        assertTrue(StubBackend.await(() -> !activity.bannerItems.isEmpty() && activity.bannerItems.get(0).fileType == 2));
        assertEquals(View.VISIBLE, activity.imageVideoPlay.getVisibility());
        // Clearing first keeps awaitStarted from returning an intent queued before this tap.
        app().clearNextStartedActivities();
        StubBackend.tap(activity.mBanner.viewPager.getChildAt(0));
        Intent play = awaitStarted();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("vid7001", play.getStringExtra("videoId"));
        // The player is built from the very intent the tap produced, so the videoId extra reaches
        // it unchanged.
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, play).setup().get();
        assertTrue(StubBackend.await(() -> player.mAliyunVodPlayerView.getPlayerState() == AliyunVodPlayerView.STATE_STARTED));
    }

    /** The branch row opens the branch's station page on its own site. */
    @Test
    public void branchRowOpensTheStationPage() {
        CourseDetailActivity activity = open("1");
        assertTrue(StubBackend.await(() -> "示范职业学院".equals(activity.tvBranchName.getText().toString())));
        assertEquals("北京市北京市海淀区学院路1号", activity.tvBranchLocation.getText().toString());
        app().clearNextStartedActivities();
        StubBackend.tap(activity.findViewById(R.id.rl_branch_layout));
        Intent station = awaitStarted();
        assertEquals(CommWebActivity.class.getName(), station.getComponent().getClassName());
        String site = System.getProperty("vep.apiBase").replace("http://", "") + "h5/station/1001";
        assertEquals("https://" + site + "/stationPage?branchId=1001", station.getStringExtra("url"));
    }

    @Test
    public void enrolledLearnerStudiesFromTheMainButton() {
        CourseDetailActivity activity = open("1");
        assertEquals("育婴师（初级）", activity.tvCourseName.getText().toString());
        assertEquals("15人已报名", activity.tvEnrollCount.getText().toString());
        // Bought: the study button (first study turns it into "continue"), no phone consult.
        assertTrue(StubBackend.await(() -> activity.tvOnceStudy.getText().toString().equals("继续学习")));
        app().clearNextStartedActivities();
        StubBackend.tap(activity.tvOnceStudy);
        Intent next = awaitStarted();
        assertEquals(CourseDetailPageActivity.class.getName(), next.getComponent().getClassName());
        // The course id comes from the stub data for goods 1, not from the goods id.
        assertEquals("500", next.getStringExtra("courseId"));
    }

    @Test
    public void enrolmentOpensPaymentOnlyInsideTheSignUpWindow() {
        // The local named open does not hide the open method: Java keeps method and variable names
        // apart, so the calls below still open new screens.
        CourseDetailActivity open = open("2");
        assertEquals("预约报名", open.tvOnceStudy.getText().toString());
        app().clearNextStartedActivities();
        StubBackend.tap(open.tvOnceStudy);
        Intent pay = awaitStarted();
        assertEquals(CommWebActivity.class.getName(), pay.getComponent().getClassName());
        // Only the path and query are checked, so the test does not depend on the page host.
        assertTrue(pay.getStringExtra("url").endsWith("gongxin_payment?goodsId=2&goodsKinds=1&iswx=0"));

        CourseDetailActivity early = open("4");
        app().clearNextStartedActivities();
        StubBackend.tap(early.tvOnceStudy);
        // getNextStartedActivity removes what it returns, so null right after the clear means this
        // tap started nothing.
        assertNull(app().getNextStartedActivity());
        assertEquals("报名未开始", ShadowToast.getTextOfLatestToast());

        CourseDetailActivity late = open("5");
        // No clear is needed here: the check above left the queue empty, and building an activity
        // with Robolectric does not add to it.
        StubBackend.tap(late.tvOnceStudy);
        assertNull(app().getNextStartedActivity());
        assertEquals("报名已过期", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClosesTheDetail() {
        CourseDetailActivity activity = open("1");
        StubBackend.tap(activity.findViewById(R.id.imgBack));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void catalogueIsGatedByPurchaseAndTrial() {
        // Not bought: the trial lesson opens the trial player with its limit, any other is refused.
        CourseDetailActivity notBought = open("2");
        app().clearNextStartedActivities();
        // lesson() taps the catalogue tab again on every call, so later rows of the same activity
        // are found the same way.
        StubBackend.tap(lesson(notBought, "第一讲 安全常识"));
        Intent trial = awaitStarted();
        assertEquals(TryWatchVideoPlayActivity.class.getName(), trial.getComponent().getClassName());
        // The default of -1 makes a missing extra fail instead of matching.
        assertEquals(60, trial.getIntExtra("tryWatchTime", -1));
        assertEquals("vid7001", trial.getStringExtra("videoId"));

        // Same activity, second lesson: only the trial lesson may play while not bought.
        StubBackend.tap(lesson(notBought, "第二讲 操作规范"));
        assertEquals("报名后才可以观看!", ShadowToast.getTextOfLatestToast());
        assertNull(app().getNextStartedActivity());

        // Bought but past its validity end: refused too.
        CourseDetailActivity expired = open("3");
        // The expired goods' flag is checked first, so a refusal below is tied to that state and
        // not to a failed load.
        assertEquals("no2", expired.goodsDetail.isOverType());
        StubBackend.tap(lesson(expired, "第二讲 操作规范"));
        assertEquals("报名后才可以观看!", ShadowToast.getTextOfLatestToast());
        assertNull(app().getNextStartedActivity());

        // Bought and valid: every lesson opens the study page.
        CourseDetailActivity bought = open("1");
        app().clearNextStartedActivities();
        StubBackend.tap(lesson(bought, "第二讲 操作规范"));
        Intent study = awaitStarted();
        assertEquals(CourseDetailPageActivity.class.getName(), study.getComponent().getClassName());
    }

    @Test
    public void chapterRowsOpenToTheirLessons() {
        CourseDetailActivity activity = open("1");
        StubBackend.tap(activity.topSelector.getChildAt(1));
        // The tap above has already idled the looper, so the first course row is laid out and
        // findViewByPosition does not return null.
        View course = activity.rvCourseList.getLayoutManager().findViewByPosition(0);
        // The chapter and lesson rows live as children of this layout: child 0 is the chapter,
        // child 1 its lesson, hidden until the chapter opens.
        android.view.ViewGroup rows = course.findViewById(R.id.list_layout);
        // The course row opens to its chapter; the chapter opens to its lessons.
        StubBackend.tap(course.findViewById(R.id.item_layout));
        View chapter = rows.getChildAt(0).findViewById(R.id.child_item_layout);
        assertEquals("第一章 安全常识", ((TextView) chapter.findViewById(R.id.title_tv)).getText().toString());
        assertEquals(View.GONE, rows.getChildAt(1).getVisibility());
        StubBackend.tap(chapter);
        StubBackend.assertShows(rows.getChildAt(1).findViewById(R.id.title_tv));
        assertEquals("第一讲 安全常识", ((TextView) rows.getChildAt(1).findViewById(R.id.title_tv)).getText().toString());
    }

    private static Intent awaitStarted() {
        // The lambda can only capture an effectively final variable, so the array carries the
        // intent found inside the condition out of it.
        Intent[] seen = new Intent[1];
        assertTrue(StubBackend.await(() -> (seen[0] = app().getNextStartedActivity()) != null));
        assertNotNull(seen[0]);
        return seen[0];
    }
}
