/*
 * Carries two mutable flags. The no-argument constructor leaves both false, the one-argument form
 * sets only isPlay and leaves isCenter false, and the two-argument form sets both.
 */
package com.teltevex.vep.bean.event;

/**
 * 监听视频是否播放
 */
public class VideoisPlay {

    public boolean isPlay;//是否播放
    public boolean isCenter;//是否在响应区域


    public VideoisPlay(boolean isPlay) {
        this.isPlay = isPlay;
    }

    public boolean isCenter() {
        return isCenter;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public void setCenter(boolean center) {
        isCenter = center;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }

    public VideoisPlay(boolean isPlay, boolean isCenter) {
        this.isPlay = isPlay;
        this.isCenter = isCenter;
    }

    public VideoisPlay() {
    }
}
