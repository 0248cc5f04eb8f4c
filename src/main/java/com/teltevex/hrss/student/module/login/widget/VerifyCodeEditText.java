/*
 * An EditText that pins the cursor after the last character and ignores a touch-down arriving less
 * than 500 ms after the previous one. The two overrides are independent and share only the
 * lastTouchTime timestamp.
 */
package com.teltevex.hrss.student.module.login.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class VerifyCodeEditText extends AppCompatEditText {

    public long lastTouchTime = 0L;

    public VerifyCodeEditText(Context context) {
        super(context);
    }

    public VerifyCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerifyCodeEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    //控制激活光标位置在EditText中的位置
    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Every selection change, whether from a tap or a key, is moved to the end of the text, so
        // the user can only append or delete at the end.
        setSelection(getText().length());
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        final int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                long time = System.currentTimeMillis();
                // A down 300 ms after the last one returns true without calling super, so focus
                // and cursor handling do not run. The timestamp still updates, so a burst of rapid
                // taps keeps being swallowed.
                if (time - lastTouchTime < 500) {//防止获取焦点太快
                    lastTouchTime = time;
                    return true;
                }
                lastTouchTime = time;
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }
}
