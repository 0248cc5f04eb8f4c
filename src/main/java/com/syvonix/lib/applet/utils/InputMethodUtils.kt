package com.syvonix.lib.applet.utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

object InputMethodUtils {

    /**
     * Hides the soft keyboard of the activity's focused window; a context that is no activity, or
     * no focus, hides nothing.
     */
    @JvmStatic
    fun hideSoftInput(context: Context) {
        val activity = context as? Activity ?: return
        val token = (activity.currentFocus ?: activity.window?.decorView)?.windowToken ?: return
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.hideSoftInputFromWindow(token, 0)
    }
}
