/*
 * Stand-ins for the applet runtime's native text editors (input and textarea over the page
 * WebView, driven by the runtime's JS side, which is not on this machine): the manager the page
 * core calls, and the base of the SDK's textarea controller.
 */
package com.syvonix.lib.applet.input.textarea

import android.view.View
import android.widget.FrameLayout
import com.google.gson.Gson
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.model.ShowTextAreaParams
import com.syvonix.lib.applet.model.UpdateParams
import com.syvonix.lib.applet.pagecore.PageCore

interface TextEditorManager {
    fun getCurrentInputId(): Long
    fun getSelectedTextRange(): Pair<Int, Int>
    fun reset()
    fun onPause()
    fun onResume()
    fun onDestroy()
    fun updateInput(params: String?, callbackId: String?)
    fun showKeyboard(params: String?, callbackId: String?)
    fun hideKeyboard()
    fun updateTextArea(params: String?, callbackId: String?)
    fun showTextAreaKeyboard(params: String?, callbackId: String?)
    fun updateEditor(params: String)
}

/**
 * Keeps the editor the page asked for last; no native editor is shown here.
 */
class TextEditorManagerImpl(val activity: FinAppHomeActivity, val pageCore: PageCore, val layout: FrameLayout) : TextEditorManager {
    private var currentInputId = -1L

    private fun inputIdOf(params: String?): Long = try {
        org.json.JSONObject(params ?: "").optLong("inputId", -1L)
    } catch (e: Exception) {
        -1L
    }

    override fun getCurrentInputId(): Long = currentInputId
    override fun getSelectedTextRange(): Pair<Int, Int> = 0 to 0
    override fun reset() {
        currentInputId = -1L
    }
    override fun onPause() {}
    override fun onResume() {}
    override fun onDestroy() = reset()
    override fun updateInput(params: String?, callbackId: String?) {}
    override fun showKeyboard(params: String?, callbackId: String?) {
        currentInputId = inputIdOf(params)
    }
    override fun hideKeyboard() = reset()
    override fun updateTextArea(params: String?, callbackId: String?) {}
    override fun showTextAreaKeyboard(params: String?, callbackId: String?) {
        currentInputId = inputIdOf(params)
    }
    override fun updateEditor(params: String) {}
}

/**
 * The base of a native input's controller: the editor view over the page, its params and events.
 */
internal abstract class InputControllerBase(
    val activity: FinAppHomeActivity,
    val pageCore: PageCore,
    val container: FrameLayout
) {
    /**
     * Where events and callbacks of the input go: the page core.
     */
    inner class Host {
        fun getTextAreaConfirmBar(): View = pageCore.textAreaConfirmBar

        fun invokeCallback(callbackId: String?, result: String) = pageCore.invokeCallbackHandler(callbackId, result)
    }

    val inputHost = Host()
    val jsonParser = Gson()
    val textEditor = InputEditText(activity)
    val contentView: View get() = textEditor
    val inputId: Long get() = textEditor.inputId
    var viewHeight = 0
        private set

    abstract var showParams: ShowTextAreaParams
    abstract val isAutoHeight: Boolean
    abstract val isShowConfirmBar: Boolean

    abstract fun reportLineChange()
    abstract fun showTextArea(params: String?): Boolean
    abstract fun wrapText(editText: InputEditText, text: CharSequence): CharSequence
    abstract fun bindEditText(editText: InputEditText)
    abstract fun onEditTextDetached(editText: InputEditText)
    abstract fun applyLineMode(editText: InputEditText, param: Boolean? = null, value: String? = null)
    abstract fun applyConfirmType(editText: InputEditText, value: String? = null)
    abstract fun resetEditText(editText: InputEditText)
    abstract fun calcEditTextHeight(editText: InputEditText): Int
    abstract fun applyAlignment(editText: InputEditText, value: String?)
    abstract fun parseUpdateParams(params: String?): UpdateParams?

    /**
     * Applies the update params to the editor; null when they don't parse.
     */
    open fun updateTextArea(params: String?, event: String?): UpdateParams? {
        val data = parseUpdateParams(params) ?: return null
        updateHeight(calcEditTextHeight(textEditor))
        return data
    }

    /**
     * Sends an event to the page's JS side.
     */
    fun sendEvent(name: String, json: String) {
        pageCore.dispatchSubscribe(name, json)
    }

    fun updateHeight(height: Int) {
        viewHeight = height
        textEditor.layoutParams?.let {
            it.height = height
            textEditor.layoutParams = it
        }
    }
}
