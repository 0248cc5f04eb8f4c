/*
 * Stand-in for the applet runtime's cover views (native views over the page; the runtime's JS
 * side is not on this machine).
 */
package com.syvonix.lib.applet.pagecore.component.cover

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.syvonix.lib.applet.api.apiFailString
import com.syvonix.lib.applet.pagecore.PageCore

class CoverView(context: Context) : FrameLayout(context)

class CoversManager(
    private val pageCore: PageCore,
    val scrollCovers: CoverView,
    val fixedCovers: CoverView,
    val coveredViews: List<View>
) {
    private fun fail(name: String, callbackId: String?) {
        if (callbackId != null) pageCore.invokeCallbackHandler(callbackId, apiFailString(name))
    }

    fun insertImageView(params: String?, callbackId: String?) = fail("insertImageView", callbackId)
    fun updateImageView(params: String?, callbackId: String?) = fail("updateImageView", callbackId)
    fun removeImageView(params: String?, callbackId: String?) = fail("removeImageView", callbackId)
    fun insertTextView(params: String?, callbackId: String?) = fail("insertTextView", callbackId)
    fun updateTextView(params: String?, callbackId: String?) = fail("updateTextView", callbackId)
    fun removeTextView(params: String?, callbackId: String?) = fail("removeTextView", callbackId)
    fun insertScrollView(params: String?, callbackId: String?) = fail("insertScrollView", callbackId)
    fun updateScrollView(params: String?, callbackId: String?) = fail("updateScrollView", callbackId)
    fun removeScrollView(params: String?, callbackId: String?) = fail("removeScrollView", callbackId)
    fun animateCoverView(params: String?, callbackId: String?) = fail("animateCoverView", callbackId)
}
