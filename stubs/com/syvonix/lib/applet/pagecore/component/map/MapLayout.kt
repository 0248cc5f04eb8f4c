/*
 * Stand-in for the applet runtime's map component (a map engine; not on this machine).
 */
package com.syvonix.lib.applet.pagecore.component.map

import android.app.Activity
import com.syvonix.lib.applet.pagecore.PageCore
import com.syvonix.lib.applet.pagecore.component.UnsupportedComponent

class MapLayout(activity: Activity, pageCore: PageCore) : UnsupportedComponent(activity) {
    init {
        this.pageCore = pageCore
    }

    fun handleEvent(event: String?, params: String?, callbackId: String?) = fail(event ?: "map", callbackId)
}
