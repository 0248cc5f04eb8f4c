/*
 * Stand-ins for the applet runtime's media player interfaces (no media player on this machine).
 * Times are in milliseconds.
 */
package com.syvonix.lib.applet.media.video.player

interface MediaPlayer {
    fun getPlayerId(): String
    fun getVideoWidth(): Int
    fun getVideoHeight(): Int
    fun getDuration(): Int
    fun getCurrentPosition(): Int

    interface ErrorListener {
        fun onVideoError(player: MediaPlayer, what: Int, extra: Int, errMsg: String?)
    }

    /**
     * States: 2 preloaded, 3 metadata loaded, 4 playing, 5 and 6 paused, 7 ended.
     */
    interface StateListener {
        fun onStateChanged(player: MediaPlayer, state: Int)
    }

    interface BufferingListener {
        fun onBuffered(player: MediaPlayer, buffered: Int)
    }

    interface SeekListener {
        fun onSeeked(player: MediaPlayer)
    }

    interface TimeUpdateListener {
        fun onTimeUpdate(player: MediaPlayer, currentTime: Int, duration: Int)
    }

    interface WaitingListener {
        fun onWaiting(player: MediaPlayer, what: Int, extra: Int)
    }
}

interface PlayerContext {
    fun getPlayerId(): String
}
