/*
 * Stand-in for the applet runtime's canvas component, the view that would host the SDK's
 * Canvas2DContext for a page (its JS side is not on this machine).
 */
package com.syvonix.lib.applet.pagecore.component.canvas

import android.content.Context
import com.syvonix.lib.applet.pagecore.PageCore
import com.syvonix.lib.applet.pagecore.component.UnsupportedComponent

class CanvasLayout(context: Context) : UnsupportedComponent(context) {
    fun bind(pageCore: PageCore) {
        this.pageCore = pageCore
    }

    fun insertCanvas(params: String?, callbackId: String?) = fail("insertCanvas", callbackId)
    fun updateCanvas(params: String?, callbackId: String?) = fail("updateCanvas", callbackId)
    fun removeCanvas(params: String?, callbackId: String?) = fail("removeCanvas", callbackId)
}
