/*
 * Holds the details of one course goods item in public mutable fields, with nested types for
 * try-watch entries and for the training goods detail. Two methods derive values from those
 * fields. isOverType checks the order's validity window against the current clock, and listItemId
 * collects the item ids from tryWatchList. Neither method changes a field, and both read the
 * fields when called, so call them only after the fields are filled.
 */
package com.teltevex.vep.bean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CourseGoodsDetailBean {


    public Integer id;
    public Integer saasId;
    public Integer branchId;
    public String branchName;
    public String profession;
    public Integer userId;
    public String name;
    public Integer categoryId;
    public Integer status;
    public Integer goodsKinds;
    public String skillLevel;
    public List<String> labelNameList;
    public String desc;
    public Integer validityType;
    public String trainingStartTime;
    public String trainingEndTime;
    public String picUrl;
    public String signUpEndTime;
    public Boolean signUpExpired;
    public Integer cycleType;
    public Integer isFree;
    public String signUpStartTime;
    public Integer referId;
    public Object basePrice;
    public Object days;
    public Integer purchaseNo;
    public Integer isOrder;
    public Long startTime;
    public Object tryWatch;
    public Object orderGroup;
    public Integer goodsType;
    public Long endTime;
    public Integer basicOrderNum;
    public Integer finishDays;
    public Double salePrice;

    public Boolean hidePriceTag;
    public List<TryWatchListBean> tryWatchList;
    public String workType;
    public Double studyHoursNum;
    public Integer videoNum;

    public Object secKillActivity;
    public Object shoppingGroup;

    /**
     * The nested detail types basePrice as Double, while the outer basePrice is Object, so prices
     * are held in different types at the two levels.
     */
    public MallTrainingGoodsDetailBean mallTrainingGoodsDetail;

    public Integer taskType;

    // "oks": ordered and inside the validity period, "no1": not started yet,
    // "no2": expired, "ok": not ordered or no matching validity type
    public String isOverType() {
        // isOrder and validityType are unboxed by ==, so each must be non-null when it is reached.
        // endTime and startTime are epoch milliseconds given to Date. Type 4 looks only at
        // endTime. Types 2 and 3 also need startTime. Type 1 returns oks without looking at any
        // time. An ordered item with a null endTime and type 2, 3 or 4 falls through to ok.
        if (isOrder == 1) {
            if (endTime != null && validityType == 4) {
                Date endTime0 = new Date(endTime);
                Date now = new Date();
                if (endTime0.getTime() >= now.getTime()) {
                    return "oks";
                } else {
                    return "no2";
                }
            } else if (endTime != null && (validityType == 2 || validityType == 3)) {
                Date endTime0 = new Date(endTime);
                Date startTime0 = new Date(startTime);
                Date now = new Date();
                // A start equal to now counts as inside the window. For example, type 2 with the
                // start one day ahead and the end thirty days ahead fails this test and gives no1.
                // An end already past with a start still ahead also gives no1, because the start
                // check comes next.
                if (endTime0.getTime() >= now.getTime() && startTime0.getTime() <= now.getTime()) {
                    return "oks";
                } else if (startTime0.getTime() >= now.getTime()) {
                    return "no1";
                } else {
                    return "no2";
                }
            }
            else if (validityType == 1) {
                return "oks";
            }
        }
        return "ok";
    }


    /**
     * Returns a new list, never null, holding each tryWatchList entry's itemId in list order. A
     * null or empty tryWatchList gives an empty list, and a null itemId is added as null. For
     * example, entries with itemIds 7 and 9 give [7, 9].
     */
    public List<Integer> listItemId(){
        List<Integer> list = new ArrayList<>();
        list.clear();
        if (tryWatchList != null&&tryWatchList.size()>0) {
            for (int i=0;i<tryWatchList.size();i++){
                list.add(tryWatchList.get(i).itemId);
            }
        }
        return list;
    }

    public static class TryWatchListBean {
        public Integer value;
        public Integer itemId;
    }


    public static class MallTrainingGoodsDetailBean {

        public Integer id;
        public Object goodsKinds;
        public Integer saasId;
        public String name;
        public Double salePrice;
        public Double basePrice;
        public String pic;
        public String description;
        public Integer branchId;
        public String branchName;
        public String branchAddr;
        public String branchPhone;
        public Object mediaResourceId;
        public Double highestBasePrice;
        public Double highestSalePrice;


        public String courseHighlights;

        public List<Integer> transformationGuidanceList;
        public Integer classAttendance;
        public String learningObjectives;
        public List<Integer> teachingForm;
        public String applicableObject;
        public String goodsSellingPoint;
        public String videoValue;
        public Integer courseType;
        public Integer priceType;
        public List<String> picUrlList;
        public String logo;
        public List<String> categoryPath;
    }
}
