/*
 * Wraps a response envelope whose data list holds banner items. Each item implements the XBanner
 * library's BaseBannerInfo, so the banner widget gets an image URL and a title from it.
 */
package com.teltevex.vep.bean;

import android.text.TextUtils;

import com.stx.xhb.xbanner.entity.BaseBannerInfo;

import java.util.List;

public class HomeBannerBean {

    public Integer code;
    public String message;
    public Boolean success;

    public List<DataBean> data;

    public static class DataBean implements BaseBannerInfo{

        public Integer id;
          public String link;
          public String pictureUrl;
          public String blockUrl;
          public String appBanner;
        public String videoCoverUrl;
        public int fileType;
          public Integer seq;
          public Integer sort;
          public String title;
          public Integer type;


        /**
         * fileType 2 returns videoCoverUrl, even if that is null. Any other fileType returns
         * pictureUrl when TextUtils.isEmpty finds it neither null nor empty, else blockUrl. For
         * example, fileType 0 with pictureUrl "" and blockUrl set returns blockUrl.
         */
        @Override
        public String getXBannerUrl() {
            if (fileType == 2) {
                return videoCoverUrl;
            } else {
                if(!TextUtils.isEmpty(pictureUrl)){
                   return pictureUrl;
                }else{
                    return blockUrl;
                }
            }
        }

        /**
         * Every banner returns an empty title, whatever the title field holds.
         */
        @Override
        public String getXBannerTitle() {
            return "";
        }
    }
}
