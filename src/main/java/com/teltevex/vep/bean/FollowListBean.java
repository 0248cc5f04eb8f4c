/*
 * Holds one page of followed entries together with paging metadata such as total, page number,
 * neighbouring pages and navigation page numbers. Each ListBean entry carries profile, location
 * and status fields, plus nested category and file lists.
 */
package com.teltevex.vep.bean;

import java.util.List;

public class FollowListBean {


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

    /**
     * Page numbers for a navigation bar, kept apart from the list of entries.
     */
    public List<Integer> navigatepageNums;

    public List<ListBean> list;

    public static class ListBean {

        public Integer id;
        public Integer userId;
        public Integer orgId;
        public Integer applyId;
        public String tagId;
        public String tagName;
        public String education;
        public Integer yearLimit;
        public String province;
        public String city;
        public String vocation;
        public String colleges;
        public String introduce;
        public Integer status;
        public String remark;
        public Object code;
        public String createTime;
        public String userName;
        public String telephone;
        public String statusName;
        public String cityName;
        public String provinceName;
        /**
         * personInfo reuses FileInfoListBean, the same type as each fileInfoList element, so it
         * holds one file's id, name, type, size and url.
         */
        public FileInfoListBean personInfo;
        public Object fanBase;
        public Integer followStatus;
        public List<CategoryDtoListBean> categoryDtoList;
        public List<FileInfoListBean> fileInfoList;

        public static class CategoryDtoListBean {

            public String categoryName;
            public Integer craftsId;
            public String categoryCode;
        }

        public static class FileInfoListBean {

            public Integer resId;
            public String name;
            public Integer fileType;
            /**
             * size and bucketName are Object, so their runtime type depends on what was stored in
             * them.
             */
            public Object size;
            public String url;
            public Object bucketName;
        }
    }
}
