/*
 * Walks through the two-page questionnaire reached by picking the personal identity, then reads
 * what StubServer stored for the account. openForPersonalIdentity signs in, taps the last identity
 * row and builds QuestionnaireActivity from the recorded intent. It then waits until both
 * fragments and the page count are in place, and page() finds the question page (CollegesFragment)
 * and the tag page (InterestFragment) by type. The tests answer, move with next and previous, pick
 * tags and submit, then check the screen flow and the account's wjAnswers and tags entries in
 * StubServer.data().
 */
package com.teltevex.vep.module.login;

import static com.teltevex.vep.StubBackend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.teltevex.vep.R;
import com.teltevex.vep.StubBackend;
import com.teltevex.vep.module.login.fragment.CollegesFragment;
import com.teltevex.vep.module.login.fragment.InterestFragment;
import com.teltevex.vep.module.main.view.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import backend.StubServer;

/** The onboarding questionnaire of the personal identity, answered and sent to the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class QuestionnaireActivityTest {

    @Before
    public void setUp() {
        StubBackend.start();
    }

    /** Lays the list out and taps its row at position. */
    static void tapRow(RecyclerView list, int position) {
        // The list has no window under Robolectric, so it is measured and laid out by hand at
        // 1080x1920; that makes view holders exist for the rows the tests tap.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        tap(list.findViewHolderForAdapterPosition(position).itemView);
    }

    static Map<?, ?> user(String account) {
        // Scans the users list in StubServer.data(). The tests read the returned map again inside
        // await, relying on the server updating that same map.
        for (Object u : (List<?>) StubServer.data().get("users")) {
            if (account.equals(((Map<?, ?>) u).get("account"))) {
                return (Map<?, ?>) u;
            }
        }
        // Null when no user has that account.
        return null;
    }

    /** Picks the personal identity (the last row) and opens the questionnaire it starts. */
    static QuestionnaireActivity openForPersonalIdentity() {
        StubBackend.signIn();
        SelectIdentityActivity pick = Robolectric.buildActivity(SelectIdentityActivity.class, new Intent()).setup().get();
        // Position 4 is the last of the five identity rows, the personal one.
        tapRow(pick.selectIdRecycler, 4);
        assertTrue(StubBackend.await(() -> shadowOf(pick).peekNextStartedActivity() != null));
        QuestionnaireActivity q = Robolectric.buildActivity(QuestionnaireActivity.class,
                shadowOf(pick).getNextStartedActivity()).setup().get();
        // Both the fragment list and pageCount have to reach 2 before page() can find both pages.
        assertTrue(StubBackend.await(() -> q.fragments.size() == 2 && q.pageCount == 2));
        return q;
    }

    static <T> T page(QuestionnaireActivity q, Class<T> type) {
        for (Object f : q.fragments) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    @Test
    public void answeringAndChoosingTagsSavesThemAndOpensMain() {
        QuestionnaireActivity q = openForPersonalIdentity();
        CollegesFragment first = page(q, CollegesFragment.class);
        assertEquals("你目前的身份", first.tvTitle.getText().toString());
        // Row 1 is the answer later stored as "在职人员" under itemId q1.
        tapRow(first.recyclerView, 1);
        tap(q.tvNext);
        assertEquals(1, q.viewPager.getCurrentItem());
        // Next moves to page 1, the last page, where the submit button becomes visible.
        assertEquals(View.VISIBLE, q.tvSubmit.getVisibility());

        InterestFragment tags = page(q, InterestFragment.class);
        tapRow(tags.recyclerView, 0);
        // Rows 0 and 2 are saved in tap order, so the first saved tag is tag0 and the second is
        // 育婴.
        tapRow(tags.recyclerView, 2);
        tap(q.tvSubmit);

        assertTrue(StubBackend.await(q::isFinishing));
        assertEquals(MainActivity.class.getName(), shadowOf(q).getNextStartedActivity().getComponent().getClassName());
        Map<?, ?> user = user(StubBackend.ACCOUNT);
        // the tags go in a request of their own beside the answers, which may come back first
        assertTrue(StubBackend.await(() -> user.get("tags") != null));
        Map<?, ?> answer = (Map<?, ?>) ((List<?>) user.get("wjAnswers")).get(0);
        assertEquals("在职人员", answer.get("dataContent"));
        assertEquals("q1", answer.get("itemId"));
        List<?> saved = (List<?>) user.get("tags");
        assertEquals(2, saved.size());
        assertEquals("tag0", ((Map<?, ?>) saved.get(0)).get("tagUcode"));
        assertEquals("育婴", ((Map<?, ?>) saved.get(1)).get("tagName"));
    }

    @Test
    public void anAnswerChangedAfterTheTagsAreChosenIsSentWithThem() {
        QuestionnaireActivity q = openForPersonalIdentity();
        CollegesFragment first = page(q, CollegesFragment.class);
        tapRow(first.recyclerView, 1);
        tap(q.tvNext);
        tapRow(page(q, InterestFragment.class).recyclerView, 0);
        // Going back and choosing row 0 replaces the answer, while the tag chosen on page 1 stays
        // selected.
        tap(q.tvPrevius);
        tapRow(first.recyclerView, 0);
        tap(q.tvNext);
        tap(q.tvSubmit);

        Map<?, ?> user = user(StubBackend.ACCOUNT);
        assertTrue(StubBackend.await(() -> user.get("tags") != null && user.get("wjAnswers") != null));
        assertEquals("在校学生", ((Map<?, ?>) ((List<?>) user.get("wjAnswers")).get(0)).get("dataContent"));
        assertEquals("tag0", ((Map<?, ?>) ((List<?>) user.get("tags")).get(0)).get("tagUcode"));
    }

    @Test
    public void nextNeedsAnAnswerAndAtMostFiveTagsAreKept() {
        QuestionnaireActivity q = openForPersonalIdentity();
        // Kept so that assertSame can later prove that no new tags list was stored.
        Object tagsBefore = user(StubBackend.ACCOUNT).get("tags");
        String prompt = q.getString(R.string.answer_point);
        // With no answer chosen, next shows the prompt and stays on page 0.
        tap(q.tvNext);
        assertEquals(prompt, ShadowToast.getTextOfLatestToast());
        assertEquals(0, q.viewPager.getCurrentItem());

        tapRow(page(q, CollegesFragment.class).recyclerView, 0);
        tap(q.tvNext);
        InterestFragment tags = page(q, InterestFragment.class);
        // The sixth tap goes over the limit, so it is refused with a toast and five tags stay
        // selected.
        for (int i = 0; i < 6; i++) {
            tapRow(tags.recyclerView, i);
        }
        assertEquals("最多选择5个标签", ShadowToast.getTextOfLatestToast());
        assertEquals(5, tags.countSelectedTags());
        // Tapping the same five rows again clears them all, so submitting with no tags shows the
        // prompt again.
        for (int i = 0; i < 5; i++) {
            tapRow(tags.recyclerView, i);
        }
        tap(q.tvSubmit);
        assertEquals(prompt, ShadowToast.getTextOfLatestToast());
        // The condition never holds, so the full wait passes before the stored tags are compared.
        StubBackend.await(() -> false);
        assertSame(tagsBefore, user(StubBackend.ACCOUNT).get("tags"));
        assertFalse(q.isFinishing());
    }
}
