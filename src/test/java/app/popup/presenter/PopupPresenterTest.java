/*
 * Drives PopupPresenter with a Recorder view that keeps the page tags and the popup it receives
 * and, like the main screen, hands any non-null popup to the host's showPopup. The host is a
 * NewLocationActivity built through Robolectric after StubBackend is started and signed in. The
 * tests load the tag list, load a page's popup, then tap controls in the latest PopupWindow and
 * read the intent the host started. The last test calls showPopup directly with locally built
 * popups for templates 1 to 3.
 */
package app.popup.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.teltevex.vep.R;
import com.teltevex.vep.StubBackend;
import com.teltevex.vep.bean.GetUserISPopups;
import com.teltevex.vep.module.base.BaseMVPActivity;
import com.teltevex.vep.module.home.NewLocationActivity;
import com.teltevex.vep.module.web.CommWebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.popup.view.PopupView;

/**
 * Marketing popups: the pages that have one, the popup of a page, and the popup shown on a screen
 * through BaseMVPActivity.showPopup, as MainActivity joins them.
 */
@RunWith(RobolectricTestRunner.class)
public class PopupPresenterTest {

    /** Keeps what the presenter hands on, and shows a page's popup on the host as Main does. */
    static class Recorder implements PopupView {
        final BaseMVPActivity<?> host;
        final List<String> tags = new ArrayList<>();
        /**
         * Records every channel that gets an answer, including those with no popup, so a test can
         * wait for an empty answer.
         */
        final List<String> answered = new ArrayList<>();
        GetUserISPopups popup;

        Recorder(BaseMVPActivity<?> host) {
            this.host = host;
        }

        @Override
        public void showPopups(GetUserISPopups data, String channel) {
            answered.add(channel);
            popup = data;
            // Only a non-null popup is shown; a page without one leaves popup null and opens no
            // window.
            if (data != null) {
                host.showPopup(data.template, data);
            }
        }

        @Override
        public void showPopupTags(List<String> data) {
            tags.addAll(data);
        }
    }

    private BaseMVPActivity<?> host;
    private Recorder view;
    private PopupPresenter presenter;

    @Before
    public void setUp() {
        StubBackend.start();
        StubBackend.signIn();
        // NewLocationActivity serves as a concrete BaseMVPActivity that hosts the windows and
        // starts activities.
        host = Robolectric.buildActivity(NewLocationActivity.class).setup().get();
        view = new Recorder(host);
        presenter = new PopupPresenter(view);
    }

    @Test
    public void aPagesPopupIsShownAndItsButtonOpensTheLink() {
        presenter.loadPopupList();
        assertTrue(StubBackend.await(() -> !view.tags.isEmpty()));
        assertEquals("首页", view.tags.get(0));

        presenter.loadUserPopups("首页");
        assertTrue(StubBackend.await(() -> view.popup != null));
        // Reads the most recent PopupWindow the application shadow has recorded.
        PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(shown);
        StubBackend.tap(shown.getContentView().findViewById(R.id.btn_single));

        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(CommWebActivity.class.getName(), opened.getComponent().getClassName());
        // The single button opens CommWebActivity with the popup's link in the url extra.
        assertTrue(opened.getStringExtra("url").endsWith("h5/goodsDetail?goodsId=1"));
    }

    @Test
    public void aPageWithoutAPopupShowsNothing() {
        presenter.loadUserPopups("我的");
        assertTrue(StubBackend.await(() -> view.answered.contains("我的")));
        assertEquals(null, view.popup);
        // No window has been shown at all for a page without a popup.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    /** A popup of the given template with two buttons, as the stand-in sends one. */
    private static GetUserISPopups popup(int template) {
        // Sets a fixed id, texts and color; button holds a JSON array of two entries, each with
        // action, desc and url, in the order the two buttons are expected to use them.
        GetUserISPopups popup = new GetUserISPopups();
        popup.id = 901;
        popup.page = "首页";
        popup.popupName = "报名";
        popup.template = template;
        popup.title = "报名开始";
        popup.content = "育婴师课程开始报名";
        popup.button = "[{\"action\":0,\"desc\":\"去看看\",\"url\":\"https://h5.example/look\"},"
                + "{\"action\":0,\"desc\":\"去报名\",\"url\":\"https://h5.example/enrol\"}]";
        popup.imageUrl = "static/popup2.png";
        popup.templateColor = "#FF5A5F";
        return popup;
    }

    @Test
    public void templatesOneToThreeOpenAndEachButtonOpensItsOwnLink() {
        // Template 1: 去看看 opens the first link, 去报名 the second, the close icon nothing.
        int[] controls = {R.id.btn_single, R.id.btn_right_text, R.id.btn_cancel};
        // The null entry for the close icon means no activity is expected to start.
        String[] links = {"https://h5.example/look", "https://h5.example/enrol", null};
        for (int i = 0; i < controls.length; i++) {
            // The popup is shown again on each pass because every tap closes the previous window.
            host.showPopup(1, popup(1));
            PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertEquals("报名开始", ((TextView) shown.getContentView().findViewById(R.id.tv_dialog_title)).getText().toString());
            StubBackend.tap(shown.getContentView().findViewById(controls[i]));
            assertFalse(shown.isShowing());
            Intent opened = shadowOf(host).getNextStartedActivity();
            // A missing intent is compared as null, so the close icon passes only if nothing
            // started.
            assertEquals(links[i], opened == null ? null : opened.getStringExtra("url"));
        }
        // Template 2 (text and a button) and 3 (a card) show their text and close from the icon.
        for (int template : new int[]{2, 3}) {
            host.showPopup(template, popup(template));
            PopupWindow shown = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            assertEquals("育婴师课程开始报名", ((TextView) shown.getContentView().findViewById(R.id.tv_text)).getText().toString());
            StubBackend.tap(shown.getContentView().findViewById(R.id.btn_cancel));
            assertFalse(shown.isShowing());
            assertNull(shadowOf(host).getNextStartedActivity());
        }
    }
}
