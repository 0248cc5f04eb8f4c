package com.syvonix.lib.applet.feature.canvas.core

import android.content.Context
import android.graphics.Bitmap

/**
 * The view side of a mini-program canvas: its id, pixel size, the bitmap it shows and a way to
 * ask for a redraw.
 */
interface ICanvas {

    val canvasId: String

    val width: Int

    val height: Int

    val bitmap: Bitmap

    val context: Context

    /**
     * Asks the view to draw again.
     */
    fun flush()
}
