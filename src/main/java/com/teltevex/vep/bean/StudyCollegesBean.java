/*
 * Carries one page of entries with paging counters, as public fields with no logic. Every counter
 * is a boxed Integer or Boolean, so any of them can be null and needs a check before unboxing.
 */
package com.teltevex.vep.bean;

import java.util.List;

public  class StudyCollegesBean {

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

        public Integer branchId;
        public Integer cbranchId;
        public String logoImg;
        public String branchName;
        /**
         * Long here while the other counts are Integer, so reading it into an int needs a cast.
         */
        public Long employmentNum;
        public Integer buyCount;
        public String province;
        public String city;
        public String county;
        public String provinceName;
        public String cityName;
        public String countyName;
        public Integer branchType;
        public Integer saasId;
        public Integer hitsCount;
        /**
         * Each list field in ListBean can be null as well as empty, so callers must test both.
         */
        public List<String> keywordTags;
        public List<JobRecommendsBean> schoolEnterprises;
        public List<JobRecommendsBean> jobRecommends;
        public List<String> popularMajorLabels;
        public List<String> advantages;

        /**
         * The same two-field type backs both schoolEnterprises and jobRecommends.
         */
        public static class  JobRecommendsBean{

            public String title;
            public String url;
        }
    }
}
