/*
 * Hosts a web page in a WebView and lets its scripts call native features through bridge handlers
 * that initData registers. These handlers open further pages of this activity, go back, share,
 * dial, open native video and city screens, switch main tabs, and pick and upload one photo. The
 * launch helpers put url, type, title and isHardwareBack extras on the intent, and initData reads
 * them before loading the first page. Static pageType is shared by every instance, so each
 * instance keeps its own value in ownPageType and writes it back in onResume. jsCallback is shared
 * by selectCity and selectPhotos, and the stored callback is answered later by onSaveLocationEvent
 * or showUploadResult.
 */
package com.teltevex.vep.module.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.teltevex.vep.R;
import com.teltevex.vep.api.AppHuanJingFactory;
import com.teltevex.vep.bean.CommWebBean;
import com.teltevex.vep.bean.GetUserISPopups;
import com.teltevex.vep.bean.RegisterHandlerBean;
import com.teltevex.vep.bean.event.ChangeMainTabEvent;
import com.teltevex.vep.bean.event.LogoutEvent;
import com.teltevex.vep.bean.event.ReloadWebEvent;
import com.teltevex.vep.bean.event.SaveLocationEvent;
import com.teltevex.vep.bean.event.WebViewFinishedEvent;
import com.teltevex.vep.module.base.BaseWebActivity;
import com.teltevex.vep.module.find.smallvideo.SmallVideoActivity;
import com.teltevex.vep.module.home.NewLocationActivity;
import com.teltevex.vep.module.video.VideoPlayActivity;

