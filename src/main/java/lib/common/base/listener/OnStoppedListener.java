package lib.common.base.listener;

/**
 * Told by AliyunVodPlayerView when playback has been stopped.
 */
public interface OnStoppedListener {
    void onStop();
}
