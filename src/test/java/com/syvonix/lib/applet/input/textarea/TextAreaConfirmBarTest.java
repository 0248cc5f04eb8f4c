/*
 * Lays a TextAreaConfirmBar out at the bottom of a FrameLayout in a real activity, shows the soft
 * keyboard for that container and taps the bar's tvComplete view. One tap must invoke the callback
 * exactly once and leave the keyboard hidden, as seen through Robolectric's InputMethodManager
 * shadow.
 */
package com.syvonix.lib.applet.input.textarea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syvonix.lib.applet.R;
import com.teltevex.vep.StubBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The bar above the keyboard of an applet page's textarea: its 完成 ends the editing. */
@RunWith(RobolectricTestRunner.class)
public class TextAreaConfirmBarTest {

    @Test
    public void doneEndsTheEditingAndHidesTheKeyboard() {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(page);
        page.setContentView(container);
        // Placed as TextAreaConfirmBarView places it: full width at the bottom of its container.
        TextAreaConfirmBar bar = new TextAreaConfirmBar(page, null);
        FrameLayout.LayoutParams bottom = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bottom.gravity = Gravity.BOTTOM;
        container.addView(bar, bottom);
        int[] confirmed = {0};
        // An int array holds the count because the lambda can only capture effectively final
        // locals.
        bar.setCallback(() -> confirmed[0]++);
        InputMethodManager keyboard = (InputMethodManager) page.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown first so that its hidden state after the tap proves the tap hid
        // it.
        keyboard.showSoftInput(container, 0);

        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        TextView done = bar.findViewById(R.id.tvComplete);
        assertEquals("完成", done.getText().toString());
        StubBackend.tap(done);
        assertEquals(1, confirmed[0]);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }
}
