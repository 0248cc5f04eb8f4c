/*
 * Sends HTTP requests through the builder from a.f(), tagging each with session data cached in
 * PrefsCache. Every send method follows the same path: it prepares parameters or a JSON body, gets
 * a typed builder with headers from createRequest, sets the URL to baseUrl plus the path and
 * finishes with b().c(true).a(callback). The getters read single string keys from PrefsCache at
 * call time, so values written at login appear on the next request. buildCommonParams gathers the
 * same values plus user and institution data into one JSON string, and uploadImages sends
 * compressed image files as multipart parts.
 */
package com.teltevex.vep.api;

import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.teltevex.vep.application.MyApplication;
import com.teltevex.vep.bean.UserInfoBean;

import app.storage.PrefsCache;
import app.util.JsonHelper;
import app.util.LogUtils;

import g.b.a;
import g.b.g.d_2;
import g.b.g.f_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文件描述：网络工具类
 */
public class NetUtil {
    /**
     * Evaluated once when the class is initialised, so a later environment switch does not change
     * this prefix, although the origin header is re-read per request.
     */
    public static final String baseUrl = AppHuanJingFactory.getCurrentModel().getDomain();

    public enum RequestType {
        doJsonPost, doPost, doGet, UploadFile
    }

    /**
     * doGet and any unlisted type fall to e(). Session headers are read fresh on each call, so a
     * request built before login carries whatever token is stored at that moment.
     */
    public static d_2 createRequest(RequestType type) {
        d_2 request;
        switch (type) {
            case doPost:
                request = a.f().c();
                break;
            case doJsonPost:
                request = a.f().b();
                break;
            case UploadFile:
                request = a.f().d();
                break;
            case doGet:
            default:
                request = a.f().e();
                break;
        }
        request.addHeader("origin", AppHuanJingFactory.getCurrentModel().getOriginURl());
        request.addHeader("actor", getActor());
        request.addHeader("organ", getOrgan());
        request.addHeader("branch", getBranch());
        request.addHeader("token", getToken());
        request.addHeader("channel", getChannel());
        request.addHeader("appVersion", MyApplication.getInstance().getVersionName());
        request.addHeader("platform", "Android");
        request.addHeader("source-host", "app");
        request.addHeader("osVersion", android.os.Build.VERSION.RELEASE);
        return request;
    }

    /**
     * get请求
     *
     * @param url      请求URL
     * @param paramMap 请求参数
     */
    public static void getRequest(String url, Map<String, String> paramMap, final g.b.b.d_2 callback) {
        // The caller's map is copied, never modified; null or empty gives an empty parameter set.
        // For example, path "user/info" with {id=5} requests baseUrl + "user/info" with id=5.
        HashMap<String, String> map = newParamMap();
        if (paramMap != null && !paramMap.isEmpty()) {
            map.putAll(paramMap);
        }
        // Only the GET path logs the full URL and parameters.
        LogUtils.logInfo("request_url=" + baseUrl + url + "\nrequest_data=" + map);
        d_2 request = createRequest(RequestType.doGet);
        request.url(baseUrl + url);
        request.params(map);
        request.b().c(true).a(callback);
    }

    /**
     * post请求
     *
     * @param url      请求URL
     * @param paramMap 请求参数
     */
    public static void postRequest(String url, Map<String, String> paramMap, g.b.b.d_2 callback) {
        HashMap<String, String> newParamMap = newParamMap();
        if (paramMap != null && !paramMap.isEmpty()) {
            newParamMap.putAll(paramMap);
        }
        d_2 request = createRequest(RequestType.doPost);
        request.url(baseUrl + url);
        request.params(newParamMap);
        request.b().c(true).a(callback);
    }

    /**
     * post 请求，请求消息直接转字符串
     */
    public static void postJsonObject(String url, Object object, g.b.b.d_2 callback) {
        // The whole object is serialised by JsonHelper and sent as the raw body through c(...),
        // not as form parameters.
        String toJson = JsonHelper.getInstance().toJson(object);
        d_2 request = createRequest(RequestType.doJsonPost);
        request.url(baseUrl + url);
        request.c(toJson).b().c(true).a(callback);
    }

    /**
     * post 请求，请求消息已经是一个字符串
     */
    public static void postJsonString(String url, String json, g.b.b.d_2 callback) {
        d_2 request = createRequest(RequestType.doJsonPost);
        request.url(baseUrl + url);
        // The string is sent as given, with no check that it is valid JSON.
        request.c(json).b().c(true).a(callback);
    }

    /**
     * post 请求，请求参数以map方式加入
     */
    public static void postJsonMap(String url, Map<String, String> map, g.b.b.d_2 callback) {
        // A null or empty map is serialised as an empty HashMap, so a body is still sent.
        HashMap<String, String> newParamMap = newParamMap();
        if (map != null && !map.isEmpty()) {
            newParamMap.putAll(map);
        }
        String toJson = JsonHelper.getInstance().toJson(newParamMap);
        d_2 request = createRequest(RequestType.doJsonPost);
        request.url(baseUrl + url);
        request.c(toJson).b().c(true).a(callback);
    }

