package com.teltevex.vep.bean;

import java.util.List;

/**
 * One page of articles (the hot list), as the article endpoint returns it in the PageInfo shape:
 * the articles of this page and whether it is the last one.
 */
public class BoutiqueItemBean {

    /**
     * False when the reply leaves it out, so the list keeps offering more pages.
     */
    public boolean isLastPage;
    /**
     * Null when the reply has no list.
     */
    public List<ListBean> list;

    /**
     * One article: its id and type (both sent on to the detail page), title, cover image and
     * publish time ("yyyy-MM-dd HH:mm:ss").
     */
    public static class ListBean {

        public int id;
        public int articleType;
        public String articleTitle;
        public String articleCover;
        public String publishTime;
    }
}
