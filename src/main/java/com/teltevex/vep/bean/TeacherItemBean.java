/*
 * Holds a name, image URL, labels, description and an int followStatus as public fields with plain
 * getters and setters.
 */
package com.teltevex.vep.bean;

import java.util.List;

public class TeacherItemBean{

    public String name;
    public String imageUrl;
    public List<String> labels;
    public String desc;
    public int followStatus;

    public String getDesc() {
        return desc;
    }

    public int getFollowStatus() {
        return followStatus;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this bean;
     * returns null if labels was never set.
     */
    public List<String> getLabels() {
        return labels;
    }

    public String getName() {
        return name;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public void setName(String name) {
        this.name = name;
    }
}
