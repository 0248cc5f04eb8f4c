/*
 * Runs the app's five-tab main screen: it builds a bottom bar, swaps one fragment per tab into a
 * single container, and routes launch extras, deep links and bus events to web pages, applets or
 * other tabs. loadData reads the extras, calls initViews2 to build the tabs and listeners, and
 * only then handles url and applet extras. currentPosition links tab clicks to popups: the
 * presenter loads popup tags and popups, and the view shows only those whose label matches the
 * current tab text. Bus registration happens in onStart and is undone in onDestroy.
 */
package com.teltevex.vep.module.main.view;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.teltevex.vep.R;
import com.teltevex.vep.api.AppHuanJingFactory;
import com.teltevex.vep.bean.GetUserISPopups;
import com.teltevex.vep.bean.event.ChangeMainTabEvent;
import com.teltevex.vep.bean.event.CloseHomeTwoLevelEvent;
import com.teltevex.vep.bean.event.HomeOpenTwoLevelEvent;
import com.teltevex.vep.bean.event.JumpStudyTeacherEvent;
import com.teltevex.vep.bean.event.LogoutEvent;
import com.teltevex.vep.bean.event.MemberActiveSuccessEvent;
import com.teltevex.vep.bean.event.OpenAppletEvent;
import com.teltevex.vep.bean.event.SelectSVideoEVent;
import com.teltevex.vep.bean.event.StudyCourseEvent;
import com.teltevex.vep.bean.event.StudyCourseFragmentEvent;
import com.teltevex.vep.bean.event.UpdateDialogMessageEvent;
import com.teltevex.vep.module.base.BaseMVPActivity;
import com.teltevex.vep.module.course.CourseFragment;
import com.teltevex.vep.module.home.HomeFragment;
import com.teltevex.vep.module.mine.MineFragment;
import com.teltevex.vep.module.study.StudyFragmentNew;
import com.teltevex.vep.module.talent.TalentFragmentNew;
import com.teltevex.vep.module.web.CommWebActivity;
import com.teltevex.vep.widget.bottombar.BottomBar;
import com.teltevex.vep.widget.bottombar.CloudBottomBarTab;

