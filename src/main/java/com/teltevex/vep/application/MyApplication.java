package com.teltevex.vep.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.amap.api.location.AMapLocationClient;
import com.syvonix.lib.applet.client.FinAppClient;
import com.teltevex.vep.R;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.List;

import app.storage.PrefsCache;
import app.util.AnalyticsHelper;
import app.util.crash.CrashHandler;
import f.u.c.g.j0.push.PushRegistrar;

/**
 * The app's Application: gives the rest of the code the application context, keeps the list of
 * open screens (for ActivityUtils) and hands itself to the applet SDK. Analytics, crash handling,
 * push, Umeng and the AMap privacy consent wait for the first-run agreement: the splash screen
 * starts them when the user agrees, and this class at every later start.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    /** Screens created and not yet destroyed, oldest first. */
    private final List<Activity> openActivities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The preferences of this application; a host that creates the application more than once
        // in one process (the Robolectric tests) must not keep reading an earlier one's.
        PrefsCache.instance = new PrefsCache();
        FinAppClient.setApplication(this);
        // The splash stores is_first_login = true once the user agreed to the first-run agreement.
        if (PrefsCache.getInstance().getBoolean("is_first_login", false)) {
            startAgreedServices();
        }
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                openActivities.add(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                openActivities.remove(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    /**
     * Starts what the splash starts on Agree: analytics (signed in when a token is stored), the
     * crash handler, push registration, Umeng's pre-init with the manifest's CHANNEL, and the AMap
     * privacy consent. The manifest must declare the CHANNEL meta-data, as for the splash.
     */
    private void startAgreedServices() {
        AnalyticsHelper.init(this, TextUtils.isEmpty(PrefsCache.getInstance().getString("token")) ? 0 : 1, R.string.app_name);
        CrashHandler.getInstance().init(this);
        PushRegistrar.register(this);
        try {
            Object channel = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData.get("CHANNEL");
            UMConfigure.preInit(this, "UMENG_APPKEY_PLACEHOLDER", channel.toString());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
    }

    /**
     * The running Application; null before it is created.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * The application context; null before the Application is created.
     */
    public static Context getAppContext() {
        return instance == null ? null : instance.getApplicationContext();
    }

    /**
     * The versionName of the installed package, for example "1.0.0"; "" when the package
     * declares none.
     */
    public String getVersionName() {
        try {
            String name = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * A copy of the list of open screens, oldest first; changing it changes nothing here.
     */
    public List<Activity> getOpenActivities() {
        return new ArrayList<>(openActivities);
    }
}
