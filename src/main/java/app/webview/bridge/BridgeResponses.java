package app.webview.bridge;

import app.webview.bridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.teltevex.vep.bean.RegisterHandlerBean;
import com.teltevex.vep.module.web.JsBridgeWebView;

import app.update.net.GsonHolder;
import com.google.gson.JsonObject;

/**
 * 和前端交互的通用返回对象
 */
public class BridgeResponses {

    /**
     * 错误响应体，错误占位
     */
    public static String errorResponse() {
        JsonObject builder = new JsonObject();
        builder.addProperty("code", "-2");
        builder.addProperty("msg", "");
        builder.addProperty("content", "");
        return builder.toString();
    }

    /**
     * 成功空响应体，无参数时前端回调
     */
    public static String successResponse() {
        JsonObject builder = new JsonObject();
        builder.addProperty("code", "0");
        builder.addProperty("msg", "");
        builder.addProperty("content", "");
        return builder.toString();
    }

    public static String responseWithContent(Object content) {
        RegisterHandlerBean bean = new RegisterHandlerBean();
        bean.setCode("0");
        bean.setMsg("");
        bean.setContent(content);
        return GsonHolder.getGson().toJson(bean);
    }

    public static void registerHandler(JsBridgeWebView webView, final String name, final HandlerListener handler) {
        webView.registerHandler(name, new BridgeHandler() {
            @Override
            public void handler(String content, CallBackFunction callback) {
                if (handler != null) {
                    handler.handle(name, content, callback);
                }
                callback.onCallBack(BridgeResponses.successResponse());
            }
        });
    }

    public static void registerHandlerWithContent(JsBridgeWebView webView, final String name, final Object content, final HandlerListener handler) {
        webView.registerHandler(name, new BridgeHandler() {
            @Override
            public void handler(String param, CallBackFunction callback) {
                if (handler != null) {
                    handler.handle(name, param, callback);
                }
                callback.onCallBack(BridgeResponses.responseWithContent(content));
            }
        });
    }

    public interface HandlerListener {

        void handle(String method, String content, CallBackFunction callback);
    }

}
