/*
 * Holds a response with a code, message, success flag and a list of branch domain records. Each
 * record ties SaaS and branch codes to a domain, with a pcOrH5 code and root and deletion flags.
 */
package com.teltevex.vep.bean;

import java.util.List;

public class GetSaasBranchDomainBean {

    public Integer code;
    public String message;
    public Boolean success;
    public List<DataBean> data;

    public static class DataBean {

        public Integer id;
        public String saasUcode;
        public String branchUcode;
        public String branchId;
        public Integer pcOrH5;
        public String branchDomain;
        public Boolean rootMechanism;
        public Object status;
        public String createdAt;
        public Integer createdBy;
        public Object updatedAt;
        public Object updatedBy;
        public Boolean isDel;
    }
}
