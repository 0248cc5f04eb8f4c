/*
 * Checks that InterestActivity lets at most five tags be chosen, shows the count on its confirm
 * button, and writes the confirmed choice to the user's tags list in StubServer's data, where a
 * newly opened page finds it. setUp signs in and removes any saved tags, so each test starts with
 * none chosen, and tearDown removes them again for later tests.
 */
package com.teltevex.vep.module.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.teltevex.vep.StubBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Interest tags, at most five, saved to the stand-in's user. */
@RunWith(RobolectricTestRunner.class)
public class InterestActivityTest {

    /**
     * The signed-in user's live record; the page's save request writes its tags key.
     */
    private Map<String, Object> user;

    @Before
    public void setUp() {
        MineSession.signIn();
        user = MineSession.user(StubBackend.ACCOUNT);
        // With no saved tags, the page opens with nothing chosen and the button shows the plain
        // label asserted below.
        user.remove("tags");
    }

    @After
    public void tearDown() {
        user.remove("tags");
    }

    /** Taps the tag at position in the grid, as a user does. */
    private static void tap(InterestActivity interest, int position) {
        // MineSession.row lays the grid out first, so the view holder at that position exists to
        // be tapped.
        StubBackend.tap(MineSession.row(interest.interestRecycler, position));
    }

    @Test
    public void choosingMoreThanFiveIsRefusedAndTheFiveAreSaved() {
        InterestActivity interest = Robolectric.buildActivity(InterestActivity.class).setup().get();
        // Both lists arrive asynchronously, the offered tags and the user's saved ones, so the
        // test waits for them before tapping.
        assertTrue(StubBackend.await(() -> interest.tagList != null && interest.userTags != null));
        assertEquals("确定", interest.tvSure.getText().toString());
        // At least six tags are needed for the sixth tap below to be refused.
        assertTrue(interest.tagList.size() > 5);

        // Taps tags 0 to 5; the first five are chosen, and the sixth raises the toast and stays
        // unchosen.
        for (int i = 0; i < 6; i++) {
            tap(interest, i);
        }
        assertEquals("最多选择5个标签", ShadowToast.getTextOfLatestToast());
        assertEquals(5, interest.countSelected());
        assertEquals("确定（已选5个）", interest.tvSure.getText().toString());

        // Tapping a chosen tag again unchooses it, and a sixth may then be chosen instead.
        tap(interest, 0);
        // After tag 0 is unchosen, this makes tags 1 to 5 the chosen five.
        tap(interest, 5);
        StubBackend.tap(interest.tvSure);
        assertTrue(StubBackend.await(interest::isFinishing));

        // Five entries were saved, and the last one's tagUcode is that of tag 5, the one chosen
        // last and also the highest position.
        List<?> saved = (List<?>) user.get("tags");
        assertEquals(5, saved.size());
        assertEquals(interest.tagList.get(5).ucode, ((Map<?, ?>) saved.get(4)).get("tagUcode"));

        // A new page reads the saved tags back, so its button shows the count of five once they
        // load.
        InterestActivity again = Robolectric.buildActivity(InterestActivity.class).setup().get();
        assertTrue(StubBackend.await(() -> "确定（已选5个）".equals(again.tvSure.getText().toString())));
    }

    @Test
    public void nothingChosenSavesNothing() {
        InterestActivity interest = Robolectric.buildActivity(InterestActivity.class).setup().get();
        assertTrue(StubBackend.await(() -> interest.tagList != null));
        // Confirming with nothing chosen shows a toast, sends nothing and keeps the page open.
        StubBackend.tap(interest.tvSure);
        assertEquals("请选择", ShadowToast.getTextOfLatestToast());
        assertEquals(null, user.get("tags"));
        assertTrue(!interest.isFinishing());
    }
}
