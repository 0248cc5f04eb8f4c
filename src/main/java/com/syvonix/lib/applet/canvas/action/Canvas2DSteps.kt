package com.syvonix.lib.applet.canvas.action

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import com.syvonix.lib.applet.canvas.paint.step.NoOpDrawStep
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.feature.canvas.core.context.style.PaintStyle
import com.syvonix.lib.applet.feature.canvas.core.context.style.parseCanvasColor
import com.syvonix.lib.applet.feature.canvas.core.path.CanvasPath
import org.json.JSONArray
import java.io.File
import java.io.FileOutputStream
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin
import kotlin.math.tan

/*
 * The steps Canvas2DContext builds its actions from. A XCreate(data) reads the action's data when
 * it is parsed; the XDraw that goes with it applies the value to the paint or the canvas when the
 * action is drawn. Numbers are in the canvas's logical units.
 */

private const val TAG = "Canvas2DSteps"

private fun JSONArray.float(i: Int, def: Float = 0f): Float {
    val v = optDouble(i)
    return if (v.isNaN()) def else v.toFloat()
}

// ---- paint ----

fun LineWidthCreate(data: JSONArray): () -> Float = { data.float(0, 1f) }
val LineWidthDraw: (Canvas, CanvasTextPaint, Float) -> Unit = { _, paint, width -> paint.strokeWidth = width }

class FontParams(val style: String, val weight: String, val size: Float, val family: String)

/**
 * A CSS font such as "italic bold 20px serif": a style and a weight before the size (in px, with
 * an optional "/line-height"), then the family (the first of a list, unquoted). A part left out
 * keeps "normal", size 0 (the paint's size stays) and "sans-serif".
 */
fun FontCreate(data: JSONArray): () -> FontParams = {
    var style = "normal"
    var weight = "normal"
    var size = 0f
    var family = "sans-serif"
    val tokens = data.optString(0).trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
    val sizeAt = tokens.indexOfFirst { it.substringBefore("/").endsWith("px") }
    tokens.forEachIndexed { i, token ->
        when {
            sizeAt in 0 until i -> Unit
            i == sizeAt -> size = token.substringBefore("/").removeSuffix("px").toFloatOrNull() ?: 0f
            token == "italic" || token == "oblique" -> style = "italic"
            token == "bold" || token == "bolder" || token.toIntOrNull() != null -> weight = token
        }
    }
    if (sizeAt >= 0 && sizeAt < tokens.size - 1) {
        family = tokens.subList(sizeAt + 1, tokens.size).joinToString(" ")
            .substringBefore(",").trim().trim('"', '\'')
    }
    FontParams(style, weight, size, family)
}
val FontDraw: (Canvas, CanvasTextPaint, FontParams) -> Unit = { _, paint, font ->
    if (font.size > 0f) {
        paint.textSize = font.size
    }
    paint.setFontStyle(font.style)
    paint.setFontWeight(font.weight)
    paint.setFontFamily(font.family)
}

fun FontSizeCreate(data: JSONArray): () -> Float = { data.float(0, 10f) }
val FontSizeDraw: (Canvas, CanvasTextPaint, Float) -> Unit = { _, paint, size -> paint.textSize = size }

fun FontStyleCreate(data: JSONArray): () -> String = { data.optString(0, "normal") }
val FontStyleDraw: (Canvas, CanvasTextPaint, String) -> Unit = { _, paint, style -> paint.setFontStyle(style) }

fun FontFamilyCreate(data: JSONArray): () -> String = { data.optString(0, "sans-serif") }
val FontFamilyDraw: (Canvas, CanvasTextPaint, String) -> Unit = { _, paint, family -> paint.setFontFamily(family) }

fun FontWeightCreate(data: JSONArray): () -> String = { data.optString(0, "normal") }
val FontWeightDraw: (Canvas, CanvasTextPaint, String) -> Unit = { _, paint, weight -> paint.setFontWeight(weight) }

/**
 * "butt", "round" or "square"; anything else is butt.
 */
