package com.syvonix.lib.applet.feature.canvas.core

import android.content.Context
import android.graphics.Canvas
import java.io.File

/**
 * The drawing side of a mini-program canvas, bound to its [iCanvas].
 */
interface ICanvasContext {

    val iCanvas: ICanvas

    fun draw(canvas: Canvas)

    fun onResize(width: Int, height: Int)

    fun getContext(): Context

    fun flush()

    /**
     * Writes the area dx, dy, dWidth × dHeight (logical units), scaled to dstWidth × dstHeight
     * (-1: the area's own size), into a new file of [fileType] under [tempDir].
     */
    fun exportTempFile(
        tempDir: File,
        dx: Float,
        dy: Float,
        dWidth: Float,
        dHeight: Float,
        dstWidth: Int,
        dstHeight: Int,
        fileType: String,
        quality: Float,
        onSuccess: (File) -> Unit,
        onFail: (Throwable) -> Unit
    )
}
