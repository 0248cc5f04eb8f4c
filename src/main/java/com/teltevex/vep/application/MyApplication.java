package com.teltevex.vep.application;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.teltevex.vep.R;

import app.storage.PrefsCache;
import app.util.ActivityUtils;
import app.util.AnalyticsHelper;
import app.util.crash.CrashHandler;
import f.u.c.g.j0.push.PushRegistrar;

/**
 * The app's Application: gives the rest of the code the application context, tracks the open
 * screens for ActivityUtils, and on a launch after the user has accepted the first-run agreement
 * starts what the splash screen starts on acceptance (analytics, crash handling, push). Before
 * acceptance none of these starts.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(ActivityUtils.INSTANCE);
        // The splash screen stores is_first_login = true once the agreement is accepted.
        if (PrefsCache.getInstance().getBoolean("is_first_login", false)) {
            boolean loggedIn = !TextUtils.isEmpty(PrefsCache.getInstance().getString("token"));
            AnalyticsHelper.init(this, loggedIn ? 1 : 0, R.string.app_name);
            CrashHandler.getInstance().init(this);
            PushRegistrar.register(this);
        }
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
}
