/*
 * Looks up LoginActivity's views under source by id and assigns them to its thirteen public
 * fields. Any missing view, or one of the wrong type, fails the whole bind with the given
 * description. Ten views get a DebouncingOnClickListener that forwards to onButtonClick, whose
 * switch tells them apart by id. Five of those clickable views have no field and only receive a
 * listener. All of the work happens in the constructor, so the fields are set as soon as it
 * returns.
 */
package com.teltevex.vep.module.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.teltevex.vep.R;
import com.teltevex.vep.module.login.widget.AutoEditTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {

    public void unbind() {
        
    }
    /**
     * source is the root to search and target receives the fields. ButterKnife.bind on an activity
     * passes the activity's window decor view as source.
     */
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        
        // findRequiredView throws IllegalStateException naming the field and method when the id is
        // absent. A layout without this id therefore fails at bind time instead of later with a
        // null field.
        View passwordLoginView = Utils.findRequiredView
                (source, R.id.top_password_login, "field 'topPasswordLogin' and method 'onButtonClick'");
        // castView checks the found view's class and names the field in its error when the view is
        // not a TextView.
        target.topPasswordLogin = 
                Utils.castView(passwordLoginView, R.id.top_password_login, "field 'topPasswordLogin'", TextView.class);
        // DebouncingOnClickListener shares one enabled flag across all its instances and
        // re-enables it on the next main-thread pass. A second tap on any bound view within the
        // same pass is therefore dropped.
        passwordLoginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);;
            }
        }
        );
        View verifyLoginView = Utils.findRequiredView
                (source, R.id.top_verify_login, "field 'topVerifyLogin' and method 'onButtonClick'");
        target.topVerifyLogin = 
                Utils.castView(verifyLoginView, R.id.top_verify_login, "field 'topVerifyLogin'", TextView.class);
        verifyLoginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);;
            }
        }
        );
        // The underline fields are plain View, so no cast or type check is needed.
        target.topPasswordLine = Utils.findRequiredView
                (source, R.id.top_password_line, "field 'topPasswordLine'");
        target.topVerifyLine = Utils.findRequiredView
                (source, R.id.top_verify_line, "field 'topVerifyLine'");
        // findRequiredViewAsType combines the lookup and the type check for fields that need no
        // listener.
        target.etPwdAccountLogin = 
                Utils.findRequiredViewAsType(source, R.id.etPwdAccountLogin, "field 'etPwdAccountLogin'", 
                AutoEditTextView.class);
        target.mLoginPasswordCode = 
                Utils.findRequiredViewAsType(source, R.id.mLoginPasswordCode, "field 'mLoginPasswordCode'", 
                AutoEditTextView.class);
        target.llPwdLogin = Utils.findRequiredViewAsType
                (source, R.id.ll_pwd_login, "field 'llPwdLogin'", LinearLayout.class);
        target.llVerifyLogin = Utils.findRequiredViewAsType
                (source, R.id.ll_verify_login, "field 'llVerifyLogin'", LinearLayout.class);
        View sendVerifyView = Utils.findRequiredView
                (source, R.id.tvSendVerify, "field 'tvSendVerify' and method 'onButtonClick'");
        target.tvSendVerify = 
                Utils.castView(sendVerifyView, R.id.tvSendVerify, "field 'tvSendVerify'", TextView.class);
        // Taps on the send button reach onButtonClick, which passes the typed account to
        // sendSmsCode.
        sendVerifyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);;
            }
        }
        );
        target.etVerifyAccount = 
                Utils.findRequiredViewAsType(source, R.id.etVerifyAccount, "field 'etVerifyAccount'", 
                AutoEditTextView.class);
        target.etVerifyCode = 
                Utils.findRequiredViewAsType(source, R.id.etVerifyCode, "field 'etVerifyCode'", 
                AutoEditTextView.class);
        View loginView = Utils.findRequiredView
                (source, R.id.mLoginTv, "field 'mLoginTv' and method 'onButtonClick'");
        target.mLoginTv = 
                Utils.castView(loginView, R.id.mLoginTv, "field 'mLoginTv'", TextView.class);
        // This listener fires only while the login button is enabled, which setLoginEnabled
        // controls.
        loginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);;
            }
        }
        );
        View checkView = Utils.findRequiredView
                (source, R.id.ivCheck, "field 'ivCheck' and method 'onButtonClick'");
        target.ivCheck = 
                Utils.castView(checkView, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
        // Taps on the checkbox flip isAgree through onButtonClick.
        checkView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onButtonClick(v);;
            }
        }
        );
        // Views with no matching field are looked up only to attach the listener, so the
        // description names just the method.
        Utils.findRequiredView
                (source, R.id.tvForgetPassword, "method 'onButtonClick'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onButtonClick(v);;
                    }
                }
                );
        Utils.findRequiredView
                (source, R.id.tvUserAgreement, "method 'onButtonClick'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onButtonClick(v);;
                    }
                }
                );
        Utils.findRequiredView
                (source, R.id.tvPrivacyAgreement, "method 'onButtonClick'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onButtonClick(v);;
                    }
                }
                );
        Utils.findRequiredView
                (source, R.id.mIvBack, "method 'onButtonClick'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onButtonClick(v);;
                    }
                }
                );
        Utils.findRequiredView
                (source, R.id.mRegisterTv, "method 'onButtonClick'")
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.onButtonClick(v);;
                    }
                }
                );
    }

}
