package com.syvonix.lib.applet.utils

import android.content.Context

object AppInfoUtils {

    /**
     * The host app's id: its package name (null if the context has none).
     */
    @JvmStatic
    fun getAppId(context: Context): String? = context.packageName
}
