/*
 * Emits an onVideoWaiting page event only when the callback's what code is 701; every other code,
 * and the extra value, is dropped without dispatching anything.
 */
package com.syvonix.lib.applet.media.video.listener

import com.syvonix.lib.applet.pagecore.PageCore
import com.syvonix.lib.applet.media.video.player.MediaPlayer
import org.json.JSONObject

internal class WaitingEventHandler(private val pageCore: PageCore) : MediaPlayer.WaitingListener {
    override fun onWaiting(player: MediaPlayer, what: Int, extra: Int) {
        // 仅处理 waiting
        when (what) {
            701 -> JSONObject().put("eventName", "onVideoWaiting")
            else -> null
        }?.let {
            it.put("videoPlayerId", player.getPlayerId())
            pageCore.dispatchSubscribe("custom_event_onVideoEvent", it.toString())
        }
    }
}
