package com.syvonix.lib.applet.extensions.view

import android.content.Context
import android.widget.TextView

object DensityUtils {
    /**
     * The screen width in pixels.
     */
    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}

object PxUtils {
    @JvmStatic
    fun pxToDp(context: Context, px: Int): Float = px / context.resources.displayMetrics.density

    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}

object LayoutUtils {
    /**
     * The lines the text view shows: its height (less padding) over the line height, at least 0.
     */
    @JvmStatic
    fun getLineCount(textView: TextView): Int {
        val lineHeight = textView.lineHeight
        if (lineHeight <= 0) return 0
        return ((textView.height - textView.paddingTop - textView.paddingBottom) / lineHeight).coerceAtLeast(0)
    }
}
