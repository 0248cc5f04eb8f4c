/*
 * Relays playback time ticks to the page as onVideoTimeUpdate events, dividing both values by
 * 1000.0f, so a currentTime of 1500 and a duration of 60000 become 1.5 and 60.0.
 */
package com.syvonix.lib.applet.media.video.listener

import com.syvonix.lib.applet.pagecore.PageCore
import com.syvonix.lib.applet.media.video.player.MediaPlayer
import org.json.JSONObject

class TimeUpdateHandler(private val pageCore: PageCore) : MediaPlayer.TimeUpdateListener {
    override fun onTimeUpdate(player: MediaPlayer, currentTime: Int, duration: Int) {
        val eventParam = JSONObject().put("eventName", "onVideoTimeUpdate")
            .put("duration", duration / 1000.0f)
            .put("currentTime", currentTime / 1000.0f)
            .put("videoPlayerId", player.getPlayerId())
            .toString()
        pageCore.dispatchSubscribe("custom_event_onVideoEvent", eventParam)
    }
}
