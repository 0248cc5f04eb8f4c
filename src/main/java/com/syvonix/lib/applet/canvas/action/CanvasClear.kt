/*
 * Clears the canvas pixels to fully transparent with CLEAR mode, replacing them rather than
 * blending a color over them.
 */
package com.syvonix.lib.applet.canvas.action

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff

fun Canvas.clear() {
    drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
}
