package com.teltevex.vep.module.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.teltevex.vep.CatalogueRows;
import com.teltevex.vep.StubBackend;
import com.teltevex.vep.module.course.CourseDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import backend.StubServer;

/** A document lesson opens in the reader, which reports the reading when the learner leaves. */
@RunWith(RobolectricTestRunner.class)
public class ALiReaderActivityTest {

    private final java.util.List<org.robolectric.android.controller.ActivityController<?>> pages = new java.util.ArrayList<>();

    @Before
    public void setUp() {
        StubBackend.start();
        StubBackend.signIn();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        // The catalogue and intro fragments are single instances: free them for the next page.
        for (org.robolectric.android.controller.ActivityController<?> page : pages) page.pause().stop().destroy();
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> recent() {
        Map<String, Object> user = (Map<String, Object>) ((List<Object>) StubServer.data().get("users")).get(0);
        return (Map<String, Object>) user.get("recent");
    }

    /**
     * The reader a tap on the lesson titled lesson opens: bought goods 1, its study button, then
     * the lesson in the study page's catalogue.
     */
    private ALiReaderActivity readerFor(String lesson) {
        Intent detail = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class)
                .putExtra("goodsId", "1").putExtra("branchId", "1001");
        CourseDetailActivity goods = Robolectric.buildActivity(CourseDetailActivity.class, detail).setup().get();
        assertTrue(StubBackend.await(() -> goods.goodsDetail != null));
        StubBackend.tap(goods.tvOnceStudy);
        Intent[] next = new Intent[1];
        assertTrue(StubBackend.await(() -> (next[0] = shadowOf(goods).getNextStartedActivity()) != null));
        CourseDetailPageActivity page = study(next[0]);
        assertTrue(StubBackend.await(() -> page.listFragment.courseDetail != null));
        StubBackend.tap(CatalogueRows.find(page.listFragment.rvCourseList, lesson));
        assertTrue(StubBackend.await(() -> (next[0] = shadowOf(page).getNextStartedActivity()) != null));
        assertEquals(ALiReaderActivity.class.getName(), next[0].getComponent().getClassName());
        return Robolectric.buildActivity(ALiReaderActivity.class, next[0]).setup().get();
    }

    @Test
    public void documentLessonIsReadAndReported() {
        ALiReaderActivity reader = readerFor("第二讲 操作规范");
        // The reading time shows under the document.
        StubBackend.assertShows(reader.chronometerTimer);
        String url = shadowOf(reader.webView).getLastLoadedUrl();
        assertTrue(url, url.contains("showPdf?id=7002&type=3&courseId=601&taskId=500&courseItemId=5002&pollingTime=5"));

        // Leaving the reader saves the learning log of this item, read to its whole length.
        reader.onBackPressed();
        assertTrue(reader.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(reader).getResultCode());
        assertTrue(StubBackend.await(() -> recent() != null && "5002".equals(String.valueOf(recent().get("lastPlayItemId")))));
        assertEquals("600", String.valueOf(recent().get("studyProcess")));
        assertEquals("500", String.valueOf(recent().get("lastPlayTaskId")));
    }

    /** The SCORM lesson of the first course opens its page in the reader. */
    @Test
    public void scormLessonOpensItsPageInTheReader() {
        ALiReaderActivity reader = readerFor("安全演练课件");
        String url = shadowOf(reader.webView).getLastLoadedUrl();
        assertTrue(url, url.contains("learning/scrom?resId=7004&courseId=600&taskId=500&courseItemId=5004"));
    }

    /** Opens the study page with intent; it is closed after the test. */
    private CourseDetailPageActivity study(Intent intent) {
        org.robolectric.android.controller.ActivityController<CourseDetailPageActivity> page =
                Robolectric.buildActivity(CourseDetailPageActivity.class, intent).setup();
        pages.add(page);
        return page.get();
    }
}
