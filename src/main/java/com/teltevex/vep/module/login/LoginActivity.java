/*
 * Login screen that signs a user in by password (loginMode 0) or by SMS code (any other loginMode,
 * 1 by default); its layout is bound through ButterKnife in loadData. The activity acts as the
 * presenter's view: showOrgList stores the first org, requests user info and starts location, and
 * showUserInfo saves the session and loads notices. showToast receives a message string that
 * chooses the identity and the exit route. The sourcePath extra decides how the screen closes:
 * "finclip" returns user info and starts the applet, "dialogLogin" shows a privacy popup on back,
 * and an empty path opens MainActivity.
 */
package com.teltevex.vep.module.login;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.teltevex.vep.R;
import com.teltevex.vep.api.AppHuanJingFactory;
import com.teltevex.vep.bean.BaseBean;
import com.teltevex.vep.bean.GetSSidBean;
import com.teltevex.vep.bean.OrgListBean;
import com.teltevex.vep.bean.SelectIdBean;
import com.teltevex.vep.bean.UserInfoBean;
import com.teltevex.vep.bean.event.ChangeMainTabEvent;
import com.teltevex.vep.bean.event.FathersDayEvent;
import com.teltevex.vep.bean.event.LoginEvent;
import com.teltevex.vep.bean.event.LogoutEvent;
import com.teltevex.vep.module.base.BaseMVPActivity;
import com.teltevex.vep.module.forgetpwd.ForgetPwdActivity;
import com.teltevex.vep.module.login.widget.AutoEditTextView;
import com.teltevex.vep.module.main.view.MainActivity;
import com.teltevex.vep.module.register.RegisterActivity;
import com.teltevex.vep.module.web.CommWebActivity;

import app.dialog2.DialogHelper;
import app.guild.callback.ResultCallback;
import app.guild.presenter.LoginPresenter;
import app.guild.view.AccountView;
import app.webview.bridge.BridgeSwitches;
import app.storage.PrefsCache;
import app.storage.UserSession;
import app.util.AnalyticsHelper;
import app.util.SmsCodeTimer;
import applet.bridge.FinClipHelper;

import org.greenrobot.eventbus.EventBus;
import ui.common.dialog.LoadingDialog;
import base.ui.util.StatusBarUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 登陆界面
 */
@SuppressLint("NonConstantResourceId")
public class LoginActivity extends BaseMVPActivity<LoginPresenter> implements AccountView, ResultCallback {
    @BindView(R.id.etPwdAccountLogin)
    public AutoEditTextView etPwdAccountLogin;

    @BindView(R.id.mLoginPasswordCode)
    public AutoEditTextView mLoginPasswordCode;

    @BindView(R.id.mLoginTv)
    public TextView mLoginTv;

    @BindView(R.id.ivCheck)
    public ImageView ivCheck;

    @BindView(R.id.ll_pwd_login)
    public LinearLayout llPwdLogin;

    @BindView(R.id.top_password_login)
    public TextView topPasswordLogin;

    @BindView(R.id.top_verify_login)
    public TextView topVerifyLogin;

    @BindView(R.id.top_password_line)
    public View topPasswordLine;

    @BindView(R.id.top_verify_line)
    public View topVerifyLine;

    @BindView(R.id.ll_verify_login)
    public LinearLayout llVerifyLogin;

    @BindView(R.id.tvSendVerify)
    public TextView tvSendVerify;

    @BindView(R.id.etVerifyAccount)
    public AutoEditTextView etVerifyAccount;

    @BindView(R.id.etVerifyCode)
    public AutoEditTextView etVerifyCode;

    /**
     * Agreement checkbox state, toggled by ivCheck; isLoggedIn returns this value.
     */
    public boolean isAgree = false;

    /**
     * 0 selects the password layout and any other value the SMS-code layout. getToken and
     * getPasswordOrCode read the fields of the current mode.
     */
    public int loginMode = 1;

    /**
     * Created in loadData as a 60-second countdown that ticks every second on tvSendVerify.
     * showResult starts it and onDestroy cancels it.
     */
    public SmsCodeTimer countDownTimer;
    /**
     * Stays null until startLocation runs after an org list arrives. onDestroy stops and releases
     * it only if it was created.
     */
    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;
    /**
     * Caller tag from the "sourcePath" extra; it is null when the screen was opened through start.
     */
    public String sourcePath;
    public LoginPresenter loginPresenter;
    public PopupWindow popupWindow;

