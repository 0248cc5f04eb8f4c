/*
 * Turns a single button into a verification-code countdown. Each tick disables it and greys its
 * text with the remaining seconds. On finish, the button is re-enabled with dark text and "获取验证码".
 */
package app.util;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码获取后的倒计时
 */
public class SmsCodeTimer extends CountDownTimer {

    public TextView button;

    public SmsCodeTimer(TextView button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 4500 ms remaining shows "4s".
        String second = millisUntilFinished / 1000 + "s";
        updateButton(second, false);
    }

    @Override
    public void onFinish() {
        updateButton("获取验证码", true);
    }

    public final void updateButton(String text, boolean state){
        button.setText(text);
        button.setEnabled(state);
        if (state) {
            button.setTextColor(Color.parseColor("#333333"));
        } else {
            button.setTextColor(Color.parseColor("#BBBBBB"));
        }
    }
}
