/*
 * Wraps a status code, message and success flag around a list of entries, each carrying an id, a
 * type and an InfoBean holding discount and threshold.
 */
package com.teltevex.vep.bean;

import java.util.List;

public  class StudyFindCouponsBean{

    public Integer code;
    public String message;
    public Boolean success;
    public List<DataBean> data;

    public static class DataBean {

        public Integer id;
        public Integer type;
        public InfoBean info;

        public static  class InfoBean {

            public Double discount;
            public Integer threshold;
        }
    }
}
