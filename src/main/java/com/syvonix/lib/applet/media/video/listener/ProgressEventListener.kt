/*
 * Reports buffering progress to the page as an onVideoProgress event, passing the player's
 * buffered value through unchanged along with the player id.
 */
package com.syvonix.lib.applet.media.video.listener

import com.syvonix.lib.applet.pagecore.PageCore
import com.syvonix.lib.applet.media.video.player.MediaPlayer
import org.json.JSONObject

internal class ProgressEventListener(private val pageCore: PageCore) :
    MediaPlayer.BufferingListener {
    override fun onBuffered(player: MediaPlayer, buffered: Int) {
        pageCore.dispatchSubscribe(
            "custom_event_onVideoEvent",
            JSONObject()
                .put("eventName", "onVideoProgress")
                .put("videoPlayerId", player.getPlayerId())
                .put("buffered", buffered)
                .toString()
        )
    }
}
