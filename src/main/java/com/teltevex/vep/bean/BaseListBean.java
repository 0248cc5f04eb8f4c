package com.teltevex.vep.bean;

/**
 * The paging part of a server page (PageHelper's PageInfo) that list beans such as CourseListBean
 * extend; each subclass adds its own typed list. Gson fills the fields from the keys of the same
 * names.
 */
public class BaseListBean {

    public int pageNum;
    public int total;
    /**
     * False when the reply leaves it out, so a caller keeps asking for more pages until the server
     * says this is the last one.
     */
    public boolean isLastPage;

    /**
     * Whether this is the last page; the load-more list stops asking for more when it is.
     */
    public boolean isIsLastPage() {
        return isLastPage;
    }
}
