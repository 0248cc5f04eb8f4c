/*
 * Hosts a JS-bridge web view that shows either a page URL or a single image, and exposes named
 * bridge handlers the page calls to close itself, open other pages, share, dial, play videos,
 * switch native tabs, pick a city, pick and upload a photo and save images. Replies that cannot be
 * given at once are parked in jsCallback and answered later by onSaveLocationEvent or
 * showUploadResult. The newPage request is kept in webBean so the permission result can finish it.
 * Event-bus subscribers react to page-finished, reload, full-screen and key-down events. After
 * each load, the presenter fetches popup URLs, and showPopupList asks for user popups only when
 * one of them equals the current url.
 */
package com.teltevex.vep.module.web;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.teltevex.vep.R;
import com.teltevex.vep.api.AppHuanJingFactory;
import com.teltevex.vep.bean.CommWebBean;
import com.teltevex.vep.bean.GetUserISPopups;
import com.teltevex.vep.bean.RegisterHandlerBean;
import com.teltevex.vep.bean.event.ChangeMainTabEvent;
import com.teltevex.vep.bean.event.FullScreenEvent;
import com.teltevex.vep.bean.event.JumpStudyTeacherEvent;
import com.teltevex.vep.bean.event.LogoutEvent;
import com.teltevex.vep.bean.event.MeassageEvent;
import com.teltevex.vep.bean.event.ReloadWebEvent;
import com.teltevex.vep.bean.event.SaveLocationEvent;
import com.teltevex.vep.bean.event.StudyCourseEvent;
import com.teltevex.vep.bean.event.WebViewFinishedEvent;
import com.teltevex.vep.bean.event.WebViewKeyDownEvent;
import com.teltevex.vep.module.base.BasePhotoWebviewActivity;
import com.teltevex.vep.module.base.BaseWebActivity;
import com.teltevex.vep.module.find.smallvideo.SmallVideoActivity;
import com.teltevex.vep.module.home.NewLocationActivity;
import com.teltevex.vep.module.video.VideoPlayActivity;

import app.webview.bridge.BridgeResponses;
import app.webview.bridge.BridgeSwitches;
import app.webview.bridge.PopupPresenter;
import app.webview.bridge.PopupView;
import app.share.wechat.WeChatShare;
import app.util.ToastUtils;
import app.util.ImageUtils;
import app.util.LogUtils;
import app.util.EventTracker;
import app.util.ImageEngineProvider;
import app.util.ActivityUtils;
import app.util.JsonHelper;
import app.storage.PrefsCache;
import app.dialog2.ShareDialogWithCallbacks;
import app.update.net.ApkDownloader;
import app.update.net.GsonHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter callbacks arrive through the PopupView methods below; the base class supplies webView,
 * presenter and the popup display.
 */
public class CommWebActivity extends BaseWebActivity<PopupPresenter> implements PopupView {

    /**
     * Taken from the "url" extra in initData. Used by loadContent and compared with each entry of
     * the popup list.
     */
    public String url;
    public String title;
    /**
     * Caller-supplied code, 0 when the extra is absent. Values tested here: 34 (back posts
     * MeassageEvent), 47 and 48 (tracked link shares) and -1 (back finishes).
     */
    public int type;
    /**
     * Kept as a field, not a local, because onRequestPermissionsResult reuses the url and title of
     * the last newPage request once camera and storage are granted.
     */
    public CommWebBean webBean;
    public ShareDialogWithCallbacks shareDialog;
    /**
     * Raw map parsed from the page's low-code globals, with keys title, link, desc and logo; read
     * by the share click.
     */
    public Map pageInfo;
    /**
     * Holds the callback of the latest selectCity or selectPhotos call; each new call overwrites
     * it, so a later reply goes to whichever handler stored it last.
     */
    public CallBackFunction jsCallback;
    /**
     * Static, so it is shared by every instance; PictureResultCallback sets it to the chosen
     * image's final path.
     */
    public static String currentImagePath;
    /**
     * Static default read once in initData, so setStatusBarDark must be called before the activity
     * starts to affect that instance.
     */
    public static boolean statusBarDark = true;
    /**
     * Updated from WebViewKeyDownEvent; when false, onKeyDown turns the back key into a jump to
     * the order list.
     */
    public boolean webKeyDownState = true;

    @BindView(R.id.rl_title_layout)
    public RelativeLayout rlTitleLayout;
    @BindView(R.id.tv_title)
    public TextView tvTitle;


