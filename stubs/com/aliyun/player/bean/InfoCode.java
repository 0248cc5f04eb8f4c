package com.aliyun.player.bean;

/**
 * Stand-in for the Aliyun player SDK, a video player this host does not have: what an InfoBean
 * reports.
 */
public enum InfoCode {
    /** The play position; the extra value is in milliseconds. */
    CurrentPosition
}
