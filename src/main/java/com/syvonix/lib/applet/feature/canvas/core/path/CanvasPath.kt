package com.syvonix.lib.applet.feature.canvas.core.path

import android.graphics.Path

/**
 * A Path that remembers its current point, which arcTo starts from.
 */
class CanvasPath : Path() {

    /**
     * False until the first moveTo, or after reset.
     */
    var hasCurrentPoint = false
        private set
    var currentX = 0f
        private set
    var currentY = 0f
        private set
    private var startX = 0f
    private var startY = 0f

    internal fun current(x: Float, y: Float) {
        currentX = x
        currentY = y
        hasCurrentPoint = true
    }

    override fun reset() {
        super.reset()
        hasCurrentPoint = false
    }

    override fun moveTo(x: Float, y: Float) {
        super.moveTo(x, y)
        startX = x
        startY = y
        current(x, y)
    }

    override fun lineTo(x: Float, y: Float) {
        super.lineTo(x, y)
        current(x, y)
    }

    override fun quadTo(x1: Float, y1: Float, x2: Float, y2: Float) {
        super.quadTo(x1, y1, x2, y2)
        current(x2, y2)
    }

    override fun cubicTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) {
        super.cubicTo(x1, y1, x2, y2, x3, y3)
        current(x3, y3)
    }

    /**
     * Closing returns the current point to the start of the contour.
     */
    override fun close() {
        super.close()
        if (hasCurrentPoint) {
            current(startX, startY)
        }
    }
}
