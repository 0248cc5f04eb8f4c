/*
 * Holds one page of entries with boxed paging counters, each possibly null. Each ListBean nests a
 * BranchBean and a WorkRegionBean, which in turn nests two ProvinceBean values.
 */
package com.teltevex.vep.bean;

import java.util.List;

public  class TalentRecruitBean {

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
        public Integer property;
        public String name;
        public BranchBean branch;
        public Integer salary;
        /**
         * Either nested object may be null, so a chain like workRegion.city.name needs a null
         * check at each step.
         */
        public WorkRegionBean workRegion;
        public Integer experienceType;
        public Integer educationType;
        public Integer status;
        public String publishTime;


        public static  class BranchBean {

            public Integer id;
            public String name;

        }

        public static class WorkRegionBean {

            public ProvinceBean province;
            public ProvinceBean city;

            /**
             * One type serves both province and city, each holding a code and a name as strings.
             */
            public static  class ProvinceBean {

                public String code;
                public String name;
            }
        }
    }
}
