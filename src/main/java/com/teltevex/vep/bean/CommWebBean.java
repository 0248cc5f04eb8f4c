package com.teltevex.vep.bean;

/**
 * What a web page asks the app to do through the JS bridge (open a page, a video list, share,
 * call), parsed by Gson from the bridge's JSON data; the live-room reply of saveHeaderInfo is the
 * same shape, carrying unlimited_id. Keys the JSON leaves out stay null (index stays 0).
 */
public class CommWebBean {

    public String url;
    public String title;
    public String path;
    public String pageName;
    public String type;
    public String desc;
    public String icon;
    public String cover;
    public String phone;
    public String videoId;
    public int index;
    public String page;
    public String branchId;
    public String unlimited_id;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getPath() {
        return path;
    }

    public String getPageName() {
        return pageName;
    }

    public String getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    public String getIcon() {
        return icon;
    }

    public String getCover() {
        return cover;
    }

    public String getPhone() {
        return phone;
    }

    public String getVideoId() {
        return videoId;
    }

    public int getIndex() {
        return index;
    }

    public String getPage() {
        return page;
    }

    public String getBranchId() {
        return branchId;
    }

    public String getUnlimited_id() {
        return unlimited_id;
    }
}
