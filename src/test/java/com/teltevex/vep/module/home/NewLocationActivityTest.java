package com.teltevex.vep.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teltevex.vep.R;
import com.teltevex.vep.StubBackend;
import com.teltevex.vep.bean.event.SaveLocationEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import app.storage.PrefsCache;

/** Picking a city from the bundled list (assets/address.json). */
@RunWith(RobolectricTestRunner.class)
public class NewLocationActivityTest {

    /** Keeps the last SaveLocationEvent posted. */
    public static class Listener {
        public SaveLocationEvent last;

        @Subscribe
        public void onEvent(SaveLocationEvent event) {
            last = event;
        }
    }

    private final Listener listener = new Listener();

    @Before
    public void setUp() {
        StubBackend.start();
        EventBus.getDefault().register(listener);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(listener);
    }

    private NewLocationActivity open() {
        NewLocationActivity screen = Robolectric.buildActivity(NewLocationActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The row at adapter position, among the rows the list has laid out. */
    private View row(NewLocationActivity screen, int position) {
        RecyclerView list = screen.locationRecycler;
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private PopupWindow dialog() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void confirmingACityStoresItAndTellsTheHome() {
        NewLocationActivity screen = open();
        // Rows: 0 header B, 1 北京市, 2 header C, 3 成都市 ...
        View city = row(screen, 3);
        assertEquals("成都市", ((TextView) city.findViewById(R.id.tvItemName)).getText().toString());
        city.performClick();
        PopupWindow ask = dialog();
        assertNotNull(ask);
        ask.getContentView().findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("成都市", PrefsCache.getInstance().getString("loaction_name"));
        assertEquals("510100", PrefsCache.getInstance().getString("loaction_code"));
        assertEquals("510100", listener.last.code);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void cancellingKeepsTheStoredCity() {
        PrefsCache.getInstance().putStringApply("loaction_name", "上海市");
        NewLocationActivity screen = open();
        row(screen, 1).performClick();
        dialog().getContentView().findViewById(R.id.btn_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("上海市", PrefsCache.getInstance().getString("loaction_name"));
        assertNull(listener.last);
        assertTrue(!screen.isFinishing());
    }
}
