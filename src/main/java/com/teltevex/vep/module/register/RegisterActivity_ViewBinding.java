/*
 * Assigns RegisterActivity's view fields from the root view and sends clicks on five views to
 * onButtonClick. Required lookups fail with the quoted description when an id is missing or has
 * the wrong type. The three views that are both fields and click targets are found once, cast,
 * then given a listener. The agreement and privacy links get only a listener. unbind leaves fields
 * and listeners in place.
 */
package com.teltevex.vep.module.register;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.teltevex.vep.R;
import com.teltevex.vep.module.login.widget.AutoEditTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RegisterActivity_ViewBinding implements Unbinder {
    public RegisterActivity_ViewBinding(final RegisterActivity registerActivity, View view) {
        registerActivity.etLoginAccount = Utils.findRequiredViewAsType(view, R.id.et_login_account, "field 'etLoginAccount'", AutoEditTextView.class);
        registerActivity.etLoginVerifyCode = Utils.findRequiredViewAsType(view, R.id.et_login_verify_code, "field 'etLoginVerifyCode'", AutoEditTextView.class);
        registerActivity.etSetNewPwd = Utils.findRequiredViewAsType(view, R.id.et_set_new_psw, "field 'etSetNewPwd'", AutoEditTextView.class);
        registerActivity.etResetNewPwd = Utils.findRequiredViewAsType(view, R.id.et_reset_new_psw, "field 'etResetNewPwd'", AutoEditTextView.class);
        // findRequiredView followed by castView lets one lookup serve both the field and the click
        // listener.
        View sendVerifyView = Utils.findRequiredView(view, R.id.tv_send_verify, "field 'tvSendVerify' and method 'onButtonClick'");
        registerActivity.tvSendVerify = Utils.castView(sendVerifyView, R.id.tv_send_verify, "field 'tvSendVerify'", TextView.class);
        // DebouncingOnClickListener ignores clicks on any such view until a re-enable posted to
        // the main thread has run, so taps in quick succession are dropped.
        sendVerifyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                registerActivity.onButtonClick(view2);
            }
        });
        registerActivity.sendVerifyCodeLl = Utils.findRequiredViewAsType(view, R.id.block_send_verify_code, "field 'sendVerifyCodeLl'", LinearLayout.class);
        registerActivity.resetPwdLl = Utils.findRequiredViewAsType(view, R.id.block_reset_psw, "field 'resetPwdLl'", LinearLayout.class);
        // Same lookup, cast and listener pattern as the send button, here for the register button
        // whose enabled state onResult controls.
        View registerView = Utils.findRequiredView(view, R.id.tv_register, "field 'tvReginster' and method 'onButtonClick'");
        registerActivity.tvReginster = Utils.castView(registerView, R.id.tv_register, "field 'tvReginster'", TextView.class);
        registerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                registerActivity.onButtonClick(view2);
            }
        });
        View checkView = Utils.findRequiredView(view, R.id.iv_check, "field 'ivCheck' and method 'onButtonClick'");
        registerActivity.ivCheck = Utils.castView(checkView, R.id.iv_check, "field 'ivCheck'", ImageView.class);
        checkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                registerActivity.onButtonClick(view2);
            }
        });
        // The agreement and privacy links are not fields; they are looked up only to attach the
        // click listener.
        Utils.findRequiredView(view, R.id.tv_user_agreement, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                registerActivity.onButtonClick(view2);
            }
        });
        Utils.findRequiredView(view, R.id.tv_user_privacy, "method 'onButtonClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                registerActivity.onButtonClick(view2);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
