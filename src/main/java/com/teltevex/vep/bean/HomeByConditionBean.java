/*
 * Holds one page of a paged result whose items are simple code, id and name entries with a
 * selection flag.
 */
package com.teltevex.vep.bean;

import java.util.List;

public class HomeByConditionBean {

    public Integer endRow;
    public Boolean hasNextPage;
    public Boolean hasPreviousPage;
    public Boolean isFirstPage;
    public Boolean isLastPage;
    public Integer navigateFirstPage;
    public Integer navigateLastPage;
    public Integer navigatePages;
    public Integer nextPage;
    public Integer pageNum;
    public Integer pageSize;
    public Integer pages;
    public Integer prePage;
    public Integer size;
    public Integer startRow;
    public Integer total;
    public List<ListBean> list;
    public List<Integer> navigatepageNums;

    /**
     * id is a primitive int and isSelect a primitive boolean, so unset items read as 0 and false,
     * never null.
     */
    public static class ListBean {

        public String code;
        public int id;
        public boolean isSelect;
        public String name;
    }
}
