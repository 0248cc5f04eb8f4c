package com.aliyun.player.nativeclass;

/**
 * Stand-in for the Aliyun player SDK, a video player this host does not have: one track (a
 * definition) of a video.
 */
public class TrackInfo {
    public final String vodDefinition;

    public TrackInfo(String vodDefinition) {
        this.vodDefinition = vodDefinition;
    }

    /** The definition's name, e.g. "HD". */
    public String getVodDefinition() {
        return vodDefinition;
    }
}
