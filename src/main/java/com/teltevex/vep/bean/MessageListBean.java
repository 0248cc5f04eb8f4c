/*
 * Mirrors one page of a paged message list, with page and navigation fields outside and one
 * message per ListBean, carrying its title, content, send time, link and read status.
 */
package com.teltevex.vep.bean;

import java.util.List;

public class MessageListBean {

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

    public static class ListBean {

        public Integer id;
        public String bizCode;
        public String eventCode;
        public String msgTitle;
        public String msgContent;
        public String sendTime;
        public String msgUrl;
        public Integer readStatus;
        /**
         * Typed Object, so its runtime shape depends on the deserialiser; check it before casting.
         */
        public Object expiresStatus;
        public Object pageParams;
    }
}
