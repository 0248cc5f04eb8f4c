/*
 * Tests following on the followed-craftsmen list against the account's follow list on the backend.
 * setUp replaces that list with one holding org 1001, and tearDown puts back the saved original.
 * Unfollowing goes through a confirm popup, while following again takes a single tap; both are
 * checked on the adapter's follow status and in the backend list.
 */
package com.teltevex.vep.module.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.teltevex.vep.R;
import com.teltevex.vep.StubBackend;
import com.teltevex.vep.module.mine.MineSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** The followed craftsmen; unfollowing (after the confirm) and following again change the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FollowListActivityTest {

    private Map<String, Object> user;
    private Object before;

    @Before
    public void setUp() {
        MineSession.signIn();
        user = MineSession.user(StubBackend.ACCOUNT);
        before = user.get("follows");
        // Wrapped in an ArrayList because Arrays.asList is fixed-size, and the backend has to
        // remove and add ids.
        user.put("follows", new ArrayList<Object>(Arrays.asList("1001")));
    }

    @After
    public void tearDown() {
        user.put("follows", before);
    }

    @Test
    public void unfollowAfterConfirmThenFollowAgain() {
        FollowListActivity follows = Robolectric.buildActivity(FollowListActivity.class).setup().get();
        assertTrue(StubBackend.await(() -> follows.followAdapter.getData().size() == 1));
        assertEquals(1001, (int) follows.followAdapter.getData().get(0).orgId);
        assertEquals(1, (int) follows.followAdapter.getData().get(0).followStatus);

        StubBackend.tap(MineSession.row(follows.followList, 0).findViewById(R.id.item_followstatus));
        StubBackend.tap(MineSession.latestPopup().getContentView().findViewById(R.id.btn_ok));
        // Taken once, so the later checks rely on unfollowing and following editing this same list
        // in place.
        @SuppressWarnings("unchecked")
        List<Object> mine = (List<Object>) user.get("follows");
        assertTrue(StubBackend.await(() -> follows.followAdapter.getData().get(0).followStatus == 0));
        assertTrue(mine.isEmpty());
        // The page records that a follow changed.
        assertTrue(follows.followChanged);

        // Following again needs no confirm popup.
        StubBackend.tap(MineSession.row(follows.followList, 0).findViewById(R.id.item_followstatus));
        assertTrue(StubBackend.await(() -> follows.followAdapter.getData().get(0).followStatus == 1));
        assertEquals(Arrays.asList("1001"), mine);
    }
}
