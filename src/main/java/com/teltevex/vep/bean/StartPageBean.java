/*
 * Holds one page of entries plus paging counters as plain public fields, with no logic; each entry
 * in list is a ListBean. The counters are primitive ints, so a count that is never assigned reads
 * 0 rather than null, while the four Boolean flags stay null until set.
 */
package com.teltevex.vep.bean;

import java.util.List;

public class StartPageBean {

    public int total;
    public int pageNum;
    public int pageSize;
    public int size;
    public int startRow;
    public int endRow;
    public int pages;
    public int prePage;
    public int nextPage;
    /**
     * Boxed Boolean, so it can be null; unboxing a null value, as in if (isFirstPage), throws
     * NullPointerException.
     */
    public Boolean isFirstPage;
    public Boolean isLastPage;
    public Boolean hasPreviousPage;
    public Boolean hasNextPage;
    public int navigatePages;
    public int navigateFirstPage;
    public int navigateLastPage;
    public List<ListBean> list;
    public List<Integer> navigatepageNums;

    public static class ListBean {

        public int id;
        public int saasId;
        public int branchId;
        public String name;
        public String imageUrl;
        public int jumpType;
        public int jumpPage;
        public String jumpUrl;
        public String createTime;
        public int createUserId;
        public String updateTime;
        public int updateUserId;
        public int isDel;
        public int isJump;
        public int countdown;
        public int isCountdown;
        public Object enableStatus;
        public int totalHits;
        public int yesterdayHits;
        public Object yesterdayDateTime;
    }
}
