/*
 * Declares prepare, draw and finish hooks that take a shared CanvasTextPaint, plus recycle to free
 * resources a step holds.
 */
package com.syvonix.lib.applet.canvas.paint.step

import android.graphics.Canvas
import com.syvonix.lib.applet.canvas.action.CanvasTextPaint

interface DrawStep {

    fun onPrepare(paint: CanvasTextPaint)

    fun draw(canvas: Canvas, paint: CanvasTextPaint)

    fun onFinish(paint: CanvasTextPaint)

    fun recycle()


}
