package com.aliyun.player.nativeclass;

/**
 * Stand-in for the Aliyun player SDK, a video player this host does not have: the player's
 * settings, read with AliListPlayer.getConfig and applied with setConfig.
 */
public class PlayerConfig {
    /** Whether stop() also drops the last frame shown. */
    public boolean mClearFrameWhenStop;

    /** A copy with the same settings. */
    public PlayerConfig copy() {
        PlayerConfig copy = new PlayerConfig();
        copy.mClearFrameWhenStop = mClearFrameWhenStop;
        return copy;
    }
}
