/*
 * Runs a phone-code flow against AccountApi: sendSmsCode requests a code, loginWithCode verifies
 * it, and resetPassword submits the new password. loginWithCode stores the verified phone and code
 * in fields that resetPassword later sends, so resetPassword must follow a successful verification
 * or it sends nulls. Each request first validates input locally with toasts, then shows loading
 * and hides it in both callbacks. A response counts as successful only when code is 0 and
 * isSuccess is true.
 */
package login;

import android.text.TextUtils;

import com.teltevex.vep.bean.BaseBean;

import app.net.ResponseCallback;
import app.usercenter.api.AccountApi;
import app.util.FormatUtils;
import app.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import mvp.core.base.BasePresenter;

public class LoginPresenter extends BasePresenter<LoginView> {
    /**
     * Set only after a successful verification, and read by resetPassword as both account and
     * phone.
     */
    public String phone;
    public String authCode;
    public AccountApi api = null;

    public LoginPresenter() {
        api = new AccountApi();
    }

    /**
     * 验证手机验证码
     */
    public void loginWithCode(String phone, String authCode) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入手机号");
            return;
        }

        if (TextUtils.isEmpty(authCode)) {
            ToastUtils.show("请输入验证码");
            return;
        }

        // The code must be exactly six characters, so "12345" is rejected here without any
        // request.
        if (authCode.length() != 6) {
            ToastUtils.show("请输入正确的验证码");
            return;
        }

        // The account passes if it is either a valid email or a valid phone number, even though
        // the message only mentions a phone.
        if (!FormatUtils.isValidEmail(phone) && !FormatUtils.isValidPhoneNumber(phone)) {
            ToastUtils.show("请输入正确的手机号");
            return;
        }

        // Loading is shown only after every check passes, so rejected input never leaves a loading
        // state open.
        view.showLoading();

        api.checkAuthCode(phone, authCode, new ResponseCallback<BaseBean<Boolean>>() {
            @Override
            public void onError(Exception e) {
                view.hideLoading();
                view.showError(e.getMessage());
            }

            @Override
            public void onSuccess(BaseBean<Boolean> response) {
                view.hideLoading();
                int code = response.getCode();
                boolean isSuccess = response.isSuccess();
                if (code == 0 && isSuccess) {
                    // LoginPresenter.this is needed because the parameters phone and authCode
                    // shadow the fields, and the anonymous callback captures the parameters.
                    LoginPresenter.this.phone = phone;
                    LoginPresenter.this.authCode = authCode;
                    view.onVerifySuccess();
                } else {
                    view.showError(response.getMessage());
                }
            }
        });
    }

    /**
     * 注册，设置新密码
     */
    public void resetPassword(String password, String passwordAgain) {
        if (TextUtils.isEmpty(password)) {
            ToastUtils.show("请输入登录密码");
            return;
        }

        if (TextUtils.isEmpty(passwordAgain)) {
            ToastUtils.show("请再次输入登录密码");
            return;
        }
        // The password and its repeat must match exactly.
        if (!password.equals(passwordAgain)) {
            ToastUtils.show("两次密码输入不一致");
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("account", this.phone);
        map.put("phone", this.phone);
        map.put("authCode", this.authCode);
        // Unlike sendSmsCode, which sends type "1", this request sends type "0" together with
        // adminFlag "0".
        map.put("type", "0");
        map.put("password", password);
        map.put("adminFlag", "0");
        view.showLoading();

        api.resetPassword(map, new ResponseCallback<BaseBean<Boolean>>() {
            @Override
            public void onError(Exception e) {
                view.hideLoading();
                view.showError(e.getMessage());
            }

            @Override
            public void onSuccess(BaseBean<Boolean> response) {
                view.hideLoading();
                int code = response.getCode();
                boolean isSuccess = response.isSuccess();
                if (code == 0 && isSuccess) {
                    view.onRegisterSuccess();
                } else {
                    view.showError(response.getMessage());
                }
            }
        });
    }

    /**
     * 发送短信验证码
     */
    public void sendSmsCode(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入手机号");
            return;
        }

        if (!FormatUtils.isValidEmail(phone) && !FormatUtils.isValidPhoneNumber(phone)) {
            ToastUtils.show("请输入正确的手机号");
            return;
        }

        Map<String, String> map = new HashMap<>();
        map.put("account", phone);
        map.put("phone", phone);
        map.put("type", "1");

        view.showLoading();

        api.getAuthCodePublic(map, new ResponseCallback<BaseBean<Boolean>>() {
            @Override
            public void onError(Exception e) {
                view.hideLoading();
                // Errors here show a fixed message instead of the exception's text, unlike the
                // other two requests.
                view.showError("发送验证码失败");
            }

            @Override
            public void onSuccess(BaseBean<Boolean> response) {
                view.hideLoading();
                int code = response.getCode();
                boolean isSuccess = response.isSuccess();
                if (code == 0 && isSuccess) {
                    view.onSendCodeSuccess();
                } else {
                    view.showError(response.getMessage());
                }
            }
        });
    }
}
