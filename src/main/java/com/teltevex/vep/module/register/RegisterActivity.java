/*
 * Handles sign-up with an account, a verification code and a password entered twice, plus links to
 * the agreement and privacy pages. Button clicks go to onButtonClick, which hands the field values
 * to RegisterPresenter. The presenter reports back through the RegisterView callbacks, for example
 * starting the resend countdown in onCodeSent or launching the next screen in onRegisterSuccess.
 * Each input field reports to onResult, which recomputes from all four fields whether the register
 * button is enabled. The agreement checkbox state lives in agreed, and the presenter reads it
 * through isAgreementChecked.
 */
package com.teltevex.vep.module.register;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teltevex.vep.R;
import com.teltevex.vep.api.AppHuanJingFactory;
import com.teltevex.vep.module.base.BaseMVPActivity;
import com.teltevex.vep.module.login.widget.AutoEditTextView;
import com.teltevex.vep.module.web.CommWebActivity;

import app.guild.callback.ResultCallback;
import app.ui.register.RegisterPresenter;
import app.ui.register.RegisterView;
import app.webview.bridge.BridgeSwitches;
import app.util.ActivityUtils;
import app.util.EventTracker;
import app.util.KeyboardUtils;
import app.util.SmsCodeTimer;
import app.util.ToastUtils;
import ui.common.dialog.LoadingDialog;
import base.ui.util.StatusBarUtil;

@SuppressLint("NonConstantResourceId")
public class RegisterActivity extends BaseMVPActivity<RegisterPresenter> implements RegisterView,ResultCallback {

    /**
     * Starts false and flips on each iv_check tap; the checkbox image follows it.
     */
    public boolean agreed;
    /**
     * Created in loadData, started only in onCodeSent and cancelled in onDestroy.
     */
    public SmsCodeTimer countDownHelper;
    @BindView(R.id.et_login_account)
    public AutoEditTextView etLoginAccount;
    @BindView(R.id.et_login_verify_code)
    public AutoEditTextView etLoginVerifyCode;
    @BindView(R.id.et_set_new_psw)
    public AutoEditTextView etSetNewPwd;
    @BindView(R.id.et_reset_new_psw)
    public AutoEditTextView etResetNewPwd;
    @BindView(R.id.tv_send_verify)
    public TextView tvSendVerify;

    @BindView(R.id.block_send_verify_code)
    public LinearLayout sendVerifyCodeLl;
    @BindView(R.id.block_reset_psw)
    public LinearLayout resetPwdLl;
    @BindView(R.id.tv_register)
    public TextView tvReginster;
    @BindView(R.id.iv_check)
    public ImageView ivCheck;

    @Override
    public Object provideContent() {
        return R.layout.activity_register;
    }

    @Override
    public void loadData(Intent intent) {
        StatusBarUtil.setStatusBar(this, false, true, R.color.common_translucent);
        // Binding must come before the next lines, since tvSendVerify and the input fields are
        // null until then.
        ButterKnife.bind(this);
        // Constructed with 60000 and 1000 and tied to the send-code button.
        countDownHelper = new SmsCodeTimer(tvSendVerify, 60000, 1000);
        KeyboardUtils.show(this, etLoginAccount);
        showTitle("", true);
        setTouchListeners();
    }

