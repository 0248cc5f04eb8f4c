/*
 * Stand-ins for the applet runtime's bridge models (the runtime is not on this machine).
 */
package com.syvonix.lib.applet.model

import org.json.JSONException
import org.json.JSONObject

/**
 * A page error: its title and message.
 */
data class Error(val title: String, val message: String)

/**
 * A bridge call; [param] is its params as JSON, empty when they are missing or not an object.
 */
class Event(val event: String?, val params: String?, val callbackId: String?) {
    val param: JSONObject = try {
        if (params.isNullOrEmpty()) JSONObject() else JSONObject(params)
    } catch (e: JSONException) {
        JSONObject()
    }
}

/**
 * An event for a page's WebView, kept until it can be sent.
 */
data class WebViewEvent(val name: String?, val params: String?, val viewId: Int)

/**
 * Params of textarea_showKeyboard.
 */
class ShowTextAreaParams(val autoHeight: Boolean = false, val showConfirmBar: Boolean = false)

/**
 * Params of an update call to a native input.
 */
open class UpdateParams(val inputId: Long = -1L)

/**
 * Params of textarea_updateInput; null leaves a setting as it is.
 */
class UpdateTextAreaParams(val showConfirmBar: Boolean? = null, val autoHeight: Boolean? = null) : UpdateParams()
