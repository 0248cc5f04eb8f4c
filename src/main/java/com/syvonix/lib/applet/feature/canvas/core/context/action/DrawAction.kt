package com.syvonix.lib.applet.feature.canvas.core.context.action

import android.graphics.Canvas

/**
 * One parsed canvas action, ready to be replayed onto a Canvas.
 */
interface DrawAction {

    var name: String

    /**
     * Runs once, after parsing and before the first draw.
     */
    fun prepare() {}

    fun draw(canvas: Canvas)

    /**
     * Frees what the action holds; it must not be drawn afterwards.
     */
    fun recycle()

    fun release() {}
}
