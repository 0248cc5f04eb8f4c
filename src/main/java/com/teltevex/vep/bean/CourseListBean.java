/*
 * Holds one page of course goods items. It inherits from BaseListBean and adds a list of
 * CourseItemBean entries. Each item keeps its data in public fields and also exposes getters and
 * setters over the same fields, so field access and accessor access can be used interchangeably.
 * No accessor copies, checks or converts anything, and boxed fields read as null until set.
 */
package com.teltevex.vep.bean;

import java.util.List;

public class CourseListBean extends BaseListBean {


    /**
     * Public, and also reachable through getList and setList. setList stores the caller's list
     * reference, so later changes to that list show up here.
     */
    public List<CourseItemBean> list;

    public List<CourseItemBean> getList() {
        return list;
    }

    public void setList(List<CourseItemBean> list) {
        this.list = list;
    }

    /**
     * One course goods entry. Prices are Double and may be null. basePrice, highestBasePrice,
     * salePrice and highestSalePrice are each stored on their own, with no ordering enforced
     * between them.
     */
    public static class CourseItemBean {

        public Integer id;
        public Integer saasId;
        public String name;
        public Integer branchId;
        public String branchName;
        public Integer goodsKinds;

        /**
         * onTime is kept as a String; nothing here parses it.
         */
        public String onTime;

        public Double basePrice;
        public Integer clickCount;
        public String description;
        public String goodsSellingPoint;
        public Integer goodsType;
        public Double highestBasePrice;
        public Double highestSalePrice;
        public Integer orderNumber;
        public String pic;
        public String logo;
        public Integer priceType;
        /**
         * tryWatch is an Integer here, whereas CourseGoodsDetailBean types its own tryWatch as
         * Object.
         */
        public Integer tryWatch;
        public Integer status;
        /**
         * These list fields hold integer codes. Their getters return the stored list itself rather
         * than a copy.
         */
        public List<Integer> transformationGuidanceList;
        public List<Integer> teachingForm;
        public List<String> labelNameList;

        /**
         * Returns null when no base price was set, since the field is a boxed Double.
         */
        public Double getBasePrice() {
            return basePrice;
        }

        public Integer getBranchId() {
            return branchId;
        }

        public String getBranchName() {
            return branchName;
        }

        public Integer getClickCount() {
            return clickCount;
        }

        public String getDescription() {
            return description;
        }

        public Integer getGoodsKinds() {
            return goodsKinds;
        }

        public String getGoodsSellingPoint() {
            return goodsSellingPoint;
        }

        public Integer getGoodsType() {
            return goodsType;
        }

        public Double getHighestBasePrice() {
            return highestBasePrice;
        }

        public Double getHighestSalePrice() {
            return highestSalePrice;
        }

        public Integer getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getOnTime() {
            return onTime;
        }

        public Integer getOrderNumber() {
            return orderNumber;
        }

        public String getPic() {
            return pic;
        }

        public Integer getPriceType() {
            return priceType;
        }

        public Integer getSaasId() {
            return saasId;
        }

        /**
         * Reads salePrice, which is declared at the bottom of the class; Java lets methods use a
         * field declared later in the class body.
         */
        public Double getSalePrice() {
            return salePrice;
        }

        public Integer getStatus() {
            return status;
        }

        public List<Integer> getTeachingForm() {
            return teachingForm;
        }

        public List<Integer> getTransformationGuidanceList() {
            return transformationGuidanceList;
        }

        public Integer getTryWatch() {
            return tryWatch;
        }

        public void setBasePrice(Double basePrice) {
            this.basePrice = basePrice;
        }

        public void setBranchId(Integer branchId) {
            this.branchId = branchId;
        }

        public void setBranchName(String branchName) {
            this.branchName = branchName;
        }

        public void setClickCount(Integer clickCount) {
            this.clickCount = clickCount;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setGoodsKinds(Integer goodsKinds) {
            this.goodsKinds = goodsKinds;
        }

        public void setGoodsSellingPoint(String goodsSellingPoint) {
            this.goodsSellingPoint = goodsSellingPoint;
        }

        public void setGoodsType(Integer goodsType) {
            this.goodsType = goodsType;
        }

        public void setHighestBasePrice(Double highestBasePrice) {
            this.highestBasePrice = highestBasePrice;
        }

        public void setHighestSalePrice(Double highestSalePrice) {
            this.highestSalePrice = highestSalePrice;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOnTime(String onTime) {
            this.onTime = onTime;
        }

        public void setOrderNumber(Integer orderNumber) {
            this.orderNumber = orderNumber;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setPriceType(Integer priceType) {
            this.priceType = priceType;
        }

        public void setSaasId(Integer saasId) {
            this.saasId = saasId;
        }

        public void setSalePrice(Double salePrice) {
            this.salePrice = salePrice;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }

        /**
         * Stores the reference as given. Passing null clears the value, and getTeachingForm then
         * returns null.
         */
        public void setTeachingForm(List<Integer> teachingForm) {
            this.teachingForm = teachingForm;
        }

        public void setTransformationGuidanceList(List<Integer> transformationGuidanceList) {
            this.transformationGuidanceList = transformationGuidanceList;
        }

        public void setTryWatch(Integer tryWatch) {
            this.tryWatch = tryWatch;
        }

        /**
         * Follows the same sharing rule as the other list accessors: the returned list is the one
         * the item holds, so a caller's edits change the item.
         */
        public List<String> getLabelNameList() {
            return labelNameList;
        }

        public void setLabelNameList(List<String> labelNameList) {
            this.labelNameList = labelNameList;
        }

        /**
         * An ordinary instance field, even though it is declared after the accessors; getSalePrice
         * and setSalePrice in the middle of the class act on it.
         */
        public Double salePrice;

    }


}
