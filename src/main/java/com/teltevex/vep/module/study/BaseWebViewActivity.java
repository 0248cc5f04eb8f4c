/*
 * Base screen that hosts one WebView in a fixed layout with a title, a progress bar and back and
 * exit buttons. onCreate takes the title and URL from the subclass, builds the WebView on the
 * application context, adds it to layoutRoot, and passes it to loadWebPage, which configures
 * settings and clients and starts loading. The back key and both header buttons first walk the web
 * history and call exitPage only when none is left. Progress updates at 100 trigger
 * onPageLoadComplete, and onDestroy blanks, detaches and destroys the WebView.
 */
package com.teltevex.vep.module.study;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.teltevex.vep.R;

import ui.common.dialog.LoadingDialog;
import app.util.ToastUtils;

/**
 * @Description: 基本的webview加载页面
 */
@SuppressLint("NonConstantResourceId")
public abstract class BaseWebViewActivity extends FragmentActivity {
    /**
     * Created in onCreate rather than bound from the layout; null after onDestroy.
     */
    public WebView webView;
    @BindView(R.id.progress_bar)
    public ProgressBar mProgressBar;
    @BindView(R.id.layout_root)
    public LinearLayout layoutRoot;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    /**
     * 页面标题
     */
    public String pageTitle;

    /**
     * 获取页面标题
     */
    public abstract String getPageTitle();

    /**
     * 获取页面URL
     */
    public abstract String getPageUrl();

    /**
     * 获取JS交互对象名称，如果不需要JS交互，返回null
     */
    public abstract String getJsInterfaceName();

    /**
     * 退出页面
     */
    public abstract void exitPage();

    /**
     * 页面加载完成后的处理
     */
    public abstract void onPageLoadComplete();

    /**
     * 配置WebView并加载页面
     */
    public final void loadWebPage(WebView localWebView, String url) {
        // 设置WebView参数
        WebSettings webSettings = localWebView.getSettings();
        // JavaScript must be on for page scripts and the optional interface added below. App cache
        // is off, and clearCache(true) also drops disk-cached files, so each open fetches fresh
        // content.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAppCacheEnabled(false);
        // Wide viewport plus overview mode lay the page out at its own width and then scale it to
        // fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSavePassword(false);
        localWebView.clearCache(true);
        localWebView.requestFocus();
        // Exposes this activity under the subclass's name; page script can only call methods
        // marked @JavascriptInterface, such as baseMethod.
        if (getJsInterfaceName() != null) {
            localWebView.addJavascriptInterface(this, getJsInterfaceName());
        }
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setSaveFormData(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setDomStorageEnabled(true);
        // Compatibility mode blocks insecure scripts while still allowing some insecure media.
        // The check uses greater-than, so API 21 itself keeps the default.
        if (Build.VERSION.SDK_INT > 21) {
            localWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE); // android 5.0以上默认不支持Mixed Content
        }
        webSettings.setBlockNetworkImage(false);
        // The loading dialog is shown at each page start and dismissed at each finish, including
        // navigations inside this WebView.
        localWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LoadingDialog.dismiss();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                LoadingDialog.show(BaseWebViewActivity.this);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时不再继续加载
                handler.cancel();
            }

            // Every link loads in this same WebView; returning true tells WebView that the app has
            // handled the navigation.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                localWebView.loadUrl(url);
                SensorsDataAutoTrackHelper.loadUrl2(localWebView, url);
                return true;
            }
        });
        localWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                ToastUtils.show(message);
                return super.onJsAlert(view, url, message, result);
            }

            // Returning true means the app settles the result. The dialog can't be cancelled, so
            // the result is always resolved by OK (confirm) or Cancel (cancel), and the page
            // script is not left waiting.
            @Override
            public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
                AlertDialog.Builder builder = new AlertDialog.Builder(BaseWebViewActivity.this);
                builder.setTitle("JsConfirm").setMessage(message)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(DialogInterface dialog, int which) {
                                result.confirm();
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        result.cancel();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                }).setCancelable(false).show();

                return true;
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar is hidden and onPageLoadComplete runs; below 100 the bar shows
                // the current value.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                    onPageLoadComplete();
                } else {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
        localWebView.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(localWebView, url);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A null title falls back to a placeholder. The WebView uses the application context, not
        // the activity, and fills layoutRoot.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_common_web);
        ButterKnife.bind(this);
        pageTitle = getPageTitle();
        if (pageTitle == null) {
            pageTitle = ".......";
        }
        tvTitle.setText(pageTitle);
        // 创建WebView
        webView = new WebView(getApplicationContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        layoutRoot.addView(webView);
        // 获取URL并加载页面
        String url = getPageUrl();
        loadWebPage(webView, url); // 加载页面
    }

    @Override
    public void onDestroy() {
        // Loads an empty document so the page stops running, clears history, removes the view from
        // its parent and only then destroys it, because destroy expects a detached WebView.
        super.onDestroy();
        //保证webview销毁方法的调用
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            SensorsDataAutoTrackHelper.loadDataWithBaseURL2(webView, null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through web history. With none left, exitPage runs and the event still
        // continues to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        //执行具体退出操作
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitPage();
        }
        return super.onKeyDown(keyCode, event);
    }

    @JavascriptInterface
    public void baseMethod() {
        // 供页面JS调用，无操作
    }

    @OnClick({R.id.tvLeft, R.id.tvExit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvLeft:
            case R.id.tvExit:
                // 处理点击事件，判断 webView 是否可以返回
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    // 执行具体退出操作
                    exitPage();
                }
                break;
        }
    }

}
