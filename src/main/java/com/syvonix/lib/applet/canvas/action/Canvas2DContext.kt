/*
 * Turns batches of JSON drawing commands, named after the HTML canvas 2D API, into replayable draw
 * actions for an Android Canvas, and also exports the drawing to a file and reads or writes
 * pixels. setActions parses each command through the factory maps into a NamedAction whose value
 * is built at once. applyActions then chooses the list to replay, puts a size action in front,
 * prepares the new actions and calls flush. draw, on the main thread, replays that list against
 * one shared paint, the current path and the base scale. Actions must be created and prepared
 * before they draw, and DrawState fields are only usable while draw runs.
 */
package com.syvonix.lib.applet.canvas.action

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import com.syvonix.lib.applet.client.FinAppTrace
import com.syvonix.lib.applet.feature.canvas.core.ICanvas
import com.syvonix.lib.applet.feature.canvas.core.ICanvasContext
import com.syvonix.lib.applet.canvas.paint.step.BaseDrawStep
import com.syvonix.lib.applet.canvas.paint.step.CompositeDrawStep
import com.syvonix.lib.applet.feature.canvas.core.context.action.DrawAction
import com.syvonix.lib.applet.canvas.paint.step.DrawStep
import com.syvonix.lib.applet.canvas.paint.step.DrawStepFactory
import com.syvonix.lib.applet.canvas.paint.step.ImageDrawStep
import com.syvonix.lib.applet.feature.canvas.core.context.style.PaintStyle
import com.syvonix.lib.applet.feature.canvas.core.path.CanvasPath
import com.syvonix.lib.applet.utils.BackgroundTask
import com.syvonix.lib.applet.utils.ThreadUtils
import org.json.JSONArray
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Stack

/**
 * Implements ICanvasContext over iCanvas, which supplies the Android context, the view size and
 * bitmap, the canvas id used in logs, and the flush hook.
 */
open class Canvas2DContext(override val iCanvas: ICanvas) : ICanvasContext {

    /**
     * Base scale from logical canvas units to bitmap pixels. beginDrawing sets both to 1, and the
     * SizeInit or setSize action recomputes them at the start of each replay. Outside draw they
     * keep the value from the last replay, and exportTempFile and getImageData rely on that.
     */
    private var scaleX = 1f
    private var scaleY = 1f
    /**
     * Holds the pending state transform and the canvas save counts; its fields throw unless draw
     * is running.
     */
    private val drawState = DrawState()
    /**
     * Steps built while isDrawing is true bind to clipPath and all others to path; the choice is
     * fixed when the step is created, not when it draws.
     */
    private val path = CanvasPath()
    private val clipPath = CanvasPath()

