/*
 * Holds one resource file with its sco catalog entries. Each entry has an identifier, a nesting
 * level, several URLs and a score kept as a String.
 */
package com.teltevex.vep.bean;

import java.util.List;

public class GetScormBean {

    public Integer id;
    public Integer fileType;
    public String name;
    public Integer size;
    public String url;
    public String fileUrl;
    public Integer status;
    public String sourceSign;
    public List<ScoCatalogDtoListBean> scoCatalogDtoList;

    public static class ScoCatalogDtoListBean {

        public Integer id;
        public Integer resId;
        public String identifier;
        public String parameter;
        public Integer level;
        public String name;
        public String url;
        public String visitUrl;
        public String score;
        public String offlineUrl;
    }
}
