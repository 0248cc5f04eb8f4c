/*
 * Wraps a response envelope whose data list holds goods records with prices, branch details, and
 * category and label name lists.
 */
package com.teltevex.vep.bean;

import java.util.List;

public class HomeCertificateLearnAdapterBean {

    public Integer code;
    public String message;
    public Boolean success;

    public List<DataBean> data;

    public static class DataBean {

        /**
         * The price fields use different types: basePrice is a String, salePrice and
         * highestSalePrice are Double, and highestBasePrice is Object. Comparing them needs
         * conversion first.
         */
        public String basePrice;
        public Integer branchId;
        public String branchName;
        public Integer goodsKinds;
        public String goodsSellingPoint;
        public Integer goodsType;
        public Object highestBasePrice;
        public Double highestSalePrice;
        public Integer id;
        public String logoImg;
        public String name;
        public String picUrl;
        public Integer priceType;
        public Object pv;
        public Object realGoodsId;
        public Object referId;
        public Integer saasId;
        public Double salePrice;
        public List<String> categoryNameList;
        public List<String> labelNameList;
    }
}
