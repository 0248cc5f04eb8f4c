/*
 * Holds one page of results: counters and flags describing the page, plus list of ListBean rows
 * with ids, type codes, ordering, timestamps, dataJson and content strings.
 */
package com.teltevex.vep.bean;

import java.util.List;

public class HomeQualityCourseBean {

    /**
     * Boxed, so missing values are null rather than zero.
     */
    public Integer pageNum;
    public Integer pageSize;
    public Integer size;
    public Integer startRow;
    public Integer endRow;
    public Integer total;
    public Integer pages;
    public Integer navigatePages;
    public Integer navigateFirstPage;
    public Integer navigateLastPage;
    public Boolean isFirstPage;
    public Boolean isLastPage;
    public Boolean hasPreviousPage;
    public Boolean hasNextPage;
    public Integer nextPage;
    public Integer prePage;
    public List<ListBean> list;
    public List<Integer> navigatepageNums;

    public static class ListBean {

        public Integer id;
        public Integer saasId;
        public Integer type;
        public Integer typeDataId;
        public Integer seq;
        public String createTime;
        public String updateTime;
        public Integer createUserId;
        public Integer updateUserId;
        public Integer isDel;
        public Integer branchId;
        public Integer belongingTag;
        public String dataJson;
        public Integer customIndustryTagId;
        /**
         * content is a plain string kept beside dataJson; neither is parsed here.
         */
        public String content;
    }
}
