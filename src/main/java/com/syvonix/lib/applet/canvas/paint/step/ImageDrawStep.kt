/*
 * Draw step that loads one image and draws a region of it into a destination rectangle. Index 0 of
 * params is the image path. An array of length 3, 5 or 9 selects position only, position and size,
 * or source region plus destination. load parses the numbers, asks ImageLoader for the bitmap,
 * fills srcRect and dstRectF from the bitmap size, and posts onResult to the UI handler. draw does
 * nothing until a usable bitmap is stored, then hands the prepared rectangles to the subclass's
 * abstract draw. recycle frees the bitmap, after which draw skips again.
 */
package com.syvonix.lib.applet.canvas.paint.step

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.RectF
import android.webkit.URLUtil
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.ext.number.DoubleExt
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.imageloader.BitmapCallback
import com.syvonix.lib.applet.modules.imageloader.ImageLoader
import com.syvonix.lib.applet.utils.ThreadUtils
import com.syvonix.lib.applet.canvas.action.CanvasTextPaint
import org.json.JSONArray

abstract class ImageDrawStep(context: Context, protected val params: JSONArray) : BaseDrawStep<Bitmap>() {

    /**
     * Network URLs are used as they are; any other path is resolved through the hosting activity's
     * config, so context must be a FinAppHomeActivity, or the cast throws ClassCastException.
     */
    val src:String = let {
        val path = params.optString(0) ?: ""
        if (URLUtil.isNetworkUrl(path)) {
            path
        } else {
            (context as FinAppHomeActivity).mAppConfig.getLocalFileAbsolutePath(context, path)
        }
    }

    @JvmField
    protected var bitmap: Bitmap? = null

    // sx, sy, sWidth, sHeight
    @JvmField
    protected var sx = 0F

    @JvmField
    protected var sy = 0F

    /**
     * -1 means the region runs from sx to the bitmap's right edge.
     */
    @JvmField
    protected var sWidth = -1F

    @JvmField
    protected var sHeight = -1F

    // Destination coordinate relative to the current coordinate system
    @JvmField
    protected var dx = 0F

    @JvmField
    protected var dy = 0F
    /**
     * -1 means the bitmap's full width.
     */
    @JvmField
    protected var dWidth: Float = -1F

    @JvmField
    protected var dHeight: Float = -1F

    /**
     * Both rectangles are filled once in onLoadSuccess and reused on every draw.
     */
    @JvmField
    protected val srcRect = Rect()

    @JvmField
    protected val dstRectF = RectF()

    internal abstract fun draw(canvas: Canvas,bitmap: Bitmap,srcRect: Rect,dstRectF: RectF,paint: CanvasTextPaint)

    override fun onPrepare(paint: CanvasTextPaint) {

    }

    override fun onFinish(paint: CanvasTextPaint) {
    }

    /**
     * Copying to a local lets the null check, the recycled check and the call all use the same
     * reference.
     */
    override fun draw(canvas: Canvas, paint: CanvasTextPaint) {
        val bitmap = bitmap
        if (bitmap != null && !bitmap.isRecycled) {
            draw(canvas,bitmap, srcRect, dstRectF, paint)
        }
    }

    open fun load(context: Context, onResult: (Bitmap)->Unit){
        // Any other length keeps the defaults: the whole bitmap at its own size, drawn at 0,0.
        // optDouble without a fallback gives NaN for a missing or non-numeric entry.
        when (params.length()) {
            3 -> {
                // image src
                // dx
                // dy
                dx = (params.optDouble(1)).toFloat()
                dy = (params.optDouble(2)).toFloat()
            }
            5 -> {
                // image src
                // dx
                // dy
                // dWidth
                // dHeight
                dx = (params.optDouble(1)).toFloat()
                dy = (params.optDouble(2)).toFloat()

                dWidth = DoubleExt.orDefault(params.optDouble(3, -1.0), -1.0).toFloat()
                dHeight = DoubleExt.orDefault(params.optDouble(4, -1.0), -1.0).toFloat()

                FinAppTrace.d("ImageDrawAction","onCreate(${params.length()} dx=$dx, dy=$dy, dWidth=$dWidth, dHeight=$dHeight)")
            }
            9 -> {
                // image src
                // sx
                // sy
                // sWidth
                // sHeight

                // dx
                // dy
                // dWidth
                // dHeight

                sx = DoubleExt.orDefault(params.optDouble(1, 0.0), 0.0).toFloat()
                sy = DoubleExt.orDefault(params.optDouble(2, 0.0), 0.0).toFloat()
                sWidth = DoubleExt.orDefault(params.optDouble(3, -1.0), -1.0).toFloat()
                sHeight = DoubleExt.orDefault(params.optDouble(4, -1.0), -1.0).toFloat()

                dx = (params.optDouble(5)).toFloat()
                dy = (params.optDouble(6)).toFloat()

                dWidth = DoubleExt.orDefault(params.optDouble(7, -1.0), -1.0).toFloat()
                dHeight = DoubleExt.orDefault(params.optDouble(8, -1.0), -1.0).toFloat()
            }
        }
        // On a failed load nothing is stored, so bitmap stays null, draw keeps skipping, and
        // onResult is not called.
        ImageLoader.
        get(context)
            .load(src, object :
                BitmapCallback {

                override fun onLoadSuccess(bitmap: Bitmap) {
                    this@ImageDrawStep.bitmap = bitmap
                    // Rect for sx,sy,sWidth,sHeight
                    val left: Int = sx.toInt()
                    val top: Int = sy.toInt()

                    // Example: a bitmap 200 wide with sx 50 gives right 50 + 150 = 200 when sWidth
                    // is -1, or 130 when sWidth is 80.
                    val right = left + if (sWidth > 0F) sWidth.toInt() else bitmap.width - left
                    val bottom = top + if (sHeight > 0F) sHeight.toInt() else bitmap.height - top
                    srcRect.set(left, top, right, bottom)

                    // RectF for dx,dy,dWidth,dHeight
                    val left2: Float = dx
                    val top2: Float = dy

                    // The fallback is the full bitmap size, not the source size; with sx 50,
                    // sWidth -1 and dx 10 on a 200-wide bitmap, 150 source pixels fill 10..210.
                    val right2: Float =
                        left2 + if (dWidth > 0F) dWidth else bitmap.width.toFloat()
                    val bottom2: Float =
                        top2 + if (dHeight > 0F) dHeight else bitmap.height.toFloat()
                    dstRectF.set(left2, top2, right2, bottom2)

                    FinAppTrace.d("ImageDrawAction","ImageDrawStep.execute srcRect=$srcRect dstRectF=$dstRectF")

                    // The bitmap and rectangles are assigned before the post, on whichever thread
                    // runs the callback; only onResult runs on the UI thread.
                    ThreadUtils.getUIHandler().post {
                        onResult(bitmap)
                    }
                }

                override fun onLoadFailure() {

                }
            })
    }

    /**
     * Setting the field to null after freeing makes later draw calls skip the bitmap.
     */
    override fun recycle() {
        bitmap?.apply {
            if (!isRecycled) {
                recycle()
            }
            bitmap = null
        }
    }

    companion object
}