    /**
     * Puts only url and type, so parseIntent reads isHardwareBack as its default false.
     */
    public static void start(Context context, String url, int type) {
        Intent intent = new Intent();
        intent.setClass(context, CommWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * 带硬返回
     */
    public static void startWithHardwareBack(Context context, String url, int type,Boolean isHardwareBack) {
        Intent intent = new Intent();
        intent.setClass(context, CommWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        // Read back with getBooleanExtra and a default of false.
        intent.putExtra("isHardwareBack",isHardwareBack);
        context.startActivity(intent);
    }

    /**
     * A non-empty title shows the native title bar in initData and makes onWebViewFinishedEvent
     * skip its page-title query.
     */
    public static void startWithTitle(Context context, String url, int type,String title,Boolean isHardwareBack){
        Intent intent = new Intent();
        intent.setClass(context, CommWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        intent.putExtra("title",title);
        intent.putExtra("isHardwareBack",isHardwareBack);
        context.startActivity(intent);
    }


    /**
     * Changes the flag for every later instance; an activity already created keeps the status bar
     * chosen in its initData.
     */
    public static void setStatusBarDark(boolean statusBarDark) {
        CommWebActivity.statusBarDark = statusBarDark;
    }

    public static boolean isStatusBarDark() {
        return statusBarDark;
    }

    @Override
    public Object provideContent() {
        return R.layout.activity_comm_web;
    }

    @Override
    public PopupPresenter createPresenter() {
        return new PopupPresenter(this);
    }

    @Override
    public void parseIntent(Intent intent) {
        boolean isHardwareBack = intent.getBooleanExtra("isHardwareBack",false);
        boolean isShowTitle = intent.getBooleanExtra("isShowTitle",false);
    }


    @Override
    public void initData(Intent intent) {
        // Created before any handler is registered because shareImage, the type 47/48 link share
        // and the share click reuse this instance instead of making their own.
        shareDialog = new ShareDialogWithCallbacks(this);
        // The status bar style is fixed here, once per instance, from the static flag.
        if (isStatusBarDark()) {
            base.ui.util.StatusBarUtil.setStatusBar(this, false, true, R.color.background);
        } else {
            base.ui.util.StatusBarUtil.setStatusBar(this, true, true, R.color.background);
        }

        url = intent.getStringExtra("url");
        // Missing extras give a null url and title and a type of 0.
        type = intent.getIntExtra("type", 0);
        title = intent.getStringExtra("title");
        if(!TextUtils.isEmpty(title)){
            showTitle(title,true);
        }
        // The title bar's back button closes the activity outright.
        setBackButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Loads the page or image and, for a logged-in user, also starts the popup-list request.
        loadContent();

        //关闭 webview
        BridgeResponses.registerHandler(webView, "back",
                new BridgeResponses.BridgeHandler() {

                    @Override
                    public void handle(String method,
                                             String secret, CallBackFunction callback) {
                        // Type 34 notifies MeassageEvent subscribers before the page closes
                        // itself.
                        if (type == 34
                        ) {
                            org.greenrobot.eventbus.EventBus.getDefault().post(new MeassageEvent());
                        }

                        finish();
                    }
                });

        BridgeResponses.registerHandler(webView, "newPage",
                new BridgeResponses.BridgeHandler() {

                    @Override
                    public void handle(String method,
                                             String secret, CallBackFunction callback) {
                        // Three cases in priority order: a non-empty path is appended to the
                        // environment's H5 base with one leading slash removed (path "/a/b"
                        // becomes base + "a/b"); otherwise a non-empty title opens either the
                        // real-name photo page or a titled page; otherwise the bare url opens
                        // untitled.
                        webBean = GsonHolder
                                .getGson().fromJson(secret, CommWebBean.class);
                        if (!TextUtils.isEmpty(webBean.getPath())) {
                            CommWebActivityTwo.startWebActivity(CommWebActivity.this, AppHuanJingFactory.getCurrentModel()
                                    .getH5Url() + webBean.getPath().replaceFirst("^/", ""), 0, BridgeSwitches.ENABLED);
                        } else if (!TextUtils.isEmpty(webBean.getTitle())) {
                            if("confirmRealName".equals(webBean.getPageName())){
                                // From API 23, camera and both storage permissions are checked at
                                // runtime; below that, they are granted at install and the photo
                                // page opens directly.
                                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                                    if (ContextCompat.checkSelfPermission(CommWebActivity.this,Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                                            && ContextCompat.checkSelfPermission(CommWebActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                                            && ContextCompat.checkSelfPermission(CommWebActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                        BasePhotoWebviewActivity.start(CommWebActivity.this,webBean.getUrl(),webBean.getTitle());
                                    }else {
                                        //权限未全部授予
                                        requestPermissions(new String[] {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
                                    }
                                }else {
                                    BasePhotoWebviewActivity.start(CommWebActivity.this,webBean.getUrl(),webBean.getTitle());
                                }
                            }else{
                                CommWebActivityTwo.startWebActivityWithTitle(CommWebActivity.this, webBean.getUrl(), 0, webBean.getTitle(), BridgeSwitches.ENABLED);
                            }

                        } else {
                            CommWebActivityTwo.startWebActivity(CommWebActivity.this, webBean.getUrl(), 0, BridgeSwitches.ENABLED);
                        }
                    }
                });

        BridgeResponses.registerHandler(webView, "share",
                new BridgeResponses.BridgeHandler() {

                    @Override
                    public void handle(String method,
                                             String secret, CallBackFunction callback) {
                        // A local bean shadows the webBean field, so a share never disturbs a
                        // pending newPage request.
                        CommWebBean webBean = GsonHolder
                                .getGson().fromJson(secret, CommWebBean.class);
                        // Type "1" shares a link built from the H5 base plus path. Type "2" does
                        // nothing. Type "3" shares the image at url. Any other type is ignored.
                        if ("1".equals(webBean.getType())) {
                            if (type != 47 && type != 48) {
                                // Other activity types replace the shared dialog with a fresh one,
                                // which has no listeners.
                                shareDialog = new ShareDialogWithCallbacks(CommWebActivity.this);
                                shareDialog.showTitledPath(getResources().getString(R.string.share_dialog_title),
                                        webBean.getTitle(), webBean.getDesc(), webBean.getIcon(),
                                        AppHuanJingFactory.getCurrentModel().getH5Url() +
                                                webBean.getPath().replaceFirst("^/", ""));
                            } else {
                                // Types 47 and 48 reuse the dialog made in initData and record a
                                // tracking event for each target. Type 47 uses the mine label and
                                // type 48 the scan label, and the friend and moments targets pass
                                // different first labels.
                                shareDialog.showTitledPathWithListeners(getResources().getString(R.string.share_dialog_title),
                                        webBean.getTitle(), webBean.getDesc(), webBean.getIcon(),
                                        AppHuanJingFactory.getCurrentModel().getH5Url() +
                                                webBean.getPath().replaceFirst("^/", ""), new ShareDialogWithCallbacks.FriendListener() {
                                            @Override
                                            public void onShare(View v) {
                                                if (type == 47) {
                                                    EventTracker.trackMarketingShare(getResources().getString(R.string.marketing_activity_sahre),
                                                        getResources().getString(R.string.marketing_activity_mine_wechat));
                                                }
                                                if (type == 48) {
                                                    EventTracker.trackMarketingShare(getResources().getString(R.string.marketing_activity_sahre),
                                                            getResources().getString(R.string.marketing_activity_scan_wechat));
                                                }
                                            }

                                            @Override
                                            public void onCancel() {
                                            }
                                        }, new ShareDialogWithCallbacks.MomentsListener() {
                                            @Override
                                            public void onShare(View v) {
                                                if (type == 47) {
                                                    EventTracker.trackMarketingShare(getResources().getString(R.string.marketing_activity_wechat_friend),
                                                            getResources().getString(R.string.marketing_activity_mine_wechat));
                                                }
                                                if (type == 48) {
                                                    EventTracker.trackMarketingShare(getResources().getString(R.string.marketing_activity_wechat_friend),
                                                            getResources().getString(R.string.marketing_activity_scan_wechat));
                                                }
                                            }

                                            @Override
                                            public void onCancel() {
                                            }
                                        });
                            }
                        } else {
                            if ("2".equals(webBean.getType())) {

                            } else if ("3".equals(webBean.getType())) {
                                shareDialog = new ShareDialogWithCallbacks(CommWebActivity.this);
                                shareDialog.setLink(webBean.getType());
                                shareDialog.showTitledImage(getResources().getString(R.string.share_dialog_title),
                                        webBean.getUrl());
                            }
                        }
                    }
                });

        // Registered straight on the web view, so this handler answers through the raw callback.
        // Either share target replies success. A cancel from either listener, or cancelling the
        // dialog itself, replies error.
        webView.registerHandler("shareImage", new BridgeHandler() {
            @Override
            public void handler(String receiveData, CallBackFunction callback) {
                CommWebBean webBean = GsonHolder
                        .getGson().fromJson(receiveData, CommWebBean.class);
                shareDialog.setLink("3");
                shareDialog.showTitledImageWithListeners(getResources().getString(R.string.share_dialog_title), webBean.getUrl(), new ShareDialogWithCallbacks.FriendListener() {
                    @Override
                    public void onShare(View v) {
                        callback.onCallBack(BridgeResponses.successResponse());
                        // The Mid-Autumn tracking fires only when the current page URL contains
                        // "Mid-AutumnActive"; getWebView and getWebViewSecond return the same web
                        // view.
                        if (getWebView(CommWebActivity.this).getUrl().contains("Mid-AutumnActive")) {
                            EventTracker.trackMarketingShare(getResources().getString(R.string.marketing_activity_sahre),
                                    getResources().getString(R.string.marketing_activity_wechat_mid_autumn));
                        }
                    }

                    @Override
                    public void onCancel() {
                        callback.onCallBack(BridgeResponses.errorResponse());
                    }
                }, new ShareDialogWithCallbacks.MomentsListener() {
                    @Override
                    public void onShare(View v) {
                        callback.onCallBack(BridgeResponses.successResponse());
                        if (getWebViewSecond(CommWebActivity.this).getUrl().contains("Mid-AutumnActive")) {
                            EventTracker.trackMarketingShare(getResources().getString(R.string.marketing_activity_wechat_friend),
                                    getResources().getString(R.string.marketing_activity_wechat_mid_autumn));
                        }
                    }

                    @Override
                    public void onCancel() {
                        callback.onCallBack(BridgeResponses.errorResponse());
                    }
                });
                // Covers closing the dialog without choosing a target, which the listener cancels
                // may not report.
                shareDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        callback.onCallBack(BridgeResponses.errorResponse());
                    }
                });
            }
        });

        BridgeResponses.registerHandler(webView, "phone",
                new BridgeResponses.BridgeHandler() {

                    @Override
                    public void handle(String method,
                                             String secret, CallBackFunction callback) {
                        CommWebBean webBean = GsonHolder
                                .getGson().fromJson(secret, CommWebBean.class);
                        // ACTION_DIAL with a tel: URI only opens the dialer with the number filled
                        // in, so no call permission is needed.
                        Uri data = Uri.parse("tel:" + webBean.getPhone());
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(data);
                        startActivity(intent);
                    }
                });

        BridgeResponses.registerHandler(webView, "gotoSingleVideo",
                (name, data, callback) -> {
                    // An empty payload is ignored rather than parsed.
                    if (!TextUtils.isEmpty(data)) {
                        CommWebBean webBean = GsonHolder
                                .getGson().fromJson(data, CommWebBean.class);
                        VideoPlayActivity.startWithBean(CommWebActivity.this, webBean);
                    }
                });
        BridgeResponses.registerHandler(webView, "gotoListVideo",
                (name, data, callback) -> {
                    if (!TextUtils.isEmpty(data)) {
                        CommWebBean webBean = GsonHolder
                                .getGson().fromJson(data, CommWebBean.class);
                        // Video id, index, page and branch come from the payload; the last
                        // argument is a fixed source label.
                        SmallVideoActivity.launch(CommWebActivity.this,
                                webBean.getVideoId(),
                                webBean.getIndex(),
                                webBean.getPage(),
                                webBean.getBranchId(),
                                "站点机构页");
                    }
                });
        BridgeResponses.registerHandler(webView, "jumpNAPage",
                new BridgeResponses.BridgeHandler() {
                    @Override
                    public void handle(String name, String data, CallBackFunction callback) {
                        CommWebBean webBean = GsonHolder
                                .getGson().fromJson(data, CommWebBean.class);

                        // Page names are matched by substring in a fixed order: login, study,
                        // siteBack, mine, 619-activity, home. The first match wins, and an
                        // unmatched name does nothing. Login logs out, posts LogoutEvent with
                        // action 1 and opens login without finishing. Study, siteBack, mine and
                        // home post their event and finish.
                        if (webBean.getPageName().contains("login")) {
                            ActivityUtils.logout();

                            LogoutEvent event = new LogoutEvent();
                            event.setAction(1);
                            org.greenrobot.eventbus.EventBus.getDefault().post(event);

                            ActivityUtils.startLogin(CommWebActivity.this, "CommWebActivity");
                        } else if (webBean.getPageName().contains("study")) {
                            // "studyCourse" posts StudyCourseEvent(1), "studyTeacher" posts
                            // JumpStudyTeacherEvent, and any other name containing "study"
                            // switches the main tab to index 3.
                            if (webBean.getPageName().equals("studyCourse")) {
                                org.greenrobot.eventbus.EventBus.getDefault().post(new StudyCourseEvent(1));
                            } else if (webBean.getPageName().equals("studyTeacher")) {
                                org.greenrobot.eventbus.EventBus.getDefault().post(new JumpStudyTeacherEvent());
                            } else {
                                org.greenrobot.eventbus.EventBus.getDefault().post(new ChangeMainTabEvent(3));
                            }
                            finish();
                        } else if (webBean.getPageName().contains("siteBack")) {
                            org.greenrobot.eventbus.EventBus.getDefault().post(new MeassageEvent());
                            finish();
                        } else if (webBean.getPageName().contains("mine")) {
                            org.greenrobot.eventbus.EventBus.getDefault().post(new ChangeMainTabEvent(4));
                            finish();
                        } else if (webBean.getPageName().contains("619-activity")) {
                            // Opens the 619 activity page with type 46 and leaves this page open.
                            FatherDayWebActivity.startFatherDayWebActivity(CommWebActivity.this,
                                    AppHuanJingFactory.getCurrentModel().getH5Url() + "619-Activity",
                                    46, "",BridgeSwitches.ENABLED);
                        } else if (webBean.getPageName().contains("home")) {
                            org.greenrobot.eventbus.EventBus.getDefault().post(new ChangeMainTabEvent(0));
                            finish();
                        }
                    }
                });

        // The saved city is read once, when handlers are registered. An empty name or code falls
        // back to a fixed default name and code "0000".
        String loaction_name = PrefsCache.getInstance().getString("loaction_name");
        String loaction_code = PrefsCache.getInstance().getString("loaction_code");
        RegisterHandlerBean registerHandlerBean = new RegisterHandlerBean();
        if (!TextUtils.isEmpty(loaction_name)) {
            registerHandlerBean.setName(loaction_name);
        } else {
            registerHandlerBean.setName("全国");
        }
        if (!TextUtils.isEmpty(loaction_code)) {
            registerHandlerBean.setCode(loaction_code);
        } else {
            registerHandlerBean.setCode("0000");
        }
        // The inline handler is empty. The page's answer rests on the bean passed as content,
        // which this class builds once and never changes, so a city picked later reaches the page
        // only through jsCallback.
        BridgeResponses.registerHandlerWithContent(webView, "getCurrentCity", registerHandlerBean,
                new BridgeResponses.BridgeHandler() {
            @Override
            public void handle(String method, String secret, CallBackFunction callback) {

            }
        });
        webView.registerHandler("selectCity", new BridgeHandler() {
            @Override
            public void handler(String receiveData, CallBackFunction callback) {
                // The chosen city comes back as a SaveLocationEvent, and onSaveLocationEvent
                // replies through this stored callback.
                jsCallback = callback;
                NewLocationActivity.launch(CommWebActivity.this);
            }
        });

        webView.registerHandler("selectPhotos", new BridgeHandler() {
            @Override
            public void handler(String receiveData, CallBackFunction callback) {
                // Any non-empty payload starts the picker; its content is not read, and the picker
                // starts from a one-item placeholder list.
                if (!TextUtils.isEmpty(receiveData)) {
                    jsCallback = callback;
                    selectPhotos(CommWebActivity.this, getSelectedMedia(CommWebActivity.this));
                }
            }
        });

        BridgeResponses.registerHandlerWithContent(webView, "savePhoto", registerHandlerBean,
                new BridgeResponses.BridgeHandler() {
                    @Override
                    public void handle(String method, String secret, CallBackFunction callback) {
                        if (!TextUtils.isEmpty(secret)) {
                            CommWebBean webBean = GsonHolder
                                    .getGson().fromJson(secret, CommWebBean.class);
                            // Downloads the payload's url into the public Downloads folder through
                            // saveImage.
                            saveImageFromUrl(CommWebActivity.this, webBean.getUrl());
                        }
                    }
                });

        BridgeResponses.registerHandlerWithContent(webView, "shareTimeline", registerHandlerBean,
                new BridgeResponses.BridgeHandler() {
                    @Override
                    public void handle(String method, String secret, CallBackFunction callback) {
                        if (!TextUtils.isEmpty(secret)) {
                            CommWebBean webBean = GsonHolder
                                    .getGson().fromJson(secret, CommWebBean.class);
                            // A new API object is created per call; path is the image handed to
                            // WeChatShare for the timeline scene.
                            IWXAPI api = WXAPIFactory.createWXAPI( CommWebActivity.this, "YOUR_WECHAT_APP_ID", false );
                            WeChatShare.shareImage(api, SendMessageToWX.Req.WXSceneTimeline, webBean.getPath());
                        }
                    }
                });

        BridgeResponses.registerHandlerWithContent(webView, "shareSession", registerHandlerBean,
                new BridgeResponses.BridgeHandler() {
                    @Override
                    public void handle(String method, String secret, CallBackFunction callback) {
                        if (!TextUtils.isEmpty(secret)) {
                            CommWebBean webBean = GsonHolder
                                    .getGson().fromJson(secret, CommWebBean.class);
                            // Same as shareTimeline except the message goes to the chat-session
                            // scene.
                            IWXAPI api = WXAPIFactory.createWXAPI( CommWebActivity.this, "YOUR_WECHAT_APP_ID", false);
                            WeChatShare.shareImage(api, SendMessageToWX.Req.WXSceneSession, webBean.getPath());
                        }
                    }
                });

    }


    public final void loadContent() {
        // An image URL is wrapped in a single img tag, with htmlEncode escaping quotes and angle
        // brackets so the URL stays inside its src attribute. The tag is loaded with no base URL.
        // Any other URL is loaded normally.
        if (ImageUtils.isImagePath(url)) {
            String html = "<img style=width:100vw; height: auto; src=\"" + TextUtils.htmlEncode(url) + "\">";
            webView.loadDataWithBaseURL(null, html, "text/html", "charset=UTF-8", null);
        } else {
            webView.loadUrl(url);

        }
        if (isLoggedIn2()) {
            presenter.loadPopupList();
        }
    }

    // 保存图片到本地
    public final void saveImage(final String imgUrl) {

        // checkStoragePermission returns true when a permission is missing, after it has already
        // asked for both. The save stops here, and the user must start it again once permission is
        // granted.
        if (checkStoragePermission()) {
            ToastUtils.show("没有保存图片权限，需要用户在设置中添加权限");
            return;
        }

        if (!TextUtils.isEmpty(imgUrl)) {
            // The file goes to a fixed subfolder of public Downloads and is named by the current
            // time in milliseconds, so two saves in the same millisecond would share a name.
            File fdir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath(), "exampleapp");
            final String fileName = System.currentTimeMillis() + ".jpg";
            ApkDownloader.download(imgUrl, fdir.getAbsolutePath(), fileName, new g.b.b.c_2() {
                @Override
                public void e(long info, long progress, long max) {
                    super.e(info, progress, max);
                }

                @Override
                public void c(Exception e) {
                    // The override taking an Exception reports failure. The no-argument override
                    // reports success and scans the exact file path so gallery apps index the new
                    // image.
                    super.c(e);
                    ToastUtils.show("保存失败");
                }

                @Override
                public void b() {
                    super.b();
                    ToastUtils.show("保存成功");
                    MediaScannerConnection.scanFile(
                            getApplicationContext(), new String[]{fdir.getAbsolutePath() + "/" + fileName}, null, null);
                }

            });
        } else {
            ToastUtils.show("图片地址为空");
        }
    }

    // 授予写SD卡的读写权限
    public final boolean checkStoragePermission() {

        // Stops at the first missing permission, then asks for both at once with request code 1.
        // onRequestPermissionsResult has no case for code 1, so nothing resumes the save. An
        // exception is swallowed, and the current flag is returned.
        boolean isLack = false;
        try {
            for (String permission : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}) {
                if (ContextCompat.checkSelfPermission(CommWebActivity.this, permission) !=
                        PackageManager.PERMISSION_GRANTED) {
                    isLack = true;
                    break;
                }
            }
            if (isLack) {
                ActivityCompat.requestPermissions(CommWebActivity.this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
            return isLack;
        } catch (Exception e) {

        }
        return isLack;
    }



    /**
     * Builds a one-item placeholder list whose file name is the literal text "R.id". It becomes
     * the initial list of PictureResultCallback.
     */
    public final List<LocalMedia> buildMediaList() {
        List<LocalMedia> selectList = new ArrayList<>();
        LocalMedia media = new LocalMedia();
        media.setFileName("R.id");
        selectList.add(media);
        return selectList;
    }

    // 打开图片选择器
    public final void openPictureSelector(List<LocalMedia> mediaList) {
        // Single-image picker with a camera option, compression on and cropping off. The mediaList
        // argument is not used by the picker; it is only handed to the result callback.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(ImageEngineProvider.getInstance())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(false)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(true)
                .synOrAsy(true)
                .withAspectRatio(1, 1)
                .hideBottomControls(true)
                .isGif(false)
                .setCameraImageFormat(".png")
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .filterMaxFileSize(5120)
                .showCropFrame(true)
                .showCropGrid(true)
                .minimumCompressSize(100)
                .forResult(new PictureResultCallback(mediaList));
    }

    /**
     * The share branch reads pageInfo from onWebViewFinishedEvent and runs only when the clicked
     * view's id equals right_button_text.
     */
    @OnClick({R.id.iv_back, R.id.iv_share})
    public void onButtonClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The title falls back to a fixed app name and the description to empty. A logo URL is
            // shared as an image path; without one, the app icon resource is shared. A missing
            // link throws, and the catch swallows it, so no dialog appears.
            case R.id.right_button_text:
                if (pageInfo != null) {
                    String shareTitle;
                    String shareDesc;
                    try {
                        if (pageInfo.get("title") != null && !TextUtils.isEmpty(pageInfo.get("title").toString())) {
                            shareTitle = pageInfo.get("title").toString();
                        } else {
                            shareTitle = "示例APP";
                        }
                        if (pageInfo.get("desc") != null && !TextUtils.isEmpty(pageInfo.get("desc").toString())) {
                            shareDesc = pageInfo.get("desc").toString();
                        } else {
                            shareDesc = "";
                        }
                        if (pageInfo.get("logo") != null) {
                            shareDialog.showTitledPath(getResources().getString(R.string.share_dialog_title),
                                    shareTitle, shareDesc, pageInfo.get("logo").toString(), pageInfo.get("link").toString());
                        } else {
                            shareDialog.showTitledResource(getResources().getString(R.string.share_dialog_title),
                                    shareTitle, shareDesc, R.mipmap.app_logo, pageInfo.get("link").toString());
                        }
                    } catch (Exception e) {

                    }

                }
                break;
        }
    }

    @Override
    public void showPopupList(List<String> list) {
        // Every entry equal to the current url triggers a user-popup request, so a duplicate entry
        // triggers duplicate requests. A null or empty list does nothing.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (url.equals(list.get(i))) {
                    presenter.loadUserPopups(list.get(i));
                }
            }
        }
    }

