package com.syvonix.lib.applet.utils

import android.os.Handler
import android.os.Looper

object ThreadUtils {

    private val uiHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * True on the thread of the main looper.
     */
    @JvmStatic
    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    /**
     * One handler on the main looper, shared by every caller.
     */
    @JvmStatic
    fun getUIHandler(): Handler = uiHandler

    @JvmStatic
    fun uiHandler(): Handler = uiHandler
}
