/*
 * Keeps one shared fixed list of three entries, each holding a label, a description, a color
 * resource id, a url and a drawable resource id.
 */
package com.teltevex.vep.bean;

import com.teltevex.vep.R;

import java.util.Arrays;
import java.util.List;

public class HomeDataByIdBean3 {
    /**
     * All three entries pass empty strings for des and url. The list is fixed-size, so entries can
     * be replaced but not added or removed.
     */
    public static List<HomeDataByIdBean3> beans = Arrays.asList(
            new HomeDataByIdBean3("市民云学堂",  "", R.color.color_1773de, "", R.mipmap.img_home_imgs_arrow_1),
            new HomeDataByIdBean3("安全与应急管理培训服务平台", "", R.color.color_a57500, "", R.mipmap.img_home_imgs_arrow_2),
            new HomeDataByIdBean3("运动员职业发展平台", "", R.color.color_006077, "", R.mipmap.img_home_imgs_arrow_3));

    public String name;
    public String des;
    /**
     * frontColor holds a color resource id, not a color value, so it must be resolved through
     * resources before drawing.
     */
    public int frontColor;
    public String url;
    public int imageBgId;

    /**
     * The arguments come in the order name, des, frontColor, url, imageBgId, so the two int
     * arguments are separated by url and are easy to swap by mistake.
     */
    public HomeDataByIdBean3 (String name, String des, int frontColor, String url, int imageBgId) {
        this.name = name;
        this.des = des;
        this.frontColor = frontColor;
        this.url = url;
        this.imageBgId = imageBgId;
    }
}
