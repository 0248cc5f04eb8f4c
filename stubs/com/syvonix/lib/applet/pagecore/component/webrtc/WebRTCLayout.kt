/*
 * Stand-in for the applet runtime's WebRTC component (audio/video calls; not on this machine).
 */
package com.syvonix.lib.applet.pagecore.component.webrtc

import android.app.Activity
import com.syvonix.lib.applet.pagecore.PageCore
import com.syvonix.lib.applet.pagecore.component.UnsupportedComponent

class WebRTCLayout(activity: Activity, pageCore: PageCore) : UnsupportedComponent(activity) {
    init {
        this.pageCore = pageCore
    }

    fun handleEvent(event: String?, params: String?, callbackId: String?) = fail(event ?: "webrtc", callbackId)
}
