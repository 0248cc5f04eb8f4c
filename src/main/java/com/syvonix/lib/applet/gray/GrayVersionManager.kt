/*
 * Gathers device and runtime facts (model, OS release, a fixed runtime version, network type) into
 * one shared map and returns them as config entries, followed by the configs the applet handler
 * supplies for an app id. collectBaseInfo fills the map. getGrayAppletVersionConfigs2 refreshes
 * only the network type before building its list.
 */
package com.syvonix.lib.applet.gray

import android.os.Build
import com.syvonix.lib.applet.client.FinAppClient
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.modules.common.NetworkTypeUtils
import com.syvonix.lib.applet.rest.model.GrayAppletVersionConfig

object GrayVersionManager {

    /**
     * Insertion order is kept, so the returned list always starts with the keys in the order they
     * were first added; values persist across calls.
     */
    private val appInfo: MutableMap<String, Any> = LinkedHashMap()

    private fun updateNetType() {
        val netType = NetworkTypeUtils.getNetType(FinAppClient.application!!)
        // A null or "unknown" result leaves any earlier network type in the map rather than
        // removing it.
        if (netType != null && netType != "unknown") {
            appInfo["netType"] = netType
        }
    }

    fun collectBaseInfo() {
        appInfo["phoneModels"] = Build.MODEL
        appInfo["aSysVer"] = Build.VERSION.RELEASE
        appInfo["aRunTimeVer"] = "2.38.5"
        updateNetType()
    }

    fun getGrayAppletVersionConfigs2(appId: String): List<GrayAppletVersionConfig> {
        updateNetType()
        val list = ArrayList<GrayAppletVersionConfig>(appInfo.size)
        appInfo.forEach {
            list.add(GrayAppletVersionConfig(it.key, it.value))
        }
        val grayAppletVersionConfigs = FinAppClient.appletHandler.getGrayAppletVersionConfigs(appId)
        // A null result from the handler adds nothing, so the list then holds only the collected
        // facts.
        list.addAll(grayAppletVersionConfigs ?: emptyList())
        FinAppTrace.d("GrayVersionManager", "grayAppletVersionConfigs : $list")
        return list
    }
}
