/*
 * Checks that a signed-in user cannot leave SelectIdentityActivity with back. It also checks that
 * tapping an identity row saves the choice in PrefsCache and on the account's record in
 * StubServer, and starts QuestionnaireActivity with the identity's type and user id.
 */
package com.teltevex.vep.module.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.teltevex.vep.StubBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import app.storage.PrefsCache;
import backend.StubServer;

/** A new user picks an identity, the stand-in keeps it and the questionnaire opens. */
@RunWith(RobolectricTestRunner.class)
public class SelectIdentityActivityTest {

    @Before
    public void setUp() {
        StubBackend.start();
    }

    /**
     * Finds the account's map in StubServer's users list; returns null when the account is absent.
     */
    static Map<?, ?> user(String account) {
        for (Object u : (List<?>) StubServer.data().get("users")) {
            if (account.equals(((Map<?, ?>) u).get("account"))) {
                return (Map<?, ?>) u;
            }
        }
        return null;
    }

    @Test
    public void pickingAnIdentitySavesItAndOpensItsQuestionnaire() {
        StubBackend.signIn();
        SelectIdentityActivity a = Robolectric.buildActivity(SelectIdentityActivity.class, new Intent()).setup().get();
        // back is blocked: the identity must be chosen
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(a.isFinishing());

        // Five identity rows; position 2 is the one tapped below.
        assertEquals(5, a.selectIdRecycler.getAdapter().getItemCount());
        // Measuring and laying out by hand creates the view holders that
        // findViewHolderForAdapterPosition needs.
        a.selectIdRecycler.measure(0, 0);
        a.selectIdRecycler.layout(0, 0, 1080, 1920);
        StubBackend.tap(a.selectIdRecycler.findViewHolderForAdapterPosition(2).itemView);

        // The identity is saved through a request, so the test waits until the questionnaire start
        // has been recorded.
        assertTrue(StubBackend.await(() -> shadowOf(a).peekNextStartedActivity() != null));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(QuestionnaireActivity.class.getName(), next.getComponent().getClassName());
        // Row 2 gives type 4, which is stored as the label 企业 and as loginIdentity 4 on the
        // server.
        assertEquals(4, next.getIntExtra("type", -1));
        assertEquals("220311172917341", next.getStringExtra("userId"));
        assertEquals("企业", PrefsCache.getInstance().getString("current_identity"));
        // String.valueOf makes the check pass whether the server holds the identity as a number or
        // a string.
        assertEquals("4", String.valueOf(user(StubBackend.ACCOUNT).get("loginIdentity")));
    }
}
