/*
 * Mirrors one page of a paged exam list; each ListBean is one exam record with its source, type,
 * status, button state, cover and flags. All numbers and flags are boxed, so missing values arrive
 * as null and must be checked before unboxing.
 */
package com.teltevex.vep.bean;

import java.util.List;

public class MyExamBean {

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

    public static class ListBean {

        public Integer id;
        public Integer userId;
        public Integer examId;
        public String createTime;
        public String updateTime;
        public Integer createUserId;
        public Integer updateUserId;
        public String examName;
        public String sourceName;
        public Integer sourceType;
        public Integer type;
        public Integer branchId;
        public Integer examType;
        public Integer bussinessId;
        /**
         * startTime and endTime are typed Object, unlike the String createTime, so their runtime
         * type must be checked before use.
         */
        public Object startTime;
        public Object endTime;
        public Integer isDel;
        public Integer status;
        public String obtainTime;
        public Integer paperType;
        public Integer buttonStatus;
        public Integer saasId;
        public Integer isLimitTime;
        public Object lockCourseRate;
        public Object lockExamCondition;
        public String coverUrl;
        /**
         * Boolean, not boolean: a missing flag is null, so test Boolean.TRUE.equals(showNew)
         * rather than unboxing it.
         */
        public Boolean showNew;
        public Boolean showLock;
    }
}
