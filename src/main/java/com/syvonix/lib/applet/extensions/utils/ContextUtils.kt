package com.syvonix.lib.applet.extensions.utils

import android.content.Context
import com.syvonix.lib.applet.main.FinAppHomeActivity

object ContextUtils {

    /**
     * The id of the applet shown in [context]; "" when it is no applet screen.
     */
    @JvmStatic
    fun currentAppId(context: Context): String = (context as? FinAppHomeActivity)?.mAppConfig?.appId ?: ""
}
