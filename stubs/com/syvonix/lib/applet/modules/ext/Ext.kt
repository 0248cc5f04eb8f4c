/*
 * Stand-ins for the applet runtime's small helpers the page core calls (the runtime is not on this
 * machine); each does what its name says.
 */
package com.syvonix.lib.applet.modules.ext

import android.view.View
import org.json.JSONObject
import java.util.concurrent.Executors

object AsyncRunner {
    private val executor by lazy { Executors.newSingleThreadExecutor() }

    /**
     * Runs [block] on [receiver] on a background thread.
     */
    @JvmStatic
    fun <T> doAsync(receiver: T, block: T.() -> Unit) {
        executor.execute { receiver.block() }
    }
}

object JsonUtils {
    /**
     * The string under [key] in the JSON object [json]; [default] when it is missing or unreadable.
     */
    @JvmStatic
    fun optString(json: String?, key: String, default: String): String = try {
        JSONObject(json ?: "").optString(key, default)
    } catch (e: Exception) {
        default
    }
}

object LayoutUtils {
    /**
     * True when the view and every parent are visible.
     */
    @JvmStatic
    fun isViewVisible(view: View): Boolean {
        var v: View? = view
        while (v != null) {
            if (v.visibility != View.VISIBLE) return false
            v = v.parent as? View
        }
        return true
    }
}

object StringUtils {
    @JvmStatic
    fun hasText(s: String?): Boolean = !s.isNullOrBlank()

    /**
     * The page file of a route: the path without query and leading "/", with ".html" added.
     */
    @JvmStatic
    fun getPageFilePath(path: String): String {
        val p = path.substringBefore("?").removePrefix("/")
        return if (p.endsWith(".html")) p else "$p.html"
    }
}
