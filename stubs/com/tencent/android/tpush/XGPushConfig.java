package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the Tencent TPNS push SDK, a push service this host does not have: the push
 * settings, kept in the app's preferences, and the device token that registration stored there.
 */
public class XGPushConfig {
    static final String PREFS = "tpns_stand_in";
    static final String KEY_TOKEN = "token";

    static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Turns the SDK's debug log (tag "TPush") on or off. */
    public static void enableDebug(Context context, boolean debug) {
        prefs(context).edit().putBoolean("debug", debug).apply();
    }

    /** Whether the push service may start other apps. */
    public static void enablePullUpOtherApp(Context context, boolean enable) {
        prefs(context).edit().putBoolean("pullUpOtherApp", enable).apply();
    }

    /** Whether the phone makers' own push channels are used as well. */
    public static void enableOtherPush(Context context, boolean enable) {
        prefs(context).edit().putBoolean("otherPush", enable).apply();
    }

    /** The app id of the Meizu push channel. */
    public static void setMzPushAppId(Context context, String appId) {
        prefs(context).edit().putString("mzAppId", appId).apply();
    }

    /** The app key of the Meizu push channel. */
    public static void setMzPushAppKey(Context context, String appKey) {
        prefs(context).edit().putString("mzAppKey", appKey).apply();
    }

    /** The device token from registration; empty before the device has registered. */
    public static String getToken(Context context) {
        return prefs(context).getString(KEY_TOKEN, "");
    }

    static boolean isDebug(Context context) {
        return prefs(context).getBoolean("debug", false);
    }
}
