package com.teltevex.vep.bean;

/**
 * 视频类型描述
 */
public enum VideoSourceType {
    /**
     * 普通视频
     */
    TYPE_URL,
    /**
     * 与权限有关
     */
    TYPE_STS,
    /**
     * 直播
     */
    TYPE_LIVE,
    /**
     * 错误不显示
     */
    TYPE_ERROR_NOT_SHOW,
}
