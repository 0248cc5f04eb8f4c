package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Stand-in for JsBridge's BridgeWebViewClient: when a page has loaded it gives the page its side
 * of the bridge, {@code window.WebViewJavascriptBridge.callHandler(name, data, callback)}, and
 * fires the document event {@code WebViewJavascriptBridgeReady}. Messages travel through the
 * {@link BridgeWebView}'s script interface.
 */
public class BridgeWebViewClient extends WebViewClient {
    /** The page side: posts {handlerName, data, callbackId} and routes the answers to callbacks. */
    static final String PAGE_SCRIPT = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var callbacks={},uid=0;"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:function(name,data,callback){"
            + "var msg={handlerName:name,data:(data===undefined||data===null||typeof data==='string')?data:JSON.stringify(data)};"
            + "if(callback){msg.callbackId='cb_'+(++uid)+'_'+Date.now();callbacks[msg.callbackId]=callback;}"
            + BridgeWebView.INTERFACE_NAME + ".postMessage(JSON.stringify(msg));},"
            + "_handleMessageFromNative:function(json){"
            + "var msg=JSON.parse(json);var callback=callbacks[msg.responseId];"
            + "if(callback){delete callbacks[msg.responseId];callback(msg.responseData);}}};"
            + "var ready=document.createEvent('Events');ready.initEvent('WebViewJavascriptBridgeReady');"
            + "ready.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(ready);"
            + "})();";

    public final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    /** Puts the page side of the bridge into the loaded page (a page that has it keeps its own). */
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        view.evaluateJavascript(PAGE_SCRIPT, null);
    }
}
