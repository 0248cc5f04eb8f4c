/*
 * Runs the launch screen: it asks the presenter for a start-page ad, then shows either the first
 * ad with a per-second countdown or a default layout with a fixed 1.5 s delay. After that it leads
 * to a user-agreement dialog on first launch, or straight to MainActivity on later launches. A
 * deep-link URI in the launching Intent can carry an applet id and path, which reach MainActivity
 * both as extras and as an OpenAppletEvent. The countdown runnable, the skip button and the ad tap
 * all converge on proceedAfterSplash, whose isProceeding flag lets only the first of them act.
 * ActivityHandler carries the delayed steps as message codes.
 */
package com.teltevex.vep.module.splash.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.mobile.auth.R;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;
import com.teltevex.vep.bean.StartPageBean;
import com.teltevex.vep.bean.event.OpenAppletEvent;
import com.teltevex.vep.module.main.view.MainActivity;

import app.storage.PrefsCache;
import app.ui.splash.SplashPresenter;
import app.startpage.StartPageCallback;
import app.dialog2.DialogHelper;
import app.util.AnalyticsHelper;
import app.util.DateUtils2;
import app.util.FormatUtils;
import app.util.ImageLoader2;
import app.util.crash.CrashHandler;
import f.u.c.g.j0.push.PushRegistrar;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.WeakReference;

import uniform.custom.activity.BaseMVPActivity;

/**
 * @Description: 欢迎页
 */
public class SplashActivity extends BaseMVPActivity<SplashPresenter> implements StartPageCallback {

    @BindView(R.id.image)
    public ImageView imageView;

    /**
     * Ad image; a tap on it only counts once startPage has been set by onStartPageReceived.
     */
    @BindView(R.id.imageBg)
    public ImageView imageBg;
    /**
     * One of rlNetLayout and rlDefaultLayout is visible at a time: the ad layout after a non-empty
     * start page, the default layout otherwise.
     */
    @BindView(R.id.rl_net_layout)
    public RelativeLayout rlNetLayout;

    @BindView(R.id.rl_default_layout)
    public RelativeLayout rlDefaultLayout;
    /**
     * Dismissed and updated only through ActivityHandler messages, so it must be assigned before
     * those messages are sent.
     */
    public ProgressDialog progressDialog;
    public ActivityHandler handler;

