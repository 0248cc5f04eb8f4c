/*
 * Drives a multi-line text area on top of the shared input controller. It parses show and update
 * parameters from JSON, keeps the autoHeight and showConfirmBar flags, and reports height and line
 * data to the page as custom events. A line-count change sends an event and resizes the editor,
 * while the keyboard confirm event adds the confirm bar's height to the view height. Editor height
 * is the smallest of the available space, the text content and any max height. wrapText hard-wraps
 * text to the content width by inserting line breaks.
 */
package com.syvonix.lib.applet.input.textarea

import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.extensions.view.DensityUtils
import com.syvonix.lib.applet.extensions.view.LayoutUtils
import com.syvonix.lib.applet.extensions.view.PxUtils
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.model.ShowTextAreaParams
import com.syvonix.lib.applet.model.UpdateParams
import com.syvonix.lib.applet.model.UpdateTextAreaParams
import com.syvonix.lib.applet.pagecore.PageCore
import org.json.JSONException
import org.json.JSONObject

internal class TextAreaController(
        activity: FinAppHomeActivity,
        pageCore: PageCore,
        textEditorLayout: FrameLayout
) : InputControllerBase(activity, pageCore, textEditorLayout) {

    override lateinit var  showParams: ShowTextAreaParams

    private var autoHeight = false

    override val isAutoHeight: Boolean
        get() {
            return autoHeight
        }

    private var showConfirmBar = false

    override val isShowConfirmBar: Boolean
        get() {
            return showConfirmBar
        }

    /**
     * -1 means nothing has been reported yet, so the first call always counts as a change and
     * sends an event.
     */
    private var lineCount = -1

    override fun reportLineChange() {
        val oldCount = lineCount
        lineCount = textEditor.lineCount

        if (oldCount != lineCount) {
            val lineHeight = textEditor.lineHeight
            // Uses the laid-out height when a layout exists; before that it estimates line count
            // times line height.
            val height = textEditor.layout?.height ?: lineCount * lineHeight
            // rpx scales pixels to a 750-unit screen width; for example, 200 px on a 1080 px wide
            // screen gives 200 × 750 / 1080 ≈ 138.
            val heightRpx = (height.toFloat() * (750f / DensityUtils.getScreenWidth(activity))).toInt()
            val args = JSONObject().apply {
                put("inputId", inputId)
                put("height", PxUtils.pxToDp(activity, height).toInt())
                put("heightRpx", heightRpx)
                put("lineCount", lineCount)
                put("lineHeight", PxUtils.pxToDp(activity, lineHeight).toInt())
            }
            sendEvent("custom_event_onTextareaLineChange", args.toString())
            FinAppTrace.d("TextArea", "custom_event_onTextareaLineChange : $args")

            // Resizes the editor after the count changes, using the inherited viewHeight.
            updateHeight(viewHeight)
        }
    }

    fun getVisibleLines(): Int {
        // With one line or none the answer is 1; otherwise it is the helper's count, never below
        // 1.
        if (textEditor.lineCount > 1) {
            return LayoutUtils.getLineCount(textEditor).coerceAtLeast(1)
        }
        return 1
    }

    fun notifyKeyboardConfirm() {
        val textAreaConfirmBar = inputHost.getTextAreaConfirmBar()
        // The reported height includes the confirm bar, so the page sees the editor and bar as one
        // area.
        val height = viewHeight + textAreaConfirmBar.height
        val heightRpx = (height.toFloat() * (750f / DensityUtils.getScreenWidth(activity))).toInt()
        val args = JSONObject().apply {
            // A JSONException only drops the remaining fields; the partial object is still sent.
            try {
                put("inputId", inputId)
                put("height", PxUtils.pxToDp(activity, height).toInt())
                put("heightRpx", heightRpx)
                putOpt("cursor", textEditor.selectionStart)
                putOpt("value", textEditor.text.toString())
                put("lineCount", textEditor.lineCount)
                put("lineHeight", PxUtils.pxToDp(activity, textEditor.lineHeight).toInt())
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }.toString()

        sendEvent("custom_event_onKeyboardConfirm", args)
    }

    override fun showTextArea(params: String?): Boolean {
        // Null or empty params, or JSON that fails to parse, return false and leave showParams and
        // both flags unchanged.
        if (params.isNullOrEmpty()) return false

        val data = try {
            jsonParser.fromJson(params, ShowTextAreaParams::class.java)
        } catch (t: Exception) {
            null
        }

        return if (data != null) {
            showParams = data

            autoHeight = data.autoHeight
            showConfirmBar = data.showConfirmBar
            true
        } else {
            false
        }
    }

    override fun updateTextArea(params: String?, event: String?): UpdateTextAreaParams? {
        FinAppTrace.d("TextArea", "updateTextArea $params, $event")

        // Only an UpdateTextAreaParams result triggers the callback, with a payload of just its
        // inputId; any other result returns null without a callback.
        val data = super.updateTextArea(params, event)
        if (data is UpdateTextAreaParams) {
            val currentId = data.inputId
            val args = JSONObject().apply {
                try {
                    put("inputId", currentId)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }.toString()
            inputHost.invokeCallback(event, args)
            return data
        } else {
            return null
        }
    }

    override fun wrapText(editText: InputEditText, text: CharSequence): CharSequence {
        val width = contentView.width
        // Before the content view is laid out there is no width to wrap to, so the text is
        // returned unchanged.
        if (width <= 0) return text
        val result = StringBuilder()
        val paint = editText.paint
        // Carriage returns are dropped and each source line is wrapped on its own.
        text.toString().replace("\r", "").split("\n").forEach {
            var temp = it
            if (paint.measureText(it) <= width) {
                result.append(it)
            } else {
                var length = 0f
                var i = 0
                // Adds characters while their summed width fits. On overflow it inserts a break,
                // steps i back so the same character starts the next line, and resets the width.
                // For example, with width 100 and 30-unit characters, three fit (90) and the
                // fourth makes 120, so the break goes before the fourth.
                while (i != temp.length) {
                    val charAt = temp[i]
                    val charLength = paint.measureText(charAt.toString())
                    length += charLength
                    if (length <= width) {
                        result.append(charAt)
                    } else {
                        result.append("\n")
                        i--
                        length = 0f
                    }
                    i++
                }
            }
            result.append("\n")
        }

        // Each line gets a trailing break. The last one is always removed, so the text gains no
        // newline.
        if (result.isNotEmpty()) {
            result.deleteCharAt(result.length - 1)
        }
        return result
    }

    override fun bindEditText(editText: InputEditText) {
        applyLineMode(editText)
    }

    override fun onEditTextDetached(editText: InputEditText) {
    }

    override fun applyLineMode(editText: InputEditText, param: Boolean?, value: String?) {
        // Text areas are always multi-line, whatever param and value say.
        editText.setSingleLine(false)
    }

    override fun applyConfirmType(editText: InputEditText, value: String?) {
        // Full-screen extract editing is off and no editor action is requested.
        editText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI or EditorInfo.IME_ACTION_NONE)
    }

    override fun resetEditText(editText: InputEditText) {
        // Resetting restores only the IME options.
        applyConfirmType(editText)
    }

    override fun calcEditTextHeight(editText: InputEditText): Int {
        // With auto height, the limit runs from the container's top on screen to the bottom of the
        // activity content, adjusted by translationY; otherwise it is the container's own height.
        val height = if (isAutoHeight) {
            val location = IntArray(2)
            container.getLocationOnScreen(location)
            val offsetY = location[1]
            val mainContainer = activity.window.decorView.findViewById<View>(android.R.id.content)!!
            (mainContainer.height - offsetY + container.translationY).toInt()
        } else {
            container.height
        }

        var resultHeight = 0

        // 获取实际高度，放置第一次显示时layout还未创建
        val contentHeight = editText.layout?.height ?: run {
            getVisibleLines() * editText.lineHeight
        }

        val maxTextEditorHeight = editText.maxHeight
        // A maxHeight of 0 or less means no cap. For example, space 800, content 120 and max 300
        // give 120.
        resultHeight = if (maxTextEditorHeight > 0) {
            minOf(height, contentHeight, maxTextEditorHeight)
        } else {
            minOf(height, contentHeight)
        }
        return resultHeight
    }


    override fun applyAlignment(editText: InputEditText, value: String?) {
        // Null or unknown values fall back to top-start like "left"; only "center" also centers
        // vertically.
        when (value) {
            "left" -> editText.setGravity(Gravity.TOP or Gravity.START)
            "center" -> editText.setGravity(Gravity.CENTER)
            "right" -> editText.setGravity(Gravity.TOP or Gravity.END)

            else -> {
                editText.setGravity(Gravity.TOP or Gravity.START)
            }
        }
    }

    override fun parseUpdateParams(params: String?): UpdateParams? {
        if (params.isNullOrEmpty()) return null

        var data: UpdateTextAreaParams? = null
        try {
            // A parse failure leaves data null, so null is returned and the flags are untouched.
            data = jsonParser.fromJson(params, UpdateTextAreaParams::class.java)
        } catch (t: Exception) {
            t.printStackTrace()
        }

        return if (data != null) {
            // Only fields present in the update overwrite the stored flags; a null leaves them as
            // they were.
            data.showConfirmBar?.let { showConfirmBar = it }
            data.autoHeight?.let { autoHeight = it }
            data
        } else {
            null
        }
    }
}
