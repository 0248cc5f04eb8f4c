/*
 * Drives a resend-code countdown across two views. Each tick shows the counting view with the
 * remaining seconds and hides the resend view. When the timer finishes, it swaps them back. Both
 * views are set at construction.
 */
package app.util;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

public class ResendCodeTimer extends CountDownTimer {

    public TextView countingView;
    public TextView resendView;

    public ResendCodeTimer(TextView countingView, TextView resendView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.countingView = countingView;
        this.resendView = resendView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59999 ms remaining shows 59.
        String second = millisUntilFinished / 1000 + "s后重新获取验证码";
        showCountingText(second);
    }

    @Override
    public void onFinish() {
        countingView.setVisibility(View.GONE);
        resendView.setVisibility(View.VISIBLE);
    }

    public final void showCountingText(String text) {
        countingView.setVisibility(View.VISIBLE);
        resendView.setVisibility(View.GONE);
        countingView.setText(text);
    }
}
