/*
 * Holds one flat record of live-stream and goods fields, with no nesting beyond two string lists.
 * Most values, including flags and counts, are strings, while a few are primitives or Double.
 */
package com.teltevex.vep.bean;

import java.util.List;

/**
 * 查询最近视频直播
 */

public class HomeRecentLiveBean2 {

    /**
     * Primitive int: an absent value leaves 0, so 0 cannot be told apart from missing; the same
     * holds for pv and status.
     */
    public int id;

    /**
     * Numeric-looking fields such as ids, counts and flags are strings here, so compare them with
     * equals and parse them before doing arithmetic.
     */
    public String createUserId;

    public String createTime;

    public String saasId;

    public String updateUserId;

    public String updateTime;

    public String isDel;

    public String videoId;

    public String groupId;

    public String logoImg;

    public String propagatePic;

    public String picUrl;

    public String coverUrl;

    public int pv;

    public Double salePrice;

    public String goodsSellingPoint;

    public String goodsKinds;

    public String praiseNum;

    public String playNum;

    public String goodsType;

    public String releaseTime;

    public String teacherUserId;

    public String title;

    public String stream1Status;

    public String stream2Status;

    public String stream3Status;

    public String stream4Status;

    public String trainIdBranchId;

    public String planEndTime;

    public String name;

    public String followNum;

    public String actualEndTime;

    public String actualStartTime;

    public String beginTime;

    public String isScreen;

    public String isRecord;

    public String viewTime;

    public int status;

    public String liveStatus;

    public String resourceId;

    public String shareNum;

    public String isForbidden;

    public String isExamine;

    public String isReplay;

    public String liveLayout;

    public String backStatus;

    public Integer priceType;

    public String warmPic;

    public String roomId;

    public String roomStatus;

    public Double highestBasePrice;

    public Double highestSalePrice;

    public String onFile;

    public String branchId;

    public String branchName;

    /**
     * basePrice is a string while highestBasePrice and highestSalePrice are Double, so prices need
     * conversion before being compared.
     */
    public String basePrice;

    public List<String> keywordTag;

    public List<String> labelNameList;

}
