package com.aliyun.player.bean;

/**
 * Stand-in for the Aliyun player SDK, a video player this host does not have: a playback error.
 */
public class ErrorInfo {
    public final ErrorCode code;
    public final String msg;

    public ErrorInfo(ErrorCode code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public ErrorCode getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