fun LineCapCreate(data: JSONArray): () -> Paint.Cap = {
    when (data.optString(0)) {
        "round" -> Paint.Cap.ROUND
        "square" -> Paint.Cap.SQUARE
        else -> Paint.Cap.BUTT
    }
}
val LineCapDraw: (Canvas, CanvasTextPaint, Paint.Cap) -> Unit = { _, paint, cap -> paint.strokeCap = cap }

class LineDashParams(val intervals: FloatArray, val phase: Float)

/**
 * data is [[dash, gap, ...], offset]. An odd list is repeated once (as the 2D canvas does); an
 * empty list, or one with a negative entry or only zeros, turns dashing off.
 */
fun LineDashCreate(data: JSONArray): () -> LineDashParams = {
    val pattern = data.optJSONArray(0)
    var intervals = FloatArray(pattern?.length() ?: 0) { pattern!!.float(it) }
    if (intervals.any { it < 0f } || intervals.all { it == 0f }) {
        intervals = FloatArray(0)
    }
    if (intervals.size % 2 == 1) {
        intervals += intervals
    }
    LineDashParams(intervals, data.float(1))
}
val LineDashDraw: (Canvas, CanvasTextPaint, LineDashParams) -> Unit = { _, paint, dash ->
    paint.pathEffect = if (dash.intervals.isEmpty()) null else DashPathEffect(dash.intervals, dash.phase)
}

/**
 * "miter", "round" or "bevel"; anything else is miter.
 */
fun LineJoinCreate(data: JSONArray): () -> Paint.Join = {
    when (data.optString(0)) {
        "round" -> Paint.Join.ROUND
        "bevel" -> Paint.Join.BEVEL
        else -> Paint.Join.MITER
    }
}
val LineJoinDraw: (Canvas, CanvasTextPaint, Paint.Join) -> Unit = { _, paint, join -> paint.strokeJoin = join }

fun MiterLimitCreate(data: JSONArray): () -> Float = { data.float(0, 10f) }
val MiterLimitDraw: (Canvas, CanvasTextPaint, Float) -> Unit = { _, paint, limit -> paint.strokeMiter = limit }

/**
 * data is [offsetX, offsetY, blur, colour].
 */
fun ShadowCreate(data: JSONArray): () -> Canvas2DContext.ShadowParams = {
    Canvas2DContext.ShadowParams(data.float(2), data.float(0), data.float(1), parseCanvasColor(data.opt(3)))
}

/**
 * No blur and no offset, or a transparent colour, removes the shadow. Paint drops a shadow of
 * radius 0, so a sharp offset shadow gets the smallest blur.
 */
val ShadowDraw: (Canvas, CanvasTextPaint, Canvas2DContext.ShadowParams) -> Unit = { _, paint, s ->
    if ((s.radius <= 0f && s.dx == 0f && s.dy == 0f) || Color.alpha(s.shadowColor) == 0) {
        paint.clearShadowLayer()
    } else {
        paint.setShadowLayer(maxOf(s.radius, 0.01f), s.dx, s.dy, s.shadowColor)
    }
}

/**
 * "left"/"start", "center" or "right"/"end"; anything else is left.
 */
fun TextAlignCreate(data: JSONArray): () -> Paint.Align = {
    when (data.optString(0)) {
        "center" -> Paint.Align.CENTER
        "right", "end" -> Paint.Align.RIGHT
        else -> Paint.Align.LEFT
    }
}
val TextAlignDraw: (Canvas, CanvasTextPaint, Paint.Align) -> Unit = { _, paint, align -> paint.textAlign = align }

fun TextBaselineCreate(data: JSONArray): () -> String = { data.optString(0, "normal") }
val TextBaselineDraw: (Canvas, CanvasTextPaint, String) -> Unit = { _, paint, baseline -> paint.setTextBaseline(baseline) }

/**
 * data is [alpha] on the 0..255 scale, clamped to it.
 */
fun GlobalAlphaCreate(data: JSONArray): () -> Int = { data.float(0, 255f).toInt().coerceIn(0, 255) }
val GlobalAlphaDraw: (Canvas, CanvasTextPaint, Int) -> Unit = { _, paint, alpha -> paint.setTextAlpha(alpha) }

