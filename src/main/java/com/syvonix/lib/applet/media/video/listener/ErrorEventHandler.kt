/*
 * Turns player errors into onVideoError page events that carry the player id and message; the what
 * and extra codes are not forwarded.
 */
package com.syvonix.lib.applet.media.video.listener

import com.syvonix.lib.applet.pagecore.PageCore
import com.syvonix.lib.applet.media.video.player.MediaPlayer
import org.json.JSONObject

internal class ErrorEventHandler(private val pageCore: PageCore) : MediaPlayer.ErrorListener {
    override fun onVideoError(player: MediaPlayer, what: Int, extra: Int, errMsg: String?) {
        // A null errMsg leaves the key out, because JSONObject.put with a null value removes the
        // name.
        val param = JSONObject()
            .put("eventName", "onVideoError")
            .put("videoPlayerId", player.getPlayerId())
            .put("errMsg", errMsg)
            .toString()
        pageCore.dispatchSubscribe("custom_event_onVideoEvent", param)
    }
}
