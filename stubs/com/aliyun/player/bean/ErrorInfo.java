package com.aliyun.player.bean;

/**
 * Stand-in for the Aliyun player SDK, a video player this host does not have: a playback error.
 */
public class ErrorInfo {
    public final int code;
    public final String msg;

    public ErrorInfo(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
