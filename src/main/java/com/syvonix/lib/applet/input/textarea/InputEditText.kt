/*
 * Edit text that carries one input field's identity and lifecycle. It holds an id, whether it is a
 * single-line input or a text area, and a state that starts at IDLE or PRE_SHOW and is moved to
 * SHOW and then COMPLETE by markShow and markComplete.
 */
package com.syvonix.lib.applet.input.textarea

import android.content.Context
import android.util.AttributeSet

internal class InputEditText : BaseEditText {

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    constructor(context: Context, inputId: Long, type: InputType) : this(context) {
        this.inputId = inputId
        this.type = type
        this.state = InputState.PRE_SHOW
    }

    enum class InputType {
        INPUT,
        TEXTAREA
    }

    enum class InputState {
        IDLE,
        PRE_SHOW,
        SHOW,
        COMPLETE
    }

    var inputId = -1L

    lateinit var type: InputType
        private set

    var customKeyboard = false

    var state = InputState.IDLE

    /**
     * True only once an id other than -1 is set and type is assigned; type's private setter is
     * used only by the three-argument constructor.
     */
    val ready: Boolean
        get() = inputId != -1L && this::type.isInitialized

    val isCustomKeyboard: Boolean
        get() = customKeyboard

    val isPreShow: Boolean
        get() = state == InputState.PRE_SHOW

    val isShow: Boolean
        get() = state == InputState.SHOW

    fun markComplete() {
        state = InputState.COMPLETE
    }

    fun markShow() {
        state = InputState.SHOW
    }
}
