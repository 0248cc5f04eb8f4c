/*
 * Wraps a response envelope whose data list holds flat records with ids, tags, ordering and a
 * dataJson string.
 */
package com.teltevex.vep.bean;

import java.util.List;

public class HomeAroundLookBean {

    public Integer code;
    public String message;
    public Boolean success;

    public List<DataBean> data;

    public static class DataBean {

        public Integer belongingTag;
        public Integer branchId;
        public String createTime;
        public Integer createUserId;
        public Integer customIndustryTagId;
        public String dataJson;
        public Integer id;
        public Integer isDel;
        public Integer saasId;
        public Integer seq;
        public Integer type;
        /**
         * typeDataId is a Long, wider than the Integer ids beside it, so values beyond the int
         * range still fit.
         */
        public Long typeDataId;
        public String updateTime;
        public Integer updateUserId;

    }
}
