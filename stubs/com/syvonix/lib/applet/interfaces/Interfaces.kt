/*
 * Stand-ins for the applet runtime's callback interfaces (the runtime is not on this machine).
 */
package com.syvonix.lib.applet.interfaces

interface FinCallback<T> {
    fun onSuccess(result: T)
    fun onError(code: Int, msg: String?)
    fun onProgress(progress: Int, extraData: String?)
}

/**
 * A callback a native view registers under a channel.
 */
interface ICallback

/**
 * Receives the page events the page core dispatches.
 */
interface OnEventListener {
    fun onEvent(event: String?, params: String?, viewId: Int) {}
}
