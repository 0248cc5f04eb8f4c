/*
 * Extends the JsBridge WebView client in two ways: it hands the common parameters from NetUtil to
 * pages on the current environment's hosts, and it routes certain URLs out to other apps. When a
 * page starts, a userInfo cookie is set and a loading dialog is shown. When it finishes, the same
 * data is written to localStorage, the dialog is dismissed and a WebViewFinishedEvent is posted on
 * EventBus. isOwnHost gates both writes of user data. Payment scheme links and one download path
 * are handed to other apps through ACTION_VIEW intents.
 */
package app.webview.bridge;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.teltevex.vep.api.AppHuanJingFactory;
import com.teltevex.vep.api.NetUtil;
import com.teltevex.vep.bean.event.WebViewFinishedEvent;
import com.teltevex.vep.bean.event.WebViewKeyDownEvent;

import app.core.main.util.CookieUtils;

public class AppWebViewClient extends BridgeWebViewClient {
    public BridgeWebView bridgeWebView;
    public Context context;

    public AppWebViewClient(BridgeWebView webView, Context context) {
        super(webView);
        bridgeWebView = webView;
        this.context=context;
    }

    public void syncCookie(Context context, String url) {
        if (isOwnHost(url)) {
            // The cookie value is the whole NetUtil.buildCommonParams string after a "userInfo="
            // prefix.
            CookieUtils.setCookie(context, url, "userInfo=" + NetUtil.buildCommonParams());
        }
    }

    /**
     * 将用户信息注入前端LocalStorage
     */
    public void saveUserInfo(WebView webView) {
        // Checks the WebView's current URL, not the URL passed to onPageFinished.
        if (!isOwnHost(webView.getUrl())) {
            return;
        }
        String userInfo = NetUtil.buildCommonParams();
        String info = "window.localStorage.setItem('userInfo','" + userInfo + "');";
        webView.evaluateJavascript(info, null);
    }

    /**
     * The user's info goes only to pages on the hosts of the current environment (API, H5, static
     * pages and live), never to another site the page leads to.
     */
    public static boolean isOwnHost(String url) {
        // A null URL, or one without a host, matches nothing. Hosts are compared
        // case-insensitively with the host of each environment URL, so a host differing only in
        // letter case matches, while a subdomain of one of them does not.
        String host = url == null ? null : Uri.parse(url).getHost();
        // The environment model is read on every call rather than cached here.
        AppHuanJingFactory.AppDataModel model = AppHuanJingFactory.getCurrentModel();
        for (String own : new String[]{model.getDomain(), model.getH5Url(), model.getH5StaticPageUrl(), model.getLiveURL()}) {
            if (host != null && host.equalsIgnoreCase(Uri.parse(own).getHost())) {
                return true;
            }
        }
        return false;
    }



    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // Any certificate error cancels the load instead of proceeding, and onLoadError is not
        // called for it.
        sslErrorHandler.cancel();
    }

    @Override
    public void onReceivedError(WebView webView, int i, String s, String s1) {
        // Both the older and newer error callbacks go to onLoadError, which does nothing; the base
        // class error handling is not run.
        onLoadError(webView);
    }

    @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        onLoadError(webView);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // This callback runs on a WebView background thread, which is why the work that stops
        // loading and starts an activity is posted to the view below.
        String url = request.getUrl().toString();
        // Any request to one of the payment hosts, subresources included, posts a
        // WebViewKeyDownEvent carrying false.
        if (url.contains("pay.fat.shop.example/") || url.contains("pay.uat.shop.example/") || url.contains("pay.shop.example/")) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new WebViewKeyDownEvent(false));
        }
        // For the download path, loading is stopped on the UI thread and the URL is opened with an
        // ACTION_VIEW intent.
        if (url.contains("pilot.app.ecny.pbcdci.cn/download")){
            view.post(new Runnable() {
                @Override
                public void run() {
                    view.stopLoading();
                    Uri uri = Uri.parse(url);
                    context.startActivity(new Intent(Intent.ACTION_VIEW,uri));
                }
            });
            // An empty text response with no body is returned, so the WebView does not fetch the
            // download itself.
            return new WebResourceResponse("text/plain", "UTF-8", null);
        }
        return super.shouldInterceptRequest(view, request);
    }

    // 加载出错时不做处理
    public final void onLoadError(WebView webView) {
    }

    @SuppressLint("LongLogTag")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        //支付宝或微信支付处理
        if (url.startsWith("weixin://wap/pay?")) {
            // WeChat pay links are opened in another app by ACTION_VIEW and not loaded in the
            // page.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
            // Returning true tells the WebView the URL is handled, so it does not try to load the
            // scheme itself.
            return true;
        } else if ((url.startsWith("alipays:") && url.startsWith("alipay"))) {
            try {
                Intent intent;
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                context.startActivity(intent);
            } catch (Exception e) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context).setMessage("未检测到支付宝客户端，请安装后重试。")
                        .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                            @Override
                            @SensorsDataInstrumented
                            public void onClick(DialogInterface dialog, int which) {
                                Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                context.startActivity(new Intent(Intent.ACTION_VIEW, alipayUrl));
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            }
                        });
                builder.setNegativeButton("取消", null);
                builder.show();
            }
            return true;
        }
        // All other URLs go to the JsBridge base class.
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        //syncCookie
        syncCookie(webView.getContext(), url);
        // The loading dialog shown here is dismissed in onPageFinished.
        ui.common.dialog.LoadingDialog.show(bridgeWebView.getContext());
    }

    @Override
    public void onPageFinished(WebView webView, String s) {
        // super runs first, so the base class handling is done before user data is injected and
        // the finished event is posted.
        super.onPageFinished(webView, s);
        saveUserInfo(webView);
        ui.common.dialog.LoadingDialog.dismiss();
        org.greenrobot.eventbus.EventBus.getDefault().post(new WebViewFinishedEvent(true));
    }
}
