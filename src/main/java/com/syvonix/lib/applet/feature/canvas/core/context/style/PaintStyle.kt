package com.syvonix.lib.applet.feature.canvas.core.context.style

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.RadialGradient
import android.graphics.Shader
import android.webkit.URLUtil
import com.syvonix.lib.applet.canvas.action.CanvasTextPaint
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.feature.canvas.core.ICanvasContext
import com.syvonix.lib.applet.main.FinAppHomeActivity
import com.syvonix.lib.applet.modules.imageloader.BitmapCallback
import com.syvonix.lib.applet.modules.imageloader.ImageLoader
import com.syvonix.lib.applet.utils.ThreadUtils
import org.json.JSONArray

/**
 * A fill or stroke style: a plain colour, a linear or radial gradient, or an image pattern.
 */
abstract class PaintStyle {

    abstract fun applyStroke(context: Context, paint: CanvasTextPaint)

    abstract fun applyFill(context: Context, paint: CanvasTextPaint)

    /**
     * Frees what the style holds (a pattern's bitmap).
     */
    open fun recycle() {}

    private class ColorStyle(private val color: Int) : PaintStyle() {
        override fun applyStroke(context: Context, paint: CanvasTextPaint) = paint.setStrokeColor(color)

        override fun applyFill(context: Context, paint: CanvasTextPaint) = paint.setFillColor(color)
    }

    private class ShaderStyle(private val shader: Shader) : PaintStyle() {
        override fun applyStroke(context: Context, paint: CanvasTextPaint) = paint.setStrokeShader(shader)

        override fun applyFill(context: Context, paint: CanvasTextPaint) = paint.setFillShader(shader)
    }

    /**
     * The image loads in the background; until it has, the paint keeps its former style. When it
     * arrives the canvas is asked to draw again.
     */
    private class PatternStyle(canvasContext: ICanvasContext, src: String, repetition: String) : PaintStyle() {
        @Volatile
        private var bitmap: Bitmap? = null
        @Volatile
        private var shader: Shader? = null

        init {
            val context = canvasContext.getContext()
            val path = if (URLUtil.isNetworkUrl(src) || context !is FinAppHomeActivity) src
            else context.mAppConfig.getLocalFileAbsolutePath(context, src)
            val tileX = if (repetition == "repeat" || repetition == "repeat-x") Shader.TileMode.REPEAT else Shader.TileMode.CLAMP
            val tileY = if (repetition == "repeat" || repetition == "repeat-y") Shader.TileMode.REPEAT else Shader.TileMode.CLAMP
            ImageLoader.get(context).load(path, object : BitmapCallback {
                override fun onLoadSuccess(bitmap: Bitmap) {
                    this@PatternStyle.bitmap = bitmap
                    shader = BitmapShader(bitmap, tileX, tileY)
                    ThreadUtils.getUIHandler().post { canvasContext.flush() }
                }

                override fun onLoadFailure() {
                    FinAppTrace.e(TAG, "pattern image $src not loaded")
                }
            })
        }

        override fun applyStroke(context: Context, paint: CanvasTextPaint) {
            shader?.let { paint.setStrokeShader(it) }
        }

        override fun applyFill(context: Context, paint: CanvasTextPaint) {
            shader?.let { paint.setFillShader(it) }
        }

        override fun recycle() {
            shader = null
            bitmap?.recycle()
            bitmap = null
        }
    }

    companion object {
        private const val TAG = "PaintStyle"

        /**
         * data is ["normal", colour], ["linear", [x0, y0, x1, y1], stops],
         * ["radial", [x, y, r], stops] (stops: [[offset, colour], ...]) or
         * ["pattern", src, repetition]. A colour is [r, g, b, a] (0..255) or a CSS string. Anything
         * else gives black.
         */
        @JvmStatic
        fun create(canvasContext: ICanvasContext, data: JSONArray): PaintStyle {
            return when (data.optString(0)) {
                "linear" -> {
                    val p = data.optJSONArray(1) ?: JSONArray()
                    val (colors, offsets) = parseStops(data.optJSONArray(2))
                    ShaderStyle(LinearGradient(p.optDouble(0, 0.0).toFloat(), p.optDouble(1, 0.0).toFloat(),
                        p.optDouble(2, 0.0).toFloat(), p.optDouble(3, 0.0).toFloat(), colors, offsets, Shader.TileMode.CLAMP))
                }
                "radial" -> {
                    val p = data.optJSONArray(1) ?: JSONArray()
                    val (colors, offsets) = parseStops(data.optJSONArray(2))
                    // RadialGradient needs a positive radius.
                    val radius = maxOf(p.optDouble(2, 0.0).toFloat(), 0.001f)
                    ShaderStyle(RadialGradient(p.optDouble(0, 0.0).toFloat(), p.optDouble(1, 0.0).toFloat(), radius,
                        colors, offsets, Shader.TileMode.CLAMP))
                }
                "pattern" -> PatternStyle(canvasContext, data.optString(1), data.optString(2, "repeat"))
                else -> ColorStyle(parseCanvasColor(data.opt(1)))
            }
        }

        /**
         * At least two stops are given to the gradient: a single stop is doubled, none gives
         * transparent.
         */
        private fun parseStops(stops: JSONArray?): Pair<IntArray, FloatArray> {
            val colors = ArrayList<Int>()
            val offsets = ArrayList<Float>()
            for (i in 0 until (stops?.length() ?: 0)) {
                val stop = stops!!.optJSONArray(i) ?: continue
                offsets.add(stop.optDouble(0, 0.0).toFloat().coerceIn(0f, 1f))
                colors.add(parseCanvasColor(stop.opt(1)))
            }
            if (colors.isEmpty()) {
                colors.add(Color.TRANSPARENT)
                offsets.add(0f)
            }
            if (colors.size == 1) {
                colors.add(colors[0])
                offsets.add(1f)
            }
            return colors.toIntArray() to offsets.toFloatArray()
        }
    }
}

/**
 * A colour given as [r, g, b] or [r, g, b, a] (each 0..255), or as a CSS string: "#rgb",
 * "#rrggbb", "#aarrggbb", "rgb(r, g, b)", "rgba(r, g, b, a)" (a 0..1) or a colour name. Anything
 * unreadable gives black.
 */
fun parseCanvasColor(value: Any?): Int {
    if (value is JSONArray) {
        val c = { i: Int, def: Int -> value.optInt(i, def).coerceIn(0, 255) }
        return Color.argb(c(3, 255), c(0, 0), c(1, 0), c(2, 0))
    }
    val s = (value as? String)?.trim()?.lowercase() ?: return Color.BLACK
    return try {
        when {
            s.startsWith("#") && s.length == 4 -> {
                val r = s[1].digitToInt(16)
                val g = s[2].digitToInt(16)
                val b = s[3].digitToInt(16)
                Color.rgb(r * 17, g * 17, b * 17)
            }
            s.startsWith("rgb") -> {
                val parts = s.substringAfter("(").substringBefore(")").split(",").map { it.trim() }
                val alpha = if (parts.size > 3) (parts[3].toFloat() * 255).toInt().coerceIn(0, 255) else 255
                Color.argb(alpha, parts[0].toFloat().toInt(), parts[1].toFloat().toInt(), parts[2].toFloat().toInt())
            }
            else -> Color.parseColor(s)
        }
    } catch (e: Exception) {
        Color.BLACK
    }
}