    /**
     * First entry of the received start-page list; it stays null when the list is empty or absent,
     * which makes ad taps do nothing and keeps onResume from restarting the countdown.
     */
    public StartPageBean.ListBean startPage;
    /**
     * Applet id and path parsed from a deep link in loadData; both must be non-empty before
     * MainActivity receives them.
     */
    public String appId;
    public String appPath;
    /**
     * Seconds left before the splash proceeds; each run of countdownRunnable lowers it by one.
     */
    public int countdown = 0;
    /**
     * Counts down by reposting itself every second. With countdown = 5 and a first post at 0 ms,
     * the runs at 0, 1, 2, 3 and 4 s bring it to 0, and the run at 5 s proceeds.
     */
    public Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            if (countdown <= 0) {
                // 倒计时结束，进入下一步
                proceedAfterSplash();
            } else {
                countdown--;
                handler.postDelayed(this, 1000L);
            }
        }
    };
    /**
     * Set true only by tapping the ad image and false by the skip button; MainActivity receives
     * the ad's jumpUrl only when this is true.
     */
    public boolean isJumpRequested;
    /**
     * Lets proceedAfterSplash act once even if the countdown, skip and ad tap all fire; once set
     * it also stops onResume from restarting the countdown.
     */
    private boolean isProceeding;

    @Override
    public Object provideContent() {
        return R.layout.activity_splash;
    }

    @Override
    public void loadData(Intent savedInstanceState) {
        setStatusBarStyle(this, true);
        handler = new ActivityHandler(this);
        presenter.loadStartPage();
        if (savedInstanceState != null) {
            if (savedInstanceState.getData() != null) {
                Uri uri = savedInstanceState.getData();
                if (uri.toString().contains("wdy2023://com.teltevex.vep/applet")) {
                    appId = FormatUtils.getUrlParam(uri.toString(), "appId");
                    appPath = FormatUtils.getUrlParam(uri.toString(), "path");
                }
            }
        }
    }


    /**
     * Both branches go through proceedAfterSplash, so a click after the countdown has already
     * proceeded does nothing. An ad tap before the start page arrives is ignored and is not
     * reported.
     */
    @OnClick({R.id.tvJumpPage, R.id.imageBg})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.tvJumpPage:
                //跳过启动页
                isJumpRequested = false;
                proceedAfterSplash();
                break;
            case R.id.imageBg:
                //点击广告图，跳转详情
                if (startPage != null) {
                    isJumpRequested = true;
                    presenter.reportStartPageClick(startPage.id + "");
                    proceedAfterSplash();
                }
                break;

        }
    }

    /**
     * Stops the countdown while the activity is in the background; countdown keeps its remaining
     * value, so onResume continues from there.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (handler != null && countdownRunnable != null) {
            handler.removeCallbacks(countdownRunnable);
        }
    }

    /**
     * Removing before posting keeps a single countdown chain even if one is still queued; after a
     * resume the first tick comes after 1 s rather than at once.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (handler != null && startPage != null && !isProceeding) {
            handler.removeCallbacks(countdownRunnable);
            handler.postDelayed(countdownRunnable, 1000L);
        }
    }


    /**
     * Falls back to the default layout, which moves on by itself after 1.5 s.
     */
    @Override
    public void onRetry() {
        showDefaultLayout();
    }

    @Override
    public SplashPresenter createPresenter() {
        return new SplashPresenter(this);
    }

    /**
     * Only the first list entry is used. isCountdown == 1 takes the server's countdown and any
     * other value uses 5; with a server countdown of 3, the runs at 0, 1 and 2 s count down and
     * the run at 3 s proceeds.
     */
    @Override
    public void onStartPageReceived(StartPageBean startPageBean) {
        if (startPageBean == null || startPageBean.list == null || startPageBean.list.size() <= 0) {
            showDefaultLayout();
        } else {
            rlNetLayout.setVisibility(View.VISIBLE);
            rlDefaultLayout.setVisibility(View.GONE);
            startPage = startPageBean.list.get(0);
            ImageLoader2.loadImage(this, startPage.imageUrl, imageBg, null);
            if (startPage.isCountdown == 1) {
                // 如果 isCountdown = 1，使用接口返回的倒计时
                countdown = startPage.countdown;
                handler.postDelayed(countdownRunnable, 0);
            } else {
                // 如果 isCountdown = 0，默认倒计时为 5 秒
                countdown = 5;
                handler.postDelayed(countdownRunnable, 0);
            }
        }
    }


    /**
     * Dispatches the splash's delayed steps by message code. Through the WeakReference, messages
     * still queued after the activity has been collected are dropped instead of touching it.
     */
    public class ActivityHandler extends Handler {

        public WeakReference<SplashActivity> activityRef;

        public ActivityHandler(SplashActivity activity) {
            super();
            activityRef = new WeakReference<SplashActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            SplashActivity activity = activityRef.get();
            if (activity != null) {
                switch (msg.what) {
                    // 关闭进度框
                    case 16711921:
                        activity.progressDialog.dismiss();
                        break;
                    // 更新进度
                    case 16711922:
                        // The progress message must carry an Integer in obj, or the cast fails.
                        int progress = (Integer) msg.obj;
                        activity.progressDialog.setProgress(progress);
                        break;

                    // 进入主页
                    case 16711923:
                        activity.goToMain();
                        break;
                    // 显示用户协议
                    case 16711924:
                        // Cancelling the agreement closes the splash without launching anything.
                        // Confirming starts the analytics, crash and push setup, records the
                        // agreement, and starts MainActivity with the same extras goToMain builds.
                        DialogHelper.showAgreementDialog(activity, new DialogHelper.ConfirmListener() {
                            @Override
                            public void onCancel() {
                                activity.finish();
                            }

                            @Override
                            public void onConfirm() {
                                AnalyticsHelper.init(SplashActivity.this, 0, R.string.app_name);
                                CrashHandler.getInstance().init(getApplicationContext());
                                PushRegistrar.register(SplashActivity.this);
                                activity.imageView.setVisibility(View.VISIBLE);
                                // Storing true here makes proceedAfterSplash and showDefaultLayout
                                // take the goToMain path on every later launch.
                                PrefsCache.getInstance().putBooleanApply("is_first_login", true);
                                Intent intent = new Intent(activity, MainActivity.class);
                                if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appPath)) {
                                    //直接打开小程序
                                    EventBus.getDefault().post(new OpenAppletEvent(appId, appPath));
                                    intent.putExtra("path", appPath);
                                    intent.putExtra("appId", appId);
                                }

                                intent.putExtra("isFathersDay", DateUtils2.isInPromoPeriod());
                                try {
                                    // 获取 AndroidManifest.xml 中数据
                                    ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
                                    // Reads the manifest's CHANNEL meta-data; the value feeds
                                    // UMConfigure.preInit and decides whether the OAID is fetched.
                                    Object umengChannel = applicationInfo.metaData.get("CHANNEL");
                                    String umengChannelKey = umengChannel.toString();
                                    UMConfigure.preInit(
                                            SplashActivity.this,//上下文
                                            "UMENG_APPKEY_PLACEHOLDER",//在友盟后台申请的appkey
                                            umengChannelKey          //appkey对应的渠道
                                    );
                                    // Only for this one channel value, compared ignoring case, is
                                    // the device OAID fetched; it is then cached under "oaid" and
                                    // handed to the presenter's activation call.
                                    if ("vivo".equalsIgnoreCase(umengChannelKey)) {
                                        //获取设备的OAID
                                        UMConfigure.getOaid(SplashActivity.this, new OnGetOaidListener() {
                                            @Override
                                            public void onGetOaid(String oaid) {
                                                PrefsCache.getInstance().putStringApply("oaid", oaid);

                                                presenter.handleVivoActivation(oaid);
                                            }
                                        });
                                    }
                                } catch (PackageManager.NameNotFoundException e) {
                                    // A missing package only skips the SDK pre-init; MainActivity
                                    // is still started below.
                                    e.printStackTrace();
                                }
                                if (startPage != null && startPage.jumpType == 2 && !TextUtils.isEmpty(startPage.jumpUrl)) {
                                    if (isJumpRequested) {
                                        intent.putExtra("url", startPage.jumpUrl);
                                    }
                                }
                                startActivity(intent);
                                finish();
                            }
                        });

                        // The image stays hidden while the agreement is shown. onConfirm makes it
                        // visible again.
                        activity.imageView.setVisibility(View.GONE);

                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * On first launch (is_first_login not yet true) it shows the agreement and removes the
     * countdown so it cannot fire again; later launches go to MainActivity at once.
     */
    public final void proceedAfterSplash() {
        if (isProceeding) {
            return;
        }
        isProceeding = true;
        if (!PrefsCache.getInstance().getBoolean("is_first_login", false)) {
            // 首次启动，显示用户协议
            handler.sendEmptyMessageDelayed(16711924, 0);
            handler.removeCallbacks(countdownRunnable);
        } else {
            // 非首次启动，直接进入主页
            goToMain();
        }
    }


    /**
     * Extras: isFathersDay from DateUtils2.isInPromoPeriod(); path and appId when both came from
     * the deep link; url only for a tapped ad with jumpType 2 and a non-empty jumpUrl. finish()
     * removes the splash, so back from MainActivity does not return here.
     */
    public final void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("isFathersDay", DateUtils2.isInPromoPeriod());

        // 检查是否通过链接传入了小程序路径和 appId
        if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appPath)) {
            EventBus.getDefault().post(new OpenAppletEvent(appId, appPath));
            intent.putExtra("path", appPath);
            intent.putExtra("appId", appId);
        }
        // 再检查 startPage 的 jumpType 是否为 2 并处理
        if (startPage != null && startPage.jumpType == 2 && !TextUtils.isEmpty(startPage.jumpUrl)) {
            if (isJumpRequested) {
                intent.putExtra("url", startPage.jumpUrl);
            }
        }

        startActivity(intent);
        finish();
    }

    /**
     * Used when no ad is available or on retry. It bypasses proceedAfterSplash and its
     * isProceeding guard, posting the agreement or main-page message after 1500 ms.
     */
    public final void showDefaultLayout() {
        rlNetLayout.setVisibility(View.GONE);
        rlDefaultLayout.setVisibility(View.VISIBLE);
        if (!PrefsCache.getInstance().getBoolean("is_first_login", false)) {
            handler.sendEmptyMessageDelayed(16711924, 1500);
        } else {
            handler.sendEmptyMessageDelayed(16711923, 1500);
        }
    }
}
