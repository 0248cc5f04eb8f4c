/*
 * Holds a city name and code with a selection flag, and builds a fixed starter list of twelve
 * entries for picking a city.
 */
package com.teltevex.vep.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门城市
 */

public class HotCityBean {
    public String cityName;
    public String cityCode;
    /**
     * Starts false; nothing in this class changes it except setSelect.
     */
    public boolean isSelect;

    public HotCityBean(String cityName, String cityCode) {
        this.cityName = cityName;
        this.cityCode = cityCode;
    }

    /**
     * Builds a new list on each call, so selection flags set on one returned list do not carry
     * into the next; the first entry uses code "0000" and the rest follow in the order added.
     */
    public static List<HotCityBean> getHotListDate() {
        List<HotCityBean> list = new ArrayList<>();
        list.add(new HotCityBean("全国", "0000"));
        list.add(new HotCityBean("北京市", "1101"));
        list.add(new HotCityBean("重庆市", "5001"));
        list.add(new HotCityBean("广州市", "4401"));
        list.add(new HotCityBean("上海市", "3101"));
        list.add(new HotCityBean("南京市", "3201"));
        list.add(new HotCityBean("杭州市", "3301"));
        list.add(new HotCityBean("武汉市", "4201"));
        list.add(new HotCityBean("成都市", "5101"));
        list.add(new HotCityBean("天津市", "1201"));
        list.add(new HotCityBean("深圳市", "4403"));
        list.add(new HotCityBean("哈尔滨市", "2301"));

        return list;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

}
