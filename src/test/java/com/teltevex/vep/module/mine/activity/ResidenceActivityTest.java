/*
 * Tests the settlement application page, whose apply and records tabs are fragments. setUp saves
 * the account's branch applications from the backend and tearDown puts them back, so a test can
 * swap in its own list. Whether the user may apply depends on those records. The default user, who
 * has only rejected ones, may apply; with a pending one, tapping a type shows a toast instead of
 * opening the web form.
 */
package com.teltevex.vep.module.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.teltevex.vep.StubBackend;
import com.teltevex.vep.module.mine.MineSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The settlement application page: apply by type, and the user's application records. */
@RunWith(RobolectricTestRunner.class)
public class ResidenceActivityTest {

    private Map<String, Object> user;
    private Object before;

    @Before
    public void setUp() {
        MineSession.signIn();
        user = MineSession.user(StubBackend.ACCOUNT);
        before = user.get("branchApplies");
    }

    @After
    public void tearDown() {
        user.put("branchApplies", before);
    }

    @Test
    public void userWithOnlyRejectedRecordsAppliesAndSeesTheRecords() {
        ResidenceActivity page = Robolectric.buildActivity(ResidenceActivity.class).setup().get();
        // The apply flag arrives asynchronously, so the test waits for it before tapping a type.
        assertTrue(StubBackend.await(() -> page.residenceFragment.canApply));

        StubBackend.tap(MineSession.row(page.residenceFragment.recyclerView, 0));
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Row 0 opens the apply form with enterType 4.
        assertTrue(web.getStringExtra("url").endsWith("apply?enterType=4"));
        // The last of the five types, 大国工匠入驻, has its own page.
        StubBackend.tap(MineSession.row(page.residenceFragment.recyclerView, 4));
        web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(web.getStringExtra("url").endsWith("craftsmanIn?enterType=12"));

        StubBackend.tap(page.tvRecord);
        // The records fragment may not exist until its tab is opened, hence the null check.
        assertTrue(StubBackend.await(() -> page.recordFragment != null && page.recordFragment.adapter.getData().size() == 1));
        assertEquals(View.GONE, page.recordFragment.listEmptyView.getVisibility());
        // The indicator under the records tab is shown and the one under the apply tab is hidden.
        assertEquals(View.VISIBLE, page.vRecord.getVisibility());
        assertEquals(View.INVISIBLE, page.vResidence.getVisibility());
    }

    @Test
    public void pendingApplicationBarsAnotherAndNoRecordsShowTheEmptyView() {
        // Kept as a reference, so entries added to it later appear in the backend record.
        List<Object> none = new ArrayList<>();
        user.put("branchApplies", none);
        ResidenceActivity empty = Robolectric.buildActivity(ResidenceActivity.class).setup().get();
        StubBackend.tap(empty.tvRecord);
        assertTrue(StubBackend.await(() -> empty.recordFragment != null
                && empty.recordFragment.listEmptyView.getVisibility() == View.VISIBLE));

        // A copy of the first original record, so changing its status leaves the saved list
        // untouched for tearDown.
        @SuppressWarnings("unchecked")
        Map<String, Object> pending = new java.util.LinkedHashMap<>((Map<String, Object>) ((List<Object>) before).get(0));
        // Status 0 marks the application as pending, which bars a new one.
        pending.put("status", 0);
        none.add(pending);
        ResidenceActivity page = Robolectric.buildActivity(ResidenceActivity.class).setup().get();
        // The records are asked for after the flag, so once they are shown the flag has come too.
        StubBackend.tap(page.tvRecord);
        assertTrue(StubBackend.await(() -> page.recordFragment.adapter.getData().size() == 1));
        // Returns to the apply tab to tap a type once the flag is known to be false.
        StubBackend.tap(page.tvResidence);
        assertFalse(page.residenceFragment.canApply);
        StubBackend.tap(MineSession.row(page.residenceFragment.recyclerView, 0));
        // Nothing is started, and the toast gives the reason instead.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("该账号已经提交入驻申请，不能再次申请", ShadowToast.getTextOfLatestToast());
    }
}
