/*
 * Stand-in for the applet runtime's host activity, the screen an applet runs in (its JS engine,
 * page WebViews and container are the runtime this machine doesn't have). It holds the applet's
 * config, which the SDK's canvas code resolves local image paths through, and a plain container;
 * with no runtime to render the applet's pages, it shows which applet and start page were asked for.
 */
package com.syvonix.lib.applet.main;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.syvonix.lib.applet.R;
import com.syvonix.lib.applet.config.AppConfig;

public class FinAppHomeActivity extends Activity {

    /** The applet id the activity was started for. */
    public static final String EXTRA_APP_ID = "appId";

    /** The page path to open first; absent for the applet's home page. */
    public static final String EXTRA_PATH = "path";

    /** The config of the applet shown; set in onCreate from the applet id extra ("" without one). */
    public AppConfig mAppConfig;

    /** The start page path given, or null for the applet's home page. */
    public String launchPath;

    public TextView appIdView;
    public TextView pathView;

    private FinAppletContainer finAppletContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String appId = getIntent() != null ? getIntent().getStringExtra(EXTRA_APP_ID) : null;
        launchPath = getIntent() != null ? getIntent().getStringExtra(EXTRA_PATH) : null;
        mAppConfig = new AppConfig(appId != null ? appId : "");
        FinAppInfo info = new FinAppInfo(mAppConfig.getAppId(), "release", "0", new FinAppInfo.StoreConfig("local"));
        finAppletContainer = new FinAppletContainer(this, mAppConfig, info, null);
        setContentView(R.layout.fin_applet_home);
        appIdView = findViewById(R.id.fin_applet_home_app_id);
        pathView = findViewById(R.id.fin_applet_home_path);
        appIdView.setText("小程序：" + mAppConfig.getAppId());
        pathView.setText("页面：" + (TextUtils.isEmpty(launchPath) ? "首页" : launchPath));
    }

    /** The container of this screen; null before onCreate. */
    public FinAppletContainer getFinAppletContainer() {
        return finAppletContainer;
    }
}
