/*
 * Holds a page of short videos in three nested levels: the outer bean's data, the page's
 * videoList, and one mutable VideoListBean per video. All members are public fields with plain
 * getters and setters, so a screen can read a parsed reply or fill beans itself and hand them to
 * the same list player. Nothing here checks or copies a value, and any field never set stays null
 * or 0.
 */
package com.teltevex.vep.bean;

import java.util.List;

/**
 * A page of short videos for the list player: data holds the page, whose videoList holds one
 * VideoListBean per video. The screens also build VideoListBeans themselves from the short-video
 * search results, one per item.
 */
public class AliyunVideoListBean {

    /**
     * Null until set, so a reader must check it before reaching videoList.
     */
    public VideoDataBean data;

    public static class VideoDataBean {

        /**
         * Held as assigned, not copied, so changes made through it are seen by every holder; it is
         * null when never set.
         */
        public List<VideoListBean> videoList;

        /**
         * One short video with its author and counters. userIsPraise and userIsFollow are 1 when
         * the signed-in user has praised the video or follows its author, else 0. Primitive ints
         * read as 0 when never set.
         */
        public static class VideoListBean {
            public int id;
            /**
             * A text id kept apart from the numeric id; nothing here keeps the two in step.
             */
            public String videoId;
            public String title;
            public String firstFrameUrl;
            public String coverUrl;
            public String headImage;
            public String nickname;
            public int createUserId;
            public String createUserName;
            public int branchId;
            /**
             * author_id is text while createUserId is a number; each is stored as given, with no
             * link kept between them.
             */
            public String author_id;
            /**
             * Kept as text; nothing here parses it, so a reader must convert it before any
             * arithmetic.
             */
            public String duration;
            public String referrer_page_name;
            /**
             * A plain counter; nothing here ties it to userIsPraise, so a screen that flips the
             * praise must change both itself.
             */
            public int praiseNum;
            public int shareNum;
            /**
             * setUserIsPraise stores any int without checking, so a toggle must write only 0 or 1
             * to keep the rule that 1 means praised.
             */
            public int userIsPraise;
            /**
             * Like userIsPraise, only 0 or 1 keeps its meaning, and nothing here enforces that.
             */
            public int userIsFollow;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getVideoId() {
                return videoId;
            }

            public void setVideoId(String videoId) {
                this.videoId = videoId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getFirstFrameUrl() {
                return firstFrameUrl;
            }

            public void setFirstFrameUrl(String firstFrameUrl) {
                this.firstFrameUrl = firstFrameUrl;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getCreateUserId() {
                return createUserId;
            }

            public void setCreateUserId(int createUserId) {
                this.createUserId = createUserId;
            }

            public String getCreateUserName() {
                return createUserName;
            }

            public void setCreateUserName(String createUserName) {
                this.createUserName = createUserName;
            }

            public int getBranchId() {
                return branchId;
            }

            public void setBranchId(int branchId) {
                this.branchId = branchId;
            }

            public String getAuthor_id() {
                return author_id;
            }

            public void setAuthor_id(String author_id) {
                this.author_id = author_id;
            }

            public String getDuration() {
                return duration;
            }

            public void setDuration(String duration) {
                this.duration = duration;
            }

            public String getReferrer_page_name() {
                return referrer_page_name;
            }

            public void setReferrer_page_name(String referrer_page_name) {
                this.referrer_page_name = referrer_page_name;
            }

            public int getPraiseNum() {
                return praiseNum;
            }

            public void setPraiseNum(int praiseNum) {
                this.praiseNum = praiseNum;
            }

            public int getShareNum() {
                return shareNum;
            }

            public void setShareNum(int shareNum) {
                this.shareNum = shareNum;
            }

            /**
             * Returns the stored int as is, so callers test for 1 rather than treating every
             * nonzero value as praised.
             */
            public int getUserIsPraise() {
                return userIsPraise;
            }

            public void setUserIsPraise(int userIsPraise) {
                this.userIsPraise = userIsPraise;
            }

            public int getUserIsFollow() {
                return userIsFollow;
            }

            /**
             * Changing the follow here leaves every other bean with the same author unchanged;
             * each copy must be updated on its own.
             */
            public void setUserIsFollow(int userIsFollow) {
                this.userIsFollow = userIsFollow;
            }
        }
    }
}