    @OnClick({R.id.tv_send_verify, R.id.iv_check, R.id.tv_register, R.id.tv_user_agreement, R.id.tv_user_privacy})
    @SuppressLint("UseCompatLoadingForDrawables")
    public void onButtonClick(View view) {
        // Each id in the @OnClick list has its own case.
        switch (view.getId()) {
            case R.id.tv_user_agreement:
                CommWebActivity.startWithTitle(this, AppHuanJingFactory.getCurrentModel().getH5StaticPageUrl() + "c-vep/pages/UserAgreement/index.html",
                        31, getResources().getString(R.string.vep_user_agreement), BridgeSwitches.ENABLED);
                break;
            case R.id.tv_user_privacy:
                CommWebActivity.startWithTitle(this, AppHuanJingFactory.getCurrentModel().getH5StaticPageUrl() + "c-vep/pages/UserPrivacy/index.html",
                        32, getResources().getString(R.string.vep_user_privacy), BridgeSwitches.ENABLED);
                break;
            case R.id.iv_check:
                agreed = !agreed;
                ivCheck.setBackgroundResource(agreed ? R.drawable.ic_coli_checked : R.drawable.ic_coli_unchecked);
                break;
            case R.id.tv_send_verify:
                // Only the account field is sent; the countdown starts later, in onCodeSent.
                presenter.sendAuthCode(etLoginAccount.getEditTextContent());
                break;
            case R.id.tv_register:
                presenter.register(etLoginAccount.getEditTextContent(), etLoginVerifyCode.getEditTextContent(),
                        etSetNewPwd.getEditTextContent(), etResetNewPwd.getEditTextContent());
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownHelper != null) {
            countDownHelper.cancel();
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
    public void showErrorMessage(String message) {
        ToastUtils.show(message);
    }

    /**
     * Registers this activity as the ResultCallback of all four fields, so their reports reach
     * onResult.
     */
    public void setTouchListeners() {
        etLoginAccount.setTouchListener(this);
        etLoginVerifyCode.setTouchListener(this);
        etSetNewPwd.setTouchListener(this);
        etResetNewPwd.setTouchListener(this);
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    public boolean isAgreementChecked() {
        return agreed;
    }

    @Override
    public void showRegisterError(String message) {
    }

    @Override
    public void onCodeSent() {
        // Starts the countdown only after the presenter confirms the code was sent.
        countDownHelper.start();
    }

    @Override
    public void onRegisterSuccess() {
        ToastUtils.show("注册成功");
        EventTracker.trackRegisterSuccess();
        // finish removes the register screen after the next one is launched.
        ActivityUtils.launch(this);
        finish();
    }

    public void setSubmitEnabled(boolean enabled) {

        // Skips only when the button is already enabled and enabling is requested again. For
        // example: enabled and asked to enable, nothing changes. Enabled and asked to disable, it
        // gets the disabled background and is disabled. Disabled and asked to enable, it gets the
        // pink background and is enabled. Disabled and asked to disable, the disabled background
        // is set again.
        if (!tvReginster.isEnabled() || !enabled) {
            if (enabled) {
                tvReginster.setBackground(getTheme().getDrawable(R.drawable.vep_button_round_pink));
            } else {
                tvReginster.setBackground(getTheme().getDrawable(R.drawable.vep_button_disable_round));
            }
            tvReginster.setEnabled(enabled);
        }
    }

    //the register button is enabled only when all four inputs are filled
    @Override
    public void onResult(String input, int type) {
        // type names the field that changed and input is its new text: 0 the account, 1 the
        // verification code, 2 the new password, 3 the repeated password. Each branch checks input
        // plus the other three fields, and any other type changes nothing.
        if (type == 0) {
            boolean enabled = !TextUtils.isEmpty(input) && !TextUtils.isEmpty(etLoginVerifyCode.getEditTextContent())
                    && !TextUtils.isEmpty(etResetNewPwd.getEditTextContent()) && !TextUtils.isEmpty(etSetNewPwd.getEditTextContent());
            setSubmitEnabled(enabled);
        } else if (type == 1) {
            boolean enabled = !TextUtils.isEmpty(input) && !TextUtils.isEmpty(etLoginAccount.getEditTextContent())
                    && !TextUtils.isEmpty(etResetNewPwd.getEditTextContent()) && !TextUtils.isEmpty(etSetNewPwd.getEditTextContent());
            setSubmitEnabled(enabled);
        } else if (type == 2) {
            boolean enabled = !TextUtils.isEmpty(input) && !TextUtils.isEmpty(etLoginAccount.getEditTextContent())
                    && !TextUtils.isEmpty(etLoginVerifyCode.getEditTextContent()) && !TextUtils.isEmpty(etResetNewPwd.getEditTextContent());
            setSubmitEnabled(enabled);
        } else if (type == 3) {
            boolean enabled = !TextUtils.isEmpty(input) && !TextUtils.isEmpty(etLoginAccount.getEditTextContent())
                    && !TextUtils.isEmpty(etLoginVerifyCode.getEditTextContent()) && !TextUtils.isEmpty(etSetNewPwd.getEditTextContent());
            setSubmitEnabled(enabled);
        }
    }
}
