/*
 * Runs the login screen's network flow for an AccountView: it checks the typed account and
 * password or code, sends the login request with the app's channel tag, saves the returned token
 * and then loads the organisation list. fetchUserInfo runs after a token exists: it copies the
 * saved token into the fetched user bean and caches it, gives the user a default avatar if none is
 * set, then registers the push device and sends a registration analytics event. PrefsCache is the
 * shared state: storeToken writes "token", fetchUserInfo reads it back, and uploadHeadImage
 * rewrites the cached user info. Each request reports to the view or a toast through its callback,
 * and several calls ignore failures.
 */
package app.guild.presenter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.tencent.android.tpush.XGPushConfig;
import com.teltevex.vep.api.AppHuanJingFactory;
import com.teltevex.vep.api.NetUtil;
import com.teltevex.vep.application.MyApplication;
import com.teltevex.vep.bean.BaseBean;
import com.teltevex.vep.bean.GetSSidBean;
import com.teltevex.vep.bean.OrgListBean;
import com.teltevex.vep.bean.RegisterChannelBeans;
import com.teltevex.vep.bean.UserInfoBean;
import com.teltevex.vep.bean.event.LogoutEvent;

import app.api.ApiService;
import app.guild.view.AccountView;
import app.net.ResponseCallback;
import app.storage.PrefsCache;
import app.usercenter.api.UserApi;
import app.util.ActivityUtils;
import app.util.AnalyticsHelper;
import app.util.FormatUtils;
import app.util.ImageUtils;
import app.util.JsonHelper;
import app.util.LogUtils;
import app.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mvp.core.base.BasePresenter;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenter extends BasePresenter<AccountView> {


    public UserApi userModel;
    public ApiService apiService;

    /**
     * Gets both API singletons and attaches the view, so the `view` field used by every callback
     * below is set from construction on.
     */
    public LoginPresenter(AccountView view) {
        userModel = UserApi.getInstance();
        apiService = ApiService.getInstance();
        this.attachView(view);
    }

    /**
     * fetch the current user's information
     */
    public void fetchUserInfo(final Context context) {
        // Both callbacks hide the loading indicator first, and every failure (an exception, a
        // non-zero code, or success false) ends with showUserInfo(null), so the view always gets
        // an answer.
        userModel.getUserInfo(new ResponseCallback<BaseBean<UserInfoBean>>() {

            @Override
            public void onError(Exception e) {
                view.hideLoading();
                view.showUserInfo(null);
            }

            @Override
            public void onSuccess(BaseBean<UserInfoBean> bean) {
                view.hideLoading();

                int code = bean.getCode();
                Boolean success = bean.isSuccess();

                if (code == 0 && success) {
                    UserInfoBean userInfo = bean.getData();
                    // Puts the value saved by storeToken into the bean before it is cached, so the
                    // cached user info carries the current token.
                    userInfo.token = PrefsCache.getInstance()
                            .getString("token");
                    PrefsCache.getInstance().setUserInfo(userInfo);
                    PrefsCache.getInstance().putStringApply("userUcode",userInfo.getUserUcode());
                    // The avatar upload runs on its own request, so showUserInfo below may still
                    // get an empty head image; a successful upload updates the cache afterwards
                    // and posts an event.
                    ensureHeadImage(userInfo);
                    view.showUserInfo(userInfo);
                    registerDevice(context);
                    trackRegisterEvent();
                } else {
                    view.showUserInfo(null);
                    ToastUtils.show(bean.getMessage());
                }
            }
        });
    }


    /**
     * validate the input and perform a login action
     * (0: account and password, 1: account and verify code)
     */
    public void loginOrRegister(int type) {
        // Keys "account", "authCode" and "password" are filled by the type branches below, and
        // "registerChannel" is added for every type.
        Map<String, String> params = new HashMap<>();
        // Here getToken() supplies the account, and getPasswordOrCode() supplies the password or code.
        String phone = view.getToken();
        String verifyCode = view.getPasswordOrCode();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入账号");
            return;
        }

        // Password login: the account must be a phone number, and the password must be 6 to 20
        // characters inclusive (5 is rejected, 20 is accepted).
        if (type == 0) {
            if (!FormatUtils.isValidPhoneNumber(phone)) {
                ToastUtils.show("请输入正确的手机号");
                return;
            }

            if (TextUtils.isEmpty(verifyCode)) {
                ToastUtils.show("请输入密码");
                return;
            }

            if (verifyCode.length() < 6 || verifyCode.length() > 20) {
                ToastUtils.show("请输入正确的密码");
                return;
            }

            // When the view's isLoggedIn() is false, the request is not sent and the toast asks
            // the user to tick the user agreement and privacy policy.
            if (!view.isLoggedIn()) {
                ToastUtils.show("请先勾选用户协议和隐私政策，勾选之后才能正常登录");
                return;
            }

            params.put("account", phone);
            params.put("authCode", "");
            // The password is sent only after ActivityUtils.encrypt, and authCode is sent empty,
            // so all three keys are always present.
            params.put("password", ActivityUtils.encrypt(verifyCode));
        } else if (type == 1) {
            // Code login accepts either an email or a phone number, and the code must be exactly 6
            // characters.
            if (!FormatUtils.isValidEmail(phone) && !FormatUtils.isValidPhoneNumber(phone)) {
                ToastUtils.show("请输入正确的手机号");
                return;
            }

            if (TextUtils.isEmpty(verifyCode)) {
                ToastUtils.show("请输入验证码");
                return;
            }

            if (verifyCode.length() != 6) {
                ToastUtils.show("请输入正确的验证码");
                return;
            }

            if (!view.isLoggedIn()) {
                ToastUtils.show("请先勾选用户协议和隐私政策，勾选之后才能正常登录");
                return;
            }

            params.put("account", phone);
            params.put("authCode", verifyCode);
            params.put("password", "");
        }

        // Builds the registerChannel JSON from the manifest meta-data entry "CHANNEL"; if the
        // package lookup throws NameNotFoundException, only the stack trace is printed,
        // permotion.value stays unset, and the login still goes ahead.
        RegisterChannelBeans registerChannelBeans = new RegisterChannelBeans();
        RegisterChannelBeans.UserSourceBean userSource = new RegisterChannelBeans.UserSourceBean();
        registerChannelBeans.userSource = userSource;
        userSource.permotion = new RegisterChannelBeans.UserSourceBean.PermotionBean();
        try {
            PackageManager pm = MyApplication.getAppContext().getPackageManager();
            ApplicationInfo inf = pm.getApplicationInfo(MyApplication.getAppContext().getPackageName(), PackageManager.GET_META_DATA);
            userSource.permotion.value = inf.metaData.get("CHANNEL").toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        params.put("registerChannel", JsonHelper.getInstance().toJson(registerChannelBeans));
        // Loading is shown only after every check has passed, so an early return never leaves a
        // spinner up; each callback path hides it.
        view.showLoading();

        // The boolean tells the API whether this is a code login (type 1) or a password login.
        userModel.login(params, type == 1, new ResponseCallback<BaseBean>() {

            @Override
            public void onError(Exception e) {
                ToastUtils.show("登录失败");
                view.hideLoading();
            }

            @Override
            public void onSuccess(BaseBean bean) {
                view.hideLoading();

                int code = bean.getCode();
                Boolean success = bean.isSuccess();

                if (code == 0 && success) {
                    // The response data's toString() is taken as the token and saved before
                    // loadOrgList runs. The typed account is saved under "user_phone".
                    String token = bean.getData().toString();
                    storeToken(token);
                    PrefsCache.getInstance().setStringApply("user_phone", view.getToken());
                    loadOrgList();
                } else {
                    ToastUtils.show(bean.getMessage());
                    view.hideLoading();
                }
            }
        });
    }

    /**
     * Writes the token under "token", the key that fetchUserInfo reads back into the user bean.
     */
    public final void storeToken(String token) {
        PrefsCache.getInstance().putStringApply("token", token);
    }

    /**
     * send verify code
     */
    public void sendSmsCode(String phone) {
        // Uses the same account rule as code login: it must be non-empty and either an email or a
        // phone number.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入手机号");
            return;
        }

        if (!FormatUtils.isValidEmail(phone) && !FormatUtils.isValidPhoneNumber(phone)) {
            ToastUtils.show("请输入正确的手机号");
            return;
        }

        // The same account goes under both "account" and "phone", and "type" is fixed at "1".
        Map<String, String> params = new HashMap<>();
        params.put("account", phone);
        params.put("phone", phone);
        params.put("type", "1");
        view.showLoading();

        userModel.getAuthCodePublic(params, new ResponseCallback<BaseBean<Boolean>>() {

            @Override
            public void onError(Exception e) {
                ToastUtils.show("发送验证码失败");
                view.hideLoading();
            }

            @Override
            public void onSuccess(BaseBean<Boolean> bean) {
                view.hideLoading();

                int code = bean.getCode();
                boolean success = bean.isSuccess();

                if (code == 0 && success) {
                    // The whole response bean is passed to the view, and only when the code is 0
                    // and success is true.
                    view.showResult(bean);
                } else {
                    ToastUtils.show(bean.getMessage());
                }
            }
        });
    }

    /**
     * Only a successful update changes the local bean and the cache and posts the LogoutEvent with
     * action 1. On error nothing happens, so the bean keeps its empty head image.
     */
    public void uploadHeadImage(final UserInfoBean userInfo, final String headImage) {
        Map<String, String> params = new HashMap<>();
        params.put("headImage", headImage);
        apiService.updateUser(params, new ResponseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                userInfo.setHeadImage(headImage);
                PrefsCache.getInstance().setUserInfo(userInfo);
                //通知我的页面或其他页面头像更新
                LogoutEvent logoutEvent = new LogoutEvent();
                logoutEvent.setAction(1);
                org.greenrobot.eventbus.EventBus.getDefault().post(logoutEvent);
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }

    /**
     * Only isSuccess() is checked here, not the code. The data is turned into text by
     * concatenation, so a null result shows as "null".
     */
    public void loadNotice() {
        apiService.getLoginIdentity(new ResponseCallback<BaseBean>() {

            @Override
            public void onError(Exception e) {
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onSuccess(BaseBean bean) {
                if (bean.isSuccess()) {
                    view.showToast("" + bean.getData());
                } else {
                    ToastUtils.show(bean.getMessage());
                }
            }
        });
    }

    /**
     * Errors go to the view's showError with the exception message. A code other than 0, or
     * success false, shows the server message as a toast instead.
     */
    public final void loadOrgList() {
        userModel.getUserBranchList(new ResponseCallback<BaseBean<List<OrgListBean>>>() {

            @Override
            public void onError(Exception e) {
                LoginPresenter.this.getView().showError(e.getMessage());
            }

            @Override
            public void onSuccess(BaseBean<List<OrgListBean>> bean) {
                int code = bean.getCode();
                boolean success = bean.isSuccess();

                if (code == 0 && success) {
                    LoginPresenter.this.getView().showOrgList(bean.getData());
                } else {
                    ToastUtils.show(bean.getMessage());
                }
            }
        });

    }


    /**
     * 没有头像时，按性别（未知时随机）上传一个默认头像
     */
    public void ensureHeadImage(UserInfoBean userInfo) {
        // Math.random() * 9 lies in [0, 9) and the cast truncates it, so the index is 0 to 8. It
        // is drawn even when an avatar exists, but it is used only when none is set.
        int headImage = (int) (Math.random() * 9.0 + 0.0);
        if (TextUtils.isEmpty(userInfo.getHeadImage())) {
            String sex = "female";
            // Gender 1 gives male and 2 gives female. Any other value uses the index's parity:
            // even gives female and odd gives male. For example, index 7 gives 7 % 2 = 1, so
            // "male" and portrait_male_7.png.
            if (userInfo.getGender() == 1) {
                sex = "male";
            } else if (userInfo.getGender() == 2) {
                sex = "female";
            } else {
                Map<Integer, String> headImageId = new HashMap<>();
                headImageId.put(0, "female");
                headImageId.put(1, "male");
                sex = headImageId.get(headImage % 2);
            }
            uploadHeadImage(userInfo, "https://static.example/c-h5-fe/userPortrait/portrait_" + sex + "_" + headImage + ".png");
        }
    }


    public void loadSsid(){
        // The current model's GetSSid value is Base64-encoded before it is sent. The view is
        // updated only when isSuccess() is true, and errors are ignored.
        apiService.getConfiguration(ImageUtils.base64Encode(AppHuanJingFactory.getCurrentModel().getGetSSid()), new ResponseCallback<BaseBean<GetSSidBean>>() {
            @Override
            public void onSuccess(BaseBean<GetSSidBean> bean) {
                if (bean.isSuccess()) {
                    view.showSSid(bean.getData());
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });

    }

    /**
     * Forwards the caller's map to saveUserLocation unchanged and ignores both the result and any
     * error.
     */
    public void reportEvent(Map<String, String> params){
        apiService.saveUserLocation(params, new ResponseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {

            }

            @Override
            public void onError(Exception e) {

            }
        });
    }


    /**
     * fetchUserInfo calls this after each successful user-info load. It builds an event payload
     * keyed by the user code and phone from NetUtil, with a nested "property" map.
     */
    public void trackRegisterEvent() {
        final Map<String, Object> params = new HashMap<>();
        params.put("distinctId", NetUtil.getUserCode());
        params.put("event", "register_successful");
        params.put("loginId", true);
        params.put("merge", false);
        params.put("mergePolicy", "MERGE_SUCCESS");
        params.put("module", "user");
        params.put("moduleUnique", NetUtil.getUserPhone());
        JSONObject objJson = AnalyticsHelper.registerLoginProperties("示例应用");
        try {
            // If this put throws, the exception is only printed, and the event is sent without
            // register_type.
            objJson.put("register_type", "App");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Turns the JSONObject into a plain Map through a JSON round trip, so the request
        // serialiser nests it as an object under "property".
        Map<String, Object> map = JsonHelper.getInstance().fromJson(objJson.toString(), Map.class);
        params.put("property", map);
        apiService.trackSensorsEvent(params, new ResponseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                LogUtils.logDebug("getSensorsTrack " + bean.isSuccess());
            }

            @Override
            public void onError(Exception e) {
                LogUtils.logDebug("getSensorsTrack " + e.getMessage());
            }
        });
    }

    /**
     * Sends the token from XGPushConfig with device type "1" and the user phone from NetUtil. Both
     * outcomes are only written to the debug log.
     */
    public void registerDevice(Context context) {
        Map<String, String> params = new HashMap<>();
        params.put("deviceToken", XGPushConfig.getToken(context));
        params.put("deviceType", "1");
        params.put("userPhone", NetUtil.getUserPhone());
        apiService.getDeviceToken(params, "1", new ResponseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                LogUtils.logDebug("getUserDevice " + bean.isSuccess());
            }

            @Override
            public void onError(Exception e) {
                LogUtils.logDebug("getUserDevice " + e.getMessage());
            }
        });
    }
}
