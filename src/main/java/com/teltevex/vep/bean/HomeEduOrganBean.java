/*
 * Holds one entry built in code from a name, an image resource id, comma-separated tags and a url.
 */
package com.teltevex.vep.bean;

import java.util.Arrays;
import java.util.List;

public class HomeEduOrganBean {

    public HomeEduOrganBean(String name, int imageResId, String tags, String url) {
        this.name = name;
        this.imageResId = imageResId;
        this.tags = tags;
        // Splitting "a,b" gives [a, b] in a fixed-size list.
        listTag = Arrays.asList(tags.split(","));
        this.url = url;
    }

    public String name;
    public int imageResId;
    public String tags;
    public List<String> listTag;
    public String url;
}
