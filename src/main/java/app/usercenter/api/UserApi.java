/*
 * Groups login and user-profile requests to usercenter/v1/account behind a shared instance created
 * on first use. The posting methods send the caller's map. The branch list and user info are
 * fetched with NetUtil.getRequest and null parameters. Every method hands its callback directly to
 * NetUtil and returns nothing itself.
 */
package app.usercenter.api;

import com.teltevex.vep.api.NetUtil;
import com.teltevex.vep.bean.BaseBean;
import com.teltevex.vep.bean.OrgListBean;
import com.teltevex.vep.bean.UserInfoBean;

import app.net.ResponseCallback;

import java.util.List;
import java.util.Map;

public class UserApi {
    /**
     * Set on the first getInstance call and reused afterwards. Being public and non-final, it can
     * also be replaced from outside.
     */
    public static UserApi instance;


    //获取验证码
    public final String authCodePublicUrl = "usercenter/v1/account/getAuthCodePublic";

    //短信登录
    public final String loginByAuthCodeUrl = "usercenter/v1/account/loginByAuthCode";

    //用户账号密码登录
    public final String loginUrl = "usercenter/v1/account/login";

    //获取用户信息
    public final String userInfoUrl = "usercenter/v1/account/getUserInfo";

    //本地测试登录接口
    public final String loginByLocalhostUrl = "usercenter/v1/account/loginByLocalhost";

    public static UserApi getInstance(){
        if(instance==null){
            instance = new UserApi();
        }
        return instance;
    }
    //查询用户所属机构列表
    public void getUserBranchList(ResponseCallback<BaseBean<List<OrgListBean>>> callback){

        // The branch list path is written inline rather than kept in a field like the other URLs.
        NetUtil.getRequest("usercenter/v1/account/findUserBranchList",null, callback);
    }

    /**
     * 查询用户信息
     */
    public void getUserInfo( ResponseCallback<BaseBean<UserInfoBean>> callback) {
        NetUtil.getRequest(userInfoUrl, null, callback);
    }
    /**
     * 登录
     */
    public void login(Map<String,String> requestMap, boolean isMobile, ResponseCallback<BaseBean> callback) {
        // With isMobile true the map is posted to loginByAuthCodeUrl, and with false to loginUrl.
        // The map's fields must suit whichever endpoint is chosen.
        NetUtil.postJsonMap(isMobile?loginByAuthCodeUrl:loginUrl,requestMap, callback);
    }
    /**
     * 本地测试登录
     */
    public void loginByLocalhost(Map<String,String> requestMap, ResponseCallback<BaseBean> callback) {
        // Posts to the loginByLocalhost path with the caller's map.
        NetUtil.postJsonMap(loginByLocalhostUrl, requestMap, callback);
    }
    //获取验证码
    public void getAuthCodePublic(Map<String,String> requestMap, ResponseCallback<BaseBean<Boolean>> callback){
        // Uses the same path as AccountApi.getAuthCodePublicUrl, so either class can request the
        // code.
        NetUtil.postJsonMap(authCodePublicUrl,requestMap, callback);
    }
}
