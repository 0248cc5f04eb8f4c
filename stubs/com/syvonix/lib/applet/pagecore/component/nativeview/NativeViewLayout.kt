/*
 * Stand-in for the applet runtime's native-view component (host-app views inside a page; the
 * runtime is not on this machine). It keeps the callbacks registered per channel.
 */
package com.syvonix.lib.applet.pagecore.component.nativeview

import android.app.Activity
import android.widget.FrameLayout
import com.syvonix.lib.applet.api.apiFailString
import com.syvonix.lib.applet.interfaces.ICallback
import com.syvonix.lib.applet.pagecore.PageCore

class NativeViewLayout(val activity: Activity, private val pageCore: PageCore, val layout: FrameLayout) {

    private val callbacks = HashMap<String, ICallback>()

    fun registerCallback(channel: String, callback: ICallback) {
        callbacks[channel] = callback
    }

    private fun fail(name: String, callbackId: String?) {
        if (callbackId != null) pageCore.invokeCallbackHandler(callbackId, apiFailString(name))
    }

    fun showNativeView(params: String?, callbackId: String?) = fail("showNativeView", callbackId)
    fun hideNativeView(params: String?, callbackId: String?) = fail("hideNativeView", callbackId)
    fun updateNativeView(params: String?, callbackId: String?) = fail("updateNativeView", callbackId)
    fun invokeNativeViewTask(params: String?, callbackId: String?) = fail("invokeNativeViewTask", callbackId)
}
