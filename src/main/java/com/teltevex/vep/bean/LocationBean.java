/*
 * Groups cities under one index letter, each city a code and name pair.
 */
package com.teltevex.vep.bean;

import java.util.List;

public class LocationBean {

    public String letter;
    public List<CityListBean> cityList;

    public static class CityListBean {

        public String code;
        public String name;
    }
}
