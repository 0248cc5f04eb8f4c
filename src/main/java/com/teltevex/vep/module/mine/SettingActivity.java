/*
 * Settings screen that shows the app version and checks for a newer one. It opens the account,
 * general and web-page screens, and handles logout. loadData shows or hides the account-only rows
 * by login state, prints the version and asks DeviceVersionPresenter to check it. showVersion
 * stores the answer in latestVersion, which drives the update marker and the update row.
 * onUpdateChecked tears the session down: it logs out of FinClip, finishes all activities, clears
 * WebView storage and closes this screen.
 */
package com.teltevex.vep.module.mine;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebStorage;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.dialog2.DialogHelper;
import app.presenter2.DeviceVersionPresenter;
import app.ui.view.VersionView;
import app.webview.bridge.BridgeSwitches;
import app.util.ActivityUtils;
import com.teltevex.vep.application.MyApplication;
import app.util.ToastUtils;
import applet.bridge.FinClipHelper;
import app.update.AppUpdater;
import com.teltevex.vep.R;
import com.teltevex.vep.api.AppHuanJingFactory;
import com.teltevex.vep.bean.VersionInfoBean;
import com.teltevex.vep.module.base.BaseMVPActivity;
import com.teltevex.vep.module.web.CommWebActivity;

public class SettingActivity extends BaseMVPActivity<DeviceVersionPresenter> implements VersionView {

    @BindView(R.id.ll_login_out)
    public LinearLayout llLoginOut;
    @BindView(R.id.account_security_layout)
    public RelativeLayout accountSecurityLayout;
    @BindView(R.id.tv_current_version)
    public TextView tvCurrentVersion;
    @BindView(R.id.image_updata)
    public ImageView imageUpdata;

    /**
     * Null means no newer version; written only by showVersion and read by the update row.
     */
    public VersionInfoBean latestVersion;

    public static void start(Context context) {
        Intent starter = new Intent();
        starter.setClass(context, SettingActivity.class);
        context.startActivity(starter);
    }

    @Override
    public Object provideContent() {
        return R.layout.activity_setting;
    }

    @Override
    public void loadData(Intent intent) {
        base.ui.util.StatusBarUtil.setStatusBar(this, false, true, R.color.white);
        showTitle("设置", true);
        // The logout and account-security rows follow the login state together.
        if (isLoggedIn2()) {
            llLoginOut.setVisibility(View.VISIBLE);
            accountSecurityLayout.setVisibility(View.VISIBLE);
        } else {
            llLoginOut.setVisibility(View.GONE);
            accountSecurityLayout.setVisibility(View.GONE);
        }
        // A version name of "1.2.0" is shown as "V1.2.0", and the bare "1.2.0" is what
        // checkVersion receives.
        tvCurrentVersion.setText("V" + MyApplication.getInstance().getVersionName());
        presenter.checkVersion(MyApplication.getInstance().getVersionName());
    }

    @OnClick({R.id.account_security_layout, R.id.ll_login_out, R.id.layout_privacy,
            R.id.layout_protocol, R.id.rl_version_update, R.id.layout_general})
    public void onButtonClick(View v) {
        switch (v.getId()) {
            case R.id.account_security_layout:
                AccountSecurityActivity.start(this);
                break;
            case R.id.layout_general:
                GeneralSettingActivity.start(this);
                break;
            case R.id.layout_protocol:
                // The address is the current environment's H5 static base followed by a fixed page
                // path; the privacy case builds its URL the same way.
                CommWebActivity.startWithTitle(this, AppHuanJingFactory.getCurrentModel().getH5StaticPageUrl() + "c-vep/pages/UserAgreement/index.html", 31, getResources().getString(R.string.string_user_protocol), BridgeSwitches.ENABLED);
                break;
            case R.id.layout_privacy:
                CommWebActivity.startWithTitle(this, AppHuanJingFactory.getCurrentModel().getH5StaticPageUrl() + "c-vep/pages/UserPrivacy/index.html", 32, getResources().getString(R.string.string_privacy_policy), BridgeSwitches.ENABLED);
                break;
            case R.id.rl_version_update:
                if (latestVersion != null) {
                    // onCancel is the listener callback that shows a progress dialog and downloads
                    // from latestVersion.upgradeAddr; onConfirm does nothing.
                    DialogHelper.showHtmlDialog(this, "是否更新到" + latestVersion.versionNum + "版本？", "", "暂不更新", "马上更新", true, new DialogHelper.ConfirmListener() {
                        @Override
                        public void onCancel() {
                            AppUpdater.showProgressDialog(SettingActivity.this);
                            AppUpdater.downloadApk(SettingActivity.this, latestVersion.upgradeAddr);
                        }

                        @Override
                        public void onConfirm() {

                        }
                    });

                } else {
                    // Without a stored newer version, the row only shows a toast.
                    ToastUtils.show("已是最新版本");

                }
                break;
            case R.id.ll_login_out:
                DialogHelper.showHtmlDialog(this, "确认退出登录吗？", "", "取消", "确认退出", true, new DialogHelper.ConfirmListener() {
                    @Override
                    public void onCancel() {
                        // Logout runs from onCancel: the device is registered through the
                        // presenter, then clearView is called.
                        presenter.registerDevice(SettingActivity.this);
                        presenter.clearView();
                    }

                    @Override
                    public void onConfirm() {

                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public DeviceVersionPresenter createPresenter() {
        return new DeviceVersionPresenter(this);
    }

    @Override
    public void showVersion(VersionInfoBean rps) {
        // Null is stored too, which clears any earlier result and hides the marker.
        latestVersion = rps;
        if (latestVersion != null) {
            imageUpdata.setVisibility(View.VISIBLE);
        } else {
            imageUpdata.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        ui.common.dialog.LoadingDialog.show(this);
    }

    @Override
    public void hideLoading() {
        ui.common.dialog.LoadingDialog.dismiss();
    }

    @Override
    public void onUpdateChecked() {
        // Order: FinClip logout, then finishAll on the activity stack, then WebView storage wipe,
        // then this screen closes.
        FinClipHelper.logout();
        ActivityUtils.finishAll();
        WebStorage.getInstance().deleteAllData();
        finish();
    }
}
