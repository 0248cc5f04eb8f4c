/*
 * Holds one coupon's definition and the user's receipt of it: value, full-minus amount or
 * discount, receive and use windows, limits, stock and the goods it applies to.
 */
package com.teltevex.vep.bean;

public class GetMoreCouponBean {

    public Integer id;
    public String ucode;
    public Integer saasId;
    public Integer branchId;
    public String branchName;
    public Integer couponUserId;
    public String name;

    public Integer type;
    public String typeName;
    /**
     * value, fullMinus and discount are separate Double fields. This class does not choose which
     * one applies, and nothing checks that only one is set.
     */
    public Double value;
    public Double fullMinus;
    public Double discount;
    public String description;
    public Integer limitNum;
    public Object isReceiveStatus;
    public Integer receiveNum;
    public Integer isApplyGoodsType;
    public Integer receiveType;
    public Integer isDel;
    public Object isReceiveType;
    public Integer createUserId;
    public String couponConten;
    public String createTime;
    /**
     * The receive and use windows are Strings and are not parsed here.
     */
    public String receiveStartTime;

    public String receiveEndTime;

    public Integer isCouponThreshold;


    public String useExplain;
    public String useStartTime;
    public String useEndTime;
    public String updateTime;

    public Integer useModel;
    public Integer updateUserId;
    public String goodsId;

    public Integer status;
    public String jumpUrl;

    public Integer useNum;
    public Integer useDay;

    public Integer stock;
    public Integer useCouponType;

    public Integer sendSource;

    public Integer goodsKinds;

}