import app.update.net.GsonHolder;
import app.dialog2.ShareDialogWithCallbacks;
import app.webview.bridge.BridgeResponses;
import app.webview.bridge.BridgeSwitches;
import app.webview.bridge.PopupPresenter;
import app.webview.bridge.PopupView;
import app.storage.PrefsCache;
import app.util.ActivityUtils;
import app.util.EventTracker;
import app.util.ImageEngineProvider;
import app.util.JsonHelper;
import app.util.LogUtils;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class CommWebActivityTwo extends BaseWebActivity<PopupPresenter> implements PopupView {
    //页面类别
    public static int pageType;
    //本页面自己的页面类别
    private int ownPageType;
    /**
     * Static, so it holds the path from the latest photo pick in any instance. The compressed path
     * wins over the cropped path, which wins over the original.
     */
    public static String lastImagePath;

    //界面右上角的分享逻辑帮助类
    public ShareDialogWithCallbacks shareHelper;
    //分享页整体布局
    @BindView(R.id.rl_title_layout)
    public RelativeLayout rlTitleLayout;
    //分享页标题
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    //第一次加载页面url
    public String pageUrl;
    //页面标题
    public String pageTitle;
    /**
     * Set by selectCity and selectPhotos, and each call overwrites it, so only the most recent
     * request gets an answer.
     */
    public CallBackFunction jsCallback;
    /**
     * Parsed from the page's H5LOWCODE globals when loading finishes, and read by the right-hand
     * share button. It stays null until a page returns that data, and it is never parsed when a
     * title extra was given.
     */
    public Map pageParams;



    /**
     * 跳转方法
     */
    public static void startWebActivity(Context context, String url, int type, Boolean isHardwareBack) {
        // The extras are read back in initData (url, type) and parseIntent (isHardwareBack).
        Intent intent = new Intent();
        intent.setClass(context, CommWebActivityTwo.class);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        intent.putExtra("isHardwareBack", isHardwareBack);
        context.startActivity(intent);
    }

    /**
     * 跳转方法，可以设置标题
     */
    public static void startWebActivityWithTitle(Context context, String url, int type, String title, Boolean isHardwareBack) {
        // A non-empty title fixes the header text and makes onWebViewFinishedEvent skip reading
        // share data from the page.
        Intent intent = new Intent();
        intent.setClass(context, CommWebActivityTwo.class);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        intent.putExtra("isHardwareBack", isHardwareBack);
        context.startActivity(intent);
    }

    //加载首个页面
    public final void loadStartPage() {
        // Called from initData after the back listener is set and before the bridge handlers are
        // registered.
        webView.loadUrl(pageUrl);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores this instance's type into the shared static, so bridge handlers that read
        // pageType see the value of the page that is now in front.
        pageType = ownPageType;
    }


    @Override
    public PopupPresenter createPresenter() {
        return null;
    }

    @Override
    public Object provideContent() {
        return R.layout.activity_comm_web_two;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //使用startActivityForResult方式调用的有这个
        if (Activity.RESULT_OK == resultCode && 100100 == requestCode) {
            // Only a successful result for request code 100100 reloads the page; all other results
            // are ignored.
            webView.reload();
        }
    }

    @OnClick({R.id.right_button_text, R.id.iv_back})
    public void onButtonClick(View view) {
        // The back icon closes the page. The share text shows pageParams: an empty or missing
        // title becomes "示例应用" and a missing desc becomes "". With a logo value the logo path is
        // shared, otherwise the bundled logo drawable. Both branches call toString on "link", and
        // the catch swallows any exception, so without a link no dialog opens. When pageParams is
        // null, the click does nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.right_button_text:
                if (pageParams != null) {
                    try {
                        String shareTitle = (pageParams.get("title") == null || TextUtils.isEmpty(pageParams.get("title").toString())) ? "示例应用" : pageParams.get("title").toString();
                        String shareSummary = (pageParams.get("desc") == null || TextUtils.isEmpty(pageParams.get("desc").toString())) ? "" : pageParams.get("desc").toString();

                        if (pageParams.get("logo") != null) {
                            shareHelper.showTitledPath(getResources().getString(R.string.wanxiang_app),
                                    shareTitle,
                                    shareSummary,
                                    pageParams.get("logo").toString(), pageParams.get("link").toString());
                        } else {
                            shareHelper.showTitledResource(getResources().getString(R.string.wanxiang_app),
                                    shareTitle,
                                    shareSummary,
                                    R.drawable.logo,
                                    pageParams.get("link").toString());
                        }

                    } catch (Exception e) {
                    }
                }
                break;
        }
    }

    /**
     * 刷新页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReloadWebEvent(ReloadWebEvent event) {
        // Reloads whenever any page posts ReloadWebEvent. The back button posts one for titles
        // containing "签约", and the back bridge call posts one for data containing
        // "needRefreshPre".
        webView.reload();
    }


    /**
     * 选择城市后回传给页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSaveLocationEvent(SaveLocationEvent event) {
        // Answers the callback stored by selectCity with the chosen code and name. If no callback
        // is stored, the event is dropped.
        RegisterHandlerBean registerHandlerBean = new RegisterHandlerBean();
        registerHandlerBean.setCode(event.getCode());
        registerHandlerBean.setName(event.getName());
        if (jsCallback != null) {
            jsCallback.onCallBack(BridgeResponses.responseWithContent(registerHandlerBean));
        }
    }


    /**
     * 监听页面加载完毕事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebViewFinishedEvent(WebViewFinishedEvent event) {
        if (!TextUtils.isEmpty(pageTitle)) {//如果设置了标题，不使用H5标题
            return;
        }
        // The script returns an object with four globals when window.H5LOWCODE is truthy,
        // otherwise null. WebView hands back that value as a JSON string, so no object arrives as
        // the text "null".
        webView.evaluateJavascript("window.H5LOWCODE ? {'title': window.H5LOWCODE_PAGETITLE, 'link': window.H5LOWCODE_PAGELINK, 'desc': window.H5LOWCODE_PAGEDESC, 'logo' : window.H5LOWCODE_PAGELOGO}: null", new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String s) {
                // With data present, the map replaces pageParams, sets the header text only when
                // the title is non-empty, and shows the title bar. Without data, the title bar is
                // hidden.
                if (!TextUtils.isEmpty(s) && !s.equals("null")) {
                    pageParams = JsonHelper.getGson()
                            .fromJson(s, new com.google.gson.reflect.TypeToken<Map<String, Object>>() {
                            }.getType());
                    if (pageParams.get("title") != null && !TextUtils.isEmpty(pageParams.get("title").toString()))
                        tvTitle.setText(pageParams.get("title").toString());
                    rlTitleLayout.setVisibility(View.VISIBLE);
                    LogUtils.logDebug(pageParams.toString());
                } else {
                    rlTitleLayout.setVisibility(View.GONE);
                }
            }
        });
    }


    @Override
    public void initData(Intent intent) {
        // Created before any handler is registered, because the right-hand button and the share
        // handlers all use this instance.
        shareHelper = new ShareDialogWithCallbacks(this);
        base.ui.util.StatusBarUtil.setStatusBar(this, false, true, R.color.common_white_ffffff);
        pageUrl = intent.getStringExtra("url");
        // A missing extra gives type 0. The value is copied into ownPageType so that onResume can
        // restore it after another instance has changed the static.
        pageType = intent.getIntExtra("type", 0);
        ownPageType = pageType;
        pageTitle = intent.getStringExtra("title");
        if (!TextUtils.isEmpty(pageTitle)) {
            showTitle(pageTitle, true);
        }

        //用户点击返回按钮
        setBackButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaving a page whose title contains "签约" asks every subscribed page to reload
                // before this one closes.
                if (pageTitle != null && pageTitle.contains("签约")) {
                    EventBus.getDefault().post(new ReloadWebEvent());
                }
                finish();
            }
        });

        loadStartPage();

        //页面调新页面时触发
        BridgeResponses.registerHandler(webView, "newPage", new BridgeResponses.BridgeHandler() {
            @Override
            public void handle(String s, String data, CallBackFunction jsCallback) {
                // A non-empty path wins and is joined to the H5 base URL after removing one
                // leading slash, so "/a/b" becomes base + "a/b". Otherwise the raw url opens, with
                // the title if one was given. New pages always get type 0.
                CommWebBean commWebBean = GsonHolder.getGson()
                        .fromJson(data, CommWebBean.class);
                if (!TextUtils.isEmpty(commWebBean.getPath())) {
                    startWebActivity(CommWebActivityTwo.this, AppHuanJingFactory.getCurrentModel().getH5Url() + commWebBean.getPath().replaceFirst("^/", ""), 0, BridgeSwitches.ENABLED);
                } else if (!TextUtils.isEmpty(commWebBean.getTitle())) {
                    startWebActivityWithTitle(CommWebActivityTwo.this, commWebBean.getUrl(), 0, commWebBean.getTitle(), BridgeSwitches.ENABLED);
                } else
                    startWebActivity(CommWebActivityTwo.this, commWebBean.getUrl(), 0, BridgeSwitches.ENABLED);
            }
        });

        //H5调用返回逻辑
        BridgeResponses.registerHandler(webView, "back", new BridgeResponses.BridgeHandler() {
            @Override
            public void handle(String s, String data, CallBackFunction jsCallback) {
                // Any data containing "needRefreshPre" triggers a reload event. Type -11 also
                // posts ChangeMainTabEvent(3) before the page closes.
                if (!TextUtils.isEmpty(data) && data.contains("needRefreshPre")) {
                    EventBus.getDefault().post(new ReloadWebEvent());
                }
                if (pageType == -11) {
                    EventBus.getDefault().post(new ChangeMainTabEvent(3));
                }
                finish();
            }
        });

        //分享事件
        BridgeResponses.registerHandler(webView, "share", new BridgeResponses.BridgeHandler() {
            @Override
            public void handle(String s, String data, CallBackFunction jsCallback) {
                // Type "1" shares a link built from the H5 base URL and the path. Type "3" shares
                // an image URL. Any other type does nothing.
                CommWebBean commWebBean = GsonHolder.getGson()
                        .fromJson(data, CommWebBean.class);
                if ("1".equals(commWebBean.getType())) {
                    //类型47、48的分享需要埋点
                    if (pageType == 47 || pageType == 48) {
                        shareHelper.showTitledPathWithListeners(CommWebActivityTwo.this.getResources().getString(R.string.wanxiang_app),
                                commWebBean.getTitle(), commWebBean.getDesc(), commWebBean.getIcon(),
                                AppHuanJingFactory.getCurrentModel().getH5Url() + commWebBean.getPath().replaceFirst("^/", ""),
                                new ShareDialogWithCallbacks.FriendListener() {
                                    @Override
                                    public void onShare(View view) {
                                        // For type 47 the event is tracked with tv_village_plan1,
                                        // and for type 48 with tv_village_plan2. The friend
                                        // channel sends the we_chat label and the moments channel
                                        // sends the circle_friends label.
                                        if (pageType == 47) {
                                            EventTracker.trackMarketingShare(CommWebActivityTwo.this.getResources().getString(R.string.we_chat),
                                                    CommWebActivityTwo.this.getResources().getString(R.string.tv_village_plan1));
                                        }
                                        if (pageType == 48) {
                                            EventTracker.trackMarketingShare(CommWebActivityTwo.this.getResources().getString(R.string.we_chat),
                                                    CommWebActivityTwo.this.getResources().getString(R.string.tv_village_plan2));
                                        }
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                }, new ShareDialogWithCallbacks.MomentsListener() {
                                    @Override
                                    public void onShare(View view) {
                                        if (pageType == 47) {
                                            EventTracker.trackMarketingShare(CommWebActivityTwo.this.getResources().getString(R.string.circle_friends),
                                                    CommWebActivityTwo.this.getResources().getString(R.string.tv_village_plan1));
                                        }
                                        if (pageType == 48) {
                                            EventTracker.trackMarketingShare(CommWebActivityTwo.this.getResources().getString(R.string.circle_friends),
                                                    CommWebActivityTwo.this.getResources().getString(R.string.tv_village_plan2));

                                        }
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                        //其他类型直接分享，不用监听
                    } else {
                        // Replacing shareHelper here also changes the dialog that the right-hand
                        // button and shareImage use later.
                        shareHelper = new ShareDialogWithCallbacks(CommWebActivityTwo.this);
                        shareHelper.showTitledPath(CommWebActivityTwo.this.getResources().getString(R.string.wanxiang_app),
                                commWebBean.getTitle(), commWebBean.getDesc(), commWebBean.getIcon(),
                                AppHuanJingFactory.getCurrentModel().getH5Url() + commWebBean.getPath().replaceFirst("^/", ""));
                    }

                } else if ("3".equals(commWebBean.getType())) {
                    shareHelper = new ShareDialogWithCallbacks(CommWebActivityTwo.this);
                    shareHelper.setLink(commWebBean.getType());
                    shareHelper.showTitledImage(CommWebActivityTwo.this.getResources().getString(R.string.wanxiang_app), commWebBean.getUrl());
                }
            }
        });
        // Registered straight on the WebView so the page gets an answer. A share on either channel
        // replies with success and a cancel replies with error. Tracking happens only when the
        // current URL contains "Mid-AutumnActive".
        webView.registerHandler("shareImage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction jsCallback) {

                CommWebBean commWebBean = GsonHolder.getGson().fromJson(data, CommWebBean.class);
                shareHelper.setLink("3");
                shareHelper.showTitledImageWithListeners(
                        getResources().getString(R.string.wanxiang_app),
                        commWebBean.getUrl(),
                        new ShareDialogWithCallbacks.FriendListener() {
                            @Override
                            public void onShare(View view) {
                                jsCallback.onCallBack(BridgeResponses.successResponse());
                                if (webView.getUrl().contains("Mid-AutumnActive")) {//如果是中秋活动分享，需要埋点
                                    EventTracker.trackMarketingShare(getResources().getString(R.string.we_chat),
                                            getResources().getString(R.string.tv_salary_calculator));
                                }

                            }

                            @Override
                            public void onCancel() {
                                jsCallback.onCallBack(BridgeResponses.errorResponse());
                            }
                        },
                        new ShareDialogWithCallbacks.MomentsListener() {
                            @Override
                            public void onShare(View view) {
                                jsCallback.onCallBack(BridgeResponses.successResponse());
                                if (webView.getUrl().contains("Mid-AutumnActive")) {
                                    EventTracker.trackMarketingShare(getResources().getString(R.string.circle_friends),
                                            getResources().getString(R.string.tv_salary_calculator));
                                }

                            }

                            @Override
                            public void onCancel() {
                                jsCallback.onCallBack(BridgeResponses.errorResponse());
                            }
                        });
            }
        });

        //拨打电话
        BridgeResponses.registerHandler(webView, "phone", new BridgeResponses.BridgeHandler() {
            @Override
            public void handle(String s, String data, CallBackFunction jsCallback) {
                CommWebBean commWebBean = GsonHolder.getGson()
                        .fromJson(data, CommWebBean.class);
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                Uri uri = Uri.parse("tel:" + commWebBean.getPhone());
                Intent it = new Intent(Intent.ACTION_DIAL, uri);
                startActivity(it);
            }
        });

        //跳转到本地视频页
        BridgeResponses.registerHandler(webView, "gotoSingleVideo", new BridgeResponses.BridgeHandler() {
            @Override
            public void handle(String s, String data, CallBackFunction jsCallback) {
                // Empty data is ignored, so no player opens.
                if (!TextUtils.isEmpty(data)) {
                    CommWebBean commWebBean = GsonHolder.getGson()
                            .fromJson(data, CommWebBean.class);
                    VideoPlayActivity.startWithBean(CommWebActivityTwo.this, commWebBean);
                }
            }
        });

        //跳转到本地视频列表页
        BridgeResponses.registerHandler(webView, "gotoListVideo", new BridgeResponses.BridgeHandler() {
            @Override
            public void handle(String s, String data, CallBackFunction jsCallback) {
                if (!TextUtils.isEmpty(data)) {
                    CommWebBean commWebBean = GsonHolder.getGson()
                            .fromJson(data, CommWebBean.class);
                    // Passes the list position fields from the page and a fixed source label.
                    SmallVideoActivity.launch(CommWebActivityTwo.this, commWebBean.getVideoId(), commWebBean.getIndex(), commWebBean.getPage(),commWebBean.getBranchId(),"站点机构页");
                }
            }
        });

        //跳转原生页面
        BridgeResponses.registerHandler(webView, "jumpNAPage", new BridgeResponses.BridgeHandler() {
            @Override
            public void handle(String s, String data, CallBackFunction jsCallback) {
                CommWebBean commWebBean = GsonHolder.getGson()
                        .fromJson(data, CommWebBean.class);
                // Substrings are checked in order and the first match wins, so "study_mine"
                // switches to tab 3, not tab 4. "login" clears the user, posts a LogoutEvent with
                // action 1 and opens login while this page stays open. Names that match nothing
                // are ignored.
                if (commWebBean.getPageName().contains("login")) {
                    ActivityUtils.clearUserInfo();
                    LogoutEvent ev = new LogoutEvent();
                    ev.setAction(1);
                    EventBus.getDefault().post(ev);
                    ActivityUtils.startLogin(CommWebActivityTwo.this, "CommWebActivity");

                } else if (commWebBean.getPageName().contains("study")) {
                    EventBus.getDefault().post(new ChangeMainTabEvent(3));
                    finish();
                } else if (commWebBean.getPageName().contains("siteBack")) {
                    finish();
                } else if (commWebBean.getPageName().contains("mine")) {
                    EventBus.getDefault().post(new ChangeMainTabEvent(4));
                    finish();
                }
            }
        });

        // Read once while initData runs. An empty name falls back to "全国" and an empty code falls
        // back to "0000".
        String position = PrefsCache.getInstance().getString("loaction_name");
        String loaction_code = PrefsCache.getInstance().getString("loaction_code");

        RegisterHandlerBean registerHandlerBean = new RegisterHandlerBean();
        if (!TextUtils.isEmpty(position)) {
            registerHandlerBean.setName(position);
        } else {
            registerHandlerBean.setName("全国");
        }

        if (!TextUtils.isEmpty(loaction_code)) {
            registerHandlerBean.setCode(loaction_code);
        } else {
            registerHandlerBean.setCode("0000");
        }

        // The saved city is passed as fixed content, and the handler body does nothing.
        BridgeResponses.registerHandlerWithContent(webView, "getCurrentCity", registerHandlerBean, new BridgeResponses.BridgeHandler() {
            @Override
            public void handle(String s, String data, CallBackFunction jsCallback) {
            }
        });

        webView.registerHandler("selectCity", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction jsCallback) {
                // The answer does not come back here. It arrives later through
                // onSaveLocationEvent, which uses the stored callback.
                CommWebActivityTwo.this.jsCallback = jsCallback;
                NewLocationActivity.launch(CommWebActivityTwo.this);
            }
        });


        webView.registerHandler("selectPhotos", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction jsCallback) {
                // Empty data starts no picker. Otherwise the callback is stored for
                // showUploadResult and the gallery opens.
                if (!TextUtils.isEmpty(data)) {
                    CommWebActivityTwo.this.jsCallback = jsCallback;
                    CommWebBean commWebBean = GsonHolder.getGson()
                            .fromJson(data, CommWebBean.class);
                    startPictureSelection(createDefaultMediaList());
                }
            }
        });
    }

    @Override
    public void showUploadResult(String imgUrl) {
        // Wraps the URL in a one-element JSON array, so URL u is sent as [u] through the stored
        // callback.
        com.google.gson.JsonArray object = new com.google.gson.JsonArray();
        object.add(imgUrl);
        jsCallback.onCallBack(BridgeResponses.responseWithContent(object));
    }

    //生成带一个占位项的图片列表
    public final List<LocalMedia> createDefaultMediaList() {
        // Returns a new list with one LocalMedia whose file name is "R.id". MyResultCallback holds
        // this list.
        List<LocalMedia> localMediaList = new ArrayList<>();
        LocalMedia localMedia = new LocalMedia();
        localMedia.setFileName("R.id");
        localMediaList.add(localMedia);
        return localMediaList;
    }

    /**
     * 图片选择
     */
    public final void startPictureSelection(List<LocalMedia> localMediaList) {
        // Opens the gallery with the camera enabled, for exactly one image. GIFs are excluded,
        // camera shots are saved as .png, cropping is off and compression is on. The file size
        // filter is 5*1024 = 5120. The result goes to a MyResultCallback that holds the given
        // list.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(ImageEngineProvider.getEngine())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(1)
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
                .filterMaxFileSize(5*1024)
                .showCropFrame(true)
                .showCropGrid(true)
                .minimumCompressSize(100)
                .forResult(new MyResultCallback(localMediaList));
    }

    /**
     * Handles the picker outcome. A cancel appends another "R.id" item to the held list. A result
     * replaces the list, records the final path and starts the upload.
     */
    public class MyResultCallback implements OnResultCallbackListener<LocalMedia> {
        public List<LocalMedia> selectedMedia;

        public MyResultCallback(List<LocalMedia> selected) {
            this.selectedMedia = selected;
        }

        @Override
        public void onCancel() {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setFileName("R.id");
            selectedMedia.add(localMedia);
        }

        @Override
        public void onResult(List<LocalMedia> localMedia) {
            selectedMedia = localMedia;
            if (selectedMedia != null && selectedMedia.size() > 0) {
                LocalMedia media = selectedMedia.get(0);
                String mediaPath = media.getPath();
                lastImagePath = mediaPath;
                // The later checks override the earlier ones. An item that is both cropped and
                // compressed ends with its compress path.
                if (media.isCut()) {
                    mediaPath = media.getCutPath();
                    lastImagePath = mediaPath;
                }
                if (media.isCompressed()) {
                    mediaPath = media.getCompressPath();
                    lastImagePath = mediaPath;
                }

                // Uploads the whole selected list with a new presenter rather than a shared one.
                // Its result reaches the page through showUploadResult.
                new PopupPresenter(CommWebActivityTwo.this).uploadImages(selectedMedia);
            }
        }
    }

    @Override
    public void onGetFailed(String message) {

    }

    @Override
    public void showUserPopups(GetUserISPopups datas) {


    }


    @Override
    public void showPopupList(List<String> datas) {

    }


    @Override
    public void parseIntent(Intent intent) {
        boolean isHardwareBack = intent.getBooleanExtra("isHardwareBack", false);

    }
}
