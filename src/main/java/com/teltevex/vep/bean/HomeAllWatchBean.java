/*
 * Holds one page of a paged result: paging counters, a list of page numbers and a list of ListBean
 * items. Each item nests a DetailExtBean with file and audit details. All members are public
 * fields with no logic, so any consistency between the counters and the list is up to whoever
 * fills them.
 */
package com.teltevex.vep.bean;

import java.util.List;

public class HomeAllWatchBean {

    /**
     * The counters are primitive int, so a missing value reads as 0 rather than null. The
     * page-position flags are Boolean and can be null, so unboxing them needs a check.
     */
    public int endRow;
    public Boolean hasNextPage;
    public Boolean hasPreviousPage;
    public Boolean isFirstPage;
    public Boolean isLastPage;
    public int navigateFirstPage;
    public int navigateLastPage;
    public int navigatePages;
    public int nextPage;
    public int pageNum;
    public int pageSize;
    public int pages;
    public int prePage;
    public int size;
    public int startRow;
    public int total;
    /**
     * Neither list has a default, so both are null until assigned.
     */
    public List<ListBean> list;
    public List<Integer> navigatepageNums;

    public static class ListBean {

        public int branchId;
        public String branchName;
        public String coverUrl;
        public String createTime;
        public int createUserId;
        public String createUserName;
        public String dataJson;
        /**
         * detailExt has no default and is null when absent, so reading its fields needs a check
         * first.
         */
        public DetailExtBean detailExt;
        public int followNum;
        public String headImage;
        public int id;
        public String logoImg;
        public int playNum;
        public int praiseNum;
        public String releaseTime;
        public int resourceId;
        public int saasId;
        public int shareNum;
        public int source;
        public int status;
        public String statusName;
        public String title;
        public int updateUserId;
        /**
         * The two user flags are plain ints and default to 0 when not set.
         */
        public int userIsFollow;
        public int userIsPraise;
        public String videoId;

        /**
         * Mixes primitive ints, which default to 0, with a Double duration that can be null and
         * must be checked before unboxing.
         */
        public static class DetailExtBean {

            public String auditAbnormalModules;
            public String auditLabel;
            public String auditStatus;
            public String auditSuggestion;
            public int branchId;
            public Double duration;
            public String fileName;
            public String fileSuffix;
            public String fileUrl;
            public int id;
            public int saasId;
            public int shortVideoId;
            public int size;
            public String snapshots;
            public String title;
            public String videoId;
            public String vodStatus;
        }
    }
}