    /**
     * Lookup used by parseActions, built on first use; because of the putAll order, a key present
     * in several maps would resolve to the canvas entry, then the path entry.
     */
    private val actionFactoryMap by lazy {
        hashMapOf<String, DrawStepFactory>().apply {
            putAll(paintFactoryMap)
            putAll(pathFactoryMap)
            putAll(canvasFactoryMap)
        }
    }
    /**
     * Style setters: each builds a value action whose value is parsed from data when the action is
     * created and applied to the shared paint on every replay. Stroke and fill styles also get a
     * recycle hook for their PaintStyle value.
     */
    private val paintFactoryMap by lazy {
        mapOf(
                "setStrokeStyle" to createFactory { _, data ->
                    ValueAction.create { PaintStyle.create(this, data) }
                            .draw { _, paint, style ->
                                style.applyStroke(getContext(), paint)
                            }
                            .recycle(StrokeStyleRecycle)
                            .toAction(this)
                },
                "setFillStyle" to createFactory { _, data ->
                    ValueAction.create { PaintStyle.create(this, data) }
                            .draw { _, paint, style ->
                                style.applyFill(getContext(), paint)
                            }
                            .recycle(FillStyleRecycle)
                            .toAction(this)
                },

                "setLineWidth" to createFactory { _, data ->
                    ValueAction.create(LineWidthCreate(data))
                            .draw(LineWidthDraw)
                            .toAction(this)
                },
                "setFont" to createFactory { _, data ->
                    ValueAction.create(FontCreate(data))
                            .draw(FontDraw)
                            .toAction(this)
                },
                "setFontSize" to createFactory { _, data ->
                    ValueAction.create(FontSizeCreate(data))
                            .draw(FontSizeDraw)
                            .toAction(this)
                },
                "setFontStyle" to createFactory { _, data ->
                    ValueAction.create(FontStyleCreate(data))
                            .draw(FontStyleDraw)
                            .toAction(this)
                },
                "setFontFamily" to createFactory { _, data ->
                    ValueAction.create(FontFamilyCreate(data))
                            .draw(FontFamilyDraw)
                            .toAction(this)
                },
                "setFontWeight" to createFactory { _, data ->
                    ValueAction.create(FontWeightCreate(data))
                            .draw(FontWeightDraw)
                            .toAction(this)
                },
                "setLineCap" to createFactory { _, data ->
                    ValueAction.create(LineCapCreate(data))
                            .draw(LineCapDraw)
                            .toAction(this)
                },
                "setLineDash" to createFactory { _, data ->
                    ValueAction.create(LineDashCreate(data))
                            .draw(LineDashDraw)
                            .toAction(this)
                },
                "setLineJoin" to createFactory { _, data ->
                    ValueAction.create(LineJoinCreate(data))
                            .draw(LineJoinDraw)
                            .toAction(this)
                },
                "setMiterLimit" to createFactory { _, data ->
                    ValueAction.create(MiterLimitCreate(data))
                            .draw(MiterLimitDraw)
                            .toAction(this)
                },
                "setShadow" to createFactory { _, data ->
                    ValueAction.create(ShadowCreate(data))
                            .draw(ShadowDraw)
                            .toAction(this)
                },
                "setTextAlign" to createFactory { _, data ->
                    ValueAction.create(TextAlignCreate(data))
                            .draw(TextAlignDraw)
                            .toAction(this)
                },
                "setTextBaseline" to createFactory { _, data ->
                    ValueAction.create(TextBaselineCreate(data))
                            .draw(TextBaselineDraw)
                            .toAction(this)
                },
                "setGlobalAlpha" to createFactory { _, data ->
                    ValueAction.create(GlobalAlphaCreate(data))
                            .draw(GlobalAlphaDraw)
                            .toAction(this)
                },
                "setGlobalCompositeOperation" to createFactory { _, data ->
                    ValueAction.create(CompositeOperationCreate(data))
                            .draw(CompositeOperationDraw)
                            .toAction(this)
                },
                "setLineDashOffset" to createFactory { method, data ->
                    createAction(UnsupportedAction(method, data))
                }
        )
    }
    /**
     * Path commands. strokePath, fillPath and clip receive a nested command list in data, parse it
     * recursively and wrap the result in one CompositeDrawStep; the other entries build single
     * path steps.
     */
    private val pathFactoryMap by lazy {
        mapOf(
                "strokePath" to createFactory { method, data ->
                    val actions = data.parseActions().toMutableList()
                    // An empty nested list yields an empty composite that draws nothing.
                    if (actions.isNotEmpty()) {
                        // Only index 0 is checked, so a beginPath later in the list does not stop
                        // StrokePathBegin from being inserted.
                        if (actions[0].name != "beginPath") {
                            actions.add(0, pathAction(StrokePathBegin))
                        }
                        if (actions.containActionNamed("state")) {
                            // This is inserted at index 0 after the begin step, so it runs first
                            // and resets the canvas matrix before any nested state step.
                            actions.add(0, ValueAction.create(StrokePathStateCreate).draw { canvas, paint, matrix ->
                                canvas.getMatrix(matrix)
                                matrix.reset()
                                // Example: with base scale 3 the canvas matrix becomes a pure 3x
                                // scale, dropping any rotate, translate or setTransform applied
                                // earlier in this replay.
                                matrix.postScale(scaleX, scaleY)
                                canvas.setMatrix(matrix)
                            }.toAction(this))
                        }
                        // Appended last so the stroke runs after all nested segments are in the
                        // path; it consumes the pending state transform once, so later paths are
                        // not drawn with it.
                        actions.add(pathAction { canvas, paint, path ->
                            drawState.matrixParams?.run {
                                val matrix = toMatrix()
                                canvas.getMatrix(matrix)
                                matrix.reset()
                                // Scale and translate are multiplied by the base scale, but skew
                                // is not. Example: params scale 2 and translate 10 with base scale
                                // 3 give postScale 6, then postTranslate 30. Because the translate
                                // is posted last, it is not multiplied by 2.
                                matrix.postScale(this.scaleX * this@Canvas2DContext.scaleX, this.scaleY * this@Canvas2DContext.scaleY)
                                matrix.postSkew(this.skewX, this.skewY)
                                matrix.postTranslate(this.translateX * this@Canvas2DContext.scaleX, this.translateY * this@Canvas2DContext.scaleY)
                                canvas.setMatrix(matrix)
                            }
                            // Strokes in whatever matrix is current: the state matrix if one was
                            // pending, otherwise the one left by earlier steps.
                            canvas.drawPath(path, paint.strokePaint())
                            drawState.matrixParams = null // 使用后重置
                        })
                    }
                    // Naming the composite lets name checks, such as containActionNamed and the
                    // setSize test in applyActions, identify it.
                    CompositeDrawStep(actions).apply { name = method }
                },
                "fillPath" to createFactory { method, data ->
                    val actions = data.parseActions().toMutableList()
                    if (actions.isNotEmpty()) {
                        if (actions[0].name != "beginPath") {
                            actions.add(0, pathAction(FillPathBegin))
                        }
                        if (actions.containActionNamed("state")) {
                            actions.add(0, ValueAction.create(FillPathStateCreate).draw { canvas, paint, matrix ->
                                canvas.getMatrix(matrix)
                                matrix.reset()
                                matrix.postScale(scaleX, scaleY)
                                canvas.setMatrix(matrix)
                            }.toAction(this))
                        }
                        // fillPath closes the path unless the last nested command is closePath; a
                        // closePath earlier in the list does not count.
                        if (actions.last().name != "closePath") {
                            actions.add(pathAction(FillPathClose))
                        }
                        // Same transform handling as strokePath, but the path is filled with
                        // fillPaint.
                        actions.add(pathAction { canvas, paint, path ->
                            drawState.matrixParams?.run {
                                val matrix = toMatrix()
                                canvas.getMatrix(matrix)
                                matrix.reset()
                                matrix.postScale(this.scaleX * this@Canvas2DContext.scaleX, this.scaleY * this@Canvas2DContext.scaleY)
                                matrix.postSkew(this.skewX, this.skewY)
                                matrix.postTranslate(this.translateX * this@Canvas2DContext.scaleX, this.translateY * this@Canvas2DContext.scaleY)
                                canvas.setMatrix(matrix)
                            }
                            canvas.drawPath(path, paint.fillPaint())
                            drawState.matrixParams = null // 使用后重置
                        })
                    }
                    CompositeDrawStep(actions).apply { name = method }
                },
                "clip" to createFactory { method, data ->
                    isDrawing = true
                    clipPath.reset()
                    val actions = data.parseActions().toMutableList()
                    if (actions.isNotEmpty()) {
                        if (actions.containActionNamed("state")) {
                            actions.add(0, ValueAction.create(ClipStateCreate).draw { canvas, paint, matrix ->
                                canvas.getMatrix(matrix)
                                matrix.reset()
                                matrix.postScale(scaleX, scaleY)
                                canvas.setMatrix(matrix)
                            }.toAction(this))
                        }
                        // Unlike fillPath, clip looks for closePath anywhere in the list before
                        // adding ClipClose.
                        if (!actions.containActionNamed("closePath") && actions.last().name != "closePath") {
                            actions.add(pathAction(ClipClose))
                        }
                        actions.add(pathAction { canvas, paint, path ->
                            val save = canvas.save()
                            // The clip is applied inside its own save. The first save count seen
                            // is kept for putImageData, and the outer restoreToCount in draw drops
                            // the clip at the end of each replay.
                            if (clipSaveCount < 0) {
                                clipSaveCount = save
                            }
                            drawState.matrixParams?.run {
                                val matrix = toMatrix()
                                canvas.getMatrix(matrix)
                                matrix.reset()
                                matrix.postScale(this.scaleX * this@Canvas2DContext.scaleX, this.scaleY * this@Canvas2DContext.scaleY)
                                matrix.postSkew(this.skewX, this.skewY)
                                matrix.postTranslate(this.translateX * this@Canvas2DContext.scaleX, this.translateY * this@Canvas2DContext.scaleY)
                                canvas.setMatrix(matrix)
                            }
                            canvas.clipPath(path)
                            // Emptying clipPath after clipping means the next replay rebuilds it
                            // from the nested steps instead of appending to old segments.
                            path.reset()
                            drawState.matrixParams = null // 使用后重置
                        })
                    }
                    // Restored before returning, so later commands bind to path again.
                    isDrawing = false
                    CompositeDrawStep(actions).apply { name = method }
                },
                "state" to createFactory { method, data ->
                    pathValueAction(StateParamsCreate(data)) { canvas, paint, path, params ->
                        drawState.matrixParams?.let {
                            // A previous pending state transform is baked into the path's points
                            // before it is replaced, so segments added under it keep that
                            // transform when the new one is applied at stroke, fill or clip time.
                            path.transform(it.toMatrix())
                        }
                        // The new params wait here until the final step of a strokePath, fillPath
                        // or clip consumes them.
                        drawState.matrixParams = params
                    }.apply { name = method }
                },
                "beginPath" to createFactory { _, _ ->
                    pathAction(BeginPathStep)
                },
                "closePath" to createFactory { _, _ ->
                    pathAction(ClosePathStep)
                },
                "moveTo" to createFactory { _, data ->
                    pathValueAction(MoveToStep(data), MoveToDraw)
                },
                "lineTo" to createFactory { _, data ->
                    pathValueAction(LineToStep(data), LineToDraw)
                },
                "rect" to createFactory { _, data ->
                    pathValueAction(RectStep(data), RectDraw)
                },
                "arc" to createFactory { _, data ->
                    pathValueAction(ArcStep(data), ArcDraw)
                },
                "arcTo" to createFactory { _, data ->
                    pathValueAction(ArcToStep(data), ArcToDraw)
                },
                "bezierCurveTo" to createFactory { _, data ->
                    pathValueAction(BezierCurveToStep(data), BezierCurveToDraw)
                },
                "quadraticCurveTo" to createFactory { _, data ->
                    pathValueAction(QuadraticCurveToStep(data), QuadraticCurveToDraw)
                }
        )
    }
    /**
     * Canvas-level commands: size, clearing, text, save and restore, transforms and images.
     */
    private val canvasFactoryMap by lazy {
        mapOf(
                "setSize" to createFactory { _, c ->
                    createAction(object : SizedAction() {
                        override fun prepare(paint: CanvasTextPaint, size: Size) {
                            // Reads the logical width and height at prepare time;
                            // JSONArray.optDouble gives NaN for a missing entry.
                            size.setSize(c.optDouble(0).toFloat(), c.optDouble(1).toFloat())
                        }

                        override fun draw(canvas: Canvas, paint: CanvasTextPaint, size: Size) {
                            // A zero size would make the scale below infinite, so such a setSize
                            // skips both the clearing and the rescale.
                            if (size.width != 0f && size.height != 0f) {
                                clearCanvas(canvas)
                                // Undoes the base scale already on the canvas before applying the
                                // new one. Example: bitmap 1080 wide, old scale 3, setSize width
                                // 540. The canvas is scaled by 1/3, then scaleX becomes 2 and it
                                // is scaled by 2, leaving a net 2x.
                                canvas.scale(1f / scaleX, 1f / scaleY)
                                scaleX = canvas.width / size.width
                                scaleY = canvas.height / size.height
                                canvas.scale(scaleX, scaleY)
                            }
                        }
                    })
                },
                "clearRect" to createFactory { _, data ->
                    createAction(ClearRectStep(data))
                },
                "fillText" to createFactory { _, data ->
                    ValueAction.create(FillTextCreate(data))
                            .draw(FillTextDraw)
                            .toAction(this)
                },
                "strokeText" to createFactory { _, data ->
                    ValueAction.create(StrokeTextCreate(data))
                            .draw(StrokeTextDraw)
                            .toAction(this)
                },
                "save" to createFactory { _, _ ->
                    ValueAction.create(SaveCreate).draw { canvas, paint, t ->
                        t.set(paint)
                        // Pushes a paint snapshot, while the matching canvas save count goes on a
                        // separate stack so restore can undo both together.
                        saveStack.push(t)
                        drawState.saveStack2.push(canvas.save())
                    }.toAction(this)
                },
                "restore" to createFactory { _, _ ->
                    paintAction { canvas, paint ->
                        if (saveStack.isEmpty()) {
                            // A restore without a prior save is ignored, so neither stack is
                            // popped when empty.
                            return@paintAction
                        }
                        // Copies the saved values back into the shared paint, then returns the
                        // canvas to the count recorded by the paired save.
                        paint.set(saveStack.pop())
                        canvas.restoreToCount(drawState.saveStack2.pop())
                    }
                },
                "rotate" to createFactory { _, data ->
                    createAction(RotateStep(data))
                },
                "scale" to createFactory { _, data ->
                    ValueAction.create(ScaleCreate(data)).draw { canvas, paint, q ->
                        canvas.getMatrix(q.matrix)
                        // Posts onto the current canvas matrix, so it composes with earlier
                        // transforms. Only the translation is multiplied by the base scale,
                        // because the matrix already contains it. Here scaleX and scaleY without a
                        // receiver are the context's base scale.
                        q.matrix.run {
                            postScale(q.scaleX, q.scaleY)
                            postSkew(q.skewX, q.skewY)
                            postTranslate(q.translateX * scaleX, q.translateY * scaleY)
                        }
                        canvas.setMatrix(q.matrix)
                    }.toAction(this)
                },
                "translate" to createFactory { _, data ->
                    createAction(TranslateStep(data))
                },
                "setTransform" to createFactory { _, d ->
                    createAction(object : ValueAction<TransformParams>() {
                        // setTransform replaces the matrix. Example: data [2, 0, 0, 2, 10, 20]
                        // with base scale 3 gives postScale(6, 6), no skew, then postTranslate(30,
                        // 60).
                        override fun draw(canvas: Canvas, paint: CanvasTextPaint, t: TransformParams) {
                            val matrix = t.matrix
                            matrix.reset()
                            matrix.postScale(t.scaleX * scaleX, t.scaleY * scaleY)
                            matrix.postSkew(t.skewX, t.skewY)
                            matrix.postTranslate(t.translateX * scaleX, t.translateY * scaleY)
                            canvas.setMatrix(t.matrix)
                        }

                        override fun create(): TransformParams {
                            // Data follows the canvas argument order a, b, c, d, e, f: indices 0
                            // and 3 are scales, 1 and 2 are skews, 4 and 5 are the translation.
                            // Missing entries become NaN through optDouble.
                            val horizontalScaling = d.optDouble(0).toFloat()
                            val verticalSkewing = d.optDouble(1).toFloat()
                            val horizontalSkewing = d.optDouble(2).toFloat()
                            val verticalScaling = d.optDouble(3).toFloat()
                            val horizontalMoving = d.optDouble(4).toFloat()
                            val verticalMoving = d.optDouble(5).toFloat()
                            return TransformParams(horizontalScaling, verticalScaling, horizontalSkewing, verticalSkewing,
                                    horizontalMoving, verticalMoving, Matrix())
                        }
                    })
                },
                "transform" to createFactory { _, d -> // concat the matrix specified by arguments to current matrix
                    createAction(object : ValueAction<TransformParams>() {
                        override fun draw(canvas: Canvas, paint: CanvasTextPaint, t: TransformParams) {
                            // transform starts from the current canvas matrix, which already
                            // includes the base scale, so scale and skew are posted as given and
                            // only the translation is multiplied by it.
                            canvas.getMatrix(t.matrix)
                            val matrix = t.matrix
                            matrix.postScale(t.scaleX, t.scaleY)
                            matrix.postSkew(t.skewX, t.skewY)
                            matrix.postTranslate(t.translateX * scaleX, t.translateY * scaleY)
                            canvas.setMatrix(t.matrix)
                        }

                        override fun create(): TransformParams {
                            val horizontalScaling = d.optDouble(0).toFloat()
                            val verticalSkewing = d.optDouble(1).toFloat()
                            val horizontalSkewing = d.optDouble(2).toFloat()
                            val verticalScaling = d.optDouble(3).toFloat()
                            val horizontalMoving = d.optDouble(4).toFloat()
                            val verticalMoving = d.optDouble(5).toFloat()
                            return TransformParams(horizontalScaling, verticalScaling, horizontalSkewing, verticalSkewing,
                                    horizontalMoving, verticalMoving, Matrix())
                        }
                    })
                },
                "drawImage" to createFactory { method, data ->
                    val action = object : ImageDrawStep(getContext(), data) {
                        override fun draw(canvas: Canvas, result: Bitmap, srcRect: Rect, dstRectF: RectF, paint: CanvasTextPaint) {
                            FinAppTrace.d(TAG, "onDrawImage(${iCanvas.canvasId} - $method)")
                            canvas.drawBitmap(result, srcRect, dstRectF, paint.bitmapPaint())
                        }
                    }

                    // Loading starts when the command is parsed; the load callback calls flush,
                    // the same hook applyActions uses after queuing actions.
                    action.load(getContext()) {
                        FinAppTrace.d(TAG, "execute(${iCanvas.canvasId} - $method)")
                        flush()
                    }

                    createAction(action)
                },
                "preloadImage" to createFactory { method, data ->
                    createAction(UnsupportedAction(method, data))
                }
        )
    }

