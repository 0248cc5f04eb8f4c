/*
 * Runs a two-step password reset screen in one layout. Step one takes an account and an SMS code;
 * step two swaps in two new-password fields. The activity sends each request to LoginPresenter and
 * gets results back through its LoginView callbacks. The sendCodeStep flag is read by the back
 * handler and by the reset button, and it is flipped both by onVerifySuccess and by pressing back
 * on step two, so it must always match the layout that is visible.
 */
package com.teltevex.vep.module.forgetpwd;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.teltevex.vep.R;
import com.teltevex.vep.module.login.widget.AutoEditTextView;

import login.LoginPresenter;
import login.LoginView;
import app.guild.callback.ResultCallback;
import app.util.KeyboardUtils;
import app.util.SmsCodeTimer;
import app.util.ToastUtils;

import ui.common.dialog.LoadingDialog;
import base.ui.util.StatusBarUtil;

import uniform.custom.activity.BaseMVPActivity;

@SuppressLint("NonConstantResourceId")
public class ForgetPwdActivity extends BaseMVPActivity<LoginPresenter> implements LoginView, ResultCallback {

    @BindView(R.id.et_login_account)
    public AutoEditTextView etLoginAccount;
    @BindView(R.id.et_login_verify_code)
    public AutoEditTextView etLoginVerifyCode;
    @BindView(R.id.et_set_new_pwd)
    public AutoEditTextView etSetNewPwd;
    @BindView(R.id.et_reset_new_pwd)
    public AutoEditTextView etResetNewPwd;

    @BindView(R.id.tv_send_verify)
    public TextView tvSendVerify;
    @BindView(R.id.send_verify_code_ll)
    public LinearLayout sendVerifyCodeLl;
    @BindView(R.id.reset_pwd_ll)
    public LinearLayout resetPwdLl;
    @BindView(R.id.tv_reset_pwd)
    public TextView tvResetPwd;

    // true while the verify-code step is shown, false on the new-password step
    private boolean sendCodeStep = true;
    /**
     * Created in loadData once tvSendVerify is bound. onSendCodeSuccess starts it and onDestroy
     * cancels it.
     */
    public SmsCodeTimer countDownTimer;


    @Override
    public Object provideContent() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void loadData(Intent intent) {
        StatusBarUtil.setStatusBar(this, false, true, R.color.transparent);
        // Binding must come first, because every later line in this method uses a bound view.
        // ButterKnife locates ForgetPwdActivity_ViewBinding to fill those fields.
        ButterKnife.bind(this);
        // Drives the send-code view. Read as milliseconds, 60000 over 1000 gives sixty one-second
        // ticks.
        countDownTimer = new SmsCodeTimer(tvSendVerify, 60000L, 1000L);
        KeyboardUtils.showKeyboard(this, etLoginAccount);
        showTitle(getString(R.string.title_reset_pwd), true);
        setTouchListeners();
        setBackButtonClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // On step one, back leaves the screen. On step two it returns to step one instead:
                // sendCodeStep goes from false to true, and the layouts, button text and title set
                // by onVerifySuccess are restored.
                if (sendCodeStep) {
                    finish();
                } else {
                    sendCodeStep = !sendCodeStep;
                    sendVerifyCodeLl.setVisibility(View.VISIBLE);
                    resetPwdLl.setVisibility(View.GONE);
                    tvResetPwd.setText(R.string.login_send_sms);
                    titleView.setText(R.string.title_reset_pwd);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @OnClick({R.id.tv_reset_pwd, R.id.tv_send_verify})
    public void onButtonClick(View view) {
        // Both views share this handler and are told apart by view ID. What the reset button does
        // depends on sendCodeStep.
        switch (view.getId()) {
            case R.id.tv_reset_pwd:
                if (sendCodeStep) {
                    // Step one submits the account and the SMS code. Success arrives through
                    // onVerifySuccess, which moves the screen to step two.
                    presenter.loginWithCode(etLoginAccount.getEditTextContent(), etLoginVerifyCode.getEditTextContent());
                } else {
                    presenter.resetPassword(etSetNewPwd.getEditTextContent(), etResetNewPwd.getEditTextContent());
                }
                break;
            case R.id.tv_send_verify:
                // Sends the account field's text. The countdown starts only when onSendCodeSuccess
                // is called, not on the click itself.
                presenter.sendSmsCode(etLoginAccount.getEditTextContent());
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer from updating tvSendVerify after the screen is gone. The null check
        // covers a destroy that happens before loadData ran.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void showLoading() {
        LoadingDialog.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onSendCodeSuccess() {
        countDownTimer.start();
    }

    @Override
    public void onVerifySuccess() {
        // Toggles the flag rather than setting it: from step one, true becomes false, which
        // matches the new-password layout shown below.
        sendCodeStep = !sendCodeStep;
        sendVerifyCodeLl.setVisibility(View.GONE);
        resetPwdLl.setVisibility(View.VISIBLE);
        tvResetPwd.setText(R.string.sure);
        titleView.setText(R.string.reset_pwd);
    }

    @Override
    public void onRegisterSuccess() {
        ToastUtils.show("重置成功,请重新登录");
        finish();
    }

    public void setTouchListeners() {
        etLoginAccount.setTouchListener(this);
        etLoginVerifyCode.setTouchListener(this);
        etSetNewPwd.setTouchListener(this);
        etResetNewPwd.setTouchListener(this);
    }

    // state tells which input changed; the button is enabled only when its partner field is filled too
    @Override
    public void onResult(String result, int state) {
        // Each case pairs the reported text with one other field: 0 with the verify code, 1 with
        // the account, 2 with the repeated password and 3 with the new password. For example,
        // state 1 with "1234" while the account is empty passes false. Any other state is ignored.
        switch (state) {
            case 0:
                updateResetButton(!TextUtils.isEmpty(result) && !TextUtils.isEmpty(etLoginVerifyCode.getEditTextContent()));
                break;
            case 1:
                updateResetButton(!TextUtils.isEmpty(result) && !TextUtils.isEmpty(etLoginAccount.getEditTextContent()));
                break;
            case 2:
                updateResetButton(!TextUtils.isEmpty(result) && !TextUtils.isEmpty(etResetNewPwd.getEditTextContent()));
                break;
            case 3:
                updateResetButton(!TextUtils.isEmpty(result) && !TextUtils.isEmpty(etSetNewPwd.getEditTextContent()));
                break;
        }
    }

    public void updateResetButton(boolean enable) {
        // Skips only the case where an enabled button is enabled again. Disabled plus true sets
        // the enabled background and enables it, enabled plus false sets the disabled background,
        // and enabled plus true changes nothing.
        if (!tvResetPwd.isEnabled() || !enable) {
            if (enable) {
                tvResetPwd.setBackground(getTheme().getDrawable(R.drawable.bg_teltevex_button));
            } else {
                tvResetPwd.setBackground(getTheme().getDrawable(R.drawable.bg_teltevex_button_disable));
            }
            tvResetPwd.setEnabled(enable);
        }
    }


}
