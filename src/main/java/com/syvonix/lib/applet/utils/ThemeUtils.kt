package com.syvonix.lib.applet.utils

import android.content.Context
import android.content.res.Configuration

object ThemeUtils {

    /**
     * "dark" when the system is in night mode, else "light".
     */
    @JvmStatic
    fun getCurrentTheme(context: Context): String =
        if (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES) "dark" else "light"

    /**
     * The theme the applet pages follow: the system's.
     */
    @JvmStatic
    fun getTheme(context: Context): String = getCurrentTheme(context)
}
