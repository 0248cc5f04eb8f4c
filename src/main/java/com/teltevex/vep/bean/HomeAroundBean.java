/*
 * Holds one display record made of name, image, branch and distance strings, two short texts, and
 * an OtherBean carrying interest labels.
 */
package com.teltevex.vep.bean;

import java.util.ArrayList;
import java.util.List;

public class HomeAroundBean {

    public String avatar;
    public String branchId;
    public String branchName;
    public String logoImg;
    public String name;
    /**
     * sd starts with a fixed non-null value instead of null.
     */
    public String sd = "sd";
    /**
     * other and its interestLabel list start as empty objects, so callers can read
     * other.interestLabel without a null check unless a later assignment sets null.
     */
    public OtherBean other = new OtherBean();
    public String distance;
    public String displayContent1; // 展示第一个简述
    public String displayContent2; // 展示第二个简述


    public static class OtherBean {
        public List<String> interestLabel = new ArrayList<>();
    }
}
