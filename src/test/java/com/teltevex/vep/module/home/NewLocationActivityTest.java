/*
 * Drives the city picker, NewLocationActivity, under Robolectric. Each test opens the screen,
 * either directly or from the home tab's city control, and then touches the letter strip or taps a
 * city. It answers the confirm popup and checks the PrefsCache keys and the SaveLocationEvent
 * posted on the default EventBus. setUp starts StubBackend and registers the Listener before any
 * screen is built, and tearDown unregisters it, so listener.last only ever holds an event from the
 * running test. After a screen is built or the strip is touched, the main looper is idled so that
 * posted layout and scroll work has run before rows are looked up.
 */
package com.teltevex.vep.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.teltevex.vep.R;
import com.teltevex.vep.StubBackend;
import com.teltevex.vep.bean.event.SaveLocationEvent;
import com.teltevex.vep.module.main.view.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

import app.storage.PrefsCache;

/** Picking a city from the bundled list (assets/address.json). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class NewLocationActivityTest {

    /** Keeps the last SaveLocationEvent posted. */
    public static class Listener {
        /**
         * Stays null until a SaveLocationEvent is posted; a test that cancels relies on that null.
         */
        public SaveLocationEvent last;

        @Subscribe
        public void onEvent(SaveLocationEvent event) {
            last = event;
        }
    }

    /**
     * JUnit makes a new test instance for each test method, so each test starts with its own empty
     * listener.
     */
    private final Listener listener = new Listener();

    @Before
    public void setUp() {
        StubBackend.start();
        // Registration has to happen before OK is tapped, or the event posted on confirm reaches
        // no subscriber and listener.last stays null.
        EventBus.getDefault().register(listener);
    }

    @After
    public void tearDown() {
        // Without this the default bus keeps the old listener registered, and later tests would
        // feed events into a stale instance.
        EventBus.getDefault().unregister(listener);
    }

    private NewLocationActivity open() {
        NewLocationActivity screen = Robolectric.buildActivity(NewLocationActivity.class).setup().get();
        // Runs the work posted during setup, such as the list's first layout, so row() finds
        // laid-out view holders.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The row at adapter position, among the rows the list has laid out. */
    private View row(NewLocationActivity screen, int position) {
        RecyclerView list = screen.locationRecycler;
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so this
        // only works for rows near the top or the first visible one; any other position throws a
        // NullPointerException.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private PopupWindow dialog() {
        // Returns the popup the application showed last, which here is the confirm dialog opened
        // by tapping a city.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Touches the letter strip at the height of the letter (A to Z top to bottom) and lifts. */
    private static void touchLetter(View strip, char letter) {
        // Aims at the middle of the letter's 1/26 band: with a strip 1040 px high, 'H' gives 1040
        // * (7 + 0.5) / 26 = 300.
        float y = strip.getHeight() * (letter - 'A' + 0.5f) / 26;
        long now = SystemClock.uptimeMillis();
        // A DOWN followed by an UP at the same point, with no move in between, like a single tap
        // on that letter.
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, strip.getWidth() / 2f, y, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, strip.getWidth() / 2f, y, 0));
        // Lets the scroll requested by the letter finish before the caller reads the first visible
        // position.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homesCityControlOpensTheListAndALetterJumpsToItsCities() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        // Robolectric records the started intent instead of launching it, so the test builds the
        // picker itself from that recorded intent.
        StubBackend.tap(main.homeFragment.tvLocation);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NewLocationActivity.class.getName(), next.getComponent().getClassName());
        NewLocationActivity screen = Robolectric.buildActivity(NewLocationActivity.class, next).setup().get();

        StubBackend.assertShows(screen.mFastIndexView);
        touchLetter(screen.mFastIndexView, 'H');
        int first = ((LinearLayoutManager) screen.locationRecycler.getLayoutManager()).findFirstVisibleItemPosition();
        // After 'H' the list must be scrolled so that the H section header is the topmost visible
        // row.
        assertEquals("H", ((TextView) row(screen, first).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void theLastHotCityIsConfirmedWithOk() {
        NewLocationActivity screen = open();
        // Adapter row 0 holds a nested list of hot cities; a child count of 12 means all of them
        // are laid out, so index 11 is the last one.
        RecyclerView hot = row(screen, 0).findViewById(R.id.rv_list);
        assertEquals(12, hot.getChildCount());
        View harbin = hot.getChildAt(11);
        assertEquals("哈尔滨市", ((TextView) harbin.findViewById(R.id.tvCityName)).getText().toString());
        StubBackend.tap(harbin);
        // Nothing is saved until OK in the confirm popup is tapped.
        StubBackend.tap(dialog().getContentView().findViewById(R.id.btn_ok));

        // The city is checked in three places: the cached prefs key, the posted event, and the
        // picker closing itself.
        assertEquals("哈尔滨市", PrefsCache.getInstance().getString("loaction_name"));
        assertEquals("哈尔滨市", listener.last.name);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void confirmingACityStoresItAndTellsTheHome() {
        NewLocationActivity screen = open();
        // Rows: 0 header B, 1 北京市, 2 header C, 3 成都市 ...
        View city = row(screen, 3);
        assertEquals("成都市", ((TextView) city.findViewById(R.id.tvItemName)).getText().toString());
        StubBackend.tap(city);
        PopupWindow ask = dialog();
        assertNotNull(ask);
        StubBackend.tap(ask.getContentView().findViewById(R.id.btn_ok));

        assertEquals("成都市", PrefsCache.getInstance().getString("loaction_name"));
        // The code is stored beside the name and carried in the event as well.
        assertEquals("510100", PrefsCache.getInstance().getString("loaction_code"));
        assertEquals("510100", listener.last.code);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void cancellingKeepsTheStoredCity() {
        // A city is stored before the screen opens, so the test can check that cancelling leaves
        // it untouched.
        PrefsCache.getInstance().putStringApply("loaction_name", "上海市");
        NewLocationActivity screen = open();
        // Row 1 is the first city under the B header, as laid out in the row comment of the test
        // above.
        StubBackend.tap(row(screen, 1));
        StubBackend.tap(dialog().getContentView().findViewById(R.id.btn_cancel));

        assertEquals("上海市", PrefsCache.getInstance().getString("loaction_name"));
        // A null here shows that no SaveLocationEvent was posted on cancel.
        assertNull(listener.last);
        assertTrue(!screen.isFinishing());
    }
}
