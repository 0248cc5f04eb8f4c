/*
 * Tells the page that a seek has finished by sending onVideoSeeked with the position read at
 * callback time. For example, a position of 12345 is sent as 12.345.
 */
package com.syvonix.lib.applet.media.video.listener

import com.syvonix.lib.applet.pagecore.PageCore
import com.syvonix.lib.applet.media.video.player.MediaPlayer
import org.json.JSONObject

internal class SeekedHandler(private val pageCore: PageCore) : MediaPlayer.SeekListener {
    override fun onSeeked(player: MediaPlayer) {
        // Position is divided by 1000.0f, as in the time update and metadata events.
        pageCore.dispatchSubscribe(
            "custom_event_onVideoEvent",
            JSONObject()
                .put("eventName", "onVideoSeeked")
                .put("videoPlayerId", player.getPlayerId())
                .put("position", player.getCurrentPosition() / 1000.0f)
                .toString()
        )
    }
}