fun CompositeOperationCreate(data: JSONArray): () -> String = { data.optString(0, "source-over") }

/**
 * Maps the 2D canvas operation to a PorterDuff mode; "source-over" and unknown names draw
 * normally.
 */
val CompositeOperationDraw: (Canvas, CanvasTextPaint, String) -> Unit = { _, paint, op ->
    val mode = when (op) {
        "source-in" -> PorterDuff.Mode.SRC_IN
        "source-out" -> PorterDuff.Mode.SRC_OUT
        "source-atop" -> PorterDuff.Mode.SRC_ATOP
        "destination-over" -> PorterDuff.Mode.DST_OVER
        "destination-in" -> PorterDuff.Mode.DST_IN
        "destination-out" -> PorterDuff.Mode.DST_OUT
        "destination-atop" -> PorterDuff.Mode.DST_ATOP
        "lighter" -> PorterDuff.Mode.ADD
        "copy" -> PorterDuff.Mode.SRC
        "xor" -> PorterDuff.Mode.XOR
        "multiply" -> PorterDuff.Mode.MULTIPLY
        "screen" -> PorterDuff.Mode.SCREEN
        "overlay" -> PorterDuff.Mode.OVERLAY
        "darken" -> PorterDuff.Mode.DARKEN
        "lighten" -> PorterDuff.Mode.LIGHTEN
        else -> null
    }
    paint.xfermode = mode?.let { PorterDuffXfermode(it) }
}

// ---- text ----

/**
 * data is [text, x, y, maxWidth]; no maxWidth (or 0) means no limit.
 */
fun FillTextCreate(data: JSONArray): () -> Canvas2DContext.TextParams = { textParams(data) }
val FillTextDraw: (Canvas, CanvasTextPaint, Canvas2DContext.TextParams) -> Unit = { canvas, paint, t ->
    drawText(canvas, paint.fillPaint(), t)
}

fun StrokeTextCreate(data: JSONArray): () -> Canvas2DContext.TextParams = { textParams(data) }
val StrokeTextDraw: (Canvas, CanvasTextPaint, Canvas2DContext.TextParams) -> Unit = { canvas, paint, t ->
    drawText(canvas, paint.strokePaint(), t)
}

private fun textParams(data: JSONArray) =
    Canvas2DContext.TextParams(data.optString(0), data.float(1), data.float(2), data.float(3))

/**
 * Text wider than maxWidth is squeezed horizontally to fit, about the anchor x.
 */
private fun drawText(canvas: Canvas, paint: CanvasTextPaint, t: Canvas2DContext.TextParams) {
    val y = paint.adjustBaseline(t.y)
    val width = paint.measureText(t.text)
    if (t.maxWidth > 0f && width > t.maxWidth) {
        canvas.save()
        canvas.scale(t.maxWidth / width, 1f, t.x, y)
        canvas.drawText(t.text, t.x, y, paint)
        canvas.restore()
    } else {
        canvas.drawText(t.text, t.x, y, paint)
    }
}

// ---- paths ----

val StrokePathBegin: (Canvas, CanvasTextPaint, CanvasPath) -> Unit = { _, _, path -> path.reset() }
val FillPathBegin: (Canvas, CanvasTextPaint, CanvasPath) -> Unit = { _, _, path -> path.reset() }
val FillPathClose: (Canvas, CanvasTextPaint, CanvasPath) -> Unit = { _, _, path -> path.close() }
val ClipClose: (Canvas, CanvasTextPaint, CanvasPath) -> Unit = { _, _, path -> path.close() }
val BeginPathStep: (Canvas, CanvasTextPaint, CanvasPath) -> Unit = { _, _, path -> path.reset() }
val ClosePathStep: (Canvas, CanvasTextPaint, CanvasPath) -> Unit = { _, _, path -> path.close() }

/**
 * The matrix a path's state step works on, one for each action.
 */
