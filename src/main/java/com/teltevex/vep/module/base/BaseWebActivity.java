package com.teltevex.vep.module.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.amap.api.location.AMapLocationClient;
import com.mobile.auth.R;
import com.teltevex.vep.api.NetUtil;
import com.teltevex.vep.application.MyApplication;
import com.teltevex.vep.bean.event.WebViewKeyDownEvent;
import com.teltevex.vep.module.web.JsBridgeWebView;

import app.util.AnalyticsHelper;
import app.util.ToastUtils;
import app.util.WebCleaner;
import app.webview.bridge.BridgeResponses;

import f.i.a.a.d_2;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import mvp.core.base.BasePresenter;
import mvp.core.base.BaseView;
import ui.common.dialog.LoadingDialog;

import org.greenrobot.eventbus.ThreadMode;

/**
 * createPresenter runs twice on creation, here and again in BaseMVPActivity.onCreate, giving
 * presenter2 and presenter separate instances.
 */
public abstract class BaseWebActivity<T extends BasePresenter> extends BaseMVPActivity<T> implements BaseView {

    public LinearLayout container;
    public JsBridgeWebView webView;
    public T presenter2;
    public WeakReference<BaseWebActivity> webActivityRef = null;
    public boolean keyDownEnabled = true;

    public abstract void parseIntent(Intent intent);

    public abstract void initData(Intent intent);

    public final void registerJsHandlers() {
        // js----andriod通信
        BridgeResponses.registerHandler(webView, "showToast", new BridgeResponses.BridgeHandler() {
            @Override
            public void handle(String action, String data, d_2 callback) {
                ToastUtils.show(data);
            }
        });
        // The loading dialog uses the web view's context.
        BridgeResponses.registerHandler(webView, "showLoading", (action, data, callback) -> LoadingDialog.show(webView.getContext()));
        BridgeResponses.registerHandler(webView, "hideLoading", (action, data, callback) -> LoadingDialog.dismiss());
        //提供刷新接口
        BridgeResponses.registerHandler(webView, "reload", (action, data, callback) -> webView.reload());
        //提供一个控制返回的接口
        BridgeResponses.registerHandler(webView, "goBack", (action, data, callback) -> onBackPressed());
        // The version name is captured at registration. The handler body does nothing.
        BridgeResponses.registerHandlerWithContent(webView, "getAppVersion", MyApplication.getInstance().getVersionName(), (action, data, callback) -> {
        });
    }

    @Override
    public void loadData(Intent intent) {
        parseIntent(intent);

        // Without a container view no web view is created. webView then stays null for
        // registerJsHandlers and initData.
        container = (LinearLayout) findViewById(R.id.container);
        if (container != null) {
            ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            webActivityRef = new WeakReference<>(this);
            webView = new JsBridgeWebView(webActivityRef.get());

            // A location setup failure is only logged; the web view is still added.
            try {
                AMapLocationClient mapClient = new AMapLocationClient(getApplicationContext());
                mapClient.startAssistantLocation(webView);
            } catch (Exception e) {
                e.printStackTrace();
            }

            webView.setLayoutParams(lp);
            container.addView(webView);
        }

        registerJsHandlers();
        initData(intent);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        presenter2 = (T) createPresenter();
        if (presenter2 != null) {
            presenter2.attachView(this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (presenter2 != null) {
            presenter2.detachView();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        String currentUrl = webView != null ? webView.getUrl() : null;
        if (currentUrl != null && currentUrl.contains("activityCounty")) {//仅在 activityCounty 页面
            if (TextUtils.isEmpty(NetUtil.getToken())) {//未登录状态 退出
                AnalyticsHelper.init(this, 0, R.string.app_name);
            } else {//登录状态 退出
                AnalyticsHelper.init(this, 1, R.string.app_name);
            }
        }

        if (webView != null) {
            // The web view is detached and JavaScript is disabled before destroy. Errors from
            // destroy are ignored.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }

            webView.stopLoading();
            WebCleaner.clear();

            webView.getSettings().setJavaScriptEnabled(false);
            try {
                webView.destroy();
            } catch (Throwable ex) {

            }
            webView = null;
            webActivityRef.clear();
            webActivityRef = null;
        }

        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is swallowed only while the last WebViewKeyDownEvent disabled it.
        if (keyCode == KeyEvent.KEYCODE_BACK && !keyDownEnabled) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered on every start but unregistered only in onDestroy, so events still arrive
        // while stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebViewKeyDownEvent(WebViewKeyDownEvent event) {
        keyDownEnabled = event.isOnKeyDown();
    }
}
