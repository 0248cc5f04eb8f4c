/*
 * Holds a list of Step objects and passes draw, recycle and release to each one in list order.
 */
package com.syvonix.lib.applet.canvas.paint.step

import android.graphics.Canvas

class CompositeDrawStep(val steps: List<Step>) : Step {

    /**
     * Starts empty; nothing in this class sets it.
     */
    override var name: String = ""

    override fun draw(canvas: Canvas){
        steps.forEach { step ->
            step.draw(canvas)
        }
    }

    override fun recycle() {
        steps.forEach {
            it.recycle()
        }
    }
    override fun release() {
        steps.forEach {
            it.release()
        }
    }
}