    /**
     * Code of the first org from showOrgList, later sent to analytics by recordLogin; it stays
     * null if no org list arrived.
     */
    public String userCode;

    /**
     * Opens the screen for a result under request code 100100. The path then controls the result
     * set in showToast and on back.
     */
    public static void startWithSource(Activity context, String sourcePath) {
        Intent intent = new Intent();
        intent.putExtra("sourcePath", sourcePath);
        intent.setClass(context, LoginActivity.class);
        context.startActivityForResult(intent, 100100);
    }

    public static void start(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * Registers this activity as the ResultCallback of all four inputs, so their edits can reach
     * onResult.
     */
    public void bindTouchListeners() {
        etPwdAccountLogin.setTouchListener(this);
        mLoginPasswordCode.setTouchListener(this);
        etVerifyAccount.setTouchListener(this);
        etVerifyCode.setTouchListener(this);
    }

    @Override
    public void showResult(BaseBean bean) {
        // Any result delivered here starts the resend countdown. This relies on loadData having
        // already created the timer.
        countDownTimer.start();
    }

    @Override
    public void showError(String error) {

    }

    @Override
    public Object provideContent() {
        return R.layout.activity_login1;
    }

    @Override
    public LoginPresenter createPresenter() {
       return new LoginPresenter(this);
    }

    @Override
    public boolean isNetworkRequired() {
        return true;
    }

    @Override
    public void showOrgList(List<OrgListBean> orgListBeans) {
        // Only the first org is used, and an empty list returns early here. The user-info fetch is
        // issued before location starts, and a location failure is caught so it cannot abort this
        // method.
        if (orgListBeans == null || orgListBeans.isEmpty()) {
            return;
        }
        OrgListBean orgListBean = orgListBeans.get(0);
        // Each field of the first org is written to preferences under its own key.
        PrefsCache.getInstance().putStringApply("actor", orgListBean.getActor());
        PrefsCache.getInstance().putStringApply("organ", orgListBean.getOrgan());
        PrefsCache.getInstance().putStringApply("branchUcode", orgListBean.getBranchUcode());
        //存入organ_name
        PrefsCache.getInstance().setStringApply("organ_name", orgListBean.getName());

        PrefsCache.getInstance().putStringApply("organ_branch", orgListBean.getBranch());
        PrefsCache.getInstance().putStringApply("user_code", orgListBean.getCode());
        // Kept in a field so that recordLogin can send it once showToast reports success.
        userCode = orgListBean.getCode();
        loginPresenter.fetchUserInfo(this);
        try {
            startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSSid(GetSSidBean bean) {
        if (bean != null) {
            // The numeric rid is turned into text by concatenation before it is stored. A null
            // bean leaves earlier values in place.
            PrefsCache.getInstance().putStringApply("saas_id", "" + bean.solutionInfo.rid);
            PrefsCache.getInstance().putStringApply("saas_name", bean.solutionName);
        }
    }

    @Override
    public void showToast(String message) {
        // The message carries a login outcome rather than display text. "-2" opens
        // SelectIdentityActivity and keeps this screen open, "-3" stores the admin identity, and
        // any other value is matched against the ids in SelectIdBean's list.
        if ("-2".equals(message)) {
            // 弹出选择身份框
            SelectIdentityActivity.start(this, sourcePath);
            recordLogin("0");
        } else {
            if ("-3".equals(message)) {
                PrefsCache.getInstance().setStringApply("current_identity", "管理员");
                recordLogin("1");
            } else {
                // The loop has no break, so if several entries share an id the last name wins; no
                // match leaves the stored identity unchanged. Example: message "7" matches an
                // entry whose id is 7 and stores that entry's name.
                for (int i = 0; i < SelectIdBean.getSelectIdDate().size(); i++) {
                    if (("" + SelectIdBean.getSelectIdDate().get(i).id).equals(message)) {
                        PrefsCache.getInstance().setStringApply("current_identity", SelectIdBean.getSelectIdDate().get(i).name);
                    }
                }
                recordLogin("0");
            }
            EventBus.getDefault().post(new LoginEvent());
            // The result Intent carries the stored "user_info" string. finish only marks the
            // activity to close, so the applet launch after it still runs.
            if ("finclip".equals(sourcePath)) {
                // 如果是从小程序调起,则需要返回
                Intent intent = new Intent();
                intent.putExtra("finclip", "finclip");
                intent.putExtra("userInfo", PrefsCache.getInstance().getString("user_info"));
                this.setResult(Activity.RESULT_OK, intent);
                AnalyticsHelper.init(this, 1, com.mobile.auth.R.string.app_name);
                finish();
                FinClipHelper.startApplet2(this, FinClipHelper.appId, null);
            } else {
                // With no source the home screen is opened; with a source other than finclip, the
                // caller gets RESULT_OK instead.
                if (TextUtils.isEmpty(sourcePath)) {
                    startActivity(new Intent(this, MainActivity.class));
                } else {
                    setResult(Activity.RESULT_OK);
                }
                EventBus.getDefault().post(new ChangeMainTabEvent(0));
                EventBus.getDefault().post(new FathersDayEvent(true));
                AnalyticsHelper.init(this, 1, com.mobile.auth.R.string.app_name);
                finish();
            }
        }
    }

    /**
     * Sends the stored userCode, the current mode's account text and the role ("0" or "1" from
     * showToast) to analytics.
     */
    public final void recordLogin(String loginRole) {
        SensorsDataAPI.sharedInstance().getDistinctId();
        AnalyticsHelper.login2(userCode);
        AnalyticsHelper.setChannelProfileOnce();
        AnalyticsHelper.setUserProfile(getToken(), loginRole);
    }

    @Override
    public String getToken() {
        // Returns the account field of the active mode, not a session token: etPwdAccountLogin in
        // password mode, etVerifyAccount otherwise.
        return loginMode == 0 ? etPwdAccountLogin.getEditTextContent() : etVerifyAccount.getEditTextContent();
    }

    @Override
    public void showLoading() {
        LoadingDialog.show(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.dismiss();
    }


    /**
     * Keeps the login button in step with the inputs. The new text of the edited field is paired
     * with the other field of the same mode. Example: type 1 with text "abc" enables the button
     * only if the password-mode account is non-empty. Types outside 0 to 3 change nothing.
     */
    @Override
    public void onResult(String account, int type) {
        boolean enabled = false;
        switch (type) {
            case 3:
                // 验证码登录：验证码输入
                enabled = !TextUtils.isEmpty(account) && !TextUtils.isEmpty(etVerifyAccount.getEditTextContent());
                setLoginEnabled(enabled);
                break;
            case 2:
                // 验证码登录：账号输入
                enabled = !TextUtils.isEmpty(account) && !TextUtils.isEmpty(etVerifyCode.getEditTextContent());
                setLoginEnabled(enabled);
                break;
            case 1:
                // 密码登录：密码输入
                enabled = !TextUtils.isEmpty(account) && !TextUtils.isEmpty(etPwdAccountLogin.getEditTextContent());
                setLoginEnabled(enabled);
                break;
            case 0:
                // 密码登录：账号输入
                enabled = !TextUtils.isEmpty(account) && !TextUtils.isEmpty(mLoginPasswordCode.getEditTextContent());
                setLoginEnabled(enabled);
                break;
        }
    }

    @Override
    public void loadData(Intent intent) {
        sourcePath = intent.getStringExtra("sourcePath");
        StatusBarUtil.setStatusBar(this, false, true, R.color.blue);
        // Binding must run before the timer and switchLoginMode, because both use bound views.
        // switchLoginMode then shows the default SMS-code layout.
        ButterKnife.bind(this);
        loginPresenter = createPresenter();
        loginPresenter.loadSsid();
        countDownTimer = new SmsCodeTimer(tvSendVerify, 60000, 1000);
        switchLoginMode();
        bindTouchListeners();
    }

    @Override
    public void showUserInfo(UserInfoBean bean) {
        // A null bean does nothing. Otherwise the LogoutEvent with action 1 is posted before the
        // new user info is stored and before notices are loaded.
        if (bean != null) {
            LogoutEvent logoutEvent = new LogoutEvent();
            logoutEvent.setAction(1);
            EventBus.getDefault().post(logoutEvent);
            saveUserInfo(bean);
            loginPresenter.loadNotice();
        }
    }

    @Override
    public String getPasswordOrCode() {
        return loginMode == 0 ? mLoginPasswordCode.getEditTextContent() : etVerifyCode.getEditTextContent();
    }

    /**
     * Returns the agreement checkbox state, not a session flag.
     */
    @Override
    public boolean isLoggedIn() {
        return isAgree;
    }

    public final void saveUserInfo(UserInfoBean userInfo) {
        if (userInfo != null) {
            // The session's logged-in flag is recomputed on every save, so a user with either
            // status other than 1 ends up false even if it was true before.
            UserSession.getInstance().setUserInfo(userInfo);
            UserSession.getInstance().getUserInfo().getName();

            // 实名认证和人脸认证都通过才标记为已登录
            if (userInfo.getIdAuthStatus() == 1 && userInfo.getFaceAuthStatus() == 1) {
                UserSession.getInstance().setLoggedIn(true);
            } else {
                UserSession.getInstance().setLoggedIn(false);
            }
        }
    }

    @OnClick
    @SuppressLint("UseCompatLoadingForDrawables")
    public void onButtonClick(View v) {
        switch (v.getId()) {
            case R.id.mIvBack:
                // From "dialogLogin", back shows the privacy popup instead of closing, and the
                // popup's cancel closes the screen. This matches the handling in onKeyDown.
                if ("dialogLogin".equals(sourcePath)) {
                    this.showPrivacyDialogIfNeeded();
                } else {
                    if ("finclip".equals(sourcePath)) {
                        // 如果是从小程序调起,则需要返回
                        Intent intent = new Intent();
                        intent.putExtra("finclip", "finclipActivityFinish");
                        this.setResult(Activity.RESULT_OK, intent);
                        this.finish();
                    } else {
                        this.finish();
                    }
                }
                break;
            case R.id.top_password_login:
                // Switching only when the mode actually changes avoids redoing the tab styling and
                // the account copy on a repeated tap.
                if (loginMode != 0) {
                    loginMode = 0;
                    switchLoginMode();
                }
                break;
            case R.id.top_verify_login:
                if (loginMode != 1) {
                    loginMode = 1;
                    switchLoginMode();
                }
                break;
            case R.id.tvSendVerify:
                loginPresenter.sendSmsCode(etVerifyAccount.getEditTextContent());
                break;
            case R.id.mLoginTv:
                // Passes the current mode. Disabled views receive no clicks, so this runs only
                // while setLoginEnabled has left the button enabled.
                loginPresenter.loginOrRegister(loginMode);
                break;
            case R.id.mRegisterTv:
                this.startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.tvForgetPassword:
                this.startActivity(new Intent(this, ForgetPwdActivity.class));
                break;
            case R.id.tvPrivacyAgreement:
                CommWebActivity.startWithTitle(this, AppHuanJingFactory.getCurrentModel().getH5StaticPageUrl() + "c-vep/pages/UserPrivacy/index.html", 32, getResources().getString(R.string.app_atomic_instance_privacy), BridgeSwitches.ENABLED);
                break;
            case R.id.tvUserAgreement:
                CommWebActivity.startWithTitle(this, AppHuanJingFactory.getCurrentModel().getH5StaticPageUrl() + "c-vep/pages/UserAgreement/index.html", 31, getResources().getString(R.string.app_atomic_instance_agreement), BridgeSwitches.ENABLED);
                break;
            case R.id.ivCheck:
                // Flips agreement and swaps the checkbox image; the new value is what isLoggedIn
                // returns.
                isAgree = !isAgree;
                ivCheck.setBackgroundResource(isAgree ? R.mipmap.icon_aggree : R.mipmap.icon_no_aggree);
                break;
        }
    }

    public void setLoginEnabled(boolean enabled) {
        // Acts when the button is currently disabled or when disabling. Enabling an already
        // enabled button is skipped, while a disable always reapplies the gray background.
        // Example: enabled true with the button already enabled gives false || false, so nothing
        // happens.
        if (!mLoginTv.isEnabled() || !enabled) {
            if (enabled) {
                mLoginTv.setBackground(getTheme().getDrawable(R.drawable.button_shape_blue));
            } else {
                mLoginTv.setBackground(getTheme().getDrawable(R.drawable.radius_six_button_gray));
            }
            mLoginTv.setEnabled(enabled);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Either object may still be null here, so each is checked. Stopping location before
        // onDestroy ends the two-second updates first.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here, so the default handling never runs; only the explicit
        // branches close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ("dialogLogin".equals(sourcePath)) {
                this.showPrivacyDialogIfNeeded();
            } else {
                if ("finclip".equals(sourcePath)) {
                    // 如果是从小程序调起,则需要返回
                    Intent intent = new Intent();
                    intent.putExtra("finclip", "finclipActivityFinish");
                    this.setResult(Activity.RESULT_OK, intent);
                    this.finish();
                } else {
                    this.finish();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void switchLoginMode() {
        boolean loginEnable = false;
        if (loginMode == 0) {
            updateTabStyle(topPasswordLogin, true);
            updateTabStyle(topVerifyLogin, false);
            topPasswordLine.setVisibility(View.VISIBLE);
            topVerifyLine.setVisibility(View.GONE);
            llVerifyLogin.setVisibility(View.GONE);
            llPwdLogin.setVisibility(View.VISIBLE);
            // The account typed in the other mode is copied across when present, so switching
            // keeps it. An empty source leaves this field untouched.
            if(!TextUtils.isEmpty(etVerifyAccount.getEditTextContent())) {
                etPwdAccountLogin.getEditText().setText(etVerifyAccount.getEditTextContent());
            }
            // Login is re-evaluated from this mode's own fields, because the button state from the
            // previous mode no longer applies.
            loginEnable =   !TextUtils.isEmpty(etPwdAccountLogin.getEditTextContent()) && !TextUtils.isEmpty(mLoginPasswordCode.getEditTextContent());
            setLoginEnabled(loginEnable);
            mLoginPasswordCode.setPwdInputType(true);
        } else {
            updateTabStyle(topPasswordLogin, false);
            updateTabStyle(topVerifyLogin, true);
            topPasswordLine.setVisibility(View.GONE);
            topVerifyLine.setVisibility(View.VISIBLE);
            llPwdLogin.setVisibility(View.GONE);
            llVerifyLogin.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(etPwdAccountLogin.getEditTextContent())) {
                etVerifyAccount.getEditText().setText(etPwdAccountLogin.getEditTextContent());
            }
            loginEnable = !TextUtils.isEmpty(etVerifyAccount.getEditTextContent()) && !TextUtils.isEmpty(etVerifyCode.getEditTextContent());
            setLoginEnabled(loginEnable);
            mLoginPasswordCode.setPwdInputType(false);
        }
    }

    public final void updateTabStyle(TextView tabView, boolean isSelected) {
        tabView.setSelected(isSelected);
        tabView.setTypeface(isSelected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // The selected tab is bold at 20dip; the other is normal weight at 18dip.
        tabView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, isSelected ? 20 : 18);
    }

    /**
     * Checking isShowing keeps a second back press from stacking another popup while one is
     * visible.
     */
    public final void showPrivacyDialogIfNeeded() {
        if (null == popupWindow) {
            showPrivacyDialog();
        } else {
            if (!popupWindow.isShowing()) {
                showPrivacyDialog();
            }
        }
    }

    public final void showPrivacyDialog() {
        // Cancel closes the login screen; confirm has no action here.
        popupWindow = DialogHelper.showActionDialog(this, new DialogHelper.ConfirmListener() {
            @Override
            public void onCancel() {
                LoginActivity.this.finish();
            }

            @Override
            public void onConfirm() {

            }
        });
    }

    public final void startLocation() throws Exception {
        // Privacy consent is declared to the location SDK before the client is constructed. The
        // construction can throw, hence throws Exception, which showOrgList catches.
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);

        locationClient = new AMapLocationClient(this);
        locationOption = new AMapLocationClientOption();
        locationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation amapLocation) {
                // Null results are ignored and a non-zero error code is only logged. A fix is
                // reported as "longitude,latitude", for example "116.4,39.9", and only when
                // isLoggedIn2() returns true.
                if (amapLocation != null) {
                    if (amapLocation.getErrorCode() == 0) {
                        if (isLoggedIn2()) {
                            Map<String, String> params = new HashMap<>();
                            params.put("location", amapLocation.getLongitude() + "," + amapLocation.getLatitude());
                            loginPresenter.reportEvent(params);
                        }
                    } else {
                        Log.e("AmapError", "location Error, ErrCode:"
                                + amapLocation.getErrorCode() + ", errInfo:"
                                + amapLocation.getErrorInfo());
                    }
                }
            }
        });
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Requests high-accuracy fixes every 2000 ms, so reports keep repeating until onDestroy
        // stops the client.
        locationOption.setInterval(2000);
        locationClient.setLocationOption(locationOption);
        locationClient.startLocation();
    }

}
