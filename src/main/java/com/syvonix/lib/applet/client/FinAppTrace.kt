package com.syvonix.lib.applet.client

import android.util.Log

/**
 * The SDK's log: every line goes to logcat under the caller's tag; a null message logs as "null".
 */
object FinAppTrace {

    @JvmStatic
    fun d(tag: String, msg: String?) {
        Log.d(tag, msg.toString())
    }

    @JvmStatic
    fun e(tag: String, msg: String?) {
        Log.e(tag, msg.toString())
    }
}
