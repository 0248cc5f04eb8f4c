/*
 * Holds one page of entries with boxed paging counters that may each be null; list holds ListBean
 * entries.
 */
package com.teltevex.vep.bean;

import java.util.List;

public  class StudyEntityGoodsBean {

    public Integer total;
    public Integer pageNum;
    public Integer pageSize;
    public Integer size;
    public Integer startRow;
    public Integer endRow;
    public Integer pages;
    public Integer prePage;
    public Integer nextPage;
    public Boolean isFirstPage;
    public Boolean isLastPage;
    public Boolean hasPreviousPage;
    public Boolean hasNextPage;
    public Integer navigatePages;
    public Integer navigateFirstPage;
    public Integer navigateLastPage;
    public List<ListBean> list;
    public List<Integer> navigatepageNums;

    public static  class ListBean {

        public Integer id;
        public String name;
        public String picUrl;
        /**
         * salePrice is a Double but basePrice is a String, so comparing or subtracting them needs
         * basePrice parsed first, which fails on text that is not a number.
         */
        public Double salePrice;
        public Integer priceType;
        public String basePrice;
        public Integer sales;
        public Integer branchId;
        public String branchName;
        public String branchLogo;
        public Integer branchType;
        public Integer status;
        public List<String> labels;

    }
}
