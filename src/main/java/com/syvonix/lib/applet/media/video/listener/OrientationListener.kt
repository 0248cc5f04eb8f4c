/*
 * Reduces raw orientation degrees to three screen-rotation buckets (0, 90 and -90) and calls
 * onRotationChanged only when the bucket changes. The starting bucket comes from the Activity
 * passed in. For any other context it stays -1, so the first known reading always fires the
 * callback.
 */
package com.syvonix.lib.applet.media.video.listener

import android.app.Activity
import android.content.Context
import android.view.OrientationEventListener
import com.syvonix.lib.applet.externallib.easyphotos.cameralibrary.g.e_2

abstract class OrientationListener(context: Context) : OrientationEventListener(context) {

    private var rotation: Int = -1

    init {
        initRotation(context)
    }

    private fun initRotation(context: Context) {
        (context as? Activity)?.let { activity ->
            val currentRotation = toScreenRotation(e_2.a(activity))
            rotation = currentRotation
        }
    }

    final override fun onOrientationChanged(orientation: Int) {
        if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) return
        val screenRotation = toScreenRotation(orientation)
        if (rotation != screenRotation) {
            onRotationChanged(screenRotation)
            rotation = screenRotation
        }
    }

    private fun toScreenRotation(orientation: Int): Int {
        // For example, 30 and 340 map to 0, 200 maps to 90, and 100 maps to -90.
        return if (orientation >= 0 && orientation <= 45 || orientation >= 315) {
            0
        } else if (orientation >= 180 && orientation < 315) {
            90
        } else {
            -90
        }
    }

    abstract fun onRotationChanged(rotation: Int)
}
