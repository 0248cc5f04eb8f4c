/*
 * Holds one page of organization rows with paging counters and flags; each ListBean nests a list
 * of RecruitInfosBean entries with job fields such as salary and education codes.
 */
package com.teltevex.vep.bean;

import java.util.List;

public class HomeJobRecruitmentBean {

    /**
     * Boxed, so absent counters are null rather than zero.
     */
    public Integer pageNum;
    public Integer pageSize;
    public Integer size;
    public Integer startRow;
    public Integer endRow;
    public Integer total;
    public Integer pages;
    public Integer navigatePages;
    public Integer navigateFirstPage;
    public Integer navigateLastPage;
    public Boolean isFirstPage;
    public Boolean isLastPage;
    public Boolean hasPreviousPage;
    public Boolean hasNextPage;
    public Integer nextPage;
    public Integer prePage;
    public List<ListBean> list;
    public List<Integer> navigatepageNums;

    public static class ListBean {

        public Integer id;
        public String logoImg;
        public String enterpriseType;
        public String enterpriseScale;
        public String address;
        public Integer branchId;
        public String branchName;
        public List<String> industryFieldLabels;
        /**
         * Not initialized, so it is null until assigned; check before iterating.
         */
        public List<RecruitInfosBean> recruitInfos;

        public static class RecruitInfosBean {

            public Integer id;
            public String name;
            public Integer property;
            public Integer educationType;
            public Integer salary;
            public Integer salaryType;
            /**
             * These four are typed Object, so they take whatever JSON form arrives and need
             * casting before use.
             */
            public Object workRegion;
            public Object dateTime;
            public Object peopleCount;
            public Object status;
            public Object category;
            public Integer experienceType;
        }
    }
}
