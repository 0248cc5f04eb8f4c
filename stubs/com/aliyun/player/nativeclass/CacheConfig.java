package com.aliyun.player.nativeclass;

/**
 * Stand-in for the Aliyun player SDK, a video player this host does not have: the settings of
 * the player's local cache of played videos.
 */
public class CacheConfig {
    /** Whether played videos are cached. */
    public boolean mEnable;
    /** The cache folder. */
    public String mDir;
    /** The longest video, in seconds, that is cached. */
    public int mMaxDurationS;
    /** The cache's size limit in MB. */
    public int mMaxSizeMB;
}
