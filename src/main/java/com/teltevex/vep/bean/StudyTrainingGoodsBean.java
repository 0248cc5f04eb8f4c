/*
 * Holds one page of entries with boxed paging counters, each possibly null; list holds ListBean
 * entries.
 */
package com.teltevex.vep.bean;

import java.util.List;

public  class StudyTrainingGoodsBean {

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

    public static class ListBean {

        public Integer id;
        public String name;
        public Integer saasId;
        public Integer goodsKinds;
        /**
         * basePrice is a String while salePrice, highestSalePrice and highestBasePrice are
         * Doubles, so mixing them in arithmetic needs parsing, and any of the Doubles may be null.
         */
        public String basePrice;
        public Integer clickCount;
        public Integer branchId;
        public String branchName;
        public Integer tryWatch;
        public Double highestSalePrice;
        public Double highestBasePrice;
        public Double salePrice;
        public String onTime;
        public Integer status;
        public Integer goodsType;
        public Integer priceType;
        public Integer orderNumber;
        /**
         * These three fields are declared as List, so order is kept and duplicates are not
         * removed; each may also be null.
         */
        public List<String> labelNameList;
        public List<Integer> teachingForm;
        public List<Integer> transformationGuidanceList;
        public String pic;
        public String logo;
        public String goodsSellingPoint;

    }
}