val StrokePathStateCreate: () -> Matrix = { Matrix() }
val FillPathStateCreate: () -> Matrix = { Matrix() }
val ClipStateCreate: () -> Matrix = { Matrix() }

/**
 * data is [a, b, c, d, e, f] as in setTransform: horizontal scale, vertical skew, horizontal skew,
 * vertical scale, horizontal and vertical move; missing entries give the identity.
 */
fun StateParamsCreate(data: JSONArray): () -> Canvas2DContext.MatrixParams = {
    Canvas2DContext.MatrixParams(data.float(0, 1f), data.float(3, 1f), data.float(2), data.float(1), data.float(4), data.float(5))
}

fun MoveToStep(data: JSONArray): () -> Canvas2DContext.PointParams = { Canvas2DContext.PointParams(data.float(0), data.float(1)) }
val MoveToDraw: (Canvas, CanvasTextPaint, CanvasPath, Canvas2DContext.PointParams) -> Unit = { _, _, path, p -> path.moveTo(p.x, p.y) }

/**
 * A lineTo with no current point moves there, as in the 2D canvas.
 */
fun LineToStep(data: JSONArray): () -> Canvas2DContext.PointParams = { Canvas2DContext.PointParams(data.float(0), data.float(1)) }
val LineToDraw: (Canvas, CanvasTextPaint, CanvasPath, Canvas2DContext.PointParams) -> Unit = { _, _, path, p ->
    if (path.hasCurrentPoint) path.lineTo(p.x, p.y) else path.moveTo(p.x, p.y)
}

/**
 * data is [x, y, width, height]; the rectangle is a closed sub-path and the current point is then
 * its corner x, y.
 */
fun RectStep(data: JSONArray): () -> Canvas2DContext.RectParams = {
    Canvas2DContext.RectParams(data.float(0), data.float(1), data.float(2), data.float(3))
}
val RectDraw: (Canvas, CanvasTextPaint, CanvasPath, Canvas2DContext.RectParams) -> Unit = { _, _, path, r ->
    path.moveTo(r.rect.left, r.rect.top)
    path.lineTo(r.rect.right, r.rect.top)
    path.lineTo(r.rect.right, r.rect.bottom)
    path.lineTo(r.rect.left, r.rect.bottom)
    path.close()
}

/**
 * data is [x, y, radius, startAngle, endAngle, counterclockwise] with angles in radians. The
 * params hold degrees, with endAngle - startAngle the signed sweep: clockwise it runs 0..360,
 * counterclockwise 0..-360, a whole turn or more gives a full circle.
 */
fun ArcStep(data: JSONArray): () -> Canvas2DContext.ArcParams = {
    val start = Math.toDegrees(data.float(3).toDouble()).toFloat()
    val end = Math.toDegrees(data.float(4).toDouble()).toFloat()
    val ccw = data.optBoolean(5, false)
    val sweep = if (!ccw) {
        if (end - start >= 360f) 360f else ((end - start) % 360f + 360f) % 360f
    } else {
        if (start - end >= 360f) -360f else -(((start - end) % 360f + 360f) % 360f)
    }
    Canvas2DContext.ArcParams(data.float(0), data.float(1), data.float(2), start, start + sweep)
}

/**
 * The arc joins the current point with a line; a full circle is drawn as two halves, since
 * Path.arcTo takes the sweep modulo 360.
 */
val ArcDraw: (Canvas, CanvasTextPaint, CanvasPath, Canvas2DContext.ArcParams) -> Unit = { _, _, path, a ->
    val sweep = a.endAngle - a.startAngle
    if (abs(sweep) >= 360f) {
        path.arcTo(a.rect, a.startAngle, sweep / 2, false)
        path.arcTo(a.rect, a.startAngle + sweep / 2, sweep / 2, false)
    } else {
        path.arcTo(a.rect, a.startAngle, sweep, false)
    }
    val end = Math.toRadians(a.endAngle.toDouble())
    path.current(a.rect.centerX() + a.rect.width() / 2 * cos(end).toFloat(), a.rect.centerY() + a.rect.height() / 2 * sin(end).toFloat())
}