    @Override
    public void showUserPopups(GetUserISPopups popups) {
        // A null result is ignored; otherwise the base class shows the popup using its template.
        if (popups != null) {
            showPopup(popups.template, popups);
        }
    }

    @Override
    public void showUploadResult(String url) {
        // The uploaded URL goes back as a one-element JSON array, for example ["u"], through the
        // callback stored by selectPhotos.
        com.google.gson.JsonArray string = new com.google.gson.JsonArray();
        string.add(url);
        jsCallback.onCallBack(BridgeResponses.responseWithContent(string));
    }

    @Override
    public void onGetFailed(String error) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Result code 100100 reloads the page; every other request code is only passed to
            // super.
            case 100100:
                webView.reload();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveLocationEvent(SaveLocationEvent event) {
        // A new bean is built from the event rather than updating the getCurrentCity content. It
        // is sent only if some handler has stored a callback.
        RegisterHandlerBean registerHandlerBean = new RegisterHandlerBean();
        registerHandlerBean.setCode(event.getCode());
        registerHandlerBean.setName(event.getName());
        if (jsCallback != null) {
            jsCallback.onCallBack(BridgeResponses.responseWithContent(registerHandlerBean));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebViewFinishedEvent(WebViewFinishedEvent event) {
        // Runs only when no title extra was given. The script returns the four low-code page
        // globals as an object when window.H5LOWCODE is set, and null otherwise.
        if (TextUtils.isEmpty(title)) {
            webView.evaluateJavascript("window.H5LOWCODE ? {'title': window.H5LOWCODE_PAGETITLE, 'link': window.H5LOWCODE_PAGELINK, 'desc': window.H5LOWCODE_PAGEDESC, 'logo' : window.H5LOWCODE_PAGELOGO}: null", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    // evaluateJavascript delivers the result as JSON text, so a missing object
                    // arrives as the string "null". That case and an empty value hide the title
                    // bar. An object is parsed into pageInfo and shows the bar, with its title
                    // when present.
                    if (!TextUtils.isEmpty(value) && !value.equals("null")) {
                        pageInfo = JsonHelper.getInstance().fromJson(value, new com.google.gson.reflect.TypeToken<Map<String, Object>>() {
                        }.getType());
                        if (pageInfo.get("title") != null) {
                            tvTitle.setText(pageInfo.get("title").toString());
                        }
                        rlTitleLayout.setVisibility(View.VISIBLE);
                        LogUtils.logDebug(pageInfo.toString());
                    } else {
                        rlTitleLayout.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Type -1 finishes first, and super.onBackPressed still runs afterwards.
        if (type == -1) {
            finish();
        }
        super.onBackPressed();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebViewKeyDownEvent(WebViewKeyDownEvent event) {
        webKeyDownState = event.isOnKeyDown();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReloadWebEvent(ReloadWebEvent event) {
        webView.reload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFullScreenEvent(FullScreenEvent event) {
        // Toggles the window's full-screen flag, which hides or shows the status bar.
        if (event.isFullScreen()) {
            // hide status bar
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            // show status bar
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 100:
                // permissions and grantResults are paired by index. An empty result array, as when
                // the request is interrupted, does nothing. If none is denied, the photo page
                // opens from the webBean saved by newPage; otherwise a toast asks the user to
                // enable them.
                if (grantResults.length > 0) {
                    List<String> deniedPermissions = new ArrayList<>();
                    for (int i = 0; i < grantResults.length; i++) {
                        int grantResult = grantResults[i];
                        String permission = permissions[i];
                        if (grantResult != PackageManager.PERMISSION_GRANTED) {
                            deniedPermissions.add(permission);
                        }
                    }
                    if (deniedPermissions.isEmpty()) {
                        BasePhotoWebviewActivity.start(CommWebActivity.this,webBean.getUrl(),webBean.getTitle());
                    } else {
                        ToastUtils.show("请前往权限管理开启相机和相册相关权限");
                    }
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When the page has turned off its own key handling, back switches the main tab to index
        // 4, closes this page and opens the order list with type 5. super.onKeyDown still runs and
        // its result is returned.
        if (keyCode == KeyEvent.KEYCODE_BACK && webKeyDownState == false) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new ChangeMainTabEvent(4));
            finish();
            startWithHardwareBack(CommWebActivity.this,
                    AppHuanJingFactory.getCurrentModel().getH5Url() + "orderList",
                    5, BridgeSwitches.ENABLED);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Static accessors like this one let the anonymous bridge handlers reach instance members
     * through an explicit activity argument.
     */
    public static ShareDialogWithCallbacks getShareDialog(CommWebActivity commWebActivity) {
        return commWebActivity.shareDialog;
    }

    public static ShareDialogWithCallbacks setShareDialog(CommWebActivity commWebActivity, ShareDialogWithCallbacks shareDialog) {
        commWebActivity.shareDialog = shareDialog;
        return commWebActivity.shareDialog;
    }

    public static JsBridgeWebView getWebView(CommWebActivity commWebActivity) {
        return commWebActivity.webView;
    }

    public static JsBridgeWebView getWebViewSecond(CommWebActivity commWebActivity) {
        return commWebActivity.webView;
    }

    public static List<LocalMedia> getSelectedMedia(CommWebActivity commWebActivity) {
        List<LocalMedia> localMediaList = commWebActivity.buildMediaList();
        return localMediaList;
    }

    public static void selectPhotos(CommWebActivity commWebActivity, List<LocalMedia> mediaList) {
        commWebActivity.openPictureSelector(mediaList);
    }

    public static void saveImageFromUrl(CommWebActivity commWebActivity, String secret) {
        commWebActivity.saveImage(secret);
    }

    /**
     * Returns its argument unchanged.
     */
    public static List passThroughList(List list) {
        return list;
    }

    /**
     * Receives the picker result. The mediaList field starts as the placeholder list and is
     * replaced by the real selection in onResult.
     */
    public class PictureResultCallback implements OnResultCallbackListener<LocalMedia> {

        public List<LocalMedia> mediaList;

        public PictureResultCallback(List<LocalMedia> mediaList) {
            this.mediaList = mediaList;
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // The final path is chosen by overwriting: original, then cut, then compressed. A
            // result that is both cut and compressed therefore ends with the compressed path. The
            // whole selection, not just the first item, goes to uploadImages.
            mediaList = result;
            passThroughList(result);
            if (mediaList != null && mediaList.size() > 0) {
                LocalMedia media = mediaList.get(0);
                setCurrentImagePath(media.getPath());
                if (media.isCut()) {
                    setCurrentImagePath(media.getCutPath());
                }
                if (media.isCompressed()) {
                    setCurrentImagePath(media.getCompressPath());
                }
                presenter.uploadImages(mediaList);
            }
        }

        @Override
        public void onCancel() {
            // Appends another placeholder to the list this callback holds. Nothing here answers
            // jsCallback, so the page gets no reply when the picker is cancelled.
            LocalMedia media = new LocalMedia();
            media.setFileName("R.id");
            mediaList.add(media);
        }

    }

    /**
     * Writes the shared static path and returns it.
     */
    public static String setCurrentImagePath(String path) {
        currentImagePath = path;
        return currentImagePath;
    }

}
