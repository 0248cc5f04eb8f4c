/*
 * Holds a video play authorization: the auth string and request id, plus video metadata such as
 * status, cover URL, a Double duration, video id and title.
 */
package com.teltevex.vep.bean;

public class GetPlayAuthBean {

    public PlayAuthBean playAuth;
    public String coverURL;

    public static class PlayAuthBean {
        public String playAuth;
        
        public String requestId;
        
        public VideoMetaBean videoMeta;

        public static class VideoMetaBean {

            public String status;
            public String coverURL;
            public Double duration;
            public String videoId;
            public String title;
        }
    }
}
