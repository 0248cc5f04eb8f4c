/*
 * Stand-in for the applet runtime's player service and its players (no media player on this
 * machine). The service hands out the SDK's PlayerBinder; a player keeps its state and tells the
 * notification of changes.
 */
package com.syvonix.lib.applet.media.video.server

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.syvonix.lib.applet.media.video.ImageLoaderConfig
import com.syvonix.lib.applet.media.video.Player

class PlayerService : Service() {
    private val binder by lazy { PlayerBinder(this) }

    override fun onBind(intent: Intent?): IBinder = binder
}

internal class MediaPlayerProxy(
    private val type: Int,
    private val playerId: String,
    private val notification: PlaybackNotification
) : Player {
    private var state = 0
    var imageLoaderConfig: ImageLoaderConfig? = null
        private set

    override fun getType(): Int = type
    override fun getPlayerId(): String = playerId
    override fun setImageLoaderConfig(config: ImageLoaderConfig) {
        imageLoaderConfig = config
    }

    /**
     * The states of MediaPlayer: 4 playing, 5 paused, 6 paused by the system.
     */
    fun getCurrentState(): Int = state

    fun play() {
        state = 4
        notification.updateNotification(this)
    }

    fun resumePlayback() = play()

    fun pause() {
        state = 5
        notification.updateNotification(this)
    }
}
