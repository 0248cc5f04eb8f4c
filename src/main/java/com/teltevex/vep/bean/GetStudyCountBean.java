/*
 * Holds one page of study tasks with paging metadata. Each ListBean describes a task's timing,
 * learning totals, progress, flags and per-type item counts.
 */
package com.teltevex.vep.bean;

import java.util.List;

public class GetStudyCountBean {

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


    public static class ListBean {

        public Integer id;
        public String name;
        public String coverUrl;
        public Integer cycleType;
        public Object startTime;
        public Object endTime;
        public Integer learnTotalTime;
        public Boolean isExpired;
        public Boolean isNewTask;
        public Integer studyProcess;
        public Integer courseNum;
        /**
         * remainDays is Object, so numeric use needs a type check first.
         */
        public Object remainDays;
        public Integer taskType;
        public Object applyEndTime;
        public Object applyStartTime;
        /**
         * Declared as a List despite its name, so it can hold duplicates and keeps insertion
         * order.
         */
        public List<Integer> contentTypeSet;
        /**
         * Each TaskItemTypeListBean pairs a type code with the number of items of that type.
         */
        public List<TaskItemTypeListBean> taskItemTypeList;

        public static class TaskItemTypeListBean {

            public Integer count;
            public Integer type;
        }
    }

}
