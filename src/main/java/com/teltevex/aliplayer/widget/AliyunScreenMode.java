package com.teltevex.aliplayer.widget;

/**
 * How AliyunVodPlayerView is shown: inside the page, or full screen in landscape.
 */
public enum AliyunScreenMode {
    Small,
    Full
}
