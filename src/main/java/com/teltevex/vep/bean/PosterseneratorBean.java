/*
 * Adapts a poster entry to XBanner's BaseBannerInfo. The banner receives url, not picUrl, as its
 * url value, and it always gets an empty title.
 */
package com.teltevex.vep.bean;

import com.stx.xhb.xbanner.entity.BaseBannerInfo;

public class PosterseneratorBean implements BaseBannerInfo {
    public String name;
    public String picUrl;
    public String url;
    public Integer goodsKinds;
    public String goodsId;


    @Override
    public Object getXBannerUrl() {
        return url;
    }

    @Override
    public String getXBannerTitle() {
        return "";
    }
}
