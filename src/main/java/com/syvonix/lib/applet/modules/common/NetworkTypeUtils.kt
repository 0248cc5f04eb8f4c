/*
 * Reports what kind of network the device is on right now, as a short name, by asking the
 * connectivity service for the active network and its transports.
 */
package com.syvonix.lib.applet.modules.common

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

object NetworkTypeUtils {

    /**
     * "wifi", "cellular", "ethernet", "none" with no active network, or "unknown"; null when the
     * connectivity service is missing.
     */
    @JvmStatic
    fun getNetType(context: Context): String? {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return null
        val network = cm.activeNetwork ?: return "none"
        val caps = cm.getNetworkCapabilities(network) ?: return "unknown"
        // Transports are checked in this order, so a network with both Wi-Fi and cellular reports
        // "wifi".
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cellular"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
            else -> "unknown"
        }
    }
}
