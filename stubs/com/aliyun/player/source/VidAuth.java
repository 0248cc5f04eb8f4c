package com.aliyun.player.source;

/**
 * Stand-in for the Aliyun player SDK, a video player this host does not have: a video given by
 * its id and a play authorisation.
 */
public class VidAuth {
    public String vid;
    public String playAuth;
    public String coverPath;
    public String title;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setPlayAuth(String playAuth) {
        this.playAuth = playAuth;
    }

    public void setCoverPath(String coverPath) {
        this.coverPath = coverPath;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
