/*
 * Stand-in for the applet runtime's client-side player handle (no media player on this machine):
 * it keeps the view it is attached to and its full-screen flag.
 */
package com.syvonix.lib.applet.media.video.client

import android.content.Context
import android.view.ViewGroup
import com.syvonix.lib.applet.media.video.Player

class PlayerContext(val context: Context, val player: Player) {
    var attachedTo: ViewGroup? = null
        private set
    var fullscreen = false
        private set
    var released = false
        private set
    val videoWidth = 0
    val videoHeight = 0

    fun attachTo(parent: ViewGroup) {
        attachedTo = parent
    }

    fun setFullscreen(fullscreen: Boolean) {
        this.fullscreen = fullscreen
    }

    fun release() {
        released = true
        attachedTo = null
    }
}
