package com.teltevex.vep.module.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teltevex.aliplayer.widget.AliyunVodPlayerView;
import com.teltevex.vep.R;

import com.teltevex.vep.StubBackend;
import com.teltevex.vep.bean.CourseDetailBean;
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

/** J23: the goods detail, its main button (study, enrol) and the purchase gate on its catalogue. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailActivityTest {

    @Before
    public void setUp() {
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
        assertTrue(StubBackend.await(() -> activity.goodsDetail != null && activity.taskItems != null));
        return activity;
    }

    private static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    private static CourseDetailBean.TaskItemVoListBean item(CourseDetailActivity activity, int id) {
        CourseDetailBean.TaskItemVoListBean found = find(activity.taskItems, id);
        if (found == null) throw new AssertionError("no item " + id);
        return found;
    }

    /** The item with that id anywhere in the catalogue tree (course, chapter, lesson), or null. */
    static CourseDetailBean.TaskItemVoListBean find(java.util.List<CourseDetailBean.TaskItemVoListBean> items, int id) {
        if (items == null) return null;
        for (CourseDetailBean.TaskItemVoListBean i : items) {
            if (i.id == id) return i;
            CourseDetailBean.TaskItemVoListBean child = find(i.childItemList, id);
            if (child != null) return child;
        }
        return null;
    }

    /** The catalogue's row at position, bound by its adapter as the list binds it. */
    private static View row(CourseDetailActivity activity, int position) {
        BaseViewHolder holder = activity.taskAdapter.createViewHolder(new FrameLayout(activity),
                activity.taskAdapter.getItemViewType(position));
        activity.taskAdapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.title_tv)).getText().toString();
    }

    @Test
    public void catalogueListsEachCourseWithItsChapterAndLessons() {
        CourseDetailActivity activity = open("1");
        activity.onIndexSelected(1);
        assertEquals(3, activity.taskAdapter.getData().size());
        View course = row(activity, 0);
        assertEquals("安全常识", ((TextView) course.findViewById(R.id.stage_title_tv)).getText().toString());

        // Opening the course shows its chapter; opening the chapter shows the chapter's lessons.
        course.findViewById(R.id.item_layout).performClick();
        LinearLayout rows = course.findViewById(R.id.list_layout);
        assertEquals(3, rows.getChildCount());
        assertEquals("第一章 安全常识", title(rows.getChildAt(0)));
        assertEquals(View.GONE, rows.getChildAt(1).getVisibility());
        rows.getChildAt(0).findViewById(R.id.child_item_layout).performClick();
        assertEquals(View.VISIBLE, rows.getChildAt(1).getVisibility());
        assertEquals("第一讲 安全常识", title(rows.getChildAt(1)));
        assertEquals(View.VISIBLE, rows.getChildAt(2).getVisibility());
        assertEquals("安全演练课件", title(rows.getChildAt(2)));
    }

    /** The goods' promotion video leads the banner with its play credential and plays from there. */
    @Test
    public void promotionVideoPlaysFromTheBanner() {
        CourseDetailActivity activity = open("1");
        assertTrue(StubBackend.await(() -> !activity.bannerItems.isEmpty() && activity.bannerItems.get(0).fileType == 2));
        assertEquals(View.VISIBLE, activity.imageVideoPlay.getVisibility());
        app().clearNextStartedActivities();
        activity.mBanner.viewPager.getChildAt(0).performClick();
        Intent play = awaitStarted();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("vid7001", play.getStringExtra("videoId"));
        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, play).setup().get();
        assertTrue(StubBackend.await(() -> player.mAliyunVodPlayerView.getPlayerState() == AliyunVodPlayerView.STATE_STARTED));
    }

    /** The branch row opens the branch's station page on its own site. */
    @Test
    public void branchRowOpensTheStationPage() {
        CourseDetailActivity activity = open("1");
        assertTrue(StubBackend.await(() -> "示范职业学院".equals(activity.tvBranchName.getText().toString())));
        app().clearNextStartedActivities();
        activity.findViewById(R.id.rl_branch_layout).performClick();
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
        activity.tvOnceStudy.performClick();
        Intent next = awaitStarted();
        assertEquals(CourseDetailPageActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("500", next.getStringExtra("courseId"));
    }

    @Test
    public void enrolmentOpensPaymentOnlyInsideTheSignUpWindow() {
        CourseDetailActivity open = open("2");
        assertEquals("预约报名", open.tvOnceStudy.getText().toString());
        app().clearNextStartedActivities();
        open.tvOnceStudy.performClick();
        Intent pay = awaitStarted();
        assertEquals(CommWebActivity.class.getName(), pay.getComponent().getClassName());
        assertTrue(pay.getStringExtra("url").endsWith("gongxin_payment?goodsId=2&goodsKinds=1&iswx=0"));

        CourseDetailActivity early = open("4");
        app().clearNextStartedActivities();
        early.tvOnceStudy.performClick();
        assertNull(app().getNextStartedActivity());
        assertEquals("报名未开始", ShadowToast.getTextOfLatestToast());

        CourseDetailActivity late = open("5");
        late.tvOnceStudy.performClick();
        assertNull(app().getNextStartedActivity());
        assertEquals("报名已过期", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void catalogueIsGatedByPurchaseAndTrial() {
        // Not bought: the trial item opens the trial player with its limit, any other is refused.
        CourseDetailActivity notBought = open("2");
        app().clearNextStartedActivities();
        notBought.onChildClick(item(notBought, 5001), null);
        Intent trial = awaitStarted();
        assertEquals(TryWatchVideoPlayActivity.class.getName(), trial.getComponent().getClassName());
        assertEquals(60, trial.getIntExtra("tryWatchTime", -1));
        assertEquals("vid7001", trial.getStringExtra("videoId"));

        notBought.onChildClick(item(notBought, 5002), null);
        assertEquals("报名后才可以观看!", ShadowToast.getTextOfLatestToast());
        assertNull(app().getNextStartedActivity());

        // Bought but past its validity end: refused too.
        CourseDetailActivity expired = open("3");
        assertEquals("no2", expired.goodsDetail.isOverType());
        expired.onChildClick(item(expired, 5002), null);
        assertEquals("报名后才可以观看!", ShadowToast.getTextOfLatestToast());
        assertNull(app().getNextStartedActivity());

        // Bought and valid: every item opens the study page.
        CourseDetailActivity bought = open("1");
        app().clearNextStartedActivities();
        bought.onChildClick(item(bought, 5002), null);
        Intent study = awaitStarted();
        assertEquals(CourseDetailPageActivity.class.getName(), study.getComponent().getClassName());
    }

    private static Intent awaitStarted() {
        Intent[] seen = new Intent[1];
        assertTrue(StubBackend.await(() -> (seen[0] = app().getNextStartedActivity()) != null));
        assertNotNull(seen[0]);
        return seen[0];
    }
}
