package app.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.teltevex.vep.module.login.widget.AutoEditTextView;

/**
 * Opens the soft keyboard on an input field.
 */
public class KeyboardUtils {

    /**
     * Focuses view (the inner EditText of an AutoEditTextView) and opens the keyboard on it once
     * the view is laid out. The activity's window is set to show the keyboard when it gains focus,
     * so it also opens when the screen first comes up.
     */
    public static void showKeyboard(Activity activity, View view) {
        final View target = view instanceof AutoEditTextView ? ((AutoEditTextView) view).getEditText() : view;
        if (activity == null || target == null) {
            return;
        }
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        target.setFocusable(true);
        target.setFocusableInTouchMode(true);
        target.requestFocus();
        target.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) target.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        });
    }

    /**
     * Same as showKeyboard.
     */
    public static void show(Activity activity, View view) {
        showKeyboard(activity, view);
    }
}
