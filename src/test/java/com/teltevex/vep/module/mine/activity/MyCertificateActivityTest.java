/*
 * Tests the certificate page against the backend: by default one certificate is listed, and an
 * empty list is shown when the certificate fixture is replaced. With no certificates, the go-study
 * button finishes the page and switches the main screen's tab.
 */
package com.teltevex.vep.module.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.teltevex.vep.R;
import com.teltevex.vep.StubBackend;
import com.teltevex.vep.module.main.view.MainActivity;
import com.teltevex.vep.module.mine.MineSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Map;

import backend.StubServer;

/** My certificates from the stand-in; with none, 去学习 leads to the Study tab. */
@RunWith(RobolectricTestRunner.class)
public class MyCertificateActivityTest {

    @Before
    public void setUp() {
        MineSession.signIn();
    }

    @Test
    public void listsMyCertificates() {
        MyCertificateActivity page = Robolectric.buildActivity(MyCertificateActivity.class).setup().get();
        // The list loads asynchronously; the one certificate comes from the default fixtures.
        assertTrue(StubBackend.await(() -> page.certificateAdapter.getData().size() == 1));
        View row = MineSession.row(page.recyclerView, 0);
        StubBackend.assertShows(row);
        assertEquals("育婴师职业技能证书", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.GONE, page.listEmptyView.getVisibility());
    }

    /**
     * Empties the fixture for the certificate request path before any page asks for it.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void withNoneGoStudyOpensTheStudyTab() {
        ((Map<String, Object>) StubServer.data().get("fixtures")).put("subsidy/v1/certificate/findMyCertificates", new ArrayList<>());
        // The main screen is built first so the tab change has a screen to land on.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyCertificateActivity page = Robolectric.buildActivity(MyCertificateActivity.class).setup().get();
        assertTrue(StubBackend.await(() -> page.tvGoStudy.getVisibility() == View.VISIBLE));
        assertEquals("你还没证书哦，继续加油~", page.tvNoContent.getText().toString());

        StubBackend.tap(page.tvGoStudy);
        assertTrue(page.isFinishing());
        // Position 3 is the Study tab that the test name refers to.
        assertEquals(3, main.currentPosition);
    }
}
