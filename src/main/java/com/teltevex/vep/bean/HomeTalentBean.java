/*
 * Holds a response envelope of code, message and success with a list of DataBean entries, each
 * carrying two lists of RecruitInfosBean.
 */
package com.teltevex.vep.bean;

import java.util.List;

/**
 * 查询首页人才库
 */

public class HomeTalentBean {

    public Integer code;
    public String message;
    public Boolean success;
    public List<DataBean> data;

    public static class DataBean {

        public Integer id;
        public Integer branchId;
        public String branchName;
        public String logoImg;
        /**
         * outputInfos reuses RecruitInfosBean, so both lists share its three string fields.
         */
        public List<RecruitInfosBean> outputInfos;
        public List<RecruitInfosBean> recruitInfos;
        public List<String> industryFieldLabels;

        public static class RecruitInfosBean {

            public String id;
            public String peopleCount;
            public String title;
        }
    }
}
