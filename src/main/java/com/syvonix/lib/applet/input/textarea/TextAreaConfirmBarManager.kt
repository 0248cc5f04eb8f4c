package com.syvonix.lib.applet.input.textarea

import android.view.View

/**
 * The "done" bar above the keyboard of a page's textareas.
 */
internal interface TextAreaConfirmBarManager {

    /**
     * Shows the bar [bottomMargin] px above the bottom.
     */
    fun show(bottomMargin: Int)

    fun hide()

    /**
     * The bar's height while it shows, else 0.
     */
    fun getConfirmBarHeight(): Int

    fun getConfirmBar(): View?

    fun getTextAreaConfirmBar(): TextAreaConfirmBar = getConfirmBar() as TextAreaConfirmBar
}
