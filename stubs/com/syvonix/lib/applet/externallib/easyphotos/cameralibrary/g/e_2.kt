/*
 * Stand-in for a helper of the photo-picker library the SDK bundles under a shortened name (not
 * served by any registry): the one call the SDK makes, the screen's rotation in degrees.
 */
package com.syvonix.lib.applet.externallib.easyphotos.cameralibrary.g

import android.app.Activity
import android.view.Surface

object e_2 {

    /**
     * The activity's display rotation: 0, 90, 180 or 270.
     */
    @JvmStatic
    fun a(activity: Activity): Int {
        @Suppress("DEPRECATION")
        return when (activity.windowManager.defaultDisplay.rotation) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
    }
}
