/*
 * Configures the push SDK and registers the device, and offers helpers to check and open the app's
 * notification settings. register applies all configuration before calling registerPush, and the
 * registration result only reaches the log.
 */
package f.u.c.g.j0.push;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

import androidx.core.app.NotificationManagerCompat;

public class PushRegistrar {
    public static void register(Context ctx) {
        XGPushConfig.enableDebug(ctx, true);

        // 关闭信鸽拉起其他应用
        XGPushConfig.enablePullUpOtherApp(ctx,false);

        // Vendor channel credentials, set before registerPush is called.
        XGPushConfig.setMzPushAppId(ctx, "YOUR_MZ_PUSH_APP_ID");
        XGPushConfig.setMzPushAppKey(ctx, "YOUR_MZ_PUSH_APP_KEY");
        XGPushConfig.enableOtherPush(ctx, true);
        // Logs whether the configured server suffix matches the app id prefix; a mismatch does not
        // stop registration.
        Log.w("TPush", "TPNS push service isMatchingDomainName: " + ServerSuffixValidator.isMatchingDomain(ctx));

        // Registration is asynchronous; on success the token arrives as data, and both outcomes
        // are only logged.
        XGPushManager.registerPush(ctx, new XGIOperateCallback() {
            @Override
            public void onSuccess(Object data, int flag) {
                Log.w("xgtest", "+++ . token:" + data);
            }

            @Override
            public void onFail(Object data, int errCode, String msg) {
                Log.w("xgtest", "+++ register push fail. token:" + data
                        + ", errCode:" + errCode + ",msg:" + msg);
            }
        });
    }

    public static boolean isNotificationEnabled(Context ctx) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(ctx);
        boolean enabled = manager.areNotificationsEnabled();
        return enabled;
    }

    /**
     * 打开app系统消息页面
     */
    public static void openNotificationSettings(Context context) {
        // Sets both the app_package/app_uid extras and the android.provider.extra.APP_PACKAGE key
        // so the settings screen can identify the app across platform versions. No new-task flag
        // is added, so the context should be an Activity.
        Intent localIntent = new Intent();
        localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
        localIntent.putExtra("app_package", context.getPackageName());
        localIntent.putExtra("app_uid", context.getApplicationInfo().uid);
        localIntent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
        context.startActivity(localIntent);
    }
}
