/*
 * Holds a response envelope with a numeric code, a message, a success flag and a list of
 * certificate records, each a flat DataBean whose public fields are read and written directly.
 */
package com.teltevex.vep.bean;

import java.util.List;

public class GetfindMyCertificatesCountBean {

    public Integer code;
    public String message;
    public Boolean success;

    /**
     * No list is assigned by default, so data stays null until a value is set, and callers must
     * check it before iterating.
     */
    public List<DataBean> data;

    public static class DataBean {

        public String businessName;
        public Integer businessType;
        public String businessTypeLabel;
        public String cardId;
        public String certName4Export;
        public Integer certificateTemplateId;
        public String certifiedTime;
        public Integer id;
        public Integer isAuthentication;
        public String issuedBy;
        public String name;
        public String number;
        public String phone;
        public Integer status;
        public Integer type;
        public String typeName;
        public String url;
        /**
         * userAuthenStatus is typed Object, so callers must check or cast whatever value it holds
         * before using it.
         */
        public Object userAuthenStatus;
        public Integer userId;
        public String userName;

    }
}
