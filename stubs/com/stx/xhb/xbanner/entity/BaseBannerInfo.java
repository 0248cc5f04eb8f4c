package com.stx.xhb.xbanner.entity;

/**
 * Stand-in for XBanner's BaseBannerInfo: one page's data.
 */
public interface BaseBannerInfo {

    /** The image the page shows (the adapter given to XBanner.loadImage loads it). */
    Object getXBannerUrl();

    /** The page's title; XBanner uses it as the page's content description. */
    String getXBannerTitle();
}
