/*
 * Stand-in for the applet runtime's in-page toast (the runtime is not on this machine): a plain
 * view that shows while a toast is up and keeps its options.
 */
package com.syvonix.lib.applet.widget

import android.content.Context
import android.widget.FrameLayout

class ToastView(context: Context) : FrameLayout(context) {

    var options: String? = null
        private set
    var persist = false
        private set

    init {
        visibility = GONE
    }

    fun show(persist: Boolean, options: String?) {
        this.persist = persist
        this.options = options
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }

    fun release() {
        hide()
        options = null
    }
}
