package app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsAnalyticsAutoTrackEventType;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.teltevex.vep.api.AppHuanJingFactory;
import com.teltevex.vep.application.MyApplication;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Starts the SensorsData analytics SDK and keeps the properties every event carries (whether the
 * user is signed in, the platform name, the app version). Until init runs the SDK is not started
 * and its calls do nothing; the app calls init only after the user has accepted the first-run
 * agreement.
 */
public class AnalyticsHelper {

    private static boolean started;

    /**
     * Starts the SDK on its first call, sending to the selected environment's analytics address,
     * with app start/end, screen views, clicks and the web page bridge tracked. Every call then
     * sets the common event properties: signed in when loginState is 1, and the platform name read
     * from the string resource nameRes. A null context does nothing.
     */
    public static void init(Context context, int loginState, int nameRes) {
        if (context == null) {
            return;
        }
        if (!started) {
            SAConfigOptions options = new SAConfigOptions(AppHuanJingFactory.getCurrentModel().getScUrl());
            options.setAutoTrackEventType(SensorsAnalyticsAutoTrackEventType.APP_START
                    | SensorsAnalyticsAutoTrackEventType.APP_END
                    | SensorsAnalyticsAutoTrackEventType.APP_VIEW_SCREEN
                    | SensorsAnalyticsAutoTrackEventType.APP_CLICK);
            options.enableJavaScriptBridge(true);
            SensorsDataAPI.startWithConfigOptions(context.getApplicationContext(), options);
            started = true;
        }
        SensorsDataAPI.sharedInstance().registerSuperProperties(
                registerBaseProperties(loginState, context.getString(nameRes)));
    }

    /**
     * The common event properties as a new object the caller may add to: platform_type "App",
     * platform_name, is_login (true when loginState is 1) and app_version.
     */
    public static JSONObject registerBaseProperties(int loginState, String platformName) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("platform_type", "App");
            properties.put("platform_name", platformName);
            properties.put("is_login", loginState == 1);
            properties.put("app_version", MyApplication.getInstance().getVersionName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return properties;
    }

    /**
     * The common event properties of a signed-in user.
     */
    public static JSONObject registerLoginProperties(String platformName) {
        return registerBaseProperties(1, platformName);
    }

    /**
     * Ties later events to the user userCode. An empty code does nothing.
     */
    public static void login(String userCode) {
        if (!TextUtils.isEmpty(userCode)) {
            SensorsDataAPI.sharedInstance().login(userCode);
        }
    }

    /**
     * As login, right after the user signed in on the login screen: events from now on also carry
     * is_login true. An empty code does nothing.
     */
    public static void login2(String userCode) {
        if (TextUtils.isEmpty(userCode)) {
            return;
        }
        login(userCode);
        JSONObject properties = new JSONObject();
        try {
            properties.put("is_login", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().registerSuperProperties(properties);
    }

    /**
     * Records on the user's profile, once only, the channel the app was installed from (the
     * manifest's CHANNEL meta-data). Nothing happens when the manifest has none.
     */
    public static void setChannelProfileOnce() {
        Context context = MyApplication.getAppContext();
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object channel = info.metaData == null ? null : info.metaData.get("CHANNEL");
            if (channel != null) {
                SensorsDataAPI.sharedInstance().profileSetOnce("channel", channel.toString());
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets on the user's profile the account signed in with and the role it signed in as.
     */
    public static void setUserProfile(String account, String loginRole) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("account", account);
            properties.put("login_role", loginRole);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().profileSet(properties);
    }
}
