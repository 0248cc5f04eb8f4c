/*
 * Bar with a completion button that appears above the keyboard for text areas. Init inflates its
 * layout and wires the button to call callback.onConfirm and then hide the soft keyboard.
 * setBottomMargin picks a dark or light background from the runtime UI config and the current
 * theme, then lifts the bar by that margin. The callback is cleared on detach so the bar no longer
 * holds its receiver.
 */
package com.syvonix.lib.applet.input.textarea

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.main.FinAppRuntime
import com.syvonix.lib.applet.page.components.common.InputHost
import com.syvonix.lib.applet.utils.InputMethodUtils
import com.syvonix.lib.applet.utils.ThemeUtils

internal class TextAreaConfirmBar(
        context: Context,
        attrs: AttributeSet? = null
) : FrameLayout(context, attrs), InputHost {

    fun setBottomMargin(bottomMargin: Int) {
        val uiConfig = FinAppRuntime.getConfig().uiConfig
        val theme = ThemeUtils.getTheme(context)

        // Dark only when auto-adapt dark mode is on and the theme reads "dark"; a null uiConfig
        // falls through to light.
        if ((uiConfig?.isAutoAdaptDarkMode == true) && TextUtils.equals(theme, "dark")) {
            findViewById<FrameLayout>(R.id.flRoot)!!.setBackgroundResource(R.drawable.fin_applet_selector_text_area_confirm_bar_dark)
        } else {
            findViewById<FrameLayout>(R.id.flRoot)!!.setBackgroundResource(R.drawable.fin_applet_selector_text_area_confirm_bar_light)
        }
        (layoutParams as FrameLayout.LayoutParams).bottomMargin = bottomMargin
        // The margin is written into the existing params object, so a layout request is needed for
        // it to take effect.
        requestLayout()
    }

    fun reset() {
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.fin_applet_text_area_confirm_bar, this)
        findViewById<TextView>(R.id.tvComplete)!!.setOnClickListener {
            // The callback runs before the keyboard is hidden.
            callback?.onConfirm()
            InputMethodUtils.hideSoftInput(context)
        }
    }

    var callback: Callback? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        callback = null
    }

    interface Callback {
        fun onConfirm()
    }
}
