package com.syvonix.lib.applet.modules.common

import android.content.Context
import java.util.UUID

/**
 * An id for this install of the app: made at random the first time and kept in the SDK's
 * preferences, so it stays the same until the app's data is cleared.
 */
class DeviceIdProvider(context: Context) {

    private val prefs = context.getSharedPreferences("fin_applet_device", Context.MODE_PRIVATE)

    @Synchronized
    fun getDeviceId(): String {
        prefs.getString(KEY, null)?.let { return it }
        val id = UUID.randomUUID().toString()
        prefs.edit().putString(KEY, id).apply()
        return id
    }

    companion object {
        private const val KEY = "deviceId"
    }
}
