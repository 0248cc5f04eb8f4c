/*
 * Shows the outcome of face verification, passed in the isSuccess extra. On success it shows the
 * success image and text, and CountdownHandler counts the button label down from 3 once a second.
 * At zero, or when the user taps the button, the title back button or the back key,
 * finishWithSuccess sets both the ID and face status to 1 in the cached user info, stores a
 * faceResult flag and closes. On failure there is no countdown, and each of those exits only
 * closes the page.
 */
package com.teltevex.vep.module.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.teltevex.vep.R;
import com.teltevex.vep.bean.UserInfoBean;

import app.storage.PrefsCache;
import base.ui.util.StatusBarUtil;

import image.loader.ImageLoaders;

import java.lang.ref.WeakReference;

import uniform.custom.activity.BaseAppCompatActivity;

public class FaceVerifyResultActivity extends BaseAppCompatActivity {

    @BindView(R.id.retry_image)
    public ImageView retryImage;
    @BindView(R.id.tv_retry_detail)
    public TextView tvRetryDetail;
    @BindView(R.id.retrytake_photo_btn)
    public Button retrytakePhotoBtn;


    /**
     * Read once from the intent in loadData. It defaults to false when the extra is absent, so the
     * page then shows the failure state.
     */
    public boolean success;
    /**
     * Seconds left before the page closes itself; only CountdownHandler lowers it.
     */
    public int retryCountdown = 3;
    public CountdownHandler countdownHandler;

    public static void launch(Context activity, boolean success) {
        Intent intent = new Intent(activity, FaceVerifyResultActivity.class);
        intent.putExtra("isSuccess", success);
        activity.startActivity(intent);
    }

    @Override
    public Object provideContent() {
        return R.layout.activity_face_verify_result;
    }

    @Override
    public void loadData(Intent intent) {
        StatusBarUtil.setStatusBar(this, false, true, R.color.white);
        ButterKnife.bind(this);
        showTitle(getResources().getString(R.string.title_authentication), true);
        success = intent.getBooleanExtra("isSuccess", false);
        countdownHandler = new CountdownHandler(this);

        if (success) {
            ImageLoaders.getInstance().loadImage(this, R.mipmap.face_verify_icon, retryImage, 0);
            tvRetryDetail.setText("恭喜您！身份核验成功！");
            retrytakePhotoBtn.setText("返回（3）");
            // The first tick comes one second after display. The label already reads 3, so later
            // ticks show 2, 1 and 0.
            countdownHandler.sendEmptyMessageDelayed(0, 1000);
        } else {
            ImageLoaders.getInstance().loadImage(this, R.mipmap.icon_retry, retryImage, 0);
            tvRetryDetail.setText(getResources().getString(R.string.face_verify_fail_retry));
            retrytakePhotoBtn.setText(getResources().getString(R.string.retry));
        }

        // Uses the same success or failure branching as the button and the back key, so every exit
        // path records the result the same way.
        setBackButtonClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (success) {
                    finishWithSuccess();
                } else {
                    finishPage();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @OnClick({R.id.retrytake_photo_btn})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.retrytake_photo_btn:
                if (success) {
                    finishWithSuccess();
                } else {
                    finishPage();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (success) {
                    finishWithSuccess();
                } else {
                    finishPage();
                }
                break;
            default:
                break;
        }
        // After finishing, the event is still handed to the superclass.
        return super.onKeyDown(keyCode, event);
    }

    public final void finishPage() {
        finish();
    }

    /**
     * Reads, changes and writes back the cached user info, so user info must be present in
     * PrefsCache when this runs. It then stores faceResult as true before finishing.
     */
    public final void finishWithSuccess() {
        UserInfoBean userInfo = PrefsCache.getInstance().getUserInfo();
        userInfo.setFaceAuthStatus(1);
        userInfo.setIdAuthStatus(1);
        PrefsCache.getInstance().setUserInfo(userInfo);
        PrefsCache.getInstance().putBooleanApply("faceResult", true);
        finish();
    }


    /**
     * Counts down on the return button once per second and leaves the page at zero.
     */
    public static class CountdownHandler extends Handler {

        /**
         * Held weakly so pending delayed messages do not keep a finished activity alive. If the
         * activity has been collected, handleMessage returns without acting.
         */
        public WeakReference<FaceVerifyResultActivity> activityRef;

        public CountdownHandler(FaceVerifyResultActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            FaceVerifyResultActivity activity = activityRef.get();
            if (activity == null) return;
            switch (msg.what) {
                case 0:
                    // Trace: starting from 3, ticks one second apart give 2, 1 and then 0, so the
                    // page closes about three seconds after it is shown.
                    activity.retryCountdown--;
                    activity.retrytakePhotoBtn.setText("返回（" + activity.retryCountdown + "）");
                    if (activity.retryCountdown == 0) {
                        // Clears all pending messages before leaving, so no further tick runs
                        // after finishWithSuccess.
                        removeCallbacksAndMessages(null);
                        returnSuccess(activity);
                    } else {
                        sendEmptyMessageDelayed(0, 1000);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Static entry point the handler uses to finish in the success state; it only forwards to
     * finishWithSuccess.
     */
    public static void returnSuccess(FaceVerifyResultActivity activity) {
        activity.finishWithSuccess();
    }
}
