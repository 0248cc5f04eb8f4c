/*
 * Carries a play authorisation string, the request id it came with, and a VideoMeta block with
 * cover, duration, title and video id. All parts implement Serializable, and the accessors pass
 * values through unchanged.
 */
package com.teltevex.vep.bean;

import java.io.Serializable;

public class ResourcePlayAuth implements Serializable {
    public String playAuth;
    public String requestId;
    public VideoMeta videoMeta;

    public String getPlayAuth() {
        return playAuth;
    }

    public String getRequestId() {
        return requestId;
    }

    public VideoMeta getVideoMeta() {
        return videoMeta;
    }

    public void setPlayAuth(String playAuth) {
        this.playAuth = playAuth;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setVideoMeta(VideoMeta videoMeta) {
        this.videoMeta = videoMeta;
    }

    /**
     * An inner, not static, class: each VideoMeta needs an enclosing ResourcePlayAuth, created as
     * outer.new VideoMeta(), and holds a hidden reference to it, so serialising a VideoMeta also
     * writes that outer object.
     */
    public class VideoMeta implements Serializable{
        public String coverURL;
        public float duration;
        public String title;
        public String videoId;

        public String getCoverURL() {
            return coverURL;
        }

        public float getDuration() {
            return duration;
        }

        public String getTitle() {
            return title;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setCoverURL(String coverURL) {
            this.coverURL = coverURL;
        }

        public void setDuration(float duration) {
            this.duration = duration;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }
    }
}
