/*
 * Holds one page of a paged result: boxed paging counters, page numbers and a list of flat records
 * with tags, ordering and a dataJson string.
 */
package com.teltevex.vep.bean;

import java.util.List;

public class HomeBigShotBean {

    /**
     * Unlike the int counters in HomeAllWatchBean, these are Integer, so an absent value is null,
     * and unboxing it into an int throws NullPointerException.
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
        /**
         * dataJson is kept as a String; this class does not parse its contents.
         */
        public String dataJson;
        public Integer id;
        public Integer isDel;
        public Integer saasId;
        public Integer seq;
        public Integer type;
        public Integer typeDataId;
        public String updateTime;
        public Integer updateUserId;
    }
}
