/*
 * Holds one page of a paged result whose items are flat records with tags, ordering, a dataJson
 * string and a trainIdBranchId string.
 */
package com.teltevex.vep.bean;

import java.util.List;

public class HomeCollegeServiceBean{

    /**
     * All counters are boxed Integer or Boolean, so each can be null, and unboxing needs a check.
     */
    public Integer endRow;
    public Boolean hasNextPage;
    public Boolean hasPreviousPage;
    public Boolean isFirstPage;
    public Boolean isLastPage;
    public Integer navigateFirstPage;
    public Integer navigateLastPage;
    public Integer navigatePages;
    public Integer nextPage;
    public Integer pageNum;
    public Integer pageSize;
    public Integer pages;
    public Integer prePage;
    public Integer size;
    public Integer startRow;
    public Integer total;
    public List<ListBean> list;
    public List<Integer> navigatepageNums;

    public static class ListBean {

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
        /**
         * trainIdBranchId is a String, while branchId beside it is an Integer.
         */
        public String trainIdBranchId;
        public Integer type;
        public Integer typeDataId;
        public String updateTime;
        public Integer updateUserId;
    }
}
