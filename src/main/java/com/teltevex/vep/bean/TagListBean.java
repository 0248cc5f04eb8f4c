package com.teltevex.vep.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Both the outer class and ListBean implement Serializable, so Java serialization of this
 * object also covers the entries held in list.
 */
public  class TagListBean implements Serializable {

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

    public static class ListBean implements Serializable {

        public String ucode;
        public String name;
        /**
         * Primitive boolean, so it is false when absent.
         */
        public boolean select;
    }
}
