package com.teltevex.vep.module.web;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import app.webview.bridge.AppWebViewClient;
import app.webview.bridge.FullScreenChromeClient;

/**
 * The app's H5 container view: a JsBridge web view set up for the app's pages. It turns on
 * JavaScript and DOM storage, and installs the app's clients: AppWebViewClient (cookies and user
 * info for the page, payment and download links, the bridge's own URLs) and FullScreenChromeClient
 * (full-screen video, location prompts). A screen may replace the chrome client afterwards, as the
 * photo page does with its file chooser.
 */
public class JsBridgeWebView extends BridgeWebView {

    public JsBridgeWebView(Context context) {
        super(context);
        init(context);
    }

    public JsBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        setWebViewClient(new AppWebViewClient(this, context));
        setWebChromeClient(new FullScreenChromeClient(this));
    }
}
