package uniform.custom.widget.autoviews;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import uniform.custom.R;
import uniform.custom.activity.CheckNetSetActivity;

/**
 * Shown in place of a screen's content when it needs the network and there is none. At the top an
 * optional notice strip (the "net header") says the connection failed and opens the page that
 * explains how to check the network settings; below, the message and a retry button, which the
 * activity wires to run its network check again.
 */
public class CustomNetErrorView extends LinearLayout {

    private final TextView netHeader;
    private final Button retryBtn;

    public CustomNetErrorView(final Activity activity) {
        super(activity);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        float density = activity.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);

        netHeader = new TextView(activity);
        netHeader.setText(R.string.failed_connect_internet);
        netHeader.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        netHeader.setTextColor(Color.parseColor("#B00020"));
        netHeader.setBackgroundColor(Color.parseColor("#FDECEA"));
        netHeader.setPadding(pad, pad, pad, pad);
        netHeader.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.startActivity(new Intent(activity, CheckNetSetActivity.class));
            }
        });
        addView(netHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout body = new LinearLayout(activity);
        body.setOrientation(VERTICAL);
        body.setGravity(Gravity.CENTER);
        TextView message = new TextView(activity);
        message.setText(R.string.failed_connect_internet);
        message.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        message.setTextColor(Color.parseColor("#666666"));
        message.setGravity(Gravity.CENTER);
        body.addView(message, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        retryBtn = new Button(activity);
        retryBtn.setText(R.string.retry);
        LayoutParams btnLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        btnLp.topMargin = 2 * pad;
        body.addView(retryBtn, btnLp);
        addView(body, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    /**
     * Shows or hides the notice strip; takes View.VISIBLE, INVISIBLE or GONE.
     */
    public void setNetHeaderVisibility(int visibility) {
        netHeader.setVisibility(visibility);
    }

    public Button getRetryBtn() {
        return retryBtn;
    }
}
