package com.aliyun.player.bean;

/**
 * Stand-in for the Aliyun player SDK, a video player this host does not have: one piece of
 * playback information, such as the play position.
 */
public class InfoBean {
    public final InfoCode code;
    public final long extraValue;

    public InfoBean(InfoCode code, long extraValue) {
        this.code = code;
        this.extraValue = extraValue;
    }

    public InfoCode getCode() {
        return code;
    }

    /** The value, e.g. the position in milliseconds for InfoCode.CurrentPosition. */
    public long getExtraValue() {
        return extraValue;
    }
}
