/*
 * Response envelope whose DataBean entries implement BaseBannerInfo, so banner code can read each
 * entry through the two overrides below.
 */
package com.teltevex.vep.bean;

import com.stx.xhb.xbanner.entity.BaseBannerInfo;

import java.util.List;

public  class TalentBannerBean {

    public Integer code;
    public String message;
    public Boolean success;
    public List<DataBean> data;

    public static class DataBean implements BaseBannerInfo{

        public Integer id;
        public String title;
        public String fileType;
        public Integer seq;
        public String navigationBar;
        public String link;
        public String videoCoverUrl;
        public String blockUrl;


        /**
         * Supplies blockUrl, not link or videoCoverUrl, as the banner URL.
         */
        @Override
        public String getXBannerUrl() {
            return blockUrl;
        }

        /**
         * Always returns an empty string and never returns title.
         */
        @Override
        public String getXBannerTitle() {
            return "";
        }
    }
}
