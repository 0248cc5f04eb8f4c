/*
 * Stand-ins for the applet runtime's native page components (keyboard accessory, camera, canvas,
 * cover views, ID keyboard, map, native views, WebRTC): the runtime's JS side that drives them is
 * not on this machine. Each is a plain view that takes the bridge calls and answers them as not
 * supported here.
 */
package com.syvonix.lib.applet.pagecore.component

import android.content.Context
import android.widget.FrameLayout
import com.syvonix.lib.applet.api.apiFailString
import com.syvonix.lib.applet.pagecore.PageCore

/**
 * A component view whose bridge calls all fail: the page core's JS callback is told so.
 */
open class UnsupportedComponent(context: Context) : FrameLayout(context) {

    protected var pageCore: PageCore? = null

    protected fun fail(name: String, callbackId: String?) {
        if (callbackId != null) {
            pageCore?.invokeCallbackHandler(callbackId, apiFailString(name))
        }
    }
}
