package com.teltevex.vep.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's Application: gives the rest of the code the application context and keeps the list
 * of open screens (for ActivityUtils). It starts no SDK: analytics, crash handling and push wait
 * for the first-run agreement, which the splash screen handles.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    /** Screens created and not yet destroyed, oldest first. */
    private final List<Activity> openActivities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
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
