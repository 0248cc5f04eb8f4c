/*
 * Full-screen dimmed popup that shows a message with a confirm button, which counts down and
 * closes the popup on its own. The constructor builds the view and a countdown timer for
 * durationMillis. showMessage sets the text, shows the popup centered and starts that timer, whose
 * ticks relabel the button until onFinish dismisses it.
 */
package f.u.c.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.teltevex.vep.R;

import app.util.DensityUtils;

public class ToastPopup extends PopupWindow {

    public TextView messageView;
    public Button confirmButton;
    public CountDownTimer timer;
    /**
     * Read only by the constructor; changing it later has no effect unless createTimer is called
     * again.
     */
    public long durationMillis = 2000;

    /**
     * 无标题提示框
     * 显示一定时间后自动隐藏，单按钮
     * 点击外部不消失
     */
    public ToastPopup(Context context) {
        super(context);
        initView(context);
        createTimer(durationMillis);
    }

    public void initView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_toast, null);

        messageView = contentView.findViewById(R.id.message);
        confirmButton = contentView.findViewById(R.id.confirm);
        setContentView(contentView);

        confirmButton.setOnClickListener(v -> dismiss());
        setOutsideTouchable(false);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Height is the real screen height and clipping is off, so the dimmed background can cover
        // the full display.
        setHeight(DensityUtils.getRealScreenHeight());
        setClippingEnabled(false);
        setFocusable(false);
        setAnimationStyle(R.style.ToastPopupAnim);
        // Integer.MIN_VALUE is 0x80000000 as ARGB: black at about half opacity.
        setBackgroundDrawable(new ColorDrawable(Integer.MIN_VALUE));
    }

    public void createTimer(long durationMillis) {
        timer = new CountDownTimer(durationMillis, 1000) {
            @Override
            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining seconds up for display, e.g. 1999 ms gives 1 + 1 = 2 and
                // 950 ms gives 0 + 1 = 1.
                long time = millisUntilFinished / 1000 + 1;
                confirmButton.setText("知道了  (" + time + "后关闭)");
            }

            @Override
            public void onFinish() {
                dismiss();
                timer.cancel();
            }
        };
    }

    public void showMessage(String msg) {
        messageView.setText(msg);
        // Toggle: while showing, a call only dismisses after replacing the text, and the timer is
        // not restarted.
        if (isShowing()) {
            dismiss();
            return;
        }
        showAtLocation(getContentView(), Gravity.CENTER, 0, 0);
        timer.start();
    }

}
