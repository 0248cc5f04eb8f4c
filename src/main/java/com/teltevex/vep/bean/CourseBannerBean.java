package com.teltevex.vep.bean;

import com.stx.xhb.xbanner.entity.BaseBannerInfo;

/**
 * One page of the course detail banner: a video (fileType 2, with its cover, id and play
 * authorisation) or a picture (any other fileType, with pictureUrl).
 */
public class CourseBannerBean implements BaseBannerInfo {

    public int fileType;
    public String pictureUrl;
    public String videoCoverUrl;
    public String videoId;
    public String playAuth;

    /**
     * The video's cover for a video page, else the picture's address.
     */
    @Override
    public Object getXBannerUrl() {
        return fileType == 2 ? videoCoverUrl : pictureUrl;
    }

    @Override
    public String getXBannerTitle() {
        // Banner pages carry no title.
        return "";
    }
}
