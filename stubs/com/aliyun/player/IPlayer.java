package com.aliyun.player;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.TrackInfo;

/**
 * Stand-in for the Aliyun player SDK, a video player this host does not have: the listeners a
 * player reports to (on the main thread).
 */
public interface IPlayer {

    interface OnPreparedListener {
        /** The source is ready to start. */
        void onPrepared();
    }

    interface OnRenderingStartListener {
        /** The first frame of the source is on the surface. */
        void onRenderingStart();
    }

    interface OnInfoListener {
        /** Playback information, such as the position while playing. */
        void onInfo(InfoBean infoBean);
    }

    interface OnStateChangedListener {
        /** The player moved to another state: 0 idle, 1 initialized, 2 prepared, 3 started, 4 paused, 5 stopped, 7 error. */
        void onStateChanged(int newState);
    }

    interface OnCompletionListener {
        /** The source played to its end. */
        void onCompletion();
    }

    interface OnLoadingStatusListener {
        void onLoadingBegin();

        void onLoadingProgress(int percent, float netSpeed);

        void onLoadingEnd();
    }

    interface OnSeekCompleteListener {
        void onSeekComplete();
    }

    interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }

    interface OnTrackChangedListener {
        void onChangedSuccess(TrackInfo trackInfo);

        void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo);
    }

    interface OnSeiDataListener {
        /** Data carried inside the video stream. */
        void onSeiData(int type, byte[] content);
    }
}
