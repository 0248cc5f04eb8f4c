package com.teltevex.vep.module.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.teltevex.vep.R;
import com.teltevex.vep.module.login.widget.AutoEditTextView;

import e.b.b;
import e.b.c_2;

public class LoginActivity_ViewBinding implements Unbinder {

    /**
     * Leaves the assigned fields and click listeners in place.
     */
    public void unbind() {
        
    }
    /**
     * A view bound as both a field and a click target is looked up once, and the listener is set
     * on that same view. The ten click ids here match the cases in onButtonClick, and a case
     * without a listener here never fires.
     */
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        
        View passwordLoginView = c_2.b
                (source, R.id.top_password_login, "field 'topPasswordLogin' and method 'onButtonClick'");
        target.topPasswordLogin = 
                c_2.a(passwordLoginView, R.id.top_password_login, "field 'topPasswordLogin'", TextView.class);
        passwordLoginView.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onButtonClick(v);;
            }
        }
        );
        View verifyLoginView = c_2.b
                (source, R.id.top_verify_login, "field 'topVerifyLogin' and method 'onButtonClick'");
        target.topVerifyLogin = 
                c_2.a(verifyLoginView, R.id.top_verify_login, "field 'topVerifyLogin'", TextView.class);
        verifyLoginView.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onButtonClick(v);;
            }
        }
        );
        // The tab underlines are bound as plain Views, since only their visibility is changed.
        target.topPasswordLine = c_2.b
                (source, R.id.top_password_line, "field 'topPasswordLine'");
        target.topVerifyLine = c_2.b
                (source, R.id.top_verify_line, "field 'topVerifyLine'");
        target.etPwdAccountLogin = 
                c_2.c(source, R.id.etPwdAccountLogin, "field 'etPwdAccountLogin'", 
                AutoEditTextView.class);
        target.mLoginPasswordCode = 
                c_2.c(source, R.id.mLoginPasswordCode, "field 'mLoginPasswordCode'", 
                AutoEditTextView.class);
        target.llPwdLogin = c_2.c
                (source, R.id.ll_pwd_login, "field 'llPwdLogin'", LinearLayout.class);
        target.llVerifyLogin = c_2.c
                (source, R.id.ll_verify_login, "field 'llVerifyLogin'", LinearLayout.class);
        View sendVerifyView = c_2.b
                (source, R.id.tvSendVerify, "field 'tvSendVerify' and method 'onButtonClick'");
        target.tvSendVerify = 
                c_2.a(sendVerifyView, R.id.tvSendVerify, "field 'tvSendVerify'", TextView.class);
        sendVerifyView.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onButtonClick(v);;
            }
        }
        );
        target.etVerifyAccount = 
                c_2.c(source, R.id.etVerifyAccount, "field 'etVerifyAccount'", 
                AutoEditTextView.class);
        target.etVerifyCode = 
                c_2.c(source, R.id.etVerifyCode, "field 'etVerifyCode'", 
                AutoEditTextView.class);
        View loginView = c_2.b
                (source, R.id.mLoginTv, "field 'mLoginTv' and method 'onButtonClick'");
        target.mLoginTv = 
                c_2.a(loginView, R.id.mLoginTv, "field 'mLoginTv'", TextView.class);
        loginView.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onButtonClick(v);;
            }
        }
        );
        View checkView = c_2.b
                (source, R.id.ivCheck, "field 'ivCheck' and method 'onButtonClick'");
        target.ivCheck = 
                c_2.a(checkView, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
        checkView.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onButtonClick(v);;
            }
        }
        );
        // These views get a click listener only, and LoginActivity keeps no field for them.
        c_2.b
                (source, R.id.tvForgetPassword, "method 'onButtonClick'")
                .setOnClickListener(new b() {
                    @Override
                    public void a(View v) {
                        target.onButtonClick(v);;
                    }
                }
                );
        c_2.b
                (source, R.id.tvUserAgreement, "method 'onButtonClick'")
                .setOnClickListener(new b() {
                    @Override
                    public void a(View v) {
                        target.onButtonClick(v);;
                    }
                }
                );
        c_2.b
                (source, R.id.tvPrivacyAgreement, "method 'onButtonClick'")
                .setOnClickListener(new b() {
                    @Override
                    public void a(View v) {
                        target.onButtonClick(v);;
                    }
                }
                );
        c_2.b
                (source, R.id.mIvBack, "method 'onButtonClick'")
                .setOnClickListener(new b() {
                    @Override
                    public void a(View v) {
                        target.onButtonClick(v);;
                    }
                }
                );
        c_2.b
                (source, R.id.mRegisterTv, "method 'onButtonClick'")
                .setOnClickListener(new b() {
                    @Override
                    public void a(View v) {
                        target.onButtonClick(v);;
                    }
                }
                );
    }

}
