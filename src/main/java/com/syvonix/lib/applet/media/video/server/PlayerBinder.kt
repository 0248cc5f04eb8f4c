/*
 * Hands players out to clients, grouped by app id, with one PlaybackNotification session per app.
 * A session is created on the first request and dropped through removeApp once its last player is
 * removed.
 */
package com.syvonix.lib.applet.media.video.server

import android.os.IBinder
import com.syvonix.lib.applet.media.video.IPlayerService
import com.syvonix.lib.applet.media.video.Player

internal class PlayerBinder(private val service: PlayerService) : IPlayerService.VideoServiceStub() {

    private object BinderDeathRecipient : IBinder.DeathRecipient {
        override fun binderDied() {
            // ignore
        }
    }

    private val appPlayers = HashMap<String, PlaybackNotification>()
    private val deathRecipient = BinderDeathRecipient

    init {
        linkToDeath(deathRecipient, 0)
    }

    fun getService() = service

    /**
     * Synchronized so that concurrent getPlayer calls for the same new app id cannot create two
     * sessions.
     */
    @Synchronized
    private fun obtainAppSession(appId: String): PlaybackNotification {
        return appPlayers[appId] ?: let {
            val notification = PlaybackNotification(this, appId)
            appPlayers[appId] = notification
            notification
        }
    }

    override fun getPlayer(appId: String, type: Int, playerId: String): Player {
        return obtainAppSession(appId).obtainPlayer(type, playerId)
    }

    fun removeApp(appId: String) {
        appPlayers.remove(appId)
    }
}