    /**
     * 营销服务创建线索--post 请求，请求消息直接转字符串
     */
    public static void postMarketing(String url, Object object, g.b.b.d_2 callback) {
        String toJson = JsonHelper.getInstance().toJson(object);
        d_2 request = createRequest(RequestType.doJsonPost);
        // Uses a fixed absolute host instead of baseUrl, so the environment choice does not affect
        // it, yet all session headers including the token are still attached.
        request.url("https://marketing-api.vivo.com.cn/" + url);
        request.c(toJson).b().c(true).a(callback);
    }

    /**
     * 获取代理
     */
    public static String getActor() {
        return PrefsCache.getInstance().getString("actor");
    }

    /**
     * 公用参数
     */
    public static String buildCommonParams() {
        // Keys shared with createRequest's headers use the same getters, so both report the same
        // session values.
        Map<String, String> params = new HashMap<>();
        params.put("origin", AppHuanJingFactory.getCurrentModel().getOriginURl());
        params.put("actor", getActor());
        params.put("organ", getOrgan());
        params.put("branch", getBranch());
        params.put("token", getToken());
        params.put("channel", getChannel());
        params.put("userCode", getUserCode());
        params.put("institution_id", PrefsCache.getInstance().getString("branchUcode"));//当前机构id
        params.put("institution_name", PrefsCache.getInstance().getString("organ_name"));//当前机构名称
        params.put("current_identity", PrefsCache.getInstance().getString("current_identity"));//当前身份
        params.put("appVersion", MyApplication.getInstance().getVersionName());
        params.put("platform", "Android");
        params.put("source-host", "app");
        params.put("phone", getUserPhone());
        // These stay empty strings when no user info is cached. The id is stringified by
        // concatenation, e.g. 42 becomes "42".
        String uid = "";
        String name = "";
        String nickname = "";
        String ucode = "";
        UserInfoBean userInfo = PrefsCache.getInstance().getUserInfo();
        if (userInfo != null) {
            ucode = userInfo.getUserUcode();
            uid = userInfo.getId() + "";
            name = userInfo.getName();
            nickname = userInfo.getNickname();
        }
        params.put("name", name);
        params.put("userId", uid);
        params.put("nickname",nickname);
        try {
            // Reads the CHANNEL entry from the app's manifest meta-data. If the package lookup
            // throws NameNotFoundException, download_channel is simply left out and the rest of
            // the JSON is still built.
            String channel = MyApplication.getAppContext().getPackageManager().getApplicationInfo(MyApplication.getAppContext().getPackageName(), PackageManager.GET_META_DATA).metaData.get("CHANNEL").toString();
            params.put("download_channel", channel);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        params.put("userUcode", ucode);
        params.put("osVersion", android.os.Build.VERSION.RELEASE);
        String toJson = JsonHelper.getInstance().toJson(params);
        return toJson;
    }

    /**
     * Returns a new mutable map on each call, so callers never share parameter state.
     */
    public static HashMap<String, String> newParamMap() {
        return new HashMap<>();
    }

    /**
     * 获取学校
     */
    public static String getBranch() {
        return PrefsCache.getInstance().getString("organ_branch");
    }

    /**
     * 获取渠道信息
     */
    public static String getChannel() {
        // A missing or empty organ_channel falls back to "2", and that default is sent in the
        // channel header and common parameters.
        return TextUtils.isEmpty(PrefsCache.getInstance().getString("organ_channel")) ? "2" : PrefsCache.getInstance().getString("organ_channel");
    }

    /**
     * 获取机构
     */
    public static String getOrgan() {
        return PrefsCache.getInstance().getString("organ");
    }

    /**
     * 获取登录用户手机号
     */
    public static String getUserPhone() {
        return PrefsCache.getInstance().getString("user_phone");
    }

    /**
     * 获取token
     */
    public static String getToken() {
        return PrefsCache.getInstance().getString("token");
    }

    /**
     * 获取用户code
     */
    public static String getUserCode() {
        return PrefsCache.getInstance().getString("user_code");
    }
    /**
     * 获取用户ucode
     */
    public static String getUserUcode() {
        return PrefsCache.getInstance().getString("userUcode");
    }

    /**
     * 批量上传图片
     */
    public static void uploadImages(List<LocalMedia> data, final g.b.b.d_2 callback) {
        // Each item's compressed path becomes a part named "file" typed image/png, whatever the
        // real format. An empty list skips the loop but still sends the request.
        List<f_2> params = new ArrayList<>();
        for (int j = 0; j < data.size(); j++) {
            String s = data.get(j).getCompressPath();
            f_2 fileWraper = new f_2("file", "image/png", s);
            params.add(fileWraper);
        }
        d_2 request = createRequest(RequestType.UploadFile);
        request.url(baseUrl + "resource/v1/resource/uploadImage");
        request.d(params).b().c(true).a(callback);
    }
}