fun ArcToStep(data: JSONArray): () -> Canvas2DContext.ArcToParams = {
    Canvas2DContext.ArcToParams(data.float(0), data.float(1), data.float(2), data.float(3), data.float(4))
}

/**
 * The arc of the given radius tangent to the lines current point → (x1, y1) and (x1, y1) →
 * (x2, y2), joined to the current point by a line. With no current point it moves to (x1, y1);
 * with coinciding or collinear points or radius 0 it draws a line to (x1, y1).
 */
val ArcToDraw: (Canvas, CanvasTextPaint, CanvasPath, Canvas2DContext.ArcToParams) -> Unit = { _, _, path, p ->
    if (!path.hasCurrentPoint) {
        path.moveTo(p.x1, p.y1)
    } else {
        val ax = path.currentX - p.x1
        val ay = path.currentY - p.y1
        val bx = p.x2 - p.x1
        val by = p.y2 - p.y1
        val la = hypot(ax, ay)
        val lb = hypot(bx, by)
        val cross = ax * by - ay * bx
        if (la == 0f || lb == 0f || p.radius <= 0f || abs(cross) < 1e-6f * la * lb) {
            path.lineTo(p.x1, p.y1)
        } else {
            val ux = ax / la
            val uy = ay / la
            val vx = bx / lb
            val vy = by / lb
            val angle = atan2(abs(ux * vy - uy * vx), ux * vx + uy * vy)
            val d = p.radius / tan(angle / 2)
            val t1x = p.x1 + ux * d
            val t1y = p.y1 + uy * d
            val t2x = p.x1 + vx * d
            val t2y = p.y1 + vy * d
            val bisX = ux + vx
            val bisY = uy + vy
            val bl = hypot(bisX, bisY)
            val h = p.radius / sin(angle / 2)
            val cx = p.x1 + bisX / bl * h
            val cy = p.y1 + bisY / bl * h
            val startDeg = Math.toDegrees(atan2(t1y - cy, t1x - cx).toDouble()).toFloat()
            val endDeg = Math.toDegrees(atan2(t2y - cy, t2x - cx).toDouble()).toFloat()
            var sweep = endDeg - startDeg
            if (sweep > 180f) sweep -= 360f
            if (sweep < -180f) sweep += 360f
            path.lineTo(t1x, t1y)
            path.arcTo(RectF(cx - p.radius, cy - p.radius, cx + p.radius, cy + p.radius), startDeg, sweep, false)
            path.current(t2x, t2y)
        }
    }
}

fun BezierCurveToStep(data: JSONArray): () -> Canvas2DContext.BezierCurveParams = {
    Canvas2DContext.BezierCurveParams(data.float(0), data.float(1), data.float(2), data.float(3), data.float(4), data.float(5))
}
val BezierCurveToDraw: (Canvas, CanvasTextPaint, CanvasPath, Canvas2DContext.BezierCurveParams) -> Unit = { _, _, path, b ->
    if (!path.hasCurrentPoint) path.moveTo(b.cp1x, b.cp1y)
    path.cubicTo(b.cp1x, b.cp1y, b.cp2x, b.cp2y, b.x, b.y)
}

fun QuadraticCurveToStep(data: JSONArray): () -> Canvas2DContext.QuadraticCurveParams = {
    Canvas2DContext.QuadraticCurveParams(data.float(0), data.float(1), data.float(2), data.float(3))
}
val QuadraticCurveToDraw: (Canvas, CanvasTextPaint, CanvasPath, Canvas2DContext.QuadraticCurveParams) -> Unit = { _, _, path, q ->
    if (!path.hasCurrentPoint) path.moveTo(q.cpx, q.cpy)
    path.quadTo(q.cpx, q.cpy, q.x, q.y)
}

// ---- canvas ----

/**
 * The paint copy a save step pushes.
 */
val SaveCreate: () -> CanvasTextPaint = { CanvasTextPaint() }

/**
 * data is [scaleWidth, scaleHeight].
 */
