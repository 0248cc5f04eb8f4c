/*
 * Paint that keeps separate fill and stroke settings (a color or a shader), a text alpha, font
 * style, weight and family, and a text baseline, and copies one set into the underlying Paint only
 * when asked. Callers set values through the setters, then call applyFill, applyStroke or
 * applyFillAndStroke right before drawing. Each apply call overwrites style, shader, typeface and
 * alpha, so whichever ran last decides how text is drawn. The font setters rebuild the cached
 * typeface from all three font fields. adjustBaseline turns a y for the chosen baseline into the
 * alphabetic-baseline y that Canvas text drawing expects.
 */
package com.syvonix.lib.applet.canvas.action

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.Typeface
import com.syvonix.lib.applet.client.FinAppTrace
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Fields are plain JVM fields, so assigning them directly skips the setters' side effects, such as
 * typeface rebuilding and shader clearing.
 */
class CanvasTextPaint : Paint() {
    //绘制内容主色
    @JvmField
    var fillShader: Shader? = null
    /**
     * Used by applyFill only while fillShader is null.
     */
    @JvmField
    var fillColor = Color.BLACK

    @JvmField
    var strokeShader: Shader? = null
    @JvmField
    var strokeColor = Color.BLACK
    /**
     * Overall opacity from 0 to 255, combined with the color's own alpha in resolveAlpha.
     */
    @JvmField
    var textAlpha = 255
    @JvmField
    var fontStyle = "normal"
    @JvmField
    var fontWeight = "normal"
    @JvmField
    var fontFamily = "sans-serif"
    @JvmField
    var typeface = Typeface.DEFAULT
    /**
     * Read by adjustBaseline; unknown values behave like "alphabetic".
     */
    @JvmField
    var textBaseline: String = "normal"

    /**
     * reset sets the same two values again, because super.reset returns them to plain Paint
     * defaults.
     */
    init {
        isAntiAlias = true
        strokeWidth = 1.4f
    }

    /**
     * Puts every custom field back to its initializer value, so a reused paint carries nothing
     * over from earlier drawing.
     */
    override fun reset() {
        super.reset()

        // force antiAlias and strokeWidth to stable values
        isAntiAlias = true
        strokeWidth = 1.4f

        fillShader = null
        fillColor = Color.BLACK
        textAlpha = 255
        strokeShader = null
        strokeColor = Color.BLACK
        fontStyle = "normal"
        fontWeight = "normal"
        fontFamily = "sans-serif"
        typeface = Typeface.DEFAULT
        textBaseline = "normal"

    }

    /**
     * Custom fields are copied only when src is a CanvasTextPaint; from a plain Paint they keep
     * their current values.
     */
    override fun set(src: Paint?) {
        super.set(src)
        (src as? CanvasTextPaint)?.let { other ->
            fillShader = other.fillShader
            fillColor = other.fillColor

            strokeShader = other.strokeShader
            strokeColor = other.strokeColor
            textAlpha = other.textAlpha
            fontStyle = other.fontStyle
            fontWeight = other.fontWeight
            fontFamily = other.fontFamily
            typeface = other.typeface

            textBaseline = other.textBaseline
        }
    }

    /**
     * Only the exact weight "bold" counts as bold, so a numeric weight such as "700" gives a
     * regular face, and an unknown family falls back to sans-serif. For example, italic, bold and
     * serif give SERIF with BOLD_ITALIC.
     */
    private fun resolveTypeface(): Typeface {
        val isBold: () -> Boolean = {
            fontWeight == "bold"
        }
        val base = when (fontFamily) {
            "sans-serif" -> Typeface.SANS_SERIF
            "serif" -> Typeface.SERIF
            "monospace" -> Typeface.MONOSPACE
            else -> Typeface.SANS_SERIF
        }
        return if (fontStyle == "italic") {
            Typeface.create(base, if (isBold()) Typeface.BOLD_ITALIC else Typeface.ITALIC)
        } else {
            Typeface.create(base, if (isBold()) Typeface.BOLD else Typeface.NORMAL)
        }
    }

