/*
 * Handles a WebView's fullscreen video, geolocation prompts and page titles, reporting fullscreen
 * changes and titles over the default EventBus. onShowCustomView hides the view two levels above
 * the WebView and adds the fullscreen view to that view's parent. onHideCustomView reverses this
 * and notifies the WebView through the stored callback. customView and customViewCallback hold the
 * fullscreen state between the two calls.
 */
package app.webview.bridge;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.teltevex.vep.bean.event.FullScreenEvent;
import com.teltevex.vep.bean.event.GetWebViewTitleEvent;

import org.greenrobot.eventbus.EventBus;

public class FullScreenChromeClient extends WebChromeClient {
    public WebChromeClient.CustomViewCallback customViewCallback;
    public View customView;
    public BridgeWebView webView;

    public FullScreenChromeClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        // Allow and deny are one-time answers because retain is false, and cancelling the dialog
        // also denies.
        new AlertDialog.Builder(webView.getContext())
                .setMessage(origin + " 请求获取您的位置")
                .setPositiveButton("允许", (dialog, which) -> callback.invoke(origin, true, false))
                .setNegativeButton("拒绝", (dialog, which) -> callback.invoke(origin, false, false))
                .setOnCancelListener(dialog -> callback.invoke(origin, false, false))
                .show();
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }


    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
        // Nothing happens unless a fullscreen view is shown, so repeated hide calls do no harm.
        if (customView != null) {
            if (customViewCallback != null) {
                // Tells the WebView once that the custom view is gone, then drops the callback.
                customViewCallback.onCustomViewHidden();
                customViewCallback = null;
            }
            EventBus.getDefault().post(new FullScreenEvent(false));
            if (customView != null) {
                if (customView.getParent() != null) {
                    ((ViewGroup) (customView.getParent())).removeView(customView);
                    if(webView.getParent().getParent()!=null) {
                        ((ViewGroup) (webView.getParent().getParent())).setVisibility(View.VISIBLE);
                    }

                }
            }
            customView = null;
        }
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return super.onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        super.onReceivedIcon(view, icon);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (!title.contains("http")) {
            EventBus.getDefault().post(new GetWebViewTitleEvent(title));
        }


    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        // If a custom view is still shown, it is hidden and released before the new one is added.
        if (this.customView != null) {
            onHideCustomView();
        }
        EventBus.getDefault().post(new FullScreenEvent(true));
        // Relies on the WebView sitting two layout levels below a view whose parent can take
        // children. That grandparent is hidden, and the fullscreen view fills its parent with
        // MATCH_PARENT (-1) in both directions.
        ViewGroup parent = (ViewGroup) (webView.getParent().getParent());
        parent.setVisibility(View.GONE);
        ViewGroup viewParent = (ViewGroup) parent.getParent();
        viewParent.addView(view, new ViewGroup.LayoutParams(-1, -1));
        // Stored so that onHideCustomView can later remove this view and call the callback.
        customView = view;
        customViewCallback = callback;
    }
}
