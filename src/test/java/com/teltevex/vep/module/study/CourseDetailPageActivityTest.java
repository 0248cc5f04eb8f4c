package com.teltevex.vep.module.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RatingBar;

import com.teltevex.aliplayer.widget.AliyunVodPlayerView;
import com.teltevex.vep.CatalogueRows;
import com.teltevex.vep.R;
import com.teltevex.vep.StubBackend;
import com.teltevex.vep.module.course.CourseDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.dialog.LoginOutDialog;
import app.storage.PrefsCache;
import backend.StubServer;

/** Studying a bought course — task detail, catalogue, progress reports, lesson expiry, rating. */
@RunWith(RobolectricTestRunner.class)
public class CourseDetailPageActivityTest {

    private final java.util.List<org.robolectric.android.controller.ActivityController<?>> pages = new java.util.ArrayList<>();

    @Before
    public void setUp() {
        StubBackend.start();
        StubBackend.signIn();
    }

    /** Runs what the last tap posted (the click debouncer re-arms itself there) before the looper is reset. */
    @After
    public void tearDown() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The catalogue and intro fragments are single instances: free them for the next page.
        for (org.robolectric.android.controller.ActivityController<?> page : pages) page.pause().stop().destroy();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> user() {
        return (Map<String, Object>) ((java.util.List<Object>) StubServer.data().get("users")).get(0);
    }

    private static int seconds(Object value) {
        return value == null ? 0 : Integer.parseInt(String.valueOf(value));
    }

