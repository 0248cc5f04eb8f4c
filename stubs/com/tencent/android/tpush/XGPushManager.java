package com.tencent.android.tpush;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

/**
 * Stand-in for the Tencent TPNS push SDK, a push service this host does not have: registration.
 * With no push server to ask, the device token is made here, once per install (a random id kept
 * in the preferences that XGPushConfig.getToken reads); no message ever arrives.
 */
public class XGPushManager {

    /**
     * Registers the device and reports its token to the callback on the main thread; the same
     * token on every call after the first.
     */
    public static void registerPush(Context context, final XGIOperateCallback callback) {
        String token = XGPushConfig.getToken(context);
        if (token.isEmpty()) {
            token = UUID.randomUUID().toString().replace("-", "");
            XGPushConfig.prefs(context).edit().putString(XGPushConfig.KEY_TOKEN, token).apply();
        }
        if (XGPushConfig.isDebug(context)) {
            Log.d("TPush", "registered, token " + token);
        }
        if (callback != null) {
            final String registered = token;
            new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(registered, 0));
        }
    }
}
