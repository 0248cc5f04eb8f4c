package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for JsBridge's BridgeWebView: a WebView whose page can call native handlers by name.
 * The page posts {handlerName, data, callbackId} through a script interface; the message is handed
 * to the handler registered under that name on the main thread, and what the handler passes to its
 * {@link CallBackFunction} goes back to the page's callback.
 */
public class BridgeWebView extends WebView {
    static final String INTERFACE_NAME = "BridgeNative";
    private static final String TAG = "BridgeWebView";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new PageChannel(), INTERFACE_NAME);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    /**
     * Registers the handler the page reaches under this name; a later one under the same name
     * replaces it, a null handler is ignored.
     */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    /**
     * Hands one message from the page to its handler. A message that is not JSON or names no
     * registered handler is logged and dropped, so the page's callback is not called.
     */
    void dispatch(String message) {
        final JSONObject msg;
        try {
            msg = new JSONObject(message);
        } catch (JSONException e) {
            Log.w(TAG, "not a bridge message: " + message);
            return;
        }
        BridgeHandler handler = handlers.get(msg.optString("handlerName"));
        if (handler == null) {
            Log.w(TAG, "no handler for " + msg.optString("handlerName"));
            return;
        }
        final String callbackId = msg.optString("callbackId", null);
        handler.handler(msg.isNull("data") ? null : msg.optString("data"), new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                if (callbackId != null) {
                    respond(callbackId, data);
                }
            }
        });
    }

    /** Sends an answer to the page's callback, on the main thread. */
    private void respond(String callbackId, String data) {
        JSONObject answer = new JSONObject();
        try {
            answer.put("responseId", callbackId);
            answer.put("responseData", data);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        final String script = "window.WebViewJavascriptBridge&&WebViewJavascriptBridge._handleMessageFromNative("
                + JSONObject.quote(answer.toString()) + ");";
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            mainHandler.post(() -> evaluateJavascript(script, null));
        }
    }

    /** The object the page posts through; its calls come on a background thread. */
    private class PageChannel {
        @JavascriptInterface
        public void postMessage(final String message) {
            mainHandler.post(() -> dispatch(message));
        }
    }
}
