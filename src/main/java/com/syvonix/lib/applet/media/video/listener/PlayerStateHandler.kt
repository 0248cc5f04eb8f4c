/*
 * Maps numeric player states to page video events: 4 is play, 5 and 6 are pause, 7 is ended, 2 is
 * preloaded metadata and 3 is loaded metadata. Any other state sends nothing.
 */
package com.syvonix.lib.applet.media.video.listener

import com.syvonix.lib.applet.pagecore.PageCore
import com.syvonix.lib.applet.media.video.player.MediaPlayer
import org.json.JSONObject

internal class PlayerStateHandler(private val pageCore: PageCore) : MediaPlayer.StateListener {
    override fun onStateChanged(player: MediaPlayer, state: Int) {
        when (state) {
            4 -> JSONObject().put(
                "eventName", "onVideoPlay")
            5, 6 -> JSONObject().put(
                "eventName", "onVideoPause")
            7 -> JSONObject().put(
                "eventName", "onVideoEnded")
            2 -> JSONObject().put(
                "eventName", "onVideoPreloadedMetaData")
            // Only this event carries size and duration; the duration is divided by 1000.0f, so
            // 90500 becomes 90.5.
            3 -> JSONObject().put(
                "eventName", "onVideoLoadedMetaData")
                .put("width", player.getVideoWidth())
                .put("height", player.getVideoHeight())
                .put("duration", player.getDuration() / 1000.0f)
            else -> null
        }?.let {
            // The player id is added after the when, so every mapped event carries it.
            it.put("videoPlayerId", player.getPlayerId())
            pageCore.dispatchSubscribe("custom_event_onVideoEvent", it.toString())
        }
    }
}
