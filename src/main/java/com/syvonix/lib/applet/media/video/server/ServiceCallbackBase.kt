/*
 * Callback stub whose runOnMainThread posts the subclass's runMainTask to the UI handler.
 */
package com.syvonix.lib.applet.media.video.server

import com.syvonix.lib.applet.media.video.VideoCallbackInterface
import com.syvonix.lib.applet.utils.ThreadUtils

abstract class ServiceCallbackBase: VideoCallbackInterface.VideoCallbackStub() {

    override fun runOnMainThread() {
        ThreadUtils.uiHandler().post { runMainTask() }
    }

    abstract fun runMainTask()
}
