/*
 * Shows a course document in the web view and keeps the server's study record updated while it is
 * open. initData reads the course ids from the Intent extras, registers a "back" bridge handler,
 * and loads either the learning/scrom page (type 6) or the showPdf page on the H5 base URL. A
 * WebViewFinishedEvent starts a timer that submits a record every 5 s. Leaving through the back
 * key or the bridge submits once more and closes with RESULT_OK.
 */
package com.teltevex.vep.module.study;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Chronometer;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.teltevex.vep.R;
import com.teltevex.vep.api.AppHuanJingFactory;
import com.teltevex.vep.bean.event.WebViewFinishedEvent;
import com.teltevex.vep.module.base.BaseWebActivity;

import base.ui.util.StatusBarUtil;
import app.presenter3.CourseSubmitPresenter;
import app.view.MessageView;
import app.webview.bridge.BridgeResponses;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description: 阿里云pdf阅读
 */
public class ALiReaderActivity extends BaseWebActivity<CourseSubmitPresenter> implements MessageView {
    /**
     * Intent values kept as strings; courseId, trainId and max pass through Integer.parseInt in
     * submitStudyRecord, so they must be numeric.
     */
    public String courseId, detailId, trainId, taskType, docName, courseItemId, max, duration;
    /**
     * Resource type from the "type" extra, default 3. Type 6 selects the scrom page, type 3 makes
     * the submitted status equal max, and type 4 skips the checks before submitting.
     */
    public int resType;
    @BindView(R.id.chronometer_timer)
    public Chronometer chronometerTimer;//计时器
    /**
     * Status sent to the server; every caller resets it to "1", and submitStudyRecord then
     * overwrites it by type.
     */
    public String recordStatus = "1";
    /**
     * Created once by startTimer; a non-null value also marks that periodic submission has begun.
     */
    public Timer timer;


    @Override
    public Object provideContent() {
        return R.layout.activity_aliread;
    }

    @Override
    public void parseIntent(Intent savedInstanceState) {
        StatusBarUtil.setStatusBar(this, false, true, R.color.transparent);
    }

    @Override
    public CourseSubmitPresenter createPresenter() {
        return new CourseSubmitPresenter(this);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    /**
     * Submits when resType is 4, or when recordStatus is set (and not the text "null") and both
     * ids are non-empty. For example, resType 3 with max "5" sends status 5 and max 5; any other
     * type sends status 1 with max.
     */
    public final void submitStudyRecord() {
        if (resType == 4 || (!TextUtils.isEmpty(recordStatus) && !recordStatus.equals("null") && !TextUtils.isEmpty(courseId) && !TextUtils.isEmpty(trainId))) {
            if (resType == 3) {
                recordStatus = max;
            } else {
                recordStatus = "1";
            }
            presenter2.submit(Integer.parseInt(courseId), Integer.parseInt(trainId), taskType, courseItemId, Integer.parseInt(recordStatus), Integer.parseInt(max));
        }

    }

    /**
     * finishWithResult already calls finish before the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        finishWithResult();
        super.onBackPressed();
    }

    /**
     * Shared by the back key and the page's "back" bridge call: it sends one last record, then
     * returns RESULT_OK to the caller.
     */
    public void finishWithResult() {
        recordStatus = "1";
        submitStudyRecord();
        // 设置 resultCode 为 RESULT_OK，并返回
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }


    @Override
    public void initData(Intent value) {
        courseId = value.getExtras().getString("courseId", "0");
        detailId = value.getExtras().getString("detailId", "0");
        trainId = value.getExtras().getString("trainId", "0");
        taskType = value.getExtras().getString("taskType");
        docName = value.getExtras().getString("docName");
        duration = value.getExtras().getString("duration");
        courseItemId = value.getExtras().getString("courseItemId", "0");
        resType = value.getExtras().getInt("type", 3);

        max = value.getExtras().getString("max", "1");
        value.getExtras().getString("resId");
        value.getExtras().getString("token");
        value.getExtras().getString("pageIndex", "1");

        // The page's "back" call ends the screen the same way the back key does.
        BridgeResponses.registerHandler(webView, "back", (data, response, callback) -> {
            finishWithResult();
        });

        // Type 6 uses the scrom page with fewer parameters; every other type uses showPdf, which
        // also receives type, duration, taskType and fixed back paths.
        if (resType == 6) {
            try {
                String h5 = AppHuanJingFactory.getCurrentModel().getH5Url() + "learning/scrom?resId=" + detailId + "&courseId=" + courseId + "&taskId=" + trainId + "&courseItemId=" + courseItemId + "&name=" + URLEncoder.encode(docName, "utf-8");
                webView.loadUrl(h5);
                SensorsDataAutoTrackHelper.loadUrl2(webView, h5);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                String h5 = AppHuanJingFactory.getCurrentModel().getH5Url() + "learning/scrom?resId=" + detailId + "&courseId=" + courseId + "&taskId=" + trainId + "&courseItemId=" + courseItemId + "&name=" + docName;
                webView.loadUrl(h5);
                SensorsDataAutoTrackHelper.loadUrl2(webView, h5);
            }
        } else {
            try {
                String h5 = AppHuanJingFactory.getCurrentModel().getH5Url() + "showPdf" + "?id=" + detailId + "&type=" + resType + "&courseId=" + courseId + "&taskId=" + trainId + "&courseItemId=" + courseItemId + "&pollingTime=5&name=" + URLEncoder.encode(docName, "utf-8") + "&duration=" + duration + "&taskType=" + taskType + "&backType=/learning/task/detail&backPath=/myStudy";
                webView.loadUrl(h5);
                SensorsDataAutoTrackHelper.loadUrl2(webView, h5);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                String h5 = AppHuanJingFactory.getCurrentModel().getH5Url() + "showPdf" + "?id=" + detailId + "&type=" + resType + "&courseId=" + courseId + "&taskId=" + trainId + "&courseItemId=" + courseItemId + "&pollingTime=5&name=" + docName + "&duration=" + duration + "&taskType=" + taskType + "&backType=/learning/task/detail&backPath=/myStudy";
                webView.loadUrl(h5);
                SensorsDataAutoTrackHelper.loadUrl2(webView, h5);
            }
        }
    }

    /**
     * 开启计时器
     */
    public final void startTimer() {
        // Reuses an existing Timer. The task runs first after 5000 ms and then every 5000 ms, on
        // the Timer's own background thread rather than the main thread.
        if (timer == null) {
            timer = new Timer();
        }
        // 设置定时任务，5秒后开始，每5秒提交一次学习记录
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                recordStatus = "1";
                submitStudyRecord();
            }
        }, 5000, 5000);
    }

    /**
     * Keeps repeated WebViewFinishedEvents from stacking more 5 s tasks on the timer.
     */
    public void startTimerIfNeeded() {
        if (timer == null) {
            startTimer();
        }
    }

    /**
     * Delivered on the main thread; only the first event starts periodic submission.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebViewFinishedEvent(WebViewFinishedEvent event) {
        startTimerIfNeeded();
    }


}
