/*
 * Mirrors one page of a paged list of live sessions: the outer fields describe the page and its
 * navigation, and each ListBean in list describes one session. Every number and flag is a boxed
 * type, so a value absent from the source stays null instead of 0 or false, and unboxing it throws
 * a NullPointerException.
 */
package com.teltevex.vep.bean;

import java.util.List;

public class LiveBean {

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

    /**
     * One session's data as plain public fields with no methods, so nothing normalises or defaults
     * any value.
     */
    public static class ListBean {

        public Integer id;
        public String title;
        public Integer saasId;
        public Integer branchId;
        public String branchName;
        public String groupId;
        public String propagatePic;
        public String warmPic;
        public String beginTime;
        public String planEndTime;
        public Integer isRecord;
        public Integer teacherUserId;
        public Integer status;
        /**
         * Fields typed Object, such as this one, keep whatever type the deserialiser creates, so
         * check the runtime type before casting.
         */
        public Object descrption;
        public Integer liveStatus;
        public String roomId;
        public String actualEndTime;
        public Object backTerm;
        public Object watchNumbers;
        public String logoImg;
        public Integer onFile;
        public Integer liveLayout;
        public Integer isScreen;
        public Integer roomStatus;
        public Integer isForbidden;
        public Object backStatus;
        public Integer viewTime;
        public Object addMin;
        public Integer isDel;
        public Integer createUserId;
        public String createTime;
        public Integer updateUserId;
        public Object updateUser;
        public String updateTime;
        public Object bjyTeacherCode;
        public Object bjyAdminCode;
        public Object saasName;
        public Object replayResourceId;
        public Object teacherName;
        public Integer isExamine;
        public String actualStartTime;
        public Integer stream1Status;
        public Integer stream2Status;
        public Integer stream3Status;
        public Integer stream4Status;
        public Integer isReplay;
    }
}
