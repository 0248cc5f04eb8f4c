/*
 * Forwards player-controls show/hide changes to the page as an onVideoControlsToggle event on the
 * custom_event_onVideoEvent channel, tagged with the player id.
 */
package com.syvonix.lib.applet.media.video.listener

import com.syvonix.lib.applet.pagecore.PageCore
import com.syvonix.lib.applet.media.video.VideoController
import com.syvonix.lib.applet.media.video.player.PlayerContext
import org.json.JSONObject

internal class ControlsToggleHandler(private val pageCore: PageCore) : VideoController.PlayerControlsListener {
    override fun onControlsToggled(player: PlayerContext, show: Boolean) {
        // The payload goes out as a JSON string, such as
        // {"eventName":"onVideoControlsToggle","videoPlayerId":...,"show":true}.
        pageCore.dispatchSubscribe(
            "custom_event_onVideoEvent",
            JSONObject()
                .put("eventName", "onVideoControlsToggle")
                .put("videoPlayerId", player.getPlayerId())
                .put("show", show)
                .toString()
        )
    }
}
