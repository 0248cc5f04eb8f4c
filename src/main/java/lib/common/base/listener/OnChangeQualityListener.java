package lib.common.base.listener;

/**
 * Told by AliyunVodPlayerView whether a switch of the video definition (quality) succeeded.
 */
public interface OnChangeQualityListener {

    /**
     * @param quality the definition now playing
     */
    void onChangeQualitySuccess(String quality);

    void onChangeQualityFail(int code, String msg);
}