    /**
     * The intent the goods detail of bought goods 1 starts, as a tap on its lesson titled lesson
     * in the catalogue makes it, or with a null lesson a tap on its study button.
     */
    private static Intent studyIntentFor(String lesson) {
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class);
        detail.putExtra("goodsId", "1");
        detail.putExtra("branchId", "1001");
        CourseDetailActivity goods = Robolectric.buildActivity(CourseDetailActivity.class, detail).setup().get();
        assertTrue(StubBackend.await(() -> goods.goodsDetail != null && goods.taskItems != null));
        if (lesson == null) {
            StubBackend.tap(goods.tvOnceStudy);
        } else {
            StubBackend.tap(goods.topSelector.getChildAt(1));
            StubBackend.tap(CatalogueRows.find(goods.rvCourseList, lesson));
        }
        Intent[] next = new Intent[1];
        assertTrue(StubBackend.await(() -> (next[0] = shadowOf(goods).getNextStartedActivity()) != null));
        return next[0];
    }

    @Test
    public void studyingAVideoLessonReportsProgress() {
        Intent intent = studyIntentFor("第一讲 安全常识");
        CourseDetailPageActivity page = study(intent);
        assertTrue(StubBackend.await(() -> "岗前安全培训".equals(page.tvTaskTitle.getText().toString())));
        assertEquals("任务周期： 长期有效", page.tvTaskCycle.getText().toString());
        assertTrue(StubBackend.await(() -> page.introFragment.tvIntro != null
                && page.introFragment.tvIntro.getText().toString().contains("岗前安全培训的课程介绍")));
        assertEquals(3, page.listFragment.adapter.getData().size());
        // The lesson tapped on the detail page plays at once in the player.
        assertTrue(StubBackend.await(() -> page.currentTask != null && page.playerView.getVisibility() == View.VISIBLE));
        assertEquals(Integer.valueOf(5001), page.currentTask.id);

        // Any key posts a progress report: the learning log and the learned time reach the stand-in.
        int before = seconds(user().get("learnedSeconds"));
        page.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertTrue(StubBackend.await(() -> user().get("recent") != null
                && "5001".equals(String.valueOf(((Map<?, ?>) user().get("recent")).get("lastPlayItemId")))));
        assertEquals("500", String.valueOf(((Map<?, ?>) user().get("recent")).get("lastPlayTaskId")));
        assertTrue(StubBackend.await(() -> seconds(user().get("learnedSeconds")) == before + 5));
    }

    /** The study timer's pause asks the learner to go on; 继续学习 closes it and plays on. */
    @Test
    public void pausedStudyGoesOnFromContinue() {
        CourseDetailPageActivity page = pausedStudy();
        assertEquals(AliyunVodPlayerView.STATE_PAUSED, page.playerView.getPlayerState());
        StubBackend.tap(LoginOutDialog.current.getDialog().findViewById(R.id.tv_positive));
        assertNull(page.taskDialog);
        assertEquals(AliyunVodPlayerView.STATE_STARTED, page.playerView.getPlayerState());
    }

    /** Turned while paused, the page rebuilds the pause, and its 继续学习 still closes it. */
    @Test
    public void pauseRebuiltByATurnStillCloses() {
        pausedStudy();
        org.robolectric.android.controller.ActivityController<?> controller = pages.get(pages.size() - 1);
        controller.recreate();
        CourseDetailPageActivity turned = (CourseDetailPageActivity) controller.get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        LoginOutDialog rebuilt = (LoginOutDialog) turned.getSupportFragmentManager().findFragmentByTag("LoginOutDialogFragment");
        StubBackend.tap(rebuilt.getDialog().findViewById(R.id.tv_positive));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(turned.getSupportFragmentManager().findFragmentByTag("LoginOutDialogFragment"));
    }

    @Test
    public void continueStudyingRefusesAnExpiredLesson() {
        // The learner last studied the third lesson, whose validity has ended.
        Map<String, Object> recent = new java.util.LinkedHashMap<>();
        recent.put("lastPlayTaskId", 500);
        recent.put("lastPlayItemId", 5003);
        user().put("recent", recent);
        CourseDetailPageActivity page = study(studyIntentFor(null));
        // The button reads 继续学习 from the start: wait for the last-studied answer it acts on.
        assertTrue(StubBackend.await(() -> PrefsCache.getInstance().getInt("lastPlayItemId") == 5003
                && page.listFragment.courseDetail != null));
        assertEquals("继续学习", page.tvLastStudty.getText().toString());
        StubBackend.tap(page.tvLastStudty);
        assertTrue(StubBackend.await(() -> page.getString(R.string.hint_lesson_expired).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(null, page.currentTask);

    }

    @Test
    public void catalogueLessonPlaysInThePlayer() {
        CourseDetailPageActivity page = study(studyIntentFor(null));
        assertTrue(StubBackend.await(() -> page.listFragment.courseDetail != null));
        // The course row opens to its chapter, the chapter to its lessons; a lesson plays.
        StubBackend.tap(CatalogueRows.find(page.listFragment.rvCourseList, "第一讲 安全常识"));
        assertTrue(StubBackend.await(() -> page.currentTask != null && page.playerView.getVisibility() == View.VISIBLE));
        assertEquals(Integer.valueOf(5001), page.currentTask.id);
    }

    @Test
    public void ratingIsSavedOnlyAfterEnoughStudy() {
        CourseDetailPageActivity page = study(studyIntentFor(null));
        assertTrue(StubBackend.await(() -> page.listFragment.courseDetail != null));

        // The second course has too little study: refused, and 取消 closes the dialog.
        Dialog little = rate(page, 1, 4f);
        assertEquals(page.getString(R.string.hint_evaluate_task), ShadowToast.getTextOfLatestToast());
        Map<?, ?> scores = (Map<?, ?>) StubServer.data().get("evaluations");
        assertTrue(scores == null || !scores.containsKey("601/" + StubBackend.ACCOUNT));
        StubBackend.tap(little.findViewById(R.id.tv_cancel));
        assertNull(page.listFragment.evaluationDialog);

        rate(page, 0, 4f);
        assertTrue(StubBackend.await(() -> StubServer.data().get("evaluations") != null
                && Integer.valueOf(4).equals(((Map<?, ?>) StubServer.data().get("evaluations")).get("600/" + StubBackend.ACCOUNT))));
    }

    /**
     * Opens the course row at position, taps its 评价, waits for the dialog, gives stars and taps
     * 提交评价; returns the dialog.
     */
    private static Dialog rate(CourseDetailPageActivity page, int position, float stars) {
        View course = CatalogueRows.open(page.listFragment.rvCourseList, position);
        StubBackend.tap(course.findViewById(R.id.item_title_content_three2_textview));
        assertTrue(StubBackend.await(() -> page.listFragment.evaluationDialog != null
                && page.listFragment.evaluationDialog.getDialog() != null
                && page.listFragment.evaluationDialog.getDialog().isShowing()));
        Dialog dialog = page.listFragment.evaluationDialog.getDialog();
        ((RatingBar) dialog.findViewById(R.id.rb_score)).setRating(stars);
        StubBackend.tap(dialog.findViewById(R.id.tv_judge));
        return dialog;
    }

    /** The first lesson played until the study timer pauses it. */
    private CourseDetailPageActivity pausedStudy() {
        CourseDetailPageActivity page = study(studyIntentFor("第一讲 安全常识"));
        assertTrue(StubBackend.await(() -> page.currentTask != null
                && page.playerView.getPlayerState() == AliyunVodPlayerView.STATE_PREPARED));
        page.playerView.start();
        page.pausePlayback();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return page;
    }

    /** Opens the study page with intent; it is closed after the test. */
    private CourseDetailPageActivity study(Intent intent) {
        org.robolectric.android.controller.ActivityController<CourseDetailPageActivity> page =
                Robolectric.buildActivity(CourseDetailPageActivity.class, intent).setup();
        pages.add(page);
        return page.get();
    }
}