    /**
     * Each font setter rebuilds the typeface from all three fields, so they can be called in any
     * order.
     */
    fun setFontFamily(fontFamily: String) {
        this.fontFamily = fontFamily
        this.typeface = resolveTypeface()
    }

    fun setFontWeight(fontWeight: String) {
        this.fontWeight = fontWeight
        this.typeface = resolveTypeface()

    }

    fun setFontStyle(fontStyle: String) {
        this.fontStyle = fontStyle
        this.typeface = resolveTypeface()

    }

    /**
     * Clearing the shader makes applyStroke use this color; setStrokeShader leaves the color in
     * place, but a set shader takes over from it.
     */
    fun setStrokeColor(color: Int) {
        strokeShader = null //clear shader
        strokeColor = color
    }

    fun setStrokeShader(style: Shader) {
        strokeShader = style
    }

    fun setFillColor(color: Int) {
        fillShader = null // clear shader
        fillColor = color
    }

    fun setFillShader(style: Shader) {
        fillShader = style
    }

    fun setTextAlpha(alpha: Int) {
        textAlpha = alpha
    }

    fun setTextBaseline(textBaseline: String) {
        this.textBaseline = textBaseline
    }

    /**
     * 当[Paint.Style.FILL_AND_STROKE]时描边颜色保持原有[Paint.setColor]颜色，而不是描边颜色
     */
    fun applyFillAndStroke(): CanvasTextPaint {
        // Color is left untouched, and alpha is textAlpha alone, so the alpha of any earlier color
        // is replaced.
        style = Paint.Style.FILL_AND_STROKE
        shader = null
        setTypeface(typeface)
        alpha = textAlpha
        return this
    }

    fun applyStroke(): CanvasTextPaint {
        style = Paint.Style.STROKE
        color = strokeColor
        shader = strokeShader
        setTypeface(typeface)
        // Alpha must be set after color, because assigning color also resets alpha to the color's
        // own alpha.
        alpha = if (strokeShader != null)
            textAlpha
        else
            resolveAlpha(strokeColor)
        return this
    }

    fun applyFill(): CanvasTextPaint {
        style = Paint.Style.FILL
        color = fillColor
        shader = fillShader
        setTypeface(typeface)
        alpha = if (fillShader != null)
            textAlpha
        else
            resolveAlpha(fillColor)
        return this
    }

    /**
     * Scales the color's alpha by textAlpha and clamps to 0..255; for example, textAlpha 128 and
     * color alpha 128 give 128/255*128 = 64.25, rounded to 64.
     */
    private fun resolveAlpha(color: Int): Int {
        return min(255, max(0, (textAlpha / 255F * Color.alpha(color)).roundToInt()))
    }

    /**
     * fontMetrics comes from the current typeface and text size, so call this after those are set.
     * Ascent is negative: with ascent -28 and descent 7, "top" moves y down by 28, "middle" gives
     * y + 10.5, and "bottom" moves it up by 7.
     */
    fun adjustBaseline(y: Float): Float {
        FinAppTrace.d("MyPaint","getTextBaselineYOf(leading=${fontMetrics.leading}, top=${fontMetrics.top}, ascent=${fontMetrics.ascent}, descent=${fontMetrics.descent}, bottom=${fontMetrics.bottom}) ")
        return when (textBaseline) {
            "top" -> {
                y - fontMetrics.ascent
            }
            "hanging" -> {
                y - fontMetrics.ascent
            }
            "middle" -> {
                y - (fontMetrics.ascent + fontMetrics.descent) / 2
            }
            "alphabetic" -> {
                y
            }
            "ideographic" -> {
                y - fontMetrics.descent
            }
            "bottom" -> {
                y - fontMetrics.descent
            }
            else -> {
                y
            }
        }
    }

    companion object
}
