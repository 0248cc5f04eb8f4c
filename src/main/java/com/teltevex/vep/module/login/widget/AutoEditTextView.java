/*
 * Builds a compound input field by inflating an edit box, a clear button, an eye button and a
 * divider, configured from styled attributes read once in the three-argument constructor. Password
 * mode masks the text. The eye button flips passwordHidden to switch between masked and plain text
 * and swaps its icon. The clear button empties the field. Its show and hide behaviour comes only
 * from setTouchListener, which reports each text change with the tag id to a callback and shows
 * the clear button while there is text and the field has focus.
 */
package com.teltevex.vep.module.login.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.teltevex.vep.R;

import app.guild.callback.ResultCallback;

public class AutoEditTextView extends FrameLayout {
    public boolean passwordMode;
    public boolean showClearButton;
    public String hint;
    public int maxLength;
    public String digits;
    public int tagId;
    public EditText editText;
    public ImageView clearButton;
    public ImageView eyeButton;
    public View eyeDivider;
    public boolean passwordHidden = true;
    public Context context;

    public EditText getEditText() {
        return editText;
    }

    public String getEditTextContent() {
        return editText.getText().toString();
    }

    /**
     * Inflates nothing and leaves every view field null; the getters and setters need one of the
     * attribute constructors.
     */
    public AutoEditTextView(Context context) {
        super(context);
    }

    public AutoEditTextView(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.autoEditTextViewStyle);
    }

    public AutoEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Reads by index into the EditTextWithDeleteView styleable: 4 is password mode, 5 is the
        // eye button flag, 3 the hint, 0 the allowed digits, 2 the tag id and 1 the max length. A
        // value of -1 means the tag id or the length was not set.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditTextWithDeleteView, defStyleAttr, 0);
        passwordMode = typedArray.getBoolean(4, false);
        showClearButton = typedArray.getBoolean(5, false);
        hint = typedArray.getString(3);
        digits = typedArray.getString(0);
        tagId = typedArray.getInt(2, -1);
        maxLength = typedArray.getInt(1, -1);
        typedArray.recycle();
        LayoutInflater.from(context).inflate(R.layout.view_auto_edit_text, this);
        clearButton = findViewById(R.id.clear_button);
        editText = findViewById(R.id.et_auto_input);
        eyeButton = findViewById(R.id.eye_button);
        eyeDivider = findViewById(R.id.eye_divider);
        if (passwordMode) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }

        // showClearButton sets the visibility of the eye button and its divider; the clear button
        // is handled only by the listeners in setTouchListener.
        if (showClearButton) {
            eyeButton.setVisibility(VISIBLE);
            eyeDivider.setVisibility(VISIBLE);
        } else {
            eyeButton.setVisibility(GONE);
            eyeDivider.setVisibility(GONE);
        }
        editText.setHint(hint);
        // A missing or empty digits attribute keeps the default key listener; otherwise only those
        // characters can be typed.
        if (!TextUtils.isEmpty(digits)) {
            editText.setKeyListener(DigitsKeyListener.getInstance(digits));
        }
        // A max length of zero or -1 sets no limit; setFilters replaces any filters the layout
        // set.
        if (maxLength > 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        clearButton.setOnClickListener(v -> {
            editText.setText("");
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // passwordHidden starts true whatever passwordMode is, so with passwordMode false the
        // first tap sets plain text, which is already shown. Setting the selection keeps the caret
        // at the end after the switch.
        eyeButton.setOnClickListener(v -> {
            passwordHidden = !passwordHidden;
            if (passwordHidden) {
                editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                eyeButton.setBackground(context.getTheme().getDrawable(R.mipmap.icon_yincang));
            } else {
                editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                eyeButton.setBackground(context.getTheme().getDrawable(R.mipmap.icon_xianshi));
            }
            editText.setSelection(getEditTextContent().length());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * true masks the text and false shows it. passwordHidden and the eye icon are not updated, so
     * the next eye tap toggles from the flag's old value.
     */
    public void setPwdInputType(boolean isShow) {
        if (isShow)
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        else
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
    }

    /**
     * Each call adds another text watcher and replaces the focus listener, so calling it twice
     * reports each change twice. The tag id is stored on the edit box and read back on every
     * change; with no tagId attribute the callback receives -1.
     */
    public void setTouchListener(ResultCallback callback) {
        editText.setTag(tagId);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including setText from the clear button, and the callback is
                // called before the clear button is updated.
                callback.onResult(s.toString(), (Integer) editText.getTag());
                if (TextUtils.isEmpty(s)) {
                    clearButton.setVisibility(INVISIBLE);
                } else {
                    clearButton.setVisibility(VISIBLE);
                }
            }
        });

        // Gaining focus shows the clear button only if there is text. Losing focus always hides
        // it, and INVISIBLE keeps its space in the layout.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (getEditTextContent().length() <= 0) {
                    clearButton.setVisibility(INVISIBLE);
                } else {
                    if (clearButton.getVisibility() != VISIBLE)
                        clearButton.setVisibility(VISIBLE);
                }
            } else {
                clearButton.setVisibility(INVISIBLE);
            }
        });

    }
}
