/*
 * Holds one page of course-like rows: paging counters and flags beside list, where each ListBean
 * carries names, pictures, prices, counts, and category and label name lists.
 */
package com.teltevex.vep.bean;

import java.util.List;

public class HomeElaborateCourseBean {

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
         * basePrice and salePrice are Double while the highest* prices are Object, so those can
         * hold any JSON form, including a string or null, and need a type check before arithmetic.
         */
        public Double basePrice;
        public Object highestBasePrice;
        public Double salePrice;
        public Object highestSalePrice;
        public Integer priceType;
        public String goodsSellingPoint;
        public Integer goodsKinds;
        public Integer basicOrderNum;
        public String type;
        public Integer branchId;
        /**
         * pv, typeDataId and seq are strings here, not numbers, so comparing or sorting them is
         * textual: "10" sorts before "9".
         */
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
        public List<String> labelNameList;
    }
}
