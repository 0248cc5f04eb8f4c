/*
 * Stand-in for the applet runtime's camera component (a device camera; not on this machine).
 */
package com.syvonix.lib.applet.pagecore.component.camera

import android.content.Context
import com.syvonix.lib.applet.config.AppConfig
import com.syvonix.lib.applet.pagecore.PageCore
import com.syvonix.lib.applet.pagecore.component.UnsupportedComponent

class CameraLayout(context: Context) : UnsupportedComponent(context) {
    fun bind(pageCore: PageCore, appConfig: AppConfig) {
        this.pageCore = pageCore
    }

    fun insertCamera(params: String?, callbackId: String?) = fail("insertCamera", callbackId)

    fun updateCamera(params: String?, callbackId: String?) = fail("updateCamera", callbackId)
}