    /**
     * Shared by every action made through createAction. Steps change it in sequence during a
     * replay, and beginDrawing resets it first so each replay starts from defaults.
     */
    private val defaultPaint = CanvasTextPaint()
    /**
     * Actions queued by applyActions for the next draw; draw moves them to drawnActions.
     */
    private val pendingActions = mutableListOf<DrawAction>()
    /**
     * The full list from the last applyActions, reused as the base when later actions are
     * appended.
     */
    private val lastActions = mutableListOf<DrawAction>()
    /**
     * What the last draw replayed; it is drawn again whenever draw runs with nothing pending.
     */
    private val drawnActions = mutableListOf<DrawAction>()
    /**
     * Paint snapshots pushed by save and popped by restore, paired with drawState.saveStack2.
     */
    private val saveStack = Stack<CanvasTextPaint>()
    /**
     * Count returned by the outer canvas.save in draw; putImageData compares clipSaveCount against
     * it.
     */
    private var saveCount = 0
    /**
     * Parse-time flag, set only while a clip command builds its nested steps; it is separate from
     * the drawing flag in DrawState.
     */
    private var isDrawing = false
    /**
     * Most recent setSize action from a batch; later non-preserving batches get it in front
     * instead of SizeInit.
     */
    private var lastSetSizeAction: DrawAction? = null
    /**
     * Stays -1 until the first clip step saves the canvas, then holds that save count, which later
     * clips leave unchanged.
     */
    private var clipSaveCount = -1

