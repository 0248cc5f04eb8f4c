/*
 * Stand-ins for the applet runtime's page views (error page, pull-down refresh); the runtime that
 * renders them is not on this machine. Each is a plain view that keeps what it is given.
 */
package com.syvonix.lib.applet.page.view

import android.content.Context
import android.widget.FrameLayout

class ErrorView(context: Context) : FrameLayout(context) {

    interface Callback {
        fun onRetry()
    }

    var title: String = ""
        private set
    private var callback: Callback? = null

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    fun setTitle(title: String) {
        this.title = title
    }

    /**
     * What the retry button does.
     */
    fun retry() {
        callback?.onRetry()
    }
}
