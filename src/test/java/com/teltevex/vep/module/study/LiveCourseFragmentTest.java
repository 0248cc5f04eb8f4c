/*
 * Hosts LiveCourseFragment in a bare FragmentActivity and waits for its three live rows to come
 * from StubBackend. Tests tap rows by position. started() waits for the CommWebActivity intent and
 * returns its extras as text. Tests then search that text for the liveHome address and its
 * liveType. One test also reads the header the tap stored under "liveHeaders" in StubServer's
 * data, keyed by the id parsed from the address.
 */
package com.teltevex.vep.module.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.teltevex.vep.R;
import com.teltevex.vep.StubBackend;
import com.teltevex.vep.module.web.CommWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.storage.PrefsCache;
import backend.StubServer;

/** The study tab's live courses: the list, and a tap that opens the live page or tells why not. */
@RunWith(RobolectricTestRunner.class)
public class LiveCourseFragmentTest {

    /**
     * Set by open and read by started and by the tests, for the started-activity and toast checks.
     */
    private FragmentActivity activity;

    @Before
    public void setUp() {
        StubBackend.start();
        StubBackend.signIn();
    }

    private LiveCourseFragment open() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LiveCourseFragment f = LiveCourseFragment.newInstance();
        // commitNow attaches the fragment synchronously, so its adapter exists before the await
        // reads it.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        assertTrue(StubBackend.await(() -> f.liveAdapter.getData().size() == 3));
        return f;
    }

    /** Scrolls to the row at position and taps it. */
    private static void tap(LiveCourseFragment f, int position) {
        // A RecyclerView binds only rows it has laid out, so the row is scrolled into view and its
        // holder awaited before the tap.
        f.liveList.scrollToPosition(position);
        assertTrue(StubBackend.await(() -> f.liveList.findViewHolderForAdapterPosition(position) != null));
        StubBackend.tap(f.liveList.findViewHolderForAdapterPosition(position).itemView);
    }

    private String started() {
        Intent[] next = new Intent[1];
        assertTrue(StubBackend.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null));
        assertEquals(CommWebActivity.class.getName(), next[0].getComponent().getClassName());
        // The Bundle's text form is what the tests search, so the address must appear in it
        // verbatim.
        return String.valueOf(next[0].getExtras());
    }

    @Test
    public void tapOnALiveCourseSavesTheHeaderAndOpensItsLivePage() {
        LiveCourseFragment f = open();
        tap(f, 0);
        String extras = started();
        // With extras containing liveHome?unlimitedId=700&liveType=1, at lands just after the '=',
        // and the substring up to the next '&' yields "700".
        int at = extras.indexOf("liveHome?unlimitedId=") + "liveHome?unlimitedId=".length();
        String id = extras.substring(at, extras.indexOf('&', at));
        assertTrue(extras.contains("&liveType=1"));
        @SuppressWarnings("unchecked")
        Map<String, Object> header = (Map<String, Object>) ((Map<String, Object>) StubServer.data().get("liveHeaders")).get(id);
        // The saved header carries the room id and the signed-in user's token.
        assertEquals("700", header.get("roomId"));
        assertEquals(StubBackend.TOKEN, header.get("token"));
    }

    @Test
    public void statusDecidesBetweenTipAndReplay() {
        LiveCourseFragment f = open();
        tap(f, 2);   // status 0: ended
        // Lets the posted toast appear before the latest-toast check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.live_course_end_tip), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        tap(f, 1);   // status 2 with a replay
        assertTrue(started().contains("&liveType=1"));
    }

    @Test
    public void withoutLoginTheLivePageOpensDirectly() {
        LiveCourseFragment f = open();
        // Dropping the token acts as signed out: the tap opens the page directly, with liveType=0
        // and no header step.
        PrefsCache.getInstance().remove("token");
        tap(f, 0);
        assertTrue(shadowOf(activity).getNextStartedActivity().getExtras().toString()
                .contains("liveHome?unlimitedId=700&liveType=0"));
    }
}