    /**
     * Measures with the shared paint, so the result reflects whatever font and size the last
     * replay left on it.
     */
    fun measureText2(text: String): Float {
        return defaultPaint.measureText(text)
    }

    override fun exportTempFile(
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
    ) {
        val targetName = ExportFileName(fileType)
        // The region is given in logical units and converted to bitmap pixels with the base scale
        // from the last replay. Example: dx 10 and dWidth 100 at scale 3 give x 30 and width 300.
        val x = (dx * scaleX).toInt()
        val y = (dy * scaleY).toInt()
        val width = (dWidth * scaleX).toInt()
        val height = (dHeight * scaleY).toInt()
        // -1 表示使用截取区域的宽高
        val dstW = if (dstWidth == -1) width else dstWidth
        val dstH = if (dstHeight == -1) height else dstHeight
        // Quality is a 0 to 1 fraction mapped to 0..100 and clamped: 0.92 gives 92, 1.5 gives 100
        // and -0.2 gives 0.
        val realQuality = Math.max(0, Math.min((100 * quality).toInt(), 100))
        // Renders the full action list into a fresh bitmap of the view's size. draw returns at
        // once off the main thread, so a call from another thread leaves this bitmap blank.
        val original = Bitmap.createBitmap(iCanvas.width, iCanvas.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(original)
        canvas.save()
        draw(canvas)
        canvas.restore()
        // Cropping, resizing and writing run in ExportFileTask on a background task, with
        // onSuccess and onFail wrapped as its callbacks.
        BackgroundTask.create(
                ExportFileTask(
                        original, x, y, width, height, dstW, dstH, tempDir, fileType, targetName, realQuality
                )
        ).onSuccess(ExportSuccess(onSuccess)).onFailure(ExportFail(onFail)).start()
    }

    /**
     * Reads pixels in logical units: the view bitmap is scaled down by the base scale, cropped,
     * and returned as RGBA bytes.
     */
    fun getImageData(sx: Int, sy: Int, sw: Int, sh: Int): ImageData {
        val original = iCanvas.bitmap
        // Example: a 1080x720 bitmap at scale 3 becomes 360x240.
        val scaled = Bitmap.createScaledBitmap(original, (original.width / scaleX).toInt(), (original.height / scaleY).toInt(), true)
        val actualWidth = scaled.width
        val actualHeight = scaled.height
        // Clamps the requested size to what remains past the origin: scaled width 360, sx 300 and
        // sw 100 give width 60. A negative origin, or a size of zero or less, makes
        // Bitmap.createBitmap throw IllegalArgumentException.
        val width = Math.min(actualWidth - sx, sw)
        val height = Math.min(actualHeight - sy, sh)
        val bitmap = Bitmap.createBitmap(scaled, sx, sy, width, height)
        val bytes = bitmapToArgb(bitmap)
        // The bitmap taken from iCanvas is recycled along with the two intermediates; only the
        // bytes and the size are returned.
        original.recycle()
        scaled.recycle()
        bitmap.recycle()
        return ImageData(bytes, bitmap.width, bitmap.height)
    }

    /**
     * Queues a bitmap built from RGBA bytes, drawn at dx, dy and limited to the dirty rectangle,
     * on top of the existing actions.
     */
    fun putImageData(
            rgbaBytes: ByteArray,
            width: Int,
            height: Int,
            dx: Float,
            dy: Float,
            dirtyX: Int,
            dirtyY: Int,
            dirtyWidth: Int,
            dirtyHeight: Int
    ) {
        // The dirty region is limited to the image's right and bottom edges only. Example: width
        // 100, dirtyX 20 and dirtyWidth 200 give src left 20 and right 100, and dst from dx + 20
        // to dx + 100.
        val right = Math.min(dirtyX + dirtyWidth, width)
        val bottom = Math.min(dirtyY + dirtyHeight, height)
        val src = Rect(dirtyX, dirtyY, right, bottom)
        val dst = RectF(
                dx + dirtyX,
                dy + dirtyY,
                dx + right,
                dy + bottom
        )

        val action = ValueAction.create {
            // Runs once, when the action is created: RGBA bytes are reordered to ARGB and read as
            // big-endian ints, the 0xAARRGGBB layout that Bitmap.setPixels takes.
            val buffer = ByteBuffer.wrap(rgbaToArgb(rgbaBytes)).order(ByteOrder.BIG_ENDIAN).asIntBuffer()
            // One int per 4 bytes; setPixels reads width times height of them, so rgbaBytes must
            // hold at least width * height * 4 bytes.
            val pixels = IntArray(rgbaBytes.size / 4)
            buffer.get(pixels)
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
            bitmap
        }.draw { canvas, paint, bitmap ->
            if (clipSaveCount > saveCount) {
                canvas.restoreToCount(clipSaveCount)
            }
            canvas.drawBitmap(bitmap, src, dst, paint.bitmapPaint())
        }.recycle { bitmap ->
            bitmap.recycle()
        }.toAction(this)
        // preserve = true appends to the last full action list instead of replacing it, then
        // flushes.
        applyActions(listOf(action), preserve = true)
    }

    /**
     * Moves the leading alpha byte of each 4-byte pixel to the end, so [A, R, G, B] becomes [R, G,
     * B, A]; input whose size is not a multiple of 4 is rejected.
     */
    private fun argbToRgba(bytes: ByteArray): ByteArray {
        if (bytes.size % 4 != 0) {
            throw IllegalArgumentException("Illegal argument argb, size must be times of 4")
        }
        return ByteArray(bytes.size).apply {
            for (i in 0 until size step 4) {
                val a = bytes[i]
                val r = bytes[i + 1]
                val g = bytes[i + 2]
                val b = bytes[i + 3]
                this[i] = r
                this[i + 1] = g
                this[i + 2] = b
                this[i + 3] = a
            }
        }
    }

    /**
     * Returns width * height * 4 bytes in RGBA order, row by row.
     */
    fun bitmapToArgb(bitmap: Bitmap): ByteArray {
        val pixelCount = bitmap.width * bitmap.height
        val pixels = IntArray(pixelCount)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val buffer = ByteBuffer.allocate(pixelCount * 4)
        // ByteBuffer defaults to big-endian, so each ARGB int is written as bytes A, R, G, B
        // before argbToRgba reorders them.
        buffer.asIntBuffer().put(pixels)
        val dstBytesARGB = buffer.array()
        return argbToRgba(dstBytesARGB)
    }

    /**
     * Inverse of argbToRgba: [R, G, B, A] becomes [A, R, G, B].
     */
    private fun rgbaToArgb(bytes: ByteArray): ByteArray {
        if (bytes.size % 4 != 0) {
            throw IllegalArgumentException("Illegal argument argb, size must be times of 4")
        }
        return ByteArray(bytes.size).apply {
            for (i in 0 until size step 4) {
                val r = bytes[i]
                val g = bytes[i + 1]
                val b = bytes[i + 2]
                val a = bytes[i + 3]
                this[i] = a
                this[i + 1] = r
                this[i + 2] = g
                this[i + 3] = b
            }
        }
    }

    /**
     * Decides what the next draw replays. With preserve it is the previous full list plus the new
     * actions. Without it, the new actions go behind a size action, or the previous list is reused
     * when there are none. Only the new actions are prepared here, because the others were
     * prepared when first applied.
     */
    private fun applyActions(actions: List<DrawAction>, preserve: Boolean) {
        pendingActions.clear()

        if (preserve) {
            pendingActions.addAll(lastActions)
            pendingActions.addAll(actions)
        } else {
            // The previous list is used as it stands, without a new size action.
            if (actions.isEmpty()) {
                pendingActions.addAll(lastActions)
            } else {
                pendingActions.addAll(actions)

                // A replaced batch needs a size action first, because beginDrawing sets the base
                // scale back to 1.
                if (lastSetSizeAction == null) {
                    val sizeInitAction = createAction(object : SizedAction() {
                        override fun prepare(paint: CanvasTextPaint, size: Size) {
                            // The logical size is the view's pixel size divided by display
                            // density. Example: 1080x720 at density 3 gives 360x240, so draw sets
                            // scale 3.
                            val density = iCanvas.context.resources.displayMetrics.density
                            size.setSize(iCanvas.width / density, iCanvas.height / density)
                        }

                        override fun draw(canvas: Canvas, paint: CanvasTextPaint, size: Size) {
                            scaleX = canvas.width / size.width
                            scaleY = canvas.height / size.height
                            canvas.scale(scaleX, scaleY)
                        }
                    }).apply {
                        name = "SizeInit"
                    }
                    pendingActions.add(0, sizeInitAction)
                    // SizeInit is not in actions, so the prepare loop below would miss it; without
                    // this call its size stays 0x0 and the scale becomes infinite.
                    sizeInitAction.prepare()
                } else {
                    // Reuses the last setSize, so the scale it set carries over to later batches
                    // that do not repeat it.
                    pendingActions.add(0, lastSetSizeAction!!)
                }
            }
        }

        if (pendingActions.isNotEmpty()) {
            lastActions.clear()
            lastActions.addAll(pendingActions)

            // Each new action is prepared once, and a setSize among them becomes the size action
            // for later batches.
            actions.forEach {
                it.prepare()
                if ("setSize" == it.name) {
                    lastSetSizeAction = it
                }
            }

            flush()
        }
    }

    /**
     * Replays the queued actions, or the last drawn ones when nothing is queued, inside one save
     * so transforms and clips made by steps do not outlive the call.
     */
    final override fun draw(canvas: Canvas) {
        if (!ThreadUtils.isMainThread()) return

        // Must come first: it resets the base scale and shared paint and enables DrawState, whose
        // fields throw outside this window.
        beginDrawing()

        saveCount = canvas.save()
        if (pendingActions.isNotEmpty()) {
            pendingActions.forEach { it.draw(canvas) }

            // Pending actions become the replay list for later draws that have nothing queued.
            drawnActions.clear()
            drawnActions.addAll(pendingActions)
            pendingActions.clear()
        } else if (drawnActions.isNotEmpty()) {
            drawnActions.forEach { it.draw(canvas) }
        }
        // Drops every save, clip and matrix change the steps left behind, including unmatched
        // saves and the clip's own save.
        canvas.restoreToCount(saveCount)

        endDrawing()
    }

    /**
     * Entry point for a JSON batch; drawImmediately is passed as preserve, so true appends to the
     * previous list and false replaces it.
     */
    fun setActions(actions: JSONArray, drawImmediately: Boolean) {
        applyActions(actions.parseActions(), drawImmediately)
    }

    /**
     * Each element must be an object with a string method and an array data; getJSONObject,
     * getString and getJSONArray throw JSONException otherwise. Unknown methods become
     * UnsupportedAction, which only logs.
     */
    private fun JSONArray.parseActions(): List<DrawAction> {
        val actions = mutableListOf<DrawAction>()
        (0 until length()).forEach { i ->
            val item = getJSONObject(i)
            val method = item.getString("method")
            val data = item.getJSONArray("data")
            // Factories run here, so each action's value is created during parsing, on the
            // caller's thread.
            val action = actionFactoryMap[method]?.createStep(method, data) ?: createAction(UnsupportedAction(method, data))
            actions.add(action)
        }
        return actions
    }

    /**
     * Adapts a lambda to DrawStepFactory so the maps can be written as method-to-lambda pairs.
     */
    private fun createFactory(creator: (method: String, data: JSONArray) -> DrawAction): DrawStepFactory {
        return object : DrawStepFactory {
            override fun createStep(method: String, data: JSONArray): DrawAction {
                return creator(method, data)
            }
        }
    }

    private fun <T> pathValueAction(
            creator: () -> T,
            draw: (canvas: Canvas, paint: CanvasTextPaint, path: CanvasPath, t: T) -> Unit
    ): DrawAction {
        // The value pairs the target path, chosen by isDrawing when the action is created, with
        // the parsed arguments; draw unpacks the pair.
        return ValueAction.create { (if (isDrawing) clipPath else path) to creator() }
                .draw { canvas, paint, pair -> draw(canvas, paint, pair.first, pair.second) }
                .toAction(this)
    }

    /**
     * Same as pathValueAction but with the path alone as the value.
     */
    private fun pathAction(draw: (canvas: Canvas, paint: CanvasTextPaint, path: CanvasPath) -> Unit): DrawAction {
        return ValueAction.create { if (isDrawing) clipPath else path }.draw(draw).toAction(this)
    }

    /**
     * For steps that need only the paint, such as restore; the chosen path is ignored.
     */
    private fun paintAction(draw: (canvas: Canvas, paint: CanvasTextPaint) -> Unit): DrawAction {
        return pathAction { canvas, paint, _ -> draw(canvas, paint) }
    }

    private fun createAction(paint: CanvasTextPaint, action: DrawStep): DrawAction {
        // create runs onFinish at once, so every returned action already holds its value and needs
        // only prepare before it can draw.
        return NamedAction(action, paint).apply { create() }
    }

    private fun createAction(action: DrawStep): DrawAction {
        return createAction(getDefaultPaint(), action)
    }

    /**
     * Checks direct members only; commands nested inside a composite are not searched.
     */
    private fun MutableList<DrawAction>.containActionNamed(name: String) = any { it.name == name }

    /**
     * Ignored here: the base scale is taken from the canvas size at each draw through SizeInit or
     * setSize.
     */
    final override fun onResize(width: Int, height: Int) {}

    final override fun getContext(): Context {
        return iCanvas.context
    }

    final override fun flush() {
        iCanvas.flush()
    }

    /**
     * Recycles every held action, which for putImageData recycles its bitmap, then empties the
     * lists and the paint stack. An action in more than one list is recycled again, and for
     * ValueAction that second call finds value null and does nothing.
     */
    fun reset2() {
        val recycleActions = { actions: MutableList<DrawAction> ->
            actions.forEach { it.recycle() }
            actions.clear()
        }
        recycleActions(drawnActions)
        recycleActions(lastActions)
        recycleActions(pendingActions)
        saveStack.clear()
    }

    private fun getDefaultPaint(): CanvasTextPaint {
        return defaultPaint
    }

    /**
     * Called at the start of every draw so replays do not carry scale or paint state over from
     * earlier ones.
     */
    private fun beginDrawing() {
        scaleX = 1f
        scaleY = 1f
        // 重置画笔等样式
        defaultPaint.reset()
        drawState.setDrawing(true)
    }

    private fun endDrawing() {
        drawState.setDrawing(false)
    }

    /**
     * Binds a step to the shared paint and exposes the DrawAction lifecycle: create at
     * construction through createAction, prepare from applyActions, draw on each replay and
     * recycle from reset2.
     */
    internal class NamedAction(
            private val action: DrawStep,
            private val paint: CanvasTextPaint
    ) : DrawAction {

        override var name = ""

        override fun prepare() {
            action.onPrepare(paint)
        }

        override fun draw(canvas: Canvas) {
            action.draw(canvas, paint)
        }

        override fun recycle() {
            action.recycle()
        }

        fun create() {
            action.onFinish(paint)
        }

    }

    /**
     * A step that computes one value of type T in onFinish and hands it to prepare, draw and
     * recycle; calling onPrepare or draw before onFinish or after recycle throws
     * NullPointerException from the !! reads.
     */
    internal abstract class ValueAction<T> : DrawStep {

        /**
         * Collects the creator, draw and recycle lambdas and wraps them in an anonymous
         * ValueAction.
         */
        class Builder<T>(extraCreatorBlock: () -> T) {

            private var creator: (() -> T)? = extraCreatorBlock
            private var prepare: ((paint: CanvasTextPaint, t: T) -> Unit)? = null
            private var draw: ((canvas: Canvas, paint: CanvasTextPaint, t: T) -> Unit)? = null
            private var drawAction: ((paint: CanvasTextPaint, t: T) -> Unit)? = null
            private var recycle: ((t: T) -> Unit)? = null

            fun draw(block: (canvas: Canvas, paint: CanvasTextPaint, t: T) -> Unit): Builder<T> {
                this.draw = block
                return this
            }

            fun recycle(block: (t: T) -> Unit): Builder<T> {
                this.recycle = block
                return this
            }

            fun build(): ValueAction<T> {
                return object : ValueAction<T>() {
                    override fun finish(paint: CanvasTextPaint, t: T) {
                        drawAction?.invoke(paint, t)
                        drawAction = null
                    }

                    override fun create(): T {
                        // The creator runs once and is then dropped, so a second create on the
                        // same action throws.
                        val value = creator!!()
                        creator = null
                        return value
                    }

                    override fun draw(canvas: Canvas, paint: CanvasTextPaint, t: T) {
                        draw?.invoke(canvas, paint, t)
                    }

                    override fun recycle(t: T) {
                        // After recycle the draw lambda is gone, so a recycled action draws
                        // nothing, and the recycle block runs at most once.
                        draw = null
                        recycle?.invoke(t)
                        recycle = null
                    }

                    override fun prepare(paint: CanvasTextPaint, t: T) {
                        prepare?.invoke(paint, t)
                        prepare = null
                    }

                }
            }

            /**
             * Goes through createAction, so the built action is created immediately with the
             * default paint.
             */
            fun toAction(context: Canvas2DContext): DrawAction {
                return context.createAction(build())
            }
        }

        companion object {
            fun <T> create(extraCreatorBlock: () -> T): Builder<T> {
                return Builder(extraCreatorBlock)
            }
        }

        private var value: T? = null

        /**
         * Stores the value before finish so that later stages can reach it.
         */
        final override fun onFinish(paint: CanvasTextPaint) {
            val created = create()
            value = created
            finish(paint, created!!)
        }

        final override fun onPrepare(paint: CanvasTextPaint) {
            prepare(paint, value!!)
        }

        final override fun draw(canvas: Canvas, paint: CanvasTextPaint) {
            draw(canvas, paint, value!!)
        }

        final override fun recycle() {
            value?.let { recycle(it) }
            value = null
        }

        open fun finish(paint: CanvasTextPaint, t: T) {}

        open fun recycle(t: T) {}

        open fun prepare(paint: CanvasTextPaint, t: T) {}

        abstract fun create(): T

        abstract fun draw(canvas: Canvas, paint: CanvasTextPaint, t: T)
    }

    /*---------以下为各种Step-------------*/
    internal abstract class SizedAction : DrawStep {
        /**
         * Size starts at 0x0 and is filled only in prepare, since onFinish does nothing; a draw
         * before prepare sees zero.
         */
        var size = Size(0f, 0f)

        final override fun draw(canvas: Canvas, paint: CanvasTextPaint) {
            draw(canvas, paint, size)
        }

        final override fun onPrepare(paint: CanvasTextPaint) {
            prepare(paint, size)
        }

        override fun recycle() {}

        abstract fun draw(canvas: Canvas, paint: CanvasTextPaint, size: Size)

        override fun onFinish(paint: CanvasTextPaint) {}

        abstract fun prepare(paint: CanvasTextPaint, size: Size)
    }

    /**
     * Placeholder for methods without support: it logs an error at each lifecycle stage and draws
     * nothing.
     */
    class UnsupportedAction(
            private val method: String,
            private val data: JSONArray
    ) : BaseDrawStep<Unit>() {
        override fun onFinish(paint: CanvasTextPaint) {
            FinAppTrace.e(TAG, "onCreate - Not supported action(method=$method, data=$data)")
        }

        override fun onPrepare(paint: CanvasTextPaint) {
            FinAppTrace.e(TAG, "onPrepare - Not supported action(method=$method, data=$data)")
        }

        override fun draw(canvas: Canvas, paint: CanvasTextPaint) {
            FinAppTrace.e(TAG, "onDraw - Not supported action(method=$method, data=$data)")
        }

        override fun recycle() {
            FinAppTrace.e(TAG, "onRecycle - Not supported action(method=$method, data=$data)")
        }
    }

    data class QuadraticCurveParams(val cpx: Float, val cpy: Float, val x: Float, val y: Float) {
        override fun toString(): String {
            return "QuadraticCurveTo(cpx=$cpx, cpy=$cpy, x=$x, y=$y)"
        }
    }

    data class BezierCurveParams(val cp1x: Float, val cp1y: Float, val cp2x: Float, val cp2y: Float, val x: Float, val y: Float) {
        override fun toString(): String {
            return "BezierCurveTo(cp1x=$cp1x, cp1y=$cp1y, cp2x=$cp2x, cp2y=$cp2y, x=$x, y=$y)"
        }
    }

    /**
     * Stores the bounding square of the circle. Example: center (50, 50) and radius 10 give
     * RectF(40, 40, 60, 60).
     */
    class ArcParams(x: Float, y: Float, radius: Float, val startAngle: Float, val endAngle: Float) {
        val rect = RectF(x - radius, y - radius, x + radius, y + radius)
    }

    data class ArcToParams(val x1: Float, val y1: Float, val x2: Float, val y2: Float, val radius: Float) {
        override fun toString(): String {
            return "ArcTo(x1=$x1, y1=$y1, x2=$x2, y2=$y2, radius=$radius)"
        }
    }

    /**
     * Converts width and height to right and bottom: (10, 20, 30, 40) gives RectF(10, 20, 40, 60).
     */
    class RectParams(x: Float, y: Float, w: Float, h: Float) {
        val rect = RectF(x, y, x + w, y + h)
    }

    data class PointParams(val x: Float, val y: Float) {
        override fun toString(): String {
            return "To(x=$x, y=$y)"
        }
    }

    /**
     * Transform recorded by a state command and kept in DrawState until a path is stroked, filled
     * or clipped.
     */
    class MatrixParams(val scaleX: Float, val scaleY: Float, val skewX: Float, val skewY: Float, val translateX: Float, val translateY: Float) {
        private val matrix = Matrix()
        private val spareMatrix = Matrix()

        /**
         * Rebuilds the same Matrix instance on each call, so the returned object is shared and is
         * changed by later calls or by callers.
         */
        fun toMatrix(): Matrix {
            return matrix.apply {
                reset()
                postScale(scaleX, scaleY)
                postSkew(skewX, skewY)
                postTranslate(translateX, translateY)
            }
        }
    }

    /**
     * The matrix field is a scratch instance owned by one action and overwritten on every draw.
     */
    data class TransformParams(val scaleX: Float, val scaleY: Float, val skewX: Float, val skewY: Float, val translateX: Float, val translateY: Float, val matrix: Matrix) {
        override fun toString(): String {
            return "Transform(scaleX=$scaleX, scaleY=$scaleY, skewX=$skewX, skewY=$skewY, translateX=$translateX, translateY=$translateY, matrix=$matrix)"
        }
    }

    data class TextParams(
            val text: String,
            val x: Float,
            val y: Float,
            val maxWidth: Float
    ) {
        override fun toString(): String {
            return "Text(text=$text, x=$x, y=$y, maxWidth=$maxWidth)"
        }
    }

    /**
     * Mutable so that a SizedAction can fill it in prepare.
     */
    class Size(var width: Float, var height: Float) {

        fun setSize(width: Float, height: Float) {
            this.width = width
            this.height = height
        }
    }

    data class ShadowParams(val radius: Float, val dx: Float, val dy: Float, val shadowColor: Int) {
        override fun toString(): String {
            return "ShadowLayer(radius=$radius, dx=$dx, dy=$dy, shadowColor=$shadowColor)"
        }
    }

    /**
     * RGBA bytes, row by row, width * height * 4 long.
     */
    class ImageData(val bytes: ByteArray, val width: Int, val height: Int)

    companion object {
        private const val TAG = "Canvas2DContext"
        /**
         * Listed in the same order as the Paint.Cap constants BUTT, ROUND, SQUARE.
         */
        private val lineCapNames = arrayOf("butt", "round", "square") // Android - Paint.Cap
        /**
         * Listed in the same order as the Paint.Join constants MITER, ROUND, BEVEL.
         */
        private val lineJoinNames = arrayOf("miter", "round", "bevel") // Android - Paint.Join
        private val textAlignNames = arrayOf(
                "start",
                "end",
                "left",
                "center",
                "right"
        ) // Android - Paint.Align
    }

    /**
     * Guards state that is used only during a replay: draw sets the flag before replaying and
     * clears it after, and any access outside that window throws IllegalStateException.
     */
    private class DrawState {

        private var isDrawingFlag = false

        fun setDrawing(value: Boolean) {
            isDrawingFlag = value
        }

        private fun checkDrawing() {
            if (!isDrawingFlag) {
                throw IllegalStateException("All fields are only accessible during drawing. " +
                        "Set isDrawing field before use fields.")
            }
        }

        /**
         * Pending state transform, set by state steps and cleared by the final step of strokePath,
         * fillPath or clip.
         */
        var matrixParams: MatrixParams? = null
            get() {
                checkDrawing()
                return field
            }
            set(value) {
                checkDrawing()
                field = value
            }

        /**
         * Canvas save counts pushed by save and popped by restore, matched by position with the
         * paint snapshots in saveStack.
         */
        val saveStack2 = Stack<Int>()
            get() {
                checkDrawing()
                return field
            }

    }
}