import app.popup.presenter.PopupPresenter;
import app.popup.view.PopupView;
import app.webview.bridge.BridgeSwitches;
import app.util.ActivityUtils;
import app.util.LogUtils;
import app.util.ToastUtils;
import app.dialog2.DialogHelper;
import app.dialog2.FragmentUtils;
import app.storage.PrefsCache;
import applet.bridge.FinClipHelper;
import f.u.c.g.j0.push.PushRegistrar;
import lib.common.app.permission.rx.PermissionRequester;
import app.lib.base.util.thread.ThreadUtils;
import base.ui.util.StatusBarUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseMVPActivity<PopupPresenter> implements PopupView {
    @BindView(R.id.bottomBar)
    public BottomBar bottomBar;
    @BindView(R.id.bottoMaskView)
    public View bottomMaskView;
    /**
     * Each tab fragment stays null until its tab is first shown, and is then created once and
     * reused by switchFragment.
     */
    public HomeFragment homeFragment;
    public CourseFragment courseFragment;
    public StudyFragmentNew studyFragment;
    public TalentFragmentNew talentFragment;
    public MineFragment mineFragment;
    public CloudBottomBarTab homeTab, talentTab, courseTab, studyTab, mineTab;
    /**
     * The fragment now in the container; switchFragment passes it as the one to replace and then
     * updates it.
     */
    public Fragment currentFragment;
    public String pageName;
    public boolean isFathersDay;
    public String url;
    public String jumpUrl;
    /**
     * Read from the launch intent; 0 shows the home fragment directly, any other value is handed
     * to the bottom bar as the tab to select.
     */
    public int jumpPagePosition = 0;
    /**
     * Set only by the tab click listener, so it starts at 0 whatever jumpPagePosition says.
     */
    public int currentPosition = 0;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; 0 means none yet.
     */
    public long lastBackPressTime = 0;
    @BindView(R.id.goHomeLayout)
    public RelativeLayout goHomeLayout;
    @BindView(R.id.tvGoHome)
    public TextView tvGoHome;


    /**
     * Maps the selected position to a tab label so popups can be matched by label, in the order
     * the tabs are added. Any other value falls back to the home tab's text.
     */
    public String getCurrentTabText() {
        String pageName = homeTab.getText();
        // For example, after a click on the third tab currentPosition is 2, so the talent tab's
        // label is returned.
        switch (currentPosition) {
            case 0:
                pageName = homeTab.getText();
                break;
            case 1:
                pageName = courseTab.getText();
                break;
            case 2:
                pageName = talentTab.getText();
                break;
            case 3:
                pageName = studyTab.getText();
                break;
            case 4:
                pageName = mineTab.getText();
                break;
        }
        return pageName;
    }

    @Override
    public Object provideContent() {
        return R.layout.activity_main;
    }

    @Override
    public PopupPresenter createPresenter() {
        return new PopupPresenter(this);
    }

    public final void initViews2() {
        setStatusBar(true);
        // The login dialog and the notification prompt are both posted with a 1300 ms delay, so
        // neither is shown during this call.
        showLoginDialog();
        requestNotificationPermission();
        try {
            // Runtime permissions are requested unless the manifest CHANNEL meta-data equals this
            // one channel string; a NameNotFoundException is only printed, and tab setup below
            // still runs.
            if (!"华为".equals(getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.get("CHANNEL").toString())) {
                requestPermissions();
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The add order fixes each tab's index (home 0, course 1, talent 2, study 3, mine 4),
        // which the click listener, getCurrentTabText and setCurrentItem callers all rely on.
        homeTab = new CloudBottomBarTab(this, R.mipmap.home_icon, "首页");
        courseTab = new CloudBottomBarTab(this, R.mipmap.xueyuan_icon, "课程");
        talentTab = new CloudBottomBarTab(this, R.mipmap.renrcai, "人才");
        studyTab = new CloudBottomBarTab(this, R.mipmap.xuexi, "学习");
        mineTab = new CloudBottomBarTab(this, R.mipmap.my_icon, "我的");

        bottomBar.addItem(homeTab);
        bottomBar.addItem(courseTab);
        bottomBar.addItem(talentTab);
        bottomBar.addItem(studyTab);
        bottomBar.addItem(mineTab);
        // This start-up selection runs before the click listener below is set.
        if (jumpPagePosition == 0) {
            homeFragment = switchFragment(homeFragment, HomeFragment.newInstance(isFathersDay));
        } else {
            bottomBar.setCurrentItem(jumpPagePosition);
        }

        bottomBar.setOnClickItemMenu(new BottomBar.OnClickItemMenuListener() {
            @Override
            public void onClickItemMenu(int currentPosition, int position) {
                // Stored first so getCurrentTabText, which the popup callbacks use, reports the
                // newly clicked tab.
                MainActivity.this.currentPosition = position;
                // Each case keeps the existing fragment when its field is already set; newInstance
                // is still evaluated on every click but its result is dropped in that case.
                switch (position) {
                    case 0:
                        homeFragment = switchFragment(homeFragment, HomeFragment.newInstance(isFathersDay));
                        break;
                    case 1:
                        courseFragment = switchFragment(courseFragment, CourseFragment.newInstance());
                        break;
                    case 2:
                        LogUtils.logInfo("============circleFragment=====================");
                        talentFragment = switchFragment(talentFragment, TalentFragmentNew.newInstance());
                        break;
                    case 3:
                        LogUtils.logInfo("============StudyFragmentNew=====================" + " nowPosition = " + currentPosition);
                        LogUtils.logInfo("============StudyFragmentNew=====================" + " position = " + position);
                        // A logged-out user cannot open the study tab: it is deselected, the bar
                        // goes back to the listener's first argument (the previous position), and
                        // the login screen opens.
                        if (isLoggedIn2()) {
                            studyFragment = switchFragment(studyFragment, StudyFragmentNew.newInstance());
                        } else {
                            studyTab.setSelected(false);
                            bottomBar.setCurrentItem(currentPosition);
                            ActivityUtils.startLogin(MainActivity.this);
                        }
                        break;
                    case 4:
                        mineFragment = switchFragment(mineFragment, MineFragment.newInstance());
                        break;
                }
                // Popups are reloaded after every tab click while logged in, so the returned tags
                // are matched against the tab just chosen.
                if (isLoggedIn2()) {
                    presenter.loadPopupList();
                }
            }
        });

        // Initial popup load for the starting tab, only when logged in.
        if (isLoggedIn2()) {
            presenter.loadPopupList();
        }
        // The go-home button only posts CloseHomeTwoLevelEvent; showing and hiding its layout is
        // done in onHomeOpenTwoLevelEvent.
        tvGoHome.setOnClickListener(v -> {
            EventBus.getDefault().post(new CloseHomeTwoLevelEvent());
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * 通知权限
     */
    public final void requestNotificationPermission() {
        // Runs 1300 ms later; if notifications are already enabled, no dialog is shown.
        ThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!PushRegistrar.isNotificationEnabled(MainActivity.this)) {
                    // 去开启 reports onCancel and 取消 reports onConfirm (DialogHelper.showHtmlDialog).
                    DialogHelper.showHtmlDialog(MainActivity.this, "是否允许开启通知权限", "", "取消", "去开启", true, new DialogHelper.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                        }

                        @Override
                        public void onCancel() {
                            PushRegistrar.openNotificationSettings(MainActivity.this);
                        }
                    });
                }
            }
        }, 1300);
    }

    /**
     * 请求权限
     */
    public final void requestPermissions() {
        // Request permissions
        new PermissionRequester(this)
                .request()
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // 权限申请结果不做处理
                    }
                });
    }


    @Override
    public void loadData(Intent intent) {
        // Both extras must be read before initViews2, which uses isFathersDay for the home
        // fragment and jumpPagePosition for the start tab.
        isFathersDay = intent.getBooleanExtra("isFathersDay", false);
        jumpPagePosition = intent.getIntExtra("jumpPagePosition", 0);
        initViews2();
        url = intent.getStringExtra("url");
        // A url without "http" is treated as relative and prefixed with the current environment's
        // H5 base, so "page/a" becomes base + "page/a"; unlike onNewIntent, a leading slash is
        // kept.
        if (!TextUtils.isEmpty(url)) {
            if (!url.contains("http")) {
                url = AppHuanJingFactory.getCurrentModel().getH5Url() + url;
            }
            // The page opens only when isH5Url accepts the final url.
            if (isH5Url(url)) {
                CommWebActivity.startWithHardwareBack(this, url, 0, BridgeSwitches.ENABLED);
            }
        }
        // Applet extras are handled after the url, whether or not a url was present.
        handleAppletIntent(intent);
    }

    private boolean isH5Url(String target) {
        Uri uri = Uri.parse(target);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        String h5Host = Uri.parse(AppHuanJingFactory.getCurrentModel().getH5Url()).getHost();
        return host != null && host.equalsIgnoreCase(h5Host)
                && ("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme));
    }

    /**
     * Both path and appId must be non-empty; the applet launch is queued on the bottom bar 700 ms
     * later.
     */
    public final void handleAppletIntent(Intent intent) {
        String path = intent.getStringExtra("path");
        String appId = intent.getStringExtra("appId");

        if (!TextUtils.isEmpty(path) && !TextUtils.isEmpty(appId)) {
            LogUtils.logDebug("MainActivity path = " + path + " appId = " + appId);

            bottomBar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    FinClipHelper.startApplet(MainActivity.this, appId, path);
                }
            }, 700);
        }
    }

    public final void setStatusBar(boolean isStart) {
        StatusBarUtil.setStatusBarColor(MainActivity.this, true, true, R.color.color_theme);
    }


    /**
     * If showFragment is null, addFragment is switched in and returned so the caller stores it.
     * Example: the first course click finds courseFragment null, shows the new instance and stores
     * it; later clicks reuse it. currentFragment always ends as the fragment shown, so the next
     * switch replaces it.
     */
    public final <T extends Fragment> T switchFragment(T showFragment, T addFragment) {
        if (showFragment != null) {
            FragmentUtils.switchFragment(getSupportFragmentManager(), R.id.homeFrameView, currentFragment, showFragment);
        } else {
            FragmentUtils.switchFragment(getSupportFragmentManager(), R.id.homeFrameView, currentFragment, addFragment);
            showFragment = addFragment;
        }
        currentFragment = showFragment;
        return showFragment;
    }

    public final void showLoginDialog() {
        ThreadUtils.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Login state is checked when the delayed task runs, not when it is posted.
                if (!isLoggedIn2()) {
                    DialogHelper.showImageDialog(MainActivity.this, R.mipmap.marker_icon, MainActivity.this.getResources().getString(R.string.dialog_login_msg), "#FF514B", new DialogHelper.ConfirmListener() {
                        // The button reports onCancel and the close icon onConfirm (DialogHelper.showImageDialog).
                        @Override
                        public void onConfirm() {
                        }

                        @Override
                        public void onCancel() {
                            // The "dialogLogin" source tag is passed to the login screen.
                            ActivityUtils.startLoginWithSource(MainActivity.this, "dialogLogin");
                        }
                    });
                }
            }
        }, 1300);
    }

    @Override
    public void showPopups(GetUserISPopups bean, String channel) {
        // A null bean is ignored; otherwise the popup is shown 250 ms later only if the current
        // tab label still equals channel, so a popup for a tab left during the delay is dropped.
        if (bean != null) {
            ThreadUtils.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtils.logDebug(" 接口 pageName channel = " + channel);
                    LogUtils.logDebug(" MainActivity pageName = " + getCurrentTabText());
                    if (MainActivity.this.getCurrentTabText().equals(channel)) {
                        showPopup(bean.template, bean);
                    }
                }
            }, 250);
        }
    }

    @Override
    public void showPopupTags(List<String> bean) {
        // Every tag equal to the current tab label triggers loadUserPopups, so a label repeated in
        // the list is loaded once per repeat.
        if (bean != null && bean.size() > 0) {
            for (int i = 0; i < bean.size(); i++) {
                if (MainActivity.this.getCurrentTabText().equals(bean.get(i))) {
                    presenter.loadUserPopups(bean.get(i));
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results with a non-null intent are handled; request code 1 carries a
        // "code" extra passed to the applet helper's QR handler, and other codes are ignored.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }

        if (null == data) {
            return;
        }

        switch (requestCode) {
            case 1:
                Bundle bundle = data.getExtras();
                if (null == bundle) {
                    return;
                }
                String result = bundle.getString("code");
                FinClipHelper.handleQrCode(MainActivity.this, result);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // A first press, or one more than 2000 ms after the last toast, only shows the toast and
        // records the time. Presses at 0 and 1500 ms leave the app; presses at 0 and 2500 ms show
        // the toast twice.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils.show("再按一次退出程序");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
            // The task is moved to the back after the default back handling.
            moveTaskToBack(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onStart.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 监听切换Tab的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeTabEvent(ChangeMainTabEvent changeMainTabEvent) {
        // Goes through switchToTab, which also posts StudyCourseFragmentEvent(0).
        switchToTab(changeMainTabEvent.getmTabIndex());
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHomeOpenTwoLevelEvent(HomeOpenTwoLevelEvent homeOpenTwoLevelEvent) {
        // isHide true shows the go-home layout and hides the bottom bar; false does the reverse.
        // Both changes run 200 ms later.
        if (homeOpenTwoLevelEvent.isHide()) {
            goHomeLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    goHomeLayout.setVisibility(View.VISIBLE);
                    bottomBar.hide();
                }
            }, 200);
        } else {
            goHomeLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    goHomeLayout.setVisibility(View.GONE);
                    bottomBar.show();
                }
            }, 200);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onJumpStudyTeacherEvent(JumpStudyTeacherEvent event) {
        // Index 3 is the study tab.
        bottomBar.setCurrentItem(3);
    }

    /**
     * 主APP退出登录成功的回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent eventBusInfo) {
        // Only action 1 clears the mine tab's badge; other actions are ignored.
        if (eventBusInfo.getAction() == 1) {
            mineTab.setBadgeVisible(false);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMemberActiveSuccessEvent(MemberActiveSuccessEvent eventBusInfo) {
        mineTab.setBadgeVisible(false);
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the data URI's "url" query parameter is used; an intent without data is ignored.
        Uri data = intent.getData();
        if (data == null) {
            return;
        }
        //获取h5拼接的url
        url = data.getQueryParameter("url");
        if (!TextUtils.isEmpty(url)) {
            if (!url.contains("http")) {
                //根据用户环境获取h5地址
                url = AppHuanJingFactory.getCurrentModel().getH5Url() + url.replaceFirst("^/", "");
            }
            if (!isH5Url(url)) {
                return;
            }
            CommWebActivity.startWithHardwareBack(this, url, 0, BridgeSwitches.ENABLED);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOpenAppletEvent(OpenAppletEvent eventBusInfo) {
        // A null event, appId or path is ignored; otherwise the launch is delayed 700 ms like
        // handleAppletIntent.
        if (eventBusInfo == null || TextUtils.isEmpty(eventBusInfo.getAppId()) || TextUtils.isEmpty(eventBusInfo.getPath())) {
            return;
        }
        bottomBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                FinClipHelper.startApplet(MainActivity.this, eventBusInfo.getAppId(), eventBusInfo.getPath());
            }
        }, 700);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectSVideoEVent(SelectSVideoEVent event) {
        // Stores "2" under is_play_center when the event is selected, otherwise "1".
        if (event.isSelect()) {
            PrefsCache.getInstance().putStringApply("is_play_center", "2");
        } else {
            PrefsCache.getInstance().putStringApply("is_play_center", "1");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check keeps repeated onStart calls from registering twice, which the event bus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStudyCourseEvent(StudyCourseEvent event) {
        // Only index 1 is handled. Selecting the study tab (3) comes before posting
        // StudyCourseFragmentEvent(1).
        if (event.getIndex() == 1) {
            bottomBar.setCurrentItem(3);
            EventBus.getDefault().post(new StudyCourseFragmentEvent(1));
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateDialogMessageEvent(UpdateDialogMessageEvent event) {
        // Popups are refreshed only while logged in.
        if (isLoggedIn2()) {
            presenter.loadPopupList();
        }
    }

    /**
     * Callback run when the bottom mask view is clicked.
     */
    public interface OnMainMaskClickListener {
        void onClick();
    }

    /**
     * Replaces any earlier mask listener; the callback runs before the analytics click tracking.
     */
    public void setOnClickListener(OnMainMaskClickListener onClick) {
        bottomMaskView.setOnClickListener(v -> {
            onClick.onClick();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    public void setBottomMaskVisibility(int visibility) {
        bottomMaskView.setVisibility(visibility);
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }


    public String getPageName() {
        return pageName;
    }

    /**
     * Has no effect until the course tab has been shown once and courseFragment exists.
     */
    public void refreshCourse(int i) {
        if (courseFragment != null) {
            courseFragment.onIndexSelected(i);
        }
    }

    /**
     * Selects the tab and then posts StudyCourseFragmentEvent(0).
     */
    public void switchToTab(int index) {
        bottomBar.setCurrentItem(index);
        EventBus.getDefault().post(new StudyCourseFragmentEvent(0));
    }

    /**
     * 切换Tab页面
     */
    public void switchToTabSilently(int index) {
        // Selects the tab and posts StudyCourseFragmentEvent(0), as switchToTab does.
        bottomBar.setCurrentItem(index);
        EventBus.getDefault().post(new StudyCourseFragmentEvent(0));
    }

    /**
     * Only stored and returned here; no code in this class reads jumpUrl.
     */
    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }
}
