/*
 * Shows a six-slot verification code. An edit box with a hidden cursor takes the typed code. After
 * each change every slot shows one character, and its underline takes color_ff6700 when filled and
 * line_gray when empty. If a listener is set, each change calls onInputComplete once the text
 * reaches codeLength characters and onInputIncomplete otherwise. getEditContent returns the text
 * captured at the last change, so it is null until the first edit.
 */
package com.teltevex.vep.module.login.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.teltevex.vep.R;

public class VerifyCodeView extends RelativeLayout {

    /**
     * Sizes both slot arrays and sets the completion threshold; the constructor fills exactly six
     * entries of each.
     */
    public static int codeLength = 6;
    public EditText editText;
    public String editContent;
    public TextView[] codeTextViews;
    public View[] codeLines;
    public InputCompleteListener listener;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View gridLayout = View.inflate(context, R.layout.view_verify_code, this);
        codeTextViews = new TextView[codeLength];
        codeTextViews[0] = gridLayout.findViewById(R.id.tv_code1);
        codeTextViews[1] = gridLayout.findViewById(R.id.tv_code2);
        codeTextViews[2] = gridLayout.findViewById(R.id.tv_code3);
        codeTextViews[3] = gridLayout.findViewById(R.id.tv_code4);
        codeTextViews[4] = gridLayout.findViewById(R.id.tv_code5);
        codeTextViews[5] = gridLayout.findViewById(R.id.tv_code6);
        codeLines = new View[codeLength];
        codeLines[0] = gridLayout.findViewById(R.id.v_code_line1);
        codeLines[1] = gridLayout.findViewById(R.id.v_code_line2);
        codeLines[2] = gridLayout.findViewById(R.id.v_code_line3);
        codeLines[3] = gridLayout.findViewById(R.id.v_code_line4);
        codeLines[4] = gridLayout.findViewById(R.id.v_code_line5);
        codeLines[5] = gridLayout.findViewById(R.id.v_code_line6);
        editText = gridLayout.findViewById(R.id.et_verify_code);
        // If the layout has no edit box, no watcher is attached, so the slots never update and the
        // listener is never called.
        if (editText != null) {
            editText.setCursorVisible(false);
            setupTextWatcher();
        }
    }

    public final void setupTextWatcher() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                editContent = editText.getText().toString();
                if (listener != null) {
                    // With codeLength 6, typing the sixth digit fires complete and deleting one
                    // fires incomplete. No length cap is set here, so longer text still counts as
                    // complete.
                    if (editContent.length() >= codeLength) {
                        listener.onInputComplete();
                    } else {
                        listener.onInputIncomplete();
                    }
                }
                // Only the first codeLength characters are shown; slots beyond the text length are
                // cleared and get the gray line.
                for (int i = 0; i < codeLength; i++) {
                    if (i < editContent.length()) {
                        codeTextViews[i].setText(String.valueOf(editContent.charAt(i)));
                        codeLines[i].setBackgroundColor(VerifyCodeView.this.getResources().getColor(R.color.color_ff6700));
                    } else {
                        codeTextViews[i].setText("");
                        codeLines[i].setBackgroundColor(VerifyCodeView.this.getResources().getColor(R.color.line_gray));
                    }
                }
            }
        });
    }

    /**
     * Only one listener is held: a new one replaces the old, and null stops the callbacks.
     */
    public void setInputCompleteListener(InputCompleteListener listener) {
        this.listener = listener;
    }

    public String getEditContent() {
        return editContent;
    }

    public interface InputCompleteListener {
        void onInputComplete();

        void onInputIncomplete();
    }
}
