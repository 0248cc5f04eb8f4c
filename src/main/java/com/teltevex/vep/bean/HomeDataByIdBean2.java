/*
 * Keeps two fixed lists of entries, each built by the one constructor from a label, a url string,
 * a drawable resource id, a title and a login flag. The lists are public static, so every caller
 * reads the same shared instances.
 */
package com.teltevex.vep.bean;

import applet.bridge.ApiNames;

import com.teltevex.vep.R;

import java.util.Arrays;
import java.util.List;

public class HomeDataByIdBean2 {

    /**
     * Arrays.asList gives a fixed-size list: set works, but add and remove throw
     * UnsupportedOperationException. The field is not final, so the whole list can also be
     * replaced. The first five entries use the url "1" with an empty title. Only one entry sets
     * needLogin to true.
     */
    public static List<HomeDataByIdBean2> beans = Arrays.asList(
            new HomeDataByIdBean2("人工智能", "1", R.mipmap.icon_rgzn, "", false),
            new HomeDataByIdBean2("体教融合", "1", R.mipmap.icon_tjrh, "", false),
            new HomeDataByIdBean2("市场营销", "1", R.mipmap.icon_scyx, "", false),
            new HomeDataByIdBean2("大健康", "1", R.mipmap.icon_dyjk, "", false),
            new HomeDataByIdBean2("智能制造", "1", R.mipmap.icon_znzz, "", false),
            new HomeDataByIdBean2("应急", "https://static-page.example/c-vep-new/pages/Emergency/index.html", R.mipmap.icon_emergency, "应急行业", false),
            new HomeDataByIdBean2("康养", "https://partner-m.example/home", R.mipmap.icon_kangyang, "人教培", true),
            new HomeDataByIdBean2("家政", "https://static-page.example/c-vep-new/pages/HouseKeeping/index.html", R.mipmap.icon_houkeeping, "家政行业", false),
            new HomeDataByIdBean2("军培", "https://static-page.example/c-vep-new/pages/MilitaryTraining/index.html", R.mipmap.icon_military, "退役军人培训", false),
            new HomeDataByIdBean2("交通", "https://static-page.example/c-vep-new/pages/Transportation/index.html", R.mipmap.icon_transportation, "交通行业", false));

    /**
     * Holds a single entry whose url comes from ApiNames.modularPagePath rather than a literal
     * string.
     */
    public static List<HomeDataByIdBean2> beans1 = Arrays.asList(
            new HomeDataByIdBean2("市民云学堂", ApiNames.modularPagePath, R.mipmap.icon_csr, "", false)
    );

    public String name;
    public String url;
    /**
     * The constructor never sets enterType, so every entry in both lists has 0 there unless it is
     * assigned later.
     */
    public int enterType;
    public int imageBgId;
    public String title;
    public Boolean needLogin;

    /**
     * The constructor stores its arguments as given, with no checks, so a null url or title passes
     * straight through.
     */
    public HomeDataByIdBean2(String name, String url, int imageBgId, String title, Boolean needLogin) {
        this.name = name;
        this.url = url;
        this.imageBgId = imageBgId;
        this.title = title;
        this.needLogin = needLogin;
    }
}
