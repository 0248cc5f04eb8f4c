/*
 * Stand-in for the applet runtime's host activity, the screen an applet runs in (its JS engine,
 * page WebViews and container are the runtime this machine doesn't have). It holds the applet's
 * config, which the SDK's canvas code resolves local image paths through, and a plain container.
 */
package com.syvonix.lib.applet.main;

import android.app.Activity;
import android.os.Bundle;

import com.syvonix.lib.applet.config.AppConfig;

public class FinAppHomeActivity extends Activity {

    /** The applet id the activity was started for. */
    public static final String EXTRA_APP_ID = "appId";

    /** The config of the applet shown; set in onCreate from the applet id extra ("" without one). */
    public AppConfig mAppConfig;

    private FinAppletContainer finAppletContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String appId = getIntent() != null ? getIntent().getStringExtra(EXTRA_APP_ID) : null;
        mAppConfig = new AppConfig(appId != null ? appId : "");
        FinAppInfo info = new FinAppInfo(mAppConfig.getAppId(), "release", "0", new FinAppInfo.StoreConfig("local"));
        finAppletContainer = new FinAppletContainer(this, mAppConfig, info, null);
    }

    /** The container of this screen; null before onCreate. */
    public FinAppletContainer getFinAppletContainer() {
        return finAppletContainer;
    }
}
