/*
 * A custom View that lets the user trace letter strokes and checks each finger position against
 * the key points of the current stroke in LetterKeyData. Strokes are drawn into an off-screen
 * bitmap, which onSizeChanged creates, and onDraw copies that bitmap to the screen. The first
 * measure with a nonzero width scales the key paths to the view and announces the first stroke.
 * onTouchEvent validates points through checkIsMatchDrawRule and findMatchPath, which mark key
 * points as hinted. On release it either moves drawState.currentLine to the next stroke or,
 * through resetOneLine, redraws the canvas without the rejected stroke, reporting everything
 * through DrawListener.
 */
package com.dallaren.android.ef.question.topiccopy.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PaintFlagsDrawFilter
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import androidx.annotation.ColorInt

import com.bytedance.minddance.android.common.ui.AppContextHolder
import com.dallaren.android.ef.question.R
import com.dallaren.android.ef.question.topiccopy.model.LetterKeyData
import com.dallaren.android.ef.question.topiccopy.model.LetterKeyItemData
import com.dallaren.android.ef.question.topiccopy.utils.LetterKeyParser
import com.dallaren.android.ef.question.topiccopy.utils.TopicAnimationHelper
import com.dallaren.android.executor.DelayScheduler
import com.dallaren.android.log.LogDelegator

import java.util.concurrent.atomic.AtomicBoolean

/**
 * JvmOverloads exposes the usual View constructors, so the view can be inflated from XML or built
 * in code.
 */
class DrawingLetterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Used both to copy sourceBitmap to the screen and, with a DST_IN xfermode set only for the
     * call, to mask strokes in drawPathInner; the xfermode is set back to null afterwards so
     * onDraw copies normally.
     */
    private val bitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
    /**
     * One entry is appended per finished touch stroke, whether it matched or not; resetOneLine
     * removes the entry at position currentLine and replays the rest. Entries are nullable because
     * lastDrawPath is.
     */
    val drawPaths = mutableListOf<DrawPath?>()

    /**
     * Wraps sourceBitmap, so strokes stay drawn across frames until the bitmap is cleared with
     * CLEAR.
     */
    var canvas: Canvas? = null
    private var curPath: Path? = null
    private var lastDrawPath: DrawPath? = null
    /**
     * The last accepted touch point in bitmap coordinates; a move updates it only after travelling
     * at least TOUCH_SLOP, and rule checks use this point rather than the raw event.
     */
    private var motionX: Float = 0.toFloat()
    private var motionY: Float = 0.toFloat()
    /**
     * The colour last passed to setPenColor; it is restored on ACTION_DOWN because replaying
     * strokes in resetOneLine overwrites paint.color.
     */
    private var paintColor: Int = 0

    var onFollowFingerListener: FollowFingerListener? = null

    var onDrawListener: DrawListener? = null

    //控件缩放的宽高:原始宽高
    private var proportion: Float = 0.toFloat()

    private var sourceBitmap: Bitmap? = null
    /**
     * Incremented each time resetOneLine discards a stroke, reset by startDraw, and passed to
     * onProgressChanged.
     */
    private var tryFailedTimes = 0
    var keyData: LetterKeyData? = null
    /**
     * Cleared when any move of the current stroke fails the rule and set again on the next
     * accepted down; on release the stroke is drawn one last time only while it is still true.
     */
    val drawModel = AtomicBoolean(true)

    //手指移动监听
    interface FollowFingerListener {
        fun onFingerMoved(x: Float, y: Float)
    }

    /**
     * Callbacks for the host: point animations or a single hint for the current stroke, drag start
     * and end, matched key points, progress after each release, and pen start and end markers.
     */
    interface DrawListener {
        fun onPointAnimate(item: LetterKeyItemData)
        fun onSingleHint()
        fun onAutoPlayStart()
        fun onDrawStart()
        fun onDrawEnd()
        fun onHintMatched(item: LetterKeyItemData)
        fun onProgressChanged(isFinish: Boolean, tryFailedTimes: Int)
        /**
         * From resetPenStartAndPenEnd, visible carries finishCurrentPath, withAnimation is true
         * while a stroke remains, and the third flag marks a retry; x,y is the stroke's first key
         * point and targetX,targetY its last.
         */
        fun onPenPositionUpdate(visible: Boolean, withAnimation: Boolean, needPunctuationAnimation: Boolean, x: Float, y: Float, targetX: Float, targetY: Float)
    }

    /**
     * The stroke pen: round caps and joins, SRC_OVER, with its width and colour set in initPen.
     */
    private val paint: Paint = Paint()

    init {
        setBackgroundColor(Color.TRANSPARENT)
        initPen()
    }

    private fun initPen() {
        with(paint) {
            reset()
            isAntiAlias = true
            isDither = true
            isFilterBitmap = true
            isAntiAlias = true
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            alpha = 255
            strokeCap = Paint.Cap.ROUND
            xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_OVER)
        }
        // The stroke width scales with screen density, e.g. density 3 gives 46 * 3 = 138 px.
        val density = AppContextHolder.context.resources.displayMetrics.density
        setPenSize(density * COMM_PEN_SIZE)
        //画笔默认颜色
        setPenColor(resources.getColor(R.color.ef_common_ui_colorR0))
    }

    private fun setPenSize(paintSize: Float) {
        paint.strokeWidth = paintSize
    }

    fun setPenColor(@ColorInt paintColor: Int) {
        this.paintColor = paintColor
        paint.color = paintColor
    }

    /**
     * 当前布局重置的时候，画笔所用的点
     */
    private var resetPenStart = true

    /**
     * 用于判断画线有没有结束
     */
    private var firstMove = true

    private val drawState = DrawState()

    /**
     * Stores the key data, then clears the hints and computes rotations through LetterKeyParser
     * before any stroke is checked.
     */
    fun setData(data: LetterKeyData) {
        keyData = data
        with(LetterKeyParser) {
            this.clearHints(data)
            this.computeRotations(data)
        }
        val density = AppContextHolder.context.resources.displayMetrics.density
        // Hit radius in pixels, rounded to the nearest integer, e.g. density 2 gives (61.33 +
        // 0.5).toInt() = 61.
        drawState.hitThreshold = (density * 30.666666f + 0.5f).toInt()
        // The pen colour is applied later through DelayScheduler, not before setData returns; an
        // unparseable string is logged and the current colour is kept.
        DelayScheduler.post(Runnable {
            val colorString = data.materialData?.penColor
            if (!colorString.isNullOrEmpty()) {
                try {
                    setPenColor(Color.parseColor(colorString))
                } catch (e: IllegalArgumentException) {
                    LogDelegator.e(TAG, "setData: unknown pen colour $colorString")
                }
            }
        })
    }

    @get:ColorInt
    val penColor: Int
        get() = paint.color
    val imageBitmap: Bitmap?
        get() = sourceBitmap


    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (resetPenStart) {
            resetPenStartAndPenEnd(drawState.currentLine, finishCurrentPath = false)
            resetPenStart = false
        }
    }

    /**
     * Once a bitmap exists, the measured size follows it. A bitmap 400x800 with 600 px of height
     * available gives width 600 * 400 / 800 = 300; a wide bitmap is fitted to the width the same
     * way; otherwise the bitmap's own size is used.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        sourceBitmap?.let {
            when {
                it.height > heightSize && it.height > it.width -> {
                    widthSize = heightSize * it.width / it.height
                }
                it.width > widthSize && it.width > it.height -> {
                    heightSize = widthSize * it.height / it.width
                }
                else -> {
                    heightSize = it.height
                    widthSize = it.width
                }
            }
            LogDelegator.d(TAG, "onMeasure: heightSize: $heightSize widthSize: $widthSize")
            setMeasuredDimension(widthSize, heightSize)
        }
        // Key paths are scaled to the measured size only once; drawState.initialized blocks
        // rescaling on later measures.
        if (!drawState.initialized.get() && measuredWidth > 0) {
            drawState.initialized.getAndSet(true)
            LetterKeyParser.scalePaths(keyData, measuredWidth, measuredHeight)
            initDrawPathAndPlayDrawPathAni(true)
            resetPenStartAndPenEnd(drawState.currentLine, finishCurrentPath = false)
        }

    }

    /**
     * The bitmap is created only at the first size; later size changes keep it and wrap it in a
     * new Canvas.
     */
    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (sourceBitmap == null) {
            sourceBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        }
        canvas = sourceBitmap?.let { Canvas(it) }
        // PaintFlagsDrawFilter clears no flags and sets anti-aliasing and bitmap filtering for
        // every paint drawn into the bitmap.
        canvas?.drawFilter = PaintFlagsDrawFilter(
            0, Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG
        )
        initBackground(w, h)
    }

    /**
     * If the screen canvas is shorter than the bitmap, the bitmap is scaled by the height ratio
     * and centred horizontally, e.g. heights 800 over 1000 give 0.8 and an x offset of
     * (canvasWidth - bitmapWidth * 0.8) / 2; otherwise it is drawn unscaled at the origin.
     */
    public override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas != null && sourceBitmap != null) {
            val proportion = canvas.height.toFloat() / sourceBitmap!!.height
            if (proportion < 1) {
                this.proportion = proportion
                matrix.reset()
                matrix.postScale(proportion, proportion)
                matrix.postTranslate(
                    (canvas.width - sourceBitmap!!.width * proportion) / 2,
                    0.toFloat()
                )
                canvas.drawBitmap(sourceBitmap!!, matrix, bitmapPaint)
            } else {
                this.proportion = 0f
                canvas.drawBitmap(sourceBitmap!!, 0f, 0f, bitmapPaint)
            }
        }
    }

    /**
     * A disabled view consumes every touch event without passing it to onTouchEvent.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return if (!isEnabled) {
            true
        } else super.dispatchTouchEvent(ev)
    }

    /**
     * Pointer id captured on an accepted down; move and up events from other pointers are ignored.
     */
    private var currPointer: Int = -1

    /**
     * Touches are handled only with key data loaded and a line index in range. The result is
     * drawResult, so a rejected down returns false and the rest of that gesture is not delivered.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event != null && keyData != null && drawState.currentLine >= 0 && drawState.currentLine <= keyData!!.paths.size) {
            var x: Float
            var y: Float

            //缩放时换算回原始位图的坐标
            if (proportion != 0f) {
                x = event.x / proportion
                y = event.y / proportion
            } else {
                x = event.x
                y = event.y
            }
            val keyEvent = event.action
            var drawResult = true
            when (keyEvent) {
                MotionEvent.ACTION_DOWN -> {
                    TopicAnimationHelper.clearAnimators()
                    // Picks the first non-empty stroke whose hints are not done, or paths.size
                    // when all are done; in that case the rule check below rejects the down.
                    drawState.currentLine = getDrawPathIndex()
                    if (drawState.currentLine < 0) {
                        return false
                    }
                    if (drawState.currentLine > keyData!!.paths.size) {
                        return false
                    }
                    if (lastDrawPath != null) {
                        paint.color = paintColor
                        paint.strokeWidth = paint.strokeWidth
                    }
                    motionX = x
                    motionY = y
                    // A down is accepted only within hitThreshold of the stroke's first key point.
                    drawResult = checkIsMatchDrawRule(motionX, motionY, event)
                    LogDelegator.e(TAG, "startDraw [ curLine : ${drawState.currentLine}, result: $drawResult ]  event : $event")
                    if (drawResult) {
                        currPointer = event.getPointerId(0)
                        curPath = Path()
                        curPath?.reset()
                        curPath?.moveTo(x, y)
                        drawPathInner()
                        drawModel.getAndSet(true)
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    if (currPointer == event.getPointerId(event.actionIndex)) {
                        if (curPath == null) {
                            return false
                        }
                        val dx = Math.abs(x - motionX)
                        val dy = Math.abs(y - motionY)
                        // Small jitter is dropped; a larger move adds a quadratic curve through
                        // the previous point to the midpoint, e.g. from (10,10) to (16,12) it ends
                        // at (13,11).
                        if (dx >= TOUCH_SLOP || dy >= TOUCH_SLOP) {
                            curPath?.quadTo(motionX, motionY, (x + motionX) / 2, (y + motionY) / 2)
                            motionX = x
                            motionY = y
                        }
                        // A failed move does not end the stroke: the path keeps growing but is not
                        // drawn, and drawModel records the failure.
                        drawResult = checkIsMatchDrawRule(motionX, motionY, event)

                        LogDelegator.e(TAG, "draw [ curLine : ${drawState.currentLine}, result: $drawResult ]  event : $event")

                        if (drawResult) {
                            drawPathInner()
                            onFollowFingerListener?.onFingerMoved(motionX, motionY)
                        } else {
                            drawModel.getAndSet(false)
                        }
                        if (firstMove) {
                            firstMove = false
                            onDrawListener?.onDrawStart()
                        }
                    }

                }
                MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    if (currPointer == event.getPointerId(event.actionIndex)) {
                        if (curPath == null) {
                            return false
                        }
                        // Closes the path at the last accepted point before it is saved as a
                        // DrawPath with the current pen.
                        curPath?.lineTo(motionX, motionY)
                        lastDrawPath = curPath?.let {
                            DrawPath(
                                it,
                                paint.color,
                                paint.strokeWidth
                            )
                        }
                        drawResult = checkIsMatchDrawRule(motionX, motionY, event)
                        if (drawResult) {
                            if (drawModel.get()) {
                                drawPathInner()
                            }
                        }
                        // Saved even when rejected, so that resetOneLine can remove it by index.
                        drawPaths.add(lastDrawPath)
                        curPath = null
                        // If the parser reports the current stroke as not fully hinted, it is
                        // erased and retried; otherwise the line advances, progress is reported,
                        // and the next stroke's points and pen markers are announced.
                        if (!LetterKeyParser.isHintDone(keyData, drawState.currentLine)) {
                            resetOneLine()
                        } else {
                            drawState.currentLine++
                            onDrawListener?.onProgressChanged(drawState.isCompleted, tryFailedTimes)
                            initDrawPathAndPlayDrawPathAni(false)
                            resetPenStartAndPenEnd(drawState.currentLine, true)
                        }
                        LogDelegator.d(TAG, "endDraw [ curLine : ${drawState.currentLine}, result: $drawResult ]  event : $event")
                        firstMove = true
                        onDrawListener?.onDrawEnd()
                    }

                }
            }
            invalidate()
            return drawResult
        }
        return false
    }

    /**
     * Draws the path with the pen, then masks the whole bitmap with DST_IN against the success
     * image stretched to the view, keeping pixels only where that image is opaque. Nothing is
     * drawn without a success image.
     */
    @JvmOverloads
    private fun drawPathInner(path: Path? = curPath) {
        path ?: return
        val bitmap = keyData?.materialData?.succDrawDrawable?.bitmap
        if (bitmap != null) {
            canvas?.drawPath(path, paint)
            bitmapPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
            val src = Rect(
                0, 0, bitmap.width, bitmap.height
            )
            val dst = Rect(
                0,
                0,
                measuredWidth,
                measuredHeight
            )
            canvas?.drawBitmap(bitmap, src, dst, bitmapPaint)
            bitmapPaint.xfermode = null
        }
    }

    /**
     * 重置画笔，清空画板，重新绘制背景
     */
    fun startDraw() {
        canvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        initBackground(measuredWidth, measuredHeight)
        drawPaths.clear()
        drawState.currentLine = 0
        LetterKeyParser.clearHints(keyData)
        tryFailedTimes = 0
        resetPenStartAndPenEnd(drawState.currentLine, finishCurrentPath = false)
    }

    /**
     * 通知监听器当前线的起点和终点
     * @param finishCurrentPath 当前画线是否已完成
     * @param resetOneLine 是否是重画当前线后的重置
     */
    private fun resetPenStartAndPenEnd(index: Int, finishCurrentPath: Boolean, resetOneLine: Boolean = false) {
        val curPaths = keyData ?: return
        if (index < curPaths.paths.size) {
            val currItems = curPaths.paths.get(index)
            onDrawListener?.onPenPositionUpdate(
                finishCurrentPath,
                true,
                resetOneLine,
                currItems[0].widthX,
                currItems[0].heightY,
                currItems[currItems.size - 1].widthX,
                currItems[currItems.size - 1].heightY
            )
        } else {
            onDrawListener?.onPenPositionUpdate(false, false, resetOneLine, 0f, 0f, 0f, 0f)
        }
        invalidate()
    }

    /**
     * @param autoPlayPathAnim 是否要初始化播放动画
     */
    private fun initDrawPathAndPlayDrawPathAni(autoPlayPathAnim: Boolean) {
        val curPaths = keyData
        if (curPaths != null &&
            drawState.currentLine > -1 &&
            drawState.currentLine < curPaths.paths.size
        ) {
            val pathItems = curPaths.paths.get(drawState.currentLine)
            if (pathItems.size <= 2) {
                onDrawListener?.onSingleHint()
            } else {
                for (index in 1 until pathItems.size - 1) {
                    onDrawListener?.onPointAnimate(pathItems[index])
                }
            }
            if (autoPlayPathAnim) {
                onDrawListener?.onAutoPlayStart()
            }
        }
    }

    /**
     * Clears the bitmap and replays the saved strokes, each with its own colour and width, after
     * removing the rejected one, then clears that stroke's hints and counts a failure. The hint
     * reset and failure count run even when nothing was saved.
     */
    private fun resetOneLine() {

        if (!drawPaths.isEmpty()) {
            canvas?.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            initBackground(measuredWidth, measuredHeight)
            if (drawState.currentLine < drawPaths.size) {
                if (drawState.currentLine < 0) {
                    drawPaths.clear()
                } else {
                    drawPaths.removeAt(drawState.currentLine)
                }
            }
            for (drawPath in drawPaths) {
                if (null != drawPath) {
                    paint.color = drawPath.paintColor
                    paint.strokeWidth = drawPath.strokeWidth
                    drawPathInner(drawPath.path)
                }
            }
            invalidate()
        }
        LetterKeyParser.clearHints(keyData, drawState.currentLine)
        tryFailedTimes++
        onDrawListener?.onProgressChanged(false, tryFailedTimes)
        initDrawPathAndPlayDrawPathAni(true)
        resetPenStartAndPenEnd(drawState.currentLine, false, true)
    }

    private fun initBackground(w: Int, h: Int) {
    }

    /**
     * Returns 0 with no data and -1 with no strokes; otherwise it returns the first non-empty
     * stroke not yet done, or paths.size when all strokes are finished.
     */
    private fun getDrawPathIndex(): Int {
        if (keyData == null) return 0
        if (keyData!!.paths.isEmpty()) {
            return -1
        }
        val pathSize = keyData!!.paths.size
        for (i in 0 until pathSize) {
            if (!keyData!!.paths[i].isEmpty() && !LetterKeyParser.isHintDone(keyData, i)) {
                return i
            }
        }
        return keyData!!.paths.size
    }

    /**
     * Synchronized on the view. Any action other than DOWN, MOVE, UP or CANCEL falls through to
     * false.
     */
    @Synchronized
    fun checkIsMatchDrawRule(
        x: Float,
        y: Float,
        motionEvent: MotionEvent
    ): Boolean {

        val curLine = drawState.currentLine
        if (keyData == null) return false

        if (curLine >= keyData!!.paths.size) {

            return false
        }

        if (keyData!!.paths[curLine].isEmpty()) {
            return false
        }
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                // Marks the first key point as hinted, so findMatchPath can accept the point after
                // it.
                val pairs = keyData!!.paths[curLine]
                if (computeDistance(
                        pairs[0].widthX - x,
                        pairs[0].heightY - y
                    ) < drawState.hitThreshold
                ) {
                    LogDelegator.e("DrawState", "the MotionEvent of $motionEvent, the pair : $pairs")
                    pairs[0].isHint = true
                    return true
                }
            }

            MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> return findMatchPath(x, y) > -1
            else -> {
            }
        }

        return false
    }


    /**
     * Key points must be hit in order. The first point within hitThreshold is accepted only if it
     * is the first point or the one before it is hinted. If that point is already hinted, is not
     * the first, and the next point is closer, the next point is taken instead. With A hinted, B
     * at distance 40 unhinted and C at 30, B matches; on a later event near both, C matches.
     */
    private fun findMatchPath(x: Float, y: Float): Int {
        var match = -1
        val requestKeyData = keyData ?: return match

        val pairs = requestKeyData.paths.get(drawState.currentLine)
        if (pairs.isEmpty()) {

            return match
        }
        var minDistance = Double.MAX_VALUE

        for ((index, pair) in pairs.withIndex()) {

            val currentDistance = computeDistance(pair.widthX - x, pair.heightY - y)

            minDistance = Math.min(minDistance, currentDistance)
            if (currentDistance < drawState.hitThreshold) {
                var isPreCompute = false
                var isNextCompute = false
                if (index > 0 && pairs[index - 1].isHint) {
                    isPreCompute = true
                }
                if (index == 0) {
                    isPreCompute = true
                }

                if (index + 1 < pairs.size && index > 0 && pairs[index].isHint) {
                    val nextDistance = computeDistance(
                        pairs[index + 1].widthX - x,
                        pairs[index + 1].heightY - y
                    )
                    if (nextDistance < currentDistance) {
                        isNextCompute = true
                    }
                }

                // 只看第一个落在误差范围内的点，前一个点未命中时不匹配
                if (isPreCompute) {
                    match = if (isNextCompute) index + 1 else index
                    pairs[match].isHint = true
                    onDrawListener?.onHintMatched(pairs[match])
                }
                break
            }
        }

        if (minDistance > drawState.hitThreshold * 1.2) {
            match = -1
        }
        return match
    }

    /**
     * Euclidean distance between the two offsets, e.g. (3,4) gives 5.0.
     */
    private fun computeDistance(subX: Float, subY: Float): Double {
        return Math.sqrt(
            Math.pow(Math.abs(subX).toDouble(), 2.0) + Math.pow(
                Math.abs(subY).toDouble(), 2.0
            )
        )
    }

    companion object {
        const val TAG = "DrawingLetterView"
        /**
         * Pen width in dp, multiplied by density in initPen.
         */
        const val COMM_PEN_SIZE = 46f
        /**
         * Minimum move in bitmap pixels, on either axis, before the path is extended.
         */
        const val TOUCH_SLOP = 4
    }

    /**
     * A stroke saved together with its own colour and width, so it can be replayed exactly.
     */
    data class DrawPath(val path: Path, val paintColor: Int, val strokeWidth: Float)
    /**
     * Inner so isCompleted can read keyData; currentLine is shared by the touch, layout and reset
     * code.
     */
    inner class DrawState {
        var currentLine: Int = 0 //当前画的书写线
        var hitThreshold: Int = 0 //手指默认Touch误差范围
        val initialized = AtomicBoolean(false)

        /**
         * True once currentLine has moved past the last stroke; false while no key data is set.
         */
        val isCompleted: Boolean
            get() = null != keyData && currentLine >= keyData!!.paths.size
    }
}
