/*
 * Holds one page of entries with boxed paging counters, each possibly null. Each ListBean carries
 * task details plus a taskItemTypeList of type and count pairs.
 */
package com.teltevex.vep.bean;

import java.util.List;

public  class TrainingTaskBean {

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

    public static  class ListBean {

        public Integer id;
        public Integer taskType;
        public String name;
        public Boolean isNewTask;
        /**
         * These three fields are typed Object, so any value may arrive here; reading them needs an
         * instanceof check before casting.
         */
        public Object remainDays;
        public Object applyStartTime;
        public Object applyEndTime;
        public String startTime;
        public String endTime;
        public Boolean isExpired;
        public Integer studyProcess;
        public Integer learnTotalTime;
        public Integer cycleType;
        public Integer courseNum;
        public String coverUrl;
        /**
         * Declared as a List, so order is kept and duplicates are not removed; it may also be
         * null.
         */
        public List<Integer> contentTypeSet;
        public List<TaskItemTypeListBean> taskItemTypeList;

        /**
         * Each entry pairs a type with a count; both are boxed and may be null.
         */
        public static  class TaskItemTypeListBean {

            public Integer type;
            public Integer count;
        }
    }
}
