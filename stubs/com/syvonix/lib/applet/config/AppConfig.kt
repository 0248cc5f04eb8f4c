/*
 * Stand-in for the applet runtime's per-applet config (what the runtime reads from an applet
 * package's app config). No applet package server or runtime is on this machine; this holds just
 * what the SDK files here ask of it.
 */
package com.syvonix.lib.applet.config

import android.content.Context
import com.syvonix.lib.applet.utils.StorageUtil
import java.io.File

open class AppConfig(val appId: String) {

    /**
     * Whether the applet's pages follow the system's dark mode.
     */
    open val darkMode: Boolean = false

    /**
     * Whether the page at [path] may be pulled down to refresh; the app config that would allow it
     * is not read here.
     */
    open fun isEnablePullDownRefresh(path: String): Boolean = false

    /**
     * The folder the applet's package is unpacked into.
     */
    open fun getMiniAppSourcePath(context: Context): File =
        StorageUtil.getMiniAppSourcePath(context, "local", "0", appId)

    /**
     * A path inside the applet's package (a leading "/" or "./" is dropped) as a file path.
     */
    open fun getLocalFileAbsolutePath(context: Context, path: String): String =
        File(getMiniAppSourcePath(context), path.removePrefix("./").removePrefix("/")).absolutePath
}
