/*
 * DrawStep whose four methods all do nothing; the class is open, so subclasses override only the
 * hooks they need.
 */
package com.syvonix.lib.applet.canvas.paint.step

import android.graphics.Canvas
import com.syvonix.lib.applet.canvas.action.CanvasTextPaint

open class NoOpDrawStep : DrawStep {

    override fun draw(canvas: Canvas, paint: CanvasTextPaint) {
    }

    override fun recycle() {
    }

    override fun onPrepare(paint: CanvasTextPaint) {
    }

    override fun onFinish(paint: CanvasTextPaint) {
    }
}
