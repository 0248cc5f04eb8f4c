/*
 * Adds MyCertificateFragment to a bare FragmentActivity for a signed-in user, then waits for
 * StubBackend's single certificate to fill the adapter. It checks that the empty view is hidden
 * and that the one row shows the name, date and source texts.
 */
package com.teltevex.vep.module.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.teltevex.vep.R;
import com.teltevex.vep.StubBackend;
import com.teltevex.vep.module.mine.MineSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The study tab's certificates: the user's certificates from the stand-in, one row each. */
@RunWith(RobolectricTestRunner.class)
public class MyCertificateFragmentTest {

    @Before
    public void setUp() {
        StubBackend.start();
        StubBackend.signIn();
    }

    @Test
    public void listsTheCertificatesWithTheirDateAndSource() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MyCertificateFragment f = MyCertificateFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        // The list loads asynchronously, so the checks wait until the adapter holds exactly one
        // certificate.
        assertTrue(StubBackend.await(() -> f.certificateAdapter.getData().size() == 1));
        // With a non-empty list the empty view must be GONE.
        assertEquals(View.GONE, f.listEmptyView.getVisibility());

        // MineSession.row gives the laid-out view of the row at position 0.
        View row = MineSession.row(f.recyclerView, 0);
        StubBackend.assertShows(row.findViewById(R.id.tv_name));
        assertEquals("育婴师职业技能证书", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("取证时间：2026.10.01", ((TextView) row.findViewById(R.id.tv_date)).getText().toString());
        assertEquals("证书来源：育婴师（初级）", ((TextView) row.findViewById(R.id.tv_person)).getText().toString());
    }
}
