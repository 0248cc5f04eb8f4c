/*
 * Wraps four account endpoints under usercenter/v1/account: requesting a public auth code,
 * checking a code, registering and resetting a password. Each method builds its request and passes
 * the caller's ResponseCallback straight to NetUtil. Nothing is parsed or stored here.
 */
package app.usercenter.api;

import android.net.Uri;

import com.teltevex.vep.api.NetUtil;
import com.teltevex.vep.bean.BaseBean;

import app.net.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

public class AccountApi {

    public final String getAuthCodePublicUrl = "usercenter/v1/account/getAuthCodePublic";

    public final String checkAuthCodeUrl = "usercenter/v1/account/checkAuthCode";

    public final String resetPasswordUrl = "usercenter/v1/account/resetPasswordNew";

    public final String registerUrl = "usercenter/v1/account/register";

    //校验验证码
    public void checkAuthCode(String account, String authCode,ResponseCallback<BaseBean<Boolean>> callback){
        // The account and code travel in the query string, each run through Uri.encode so
        // characters such as & or + cannot split or alter the parameters. The body map stays
        // empty.
        HashMap<String,String> map=new HashMap<>();
        NetUtil.postRequest(checkAuthCodeUrl + "?account=" + Uri.encode(account) + "&authCode=" + Uri.encode(authCode), map, callback);
    }
    //注册
    public void register(Map<String,String> requestMap,ResponseCallback<BaseBean<Boolean>> callback){
        // The request map is passed through unchanged, so callers choose the field names the
        // endpoint expects.
        NetUtil.postJsonMap(registerUrl,requestMap, callback);
    }
    //重置密码
    public void resetPassword(Map<String,String> requestMap,ResponseCallback<BaseBean<Boolean>> callback){
        NetUtil.postJsonMap(resetPasswordUrl,requestMap, callback);
    }
    //获取验证码
    public void getAuthCodePublic(Map<String,String> requestMap,ResponseCallback<BaseBean<Boolean>> callback){
        NetUtil.postJsonMap(getAuthCodePublicUrl,requestMap, callback);
    }
}
