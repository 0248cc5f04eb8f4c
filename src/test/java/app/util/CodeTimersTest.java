/*
 * Drives the two verification-code countdowns on the main looper. Each timer is started with a
 * total and a tick in milliseconds, and the looper is idled once so the first tick lands.
 * Robolectric's paused clock is then advanced to check the shown count and the state at the end.
 * SmsCodeTimer works on one button, while ResendCodeTimer swaps between a counting label and a
 * resend label.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The countdowns behind the verification-code buttons. */
@RunWith(RobolectricTestRunner.class)
public class CodeTimersTest {

    @Test
    public void smsButtonCountsDownDisabledThenOffersTheCodeAgain() {
        TextView button = new TextView(RuntimeEnvironment.getApplication());
        new SmsCodeTimer(button, 60_000, 1_000).start();
        shadowOf(Looper.getMainLooper()).idle();
        // The pattern accepts 58 to 60 because the first shown count depends on how much of the 60
        // 000 ms had passed when the looper ran it.
        assertTrue(button.getText().toString().matches("(58|59|60)s"));
        assertFalse(button.isEnabled());
        assertEquals(Color.parseColor("#BBBBBB"), button.getCurrentTextColor());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(button.getText().toString().matches("(29|30|31)s"));

        // 30 s plus 31 s passes the 60 s total, so the button must be back in its enabled, darker
        // state.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());
        assertEquals(Color.parseColor("#333333"), button.getCurrentTextColor());
    }

    @Test
    public void resendPromptReplacesTheCountWhenTimeIsUp() {
        TextView counting = new TextView(RuntimeEnvironment.getApplication());
        TextView resend = new TextView(RuntimeEnvironment.getApplication());
        // A 5 000 ms total with a 1 000 ms tick makes the first shown count 4 or 5 seconds.
        new ResendCodeTimer(counting, resend, 5_000, 1_000).start();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(counting.getText().toString().matches("[45]s后重新获取验证码"));
        assertEquals(View.VISIBLE, counting.getVisibility());
        assertEquals(View.GONE, resend.getVisibility());

        // Six seconds outlasts the 5 s total, so the two labels must have swapped visibility.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.GONE, counting.getVisibility());
        assertEquals(View.VISIBLE, resend.getVisibility());
    }
}
