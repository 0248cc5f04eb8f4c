/*
 * Holds one flag fixed by the constructor; reading it goes through isFullScreen() or the public
 * field.
 */
package com.teltevex.vep.bean.event;

/**
 * 视频全屏
 */
public class FullScreenEvent {
    public boolean isFullScreen;

    public FullScreenEvent(boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }
}
