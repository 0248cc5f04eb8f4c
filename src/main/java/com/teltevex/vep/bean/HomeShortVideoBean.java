/*
 * Holds one short-video record with counts, ids and user flags, plus a nested DetailExtBean
 * describing the stored file and its audit result.
 */
package com.teltevex.vep.bean;

/**
 * 查询短视频
 */

public class HomeShortVideoBean {

    /**
     * Primitive ints default to 0 when absent, so a 0 count or flag cannot be told from a missing
     * one.
     */
    public int id;
    public int saasId;
    public String title;
    public String coverUrl;
    public int branchId;
    public String branchName;
    public String logoImg;
    public String videoId;
    public int resourceId;
    public int followNum;
    public int createUserId;
    public int updateUserId;
    public int isDel;
    public int source;
    public String updateTime;
    public String releaseTime;
    public int status;
    public String createTime;
    public int playNum;
    public int shareNum;
    public int praiseNum;
    public int userIsFollow;
    public int userIsPraise;
    public String createUserName;
    public Object auditList;
    public Object labellist;
    /**
     * Not initialized, so it is null until set; check it before reading file details.
     */
    public DetailExtBean detailExt;

    public static class DetailExtBean {

        public String auditStatus;
        public String auditLabel;
        public String auditSuggestion;
        public String title;
        public String videoId;
        public Object auditAbnormalModules;
        public int size;
        public String fileSuffix;
        public Object fileUrl;
        /**
         * Double, so fractional durations survive; size stays an int.
         */
        public Double  duration;
        public String fileName;
        public String snapshots;
        public int id;
        public int shortVideoId;
        public int saasId;
        public int branchId;
        public String vodStatus;//视频状态
        public String vodStatusName;//审核结果描述

    }
}
