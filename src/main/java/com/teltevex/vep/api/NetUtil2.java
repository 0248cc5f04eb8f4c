/*
 * Sends requests that carry no session data. createRequest attaches only the origin, app version,
 * platform, source-host and OS version headers, leaving out the actor, organ, branch, token and
 * channel headers that NetUtil adds. postJsonMap, the only sender, copies the caller's map,
 * serialises it with JsonHelper and posts it as JSON to baseUrl plus the path.
 */
package com.teltevex.vep.api;

import com.teltevex.vep.application.MyApplication;

import app.util.JsonHelper;

import g.b.a;
import g.b.g.d_2;

import java.util.HashMap;
import java.util.Map;

/**
 * 文件描述： 该类用于 1.脱离登录状态 2，原来的网络请求是在token不存在的状态下无发请求的
 */
public class NetUtil2 {
    /**
     * Computed once at class initialisation, like NetUtil.baseUrl, so both share the same
     * environment snapshot.
     */
    public static final String baseUrl =  AppHuanJingFactory.getCurrentModel().getDomain();

    public enum RequestType {
        doJsonPost, doPost, doGet,UploadFile
    }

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
        request.addHeader("appVersion", MyApplication.getInstance().getVersionName());
        request.addHeader("platform", "Android");
        request.addHeader("source-host", "app");
        request.addHeader("osVersion", android.os.Build.VERSION.RELEASE);
        return request;
    }
    
    /**
     * 请求参数表
     */
    public static HashMap<String, String> newParamMap() {
        return new HashMap<>();
    }

    /**
     * post 请求，请求参数以map方式加入
     *
     * @param url
     *            请求URL
     * @param paramap
     *            请求参数
     */
    public static void postJsonMap(String url, Map<String, String> paramap, g.b.b.d_2 callback) {
        HashMap<String, String> map = newParamMap();
        // Only null is checked here; an empty map copies nothing either way, so the body matches
        // NetUtil.postJsonMap for the same input.
        if (paramap != null) {
            map.putAll(paramap);
        }
        String toJson = JsonHelper.getInstance().toJson(map);
        d_2 request = createRequest(RequestType.doJsonPost);
        request.url(baseUrl + url);
        request.c(toJson).b()
                .c(true).a(callback);
    }
}
