/*
 * Runs the screen where the user types a verification code sent to a phone number. loadData binds
 * the views, opens the keyboard on the code input, builds the loader, shows the formatted number
 * and starts a 60-second resend countdown, then wires the listeners. Tapping the resend text shows
 * the loader and passes the phone to presenter.trackScreen. A completed six-character code goes
 * with the phone to presenter.trackEvent. onDestroy cancels the countdown so it stops updating the
 * views once the screen is gone.
 */
package com.teltevex.vep.module.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.teltevex.hrss.student.module.login.widget.VerifyCodeEditText;
import com.teltevex.vep.R;
import com.teltevex.vep.module.base.BaseMVPActivity;
import com.teltevex.vep.module.login.widget.VerifyCodeView;

import app.guild.presenter.ReportPresenter;
import app.guild.view.ReportView;
import app.util.FormatUtils;
import app.util.KeyboardUtils;
import app.util.ResendCodeTimer;

import base.ui.util.StatusBarUtil;
import lib.common.ui.load.PageLoader;

public class VerifyCodeActivity extends BaseMVPActivity<ReportPresenter> implements ReportView {
    @BindView(R.id.verify_code_to_phone_tv)
    public TextView mVerifyCodeToPhoneTv;
    @BindView(R.id.verify_code_view)
    public VerifyCodeView mVerifyCodeView;
    @BindView(R.id.verify_code_time_tv)
    public TextView mVerifyCodeTimeTv;
    @BindView(R.id.verify_code_reget_captcha_tv)
    public TextView mVerifyCodeRegetCaptchaTv;
    @BindView(R.id.ev_veri)
    public VerifyCodeEditText mVerifyCodeEditText;
    /**
     * Built in loadData, so it stays null if loadData never ran, which is why onDestroy checks it
     * first.
     */
    public ResendCodeTimer countDownTimer;
    public PageLoader loadingDialog;
    public String phone;

    @Override
    public Object provideContent() {
        return R.layout.activity_verify_code;
    }

    @Override
    public void loadData(Intent intent) {
        StatusBarUtil.setStatusBar(this, false, true, R.color.white);
        ButterKnife.bind(this);
        //设置输入框焦点
        KeyboardUtils.showKeyboard(this, mVerifyCodeEditText);
        createPresenter();
        loadingDialog = createLoader();
        // The intent must carry extras, because getExtras() returns null when there are none and
        // this line then throws. A missing "phone" key gives null, which setPhoneText skips.
        phone = intent.getExtras().getString("phone");
        setPhoneText(phone);
        // 60000 ms in total at 1000 ms steps gives 60 ticks, which drive the time view and the
        // resend view.
        countDownTimer = new ResendCodeTimer(mVerifyCodeTimeTv, mVerifyCodeRegetCaptchaTv, 60000L, 1000L);
        countDownTimer.start();
        setListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void setListeners() {

        mVerifyCodeRegetCaptchaTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.show();
                presenter.trackScreen(phone);
            }
        });

        mVerifyCodeView.setInputCompleteListener(new VerifyCodeView.InputCompleteListener() {
            @Override
            public void onInputComplete() {
                String content = mVerifyCodeView.getEditContent();
                // Guards against a partial code: "12345" sends nothing, and only a full "123456"
                // reaches the presenter.
                if (!TextUtils.isEmpty(content) && content.length() == 6) {//验证码输入规则：共6位
                    presenter.trackEvent(phone, content);
                }
            }

            // Left empty, so deleting characters after the code was complete sends nothing.
            @Override
            public void onInputIncomplete() {

            }
        });
    }

    @Override
    public ReportPresenter createPresenter() {
        return new ReportPresenter(this);
    }

    public void setPhoneText(String phone) {
        // A null or empty phone leaves the view showing its layout text.
        if (!TextUtils.isEmpty(phone)) {
            mVerifyCodeToPhoneTv.setText("验证码已发送至+86 " + FormatUtils.formatPhoneNumber(phone));
        }
    }
}
