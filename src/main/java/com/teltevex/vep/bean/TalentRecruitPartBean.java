/*
 * Holds a total and a list of ContentBean records, each with string ids and names, audit
 * timestamps and a nested DataBean of mostly string fields. Fields typed Object accept any value,
 * so reading them needs an instanceof check before a cast.
 */
package com.teltevex.vep.bean;

import java.util.List;

public  class TalentRecruitPartBean {

    public Integer total;
    public List<ContentBean> content;

    public static class ContentBean {

        /**
         * Every id here, including branchId and userId, is a String, so comparisons must use
         * equals.
         */
        public String id;
        public String tenementId;
        public String schemaId;
        public String schemaName;
        public String branchId;
        public String branchName;
        public String branchImg;
        public String userId;
        public Object groupName;
        public Object status;
        public DataBean data;
        public String createdAt;
        /**
         * Boxed Boolean, so it may be null; unboxing it in a condition then throws
         * NullPointerException.
         */
        public Boolean del;
        public Object sort;
        public String createdBy;
        public String updatedAt;
        public String updatedBy;

        public static class DataBean {

            public String a10012;
            public String a10006;
            public String auditStatus;
            /**
             * sheet and clickCount are the only Integer fields in DataBean; the rest are String or
             * Object.
             */
            public Integer sheet;
            public String trackStatus;
            public String contractSign2Status;
            public String tenderStatus;
            public Object bidMobile;
            public Object tenderTime;
            public Object toTenderEvaluate;
            public String closeStatus;
            public String releaseType;
            public Object auditName;
            public String auditTime;
            public Integer clickCount;
            public Object contractId;
            public Object contractPreviewUrl;
            public String contractStatus;
            public String contractSign1Status;
            public String a10013;
            public String a10011;
            public String auditContent;
            public Object bidName;
            public String a10014;
            public Object toServiceEvaluate;
            public String a10008;
            public String a10009;
            public String a10004;
            public String a10010;
            public Object bidTime;
        }
    }
}
