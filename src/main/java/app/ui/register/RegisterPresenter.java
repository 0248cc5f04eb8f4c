/*
 * Drives a registration screen: it checks input locally, then calls the account service to send a
 * verification code or create the account, and reports the result back through the attached
 * RegisterView. A failed check shows a toast and returns before showLoading, so the loading
 * indicator appears only once a request is about to go out. Every network callback calls
 * hideLoading first. A successful registration then calls trackRegisterSuccess, which sends an
 * analytics event through the shared ApiService. The constructor runs attachView, so view is set
 * before any method uses it.
 */
package app.ui.register;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.teltevex.vep.application.MyApplication;
import com.teltevex.vep.bean.BaseBean;
import com.teltevex.vep.bean.RegisterChannelBeans;

import app.api.ApiService;
import app.net.ResponseCallback;
import app.usercenter.api.AccountApi;
import app.util.AnalyticsHelper;
import app.util.FormatUtils;
import app.util.JsonHelper;
import app.util.LogUtils;
import app.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import mvp.core.base.BasePresenter;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterPresenter extends BasePresenter<RegisterView>{
    public AccountApi accountRepository = null;
    public ApiService dataRepository;

    public RegisterPresenter(RegisterView view){
        this.accountRepository= new AccountApi();
        this.dataRepository=ApiService.getInstance();
        attachView(view);
    }

    /**
     * Rejects an empty account. Otherwise it accepts input that passes either the email check or
     * the phone check. The same value is sent under both the account and phone keys.
     */
    public void sendAuthCode(String account) {
        if (TextUtils.isEmpty(account)) {
            ToastUtils.showToast("请输入手机号");
            return;
        }
        if (!FormatUtils.isValidEmail(account) && !FormatUtils.isValidPhoneNumber(account)) {
            ToastUtils.showToast("请输入正确的手机号");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("account",account);
        params.put("phone",account);
        params.put("type", "1");
        view.showLoading();
        accountRepository.getAuthCodePublic(params, new ResponseCallback<BaseBean<Boolean>>() {
            @Override
            public void onSuccess(BaseBean<Boolean> result) {
                view.hideLoading();
                int code = result.getCode();
                boolean success = result.isSuccess();
                // Both a zero code and the success flag are required. A zero code with success
                // false still goes to showErrorMessage with the server's message.
                if(code == 0 && success){
                    view.onCodeSent();
                }else{
                    view.showErrorMessage(result.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                view.hideLoading();
                view.showErrorMessage("发送验证码失败");
            }
        });
    }


    /**
     * Runs three checks in order and stops at the first failure with a toast: matching passwords,
     * then length, then the agreement checkbox. password must be non-null because equals is called
     * on it. authCode is passed through unchecked.
     */
    public void register(String account, String authCode, String password, String resetPassword) {
        if (!(password.equals(resetPassword))) {
            ToastUtils.showToast("请输入相同密码");
            return;
        }
        // The length must be 8 to 12 inclusive: 7 characters is rejected, 8 and 12 are accepted,
        // and 13 is rejected.
        if (((password.length() < 8) || password.length() > 12)) {
            ToastUtils.showToast("请输入正确的密码");
            return;
        }

        if (!view.isAgreementChecked()) {
            ToastUtils.showToast("请先勾选用户协议和隐私政策，勾选之后才能正常登录");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("account",account);
        params.put("authCode", authCode);
        params.put("password", password);

        // Fills a nested channel object from the CHANNEL meta-data entry in this app's manifest.
        // The object is then serialized to a JSON string and sent as a single form value.
        RegisterChannelBeans registerChannel = new RegisterChannelBeans();
        registerChannel.userSource = new RegisterChannelBeans.UserSourceBean();
        registerChannel.userSource.permotion = new RegisterChannelBeans.UserSourceBean.PermotionBean();
        try {
            registerChannel.userSource.permotion.value = MyApplication.getAppContext().getPackageManager().getApplicationInfo(MyApplication.getAppContext().getPackageName(), PackageManager.GET_META_DATA).metaData.get("CHANNEL").toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String s = JsonHelper.getInstance().toJson(registerChannel);
        params.put("registerChannel",s);


        view.showLoading();
        accountRepository.register(params, new ResponseCallback<BaseBean<Boolean>>() {
            @Override
            public void onSuccess(BaseBean<Boolean> result) {
                view.hideLoading();
                int code = result.getCode();
                boolean success = result.isSuccess();
                if(code == 0 && success){
                    view.onRegisterSuccess();
                    trackRegisterSuccess(account);
                }else{
                    view.showRegisterError(result.getMessage());
                }
            }

            @Override
            public void onError(Exception e) {
                view.hideLoading();
                // Network errors show the exception's own message here, while sendAuthCode shows
                // fixed text.
                view.showErrorMessage(e.getMessage());
            }
        });

    }


    /**
     * Uses the account as moduleUnique and adds register_type App to the base analytics
     * properties. The outcome is only logged and never reaches the view.
     */
    public void trackRegisterSuccess(String account) {
        Map<String, Object> params = new HashMap<>();
        params.put("event", "register_successful");
        params.put("loginId", false);
        params.put("merge", false);
        params.put("mergePolicy","MERGE_SUCCESS");
        params.put("module","user");
        params.put("moduleUnique",account);

        JSONObject jsonObject = AnalyticsHelper.registerBaseProperties(0, "示例平台");
        try {
            jsonObject.put("register_type","App");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Round-trips the JSONObject through its string form so that property is stored as a Map.
        params.put("property", JsonHelper.getInstance().fromJson(jsonObject.toString(), Map.class));

        dataRepository.trackSensorsEvent(params, new ResponseCallback<BaseBean>() {
            @Override
            public void onSuccess(BaseBean results) {
                LogUtils.logDebug("getSensorsTrack "+results.isSuccess());
            }

            @Override
            public void onError(Exception e) {
                LogUtils.logDebug("getSensorsTrack "+e.getMessage());
            }
        });
    }

}