fun ScaleCreate(data: JSONArray): () -> Canvas2DContext.TransformParams = {
    Canvas2DContext.TransformParams(data.float(0, 1f), data.float(1, 1f), 0f, 0f, 0f, 0f, Matrix())
}

val StrokeStyleRecycle: (PaintStyle) -> Unit = { it.recycle() }
val FillStyleRecycle: (PaintStyle) -> Unit = { it.recycle() }

/**
 * data is [x, y, width, height]: those pixels become transparent.
 */
class ClearRectStep(data: JSONArray) : NoOpDrawStep() {
    private val rect = RectF(data.float(0), data.float(1), data.float(0) + data.float(2), data.float(1) + data.float(3))

    override fun draw(canvas: Canvas, paint: CanvasTextPaint) {
        canvas.save()
        canvas.clipRect(rect)
        clearCanvas(canvas)
        canvas.restore()
    }
}

/**
 * data is [angle] in radians, clockwise.
 */
class RotateStep(data: JSONArray) : NoOpDrawStep() {
    private val degrees = Math.toDegrees(data.float(0).toDouble()).toFloat()

    override fun draw(canvas: Canvas, paint: CanvasTextPaint) {
        canvas.rotate(degrees)
    }
}

/**
 * data is [x, y].
 */
class TranslateStep(data: JSONArray) : NoOpDrawStep() {
    private val x = data.float(0)
    private val y = data.float(1)

    override fun draw(canvas: Canvas, paint: CanvasTextPaint) {
        canvas.translate(x, y)
    }
}

fun clearCanvas(canvas: Canvas) {
    canvas.clear()
}

fun CanvasTextPaint.strokePaint(): CanvasTextPaint = applyStroke()

fun CanvasTextPaint.fillPaint(): CanvasTextPaint = applyFill()

/**
 * Bitmaps are drawn with the global alpha alone, without the fill's colour or shader.
 */
fun CanvasTextPaint.bitmapPaint(): CanvasTextPaint {
    style = Paint.Style.FILL
    shader = null
    color = Color.BLACK
    alpha = textAlpha
    isFilterBitmap = true
    return this
}

// ---- export ----

/**
 * "jpg" gives a .jpg name, anything else .png.
 */
fun ExportFileName(fileType: String): String =
    "canvas_${System.currentTimeMillis()}_${System.nanoTime() % 1000}." + if (fileType == "jpg") "jpg" else "png"

/**
 * Crops [original] to x, y, width × height (kept inside the bitmap), scales it to dstW × dstH and
 * writes it as JPEG or PNG into [dir]/[name]. The original is recycled. Throws when the area is
 * empty.
 */
fun ExportFileTask(
    original: Bitmap, x: Int, y: Int, width: Int, height: Int, dstW: Int, dstH: Int,
    dir: File, fileType: String, name: String, quality: Int
): () -> File = {
    try {
        val left = x.coerceIn(0, original.width)
        val top = y.coerceIn(0, original.height)
        val w = minOf(width, original.width - left)
        val h = minOf(height, original.height - top)
        require(w > 0 && h > 0) { "empty export area" }
        val cropped = Bitmap.createBitmap(original, left, top, w, h)
        val scaled = if (dstW > 0 && dstH > 0 && (dstW != w || dstH != h)) Bitmap.createScaledBitmap(cropped, dstW, dstH, true) else cropped
        dir.mkdirs()
        val file = File(dir, name)
        FileOutputStream(file).use {
            scaled.compress(if (fileType == "jpg") Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG, quality, it)
        }
        if (scaled !== cropped) scaled.recycle()
        if (cropped !== original) cropped.recycle()
        file
    } finally {
        original.recycle()
    }
}

fun ExportSuccess(onSuccess: (File) -> Unit): (File) -> Unit = { file ->
    FinAppTrace.d(TAG, "export ok ${file.absolutePath}")
    onSuccess(file)
}

fun ExportFail(onFail: (Throwable) -> Unit): (Throwable) -> Unit = { e ->
    FinAppTrace.e(TAG, "export failed $e")
    onFail(e)
}
