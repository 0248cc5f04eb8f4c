/*
 * Stand-in for the applet runtime's remote debugger (a debugging connection to a developer tool,
 * not on this machine). It keeps the page last selected.
 */
package com.syvonix.lib.applet.debug.remote

class RemoteDebugger private constructor() {

    var selectedPage: String? = null
        private set

    fun selectPage(pageId: String) {
        selectedPage = pageId
    }

    companion object {
        @JvmStatic
        val instance: RemoteDebugger by lazy { RemoteDebugger() }
    }
}
