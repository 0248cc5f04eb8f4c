/*
 * Holds one page of course rows: paging counters and flags beside list, where each ListBean
 * carries names, pictures, prices, counts and name lists.
 */
package com.teltevex.vep.bean;

import java.util.List;

public class HomeProfessionalCourseBean {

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
        public String name;
        public Integer goodsType;
        public String picUrl;
        public String logoImg;
        /**
         * basePrice is Object while highestBasePrice is Integer and both sale prices are Double,
         * so each kind of price needs its own handling before any comparison.
         */
        public Object basePrice;
        public Integer highestBasePrice;
        public Double salePrice;
        public Double highestSalePrice;
        public Integer priceType;
        public String goodsSellingPoint;
        public Integer goodsKinds;
        public String type;
        public Integer branchId;
        public String pv;
        public String branchName;
        public Object realGoodsId;
        public String typeDataId;
        public String seq;
        public Integer referId;
        public Integer purchaseNo;
        public Double videoNumber;
        public Double videoTotalTime;
        public List<String> categoryNameList;
        /**
         * Wildcard element type, so elements come back untyped and must be cast.
         */
        public List<?> labelNameList;
    }
}
