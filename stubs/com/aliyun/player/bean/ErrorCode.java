package com.aliyun.player.bean;

/**
 * Stand-in for the Aliyun player SDK, a video player this host does not have: the errors the
 * stand-in player reports.
 */
public enum ErrorCode {
    /** prepare() or moveTo() with no source to play. */
    ERROR_NO_SOURCE(4001),
    /** A source without what fetching it needs (video id and authorisation, address, credentials). */
    ERROR_SOURCE_INCOMPLETE(4002);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    /** The error's number. */
    public int getValue() {
        return value;
    }
}
