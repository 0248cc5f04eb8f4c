/*
 * Wires ForgetPwdActivity to its layout. The constructor finds each ID under the source view,
 * assigns it to the activity's field of the same name, and routes clicks on the send-code and
 * reset views to onButtonClick.
 */
package com.teltevex.vep.module.forgetpwd;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.teltevex.vep.R;
import com.teltevex.vep.module.login.widget.AutoEditTextView;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
    public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
        // findRequiredViewAsType throws if the ID is missing or has another type, and the quoted
        // text names the field in that error.
        target.etLoginAccount = Utils.findRequiredViewAsType(source, R.id.et_login_account, "field 'etLoginAccount'", AutoEditTextView.class);
        target.etLoginVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_login_verify_code, "field 'etLoginVerifyCode'", AutoEditTextView.class);
        target.etSetNewPwd = Utils.findRequiredViewAsType(source, R.id.et_set_new_pwd, "field 'etSetNewPwd'", AutoEditTextView.class);
        target.etResetNewPwd = Utils.findRequiredViewAsType(source, R.id.et_reset_new_pwd, "field 'etResetNewPwd'", AutoEditTextView.class);
        View view;
        // Looked up once, then both cast into tvSendVerify and given a listener, because this view
        // is both a field and a click source.
        view = Utils.findRequiredView(source, R.id.tv_send_verify, "field 'tvSendVerify' and method 'onButtonClick'");
        target.tvSendVerify = Utils.castView(view, R.id.tv_send_verify, "field 'tvSendVerify'", TextView.class);
        // The debouncing listener drops any click that arrives before it re-enables itself on the
        // next main-thread pass, so a rapid double tap reaches onButtonClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClick(view);
            }
        });
        target.sendVerifyCodeLl = Utils.findRequiredViewAsType(source, R.id.send_verify_code_ll, "field 'sendVerifyCodeLl'", LinearLayout.class);
        target.resetPwdLl = Utils.findRequiredViewAsType(source, R.id.reset_pwd_ll, "field 'resetPwdLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_reset_pwd, "field 'tvResetPwd' and method 'onButtonClick'");
        target.tvResetPwd = Utils.castView(view, R.id.tv_reset_pwd, "field 'tvResetPwd'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onButtonClick(view);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
