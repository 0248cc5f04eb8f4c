/*
 * Holds one page of exam entries with paging metadata. Each ListBean describes one exam entry: its
 * source, timing, lock conditions and display flags.
 */
package com.teltevex.vep.bean;

import java.util.List;

public class GetExamsCountBean {


    public Integer total;
    public Integer pages;
    public Integer pageNum;
    public Integer size;
    public Integer pageSize;
    public Integer nextPage;
    public Integer prePage;
    public Boolean isFirstPage;
    public Boolean isLastPage;
    public Boolean hasPreviousPage;
    public Boolean hasNextPage;
    public Integer navigatePages;
    public Integer startRow;
    public Integer endRow;
    public Integer navigateFirstPage;
    public Integer navigateLastPage;

    public List<Integer> navigatepageNums;

    public List<ListBean> list;

    /**
     * Times come in mixed forms. createTime, updateTime and obtainTime are Strings, while
     * startTime and endTime are Object, so callers must handle each form separately.
     */
    public static class ListBean {

        public Integer id;
        public Integer saasId;
        public Integer branchId;
        public Integer sourceType;
        public Integer bussinessId;
        public Integer type;
        public Object endTime;
        public String coverUrl;
        public Integer userId;
        public Integer examId;
        public String createTime;
        public Integer createUserId;
        public String updateTime;
        public Integer updateUserId;
        public Integer isLimitTime;
        public Integer paperType;
        public String examName;
        public Integer examType;
        public Integer isDel;
        public String sourceName;
        public Object lockExamCondition;
        public Object lockCourseRate;
        public Object startTime;
        public Integer status;

        /**
         * buttonStatus, showNew and showLock are display flags carried beside the exam's status;
         * nothing here derives one from another.
         */
        public Integer buttonStatus;

        public Boolean showNew;

        public Boolean showLock;
        public String obtainTime;
    }
}
