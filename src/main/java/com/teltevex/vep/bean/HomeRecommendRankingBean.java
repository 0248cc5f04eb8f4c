package com.teltevex.vep.bean;

import java.util.List;

/**
 * Holds one page of ranked items and its paging metadata. Boxed fields stay null when the key is
 * absent.
 */
public class HomeRecommendRankingBean {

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
         * All four price fields are Object. Under Gson a JSON number becomes a Double, so convert
         * before doing arithmetic.
         */
        public Object basePrice;
        public Object highestBasePrice;
        public Object salePrice;
        public Object highestSalePrice;
        public Integer priceType;
        public String goodsSellingPoint;
        public Integer goodsKinds;
        public Integer basicOrderNum;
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
        /**
         * status is Object, so it holds whatever structure the JSON provides.
         */
        public Object status;
        public List<String> categoryNameList;
        public List<String> labelNameList;
    }
}
