/*
 * Renders a scrolling lyric list: the current line is drawn with its own paint near the vertical
 * middle, earlier lines are stacked above it and later lines below, and each line is wrapped to
 * the view width with StaticLayout. updateLyric picks the sentence for a playback position at most
 * once per LYRIC_UPDATE_DURATION ms, and nextLyric then starts an AnimatorSet that slides the list
 * up by one line plus spacing while growing the current line's text size. Touch drags move the
 * shared offset curYOff, clamped to a third of the height, and on release a delayed Runnable
 * animates it back to zero. While dragging or returning, the isDragging and isReturning flags keep
 * lyric updates from starting new animations. Horizontal swipes go to the listener from
 * setHorizontalScrolledListener, and mask bitmaps built on window focus fade the top and bottom
 * edges with DST_IN.
 */
package com.dallaren.android.song.lyric

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.os.SystemClock
import android.text.Layout.Alignment
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator

import com.dallaren.android.player.DeviceUtils
import com.dallaren.android.song.AppUtils2
import com.dallaren.android.song.R

import kotlin.math.abs

class LyricView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "LyricView"
        /**
         * Minimum gap in ms, measured with elapsedRealtime, between two accepted updateLyric
         * passes; calls that arrive in between are dropped.
         */
        const val LYRIC_UPDATE_DURATION = 1300L
        /**
         * Delay in ms after a drag ends before the list starts sliding back to its resting offset.
         */
        const val LYRIC_SLIDE_REMAIN_DURATION = 3000L
        /**
         * Duration in ms of the animation that returns curYOff to 0.
         */
        const val LYRIC_SLIDE_BACK_DURATION = 500L
        const val LYRIC_DEFAULT_UPWARD_DURATION = 250L
        const val SHADER_DEFAULT_HEIGHT = 100
        /**
         * Pixels a finger must travel on an axis, checked at ACTION_UP, for the gesture to count
         * as a swipe along that axis.
         */
        const val SCROLL_THRESHOLD = 20
    }

    // 当前行画笔
    private var mPaintCurrent = TextPaint()
    // 非当前行画笔
    private var mPaintNormal = TextPaint()
    // 对齐方式 支持左 中 右对齐
    private var mAlignment: Alignment = Alignment.ALIGN_CENTER
    // 行间动画时长
    private var mUpwardAnimationDuration = LYRIC_DEFAULT_UPWARD_DURATION
    // 当前textSize
    private var mCurrentTextSize = 0f
    //  当前非大的textSize
    private var mNormalTextSize = 0f
    // 是否使用上下遮罩渐变
    private var mUserShader = true
    // 上下遮罩上面的图片
    private var mTopShaderBitmap: Bitmap? = null
    // 上下遮罩上面的目标区域
    private var mTopShaderDstRect: Rect? = null
    // 上下遮罩下面的图片
    private var mBottomShaderBitmap: Bitmap? = null
    // 上下遮罩下面的目标区域
    private var mBottomShaderDstRect: Rect? = null
    // 上下遮罩高度
    private var mShaderHeight = SHADER_DEFAULT_HEIGHT
    // 遮罩画笔
    private val mShaderPaint: Paint = Paint()
    // 是否允许滑动歌词
    private var mEnableTouchScroll = true

    /**
     * Rebuilt on every drawLyric, keyed by line index, holding each drawn line's vertical span in
     * view coordinates from its top to the next line's top; left and right are always 0.
     */
    private val cacheLyricRect = SparseArray<Rect>()

    /**
     * Lines to draw; null makes drawLyric draw nothing and onTouchEvent fall back to default
     * handling.
     */
    private var lyricStrList: List<String>? = null
    private var currentLyricIndex = -1
    /**
     * Last chosen sentence; updateLyric compares against it to decide whether the line changed.
     */
    private var currentSentence: Sentence? = null
    /**
     * elapsedRealtime of the last updateLyric call that passed the throttle.
     */
    private var lastUpdateTime: Long = 0

    // 左右滑动监听
    private var onHorizontalScrolled: ((Boolean) -> Unit)? = null

    // 动画相关...........................................................................................................................

    // Y偏移量
    private var curYOff = 0
    // 当前行文字大小动画
    private var textSizeAnimator: ValueAnimator = ValueAnimator()
    // 上浮动画
    private var upwardAnimator: ValueAnimator = ValueAnimator()
    // 动画
    private var upwardAnimatorSet: AnimatorSet? = null
    // 判断动画状态 IDLE 空闲状态 正在动画
    private var isInAnimation = false
    // 重回初始值
    private var isReturning = false

    // 事件动画相关...........................................................................................................................

    // 按下时的坐标
    private var startX = 0
    private var startY = 0
    // 滑动偏移量
    private var moveXOff = 0
    private var moveYOff = 0
    /**
     * curYOff captured at touch-down, so a new drag continues from wherever the list currently
     * sits instead of jumping.
     */
    private var actionDownYOff = 0

    /**
     * Set on the first ACTION_MOVE with scrolling enabled; while true, updateLyric returns early.
     * Cleared by scheduleReturnAnimation.
     */
    private var isDragging = false  // 是否正在拖拽歌词

    // 当前行缩放比例
    private var curScale = 0f

    /**
     * Shared by every AnimatorSet that nextLyric creates, so isInAnimation tracks whichever set
     * ran last.
     */
    private val animatorSetListener = AnimatorSetListener()

    /**
     * Vertical gap in px between lines, read from the lineSpacing attribute with a 24dp default.
     */
    private var lineSpacing = 0

    init {
        // A software layer gives the view its own bitmap, so the DST_IN mask in drawShader cuts
        // alpha from this view's lyric pixels.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)

        val a = context.obtainStyledAttributes(attrs, R.styleable.LyricView)
        try {
            lineSpacing = a.getDimensionPixelSize(R.styleable.LyricView_lineSpacing, DeviceUtils.dpToPx(24f))
        } finally {
            // Recycled in finally so the typed array is released even if reading the dimension
            // throws.
            a.recycle()
        }

        // Only changes the paint; the upward animator in the same set triggers the redraw.
        textSizeAnimator.addUpdateListener { animation ->
            mPaintCurrent.textSize = animation.animatedValue as Float
        }

        // Drives curYOff from -(line height + spacing) up to 0; drawLyric subtracts it, so lines
        // start one step lower and slide up.
        upwardAnimator.addUpdateListener { animation ->
            curYOff = (animation.animatedValue as Int)
            postInvalidate()
        }

        // DST_IN keeps the lyric pixels already drawn and scales their alpha by the mask's alpha.
        mShaderPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
        mShaderPaint.isDither = true

        // 1.0 draws the current line unscaled; drawLyric applies this factor around an
        // alignment-dependent pivot.
        curScale = 1.0f
    }

    // 监听
    private inner class AnimatorSetListener : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            isInAnimation = true
        }

        /**
         * Animator.cancel also ends with onAnimationEnd, so a cancel from a drag clears this flag
         * too.
         */
        override fun onAnimationEnd(animation: Animator) {
            isInAnimation = false
        }

        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    }

    /**
     * 页面首次展示时机回调
     * 可以在此获得控件的宽、高 等属性
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        // Runs on each focus gain, rebuilding both masks with the current width and mShaderHeight,
        // so a height from setShader applies only from the next gain.
        if (hasWindowFocus) {
            // mUserShader 默认使用上下渐变效果，需要创建上下分别创建一个遮罩，缩放为control高度设定的高度
            mTopShaderBitmap = AppUtils2.instance.createBitmapFromResource(
                context,
                R.drawable.lyric_top_mongolia,
                width,
                mShaderHeight
            )

            mTopShaderBitmap?.let {
                mTopShaderDstRect = Rect(0, 0, width, mShaderHeight)
            }
            mBottomShaderBitmap = AppUtils2.instance.createBitmapFromResource(
                context,
                R.drawable.lyric_bottom_mongolia,
                width,
                mShaderHeight
            )

            mBottomShaderBitmap?.let {
                // Bottom mask covers the last mShaderHeight pixels; e.g. height 800 and mask 100
                // give rows 700 to 800.
                mBottomShaderDstRect = Rect(0, height - mShaderHeight, width, height)
            }
        }
    }

    /**
     * 设置文字画笔：当前行与非当前行
     * @param paintCurrent 当前行画笔
     * @param paintNormal 非当前行画笔
     * @param upwardAnimationDuration 默认上浮速度
     * @param alignment 对齐方式
     */
    fun setTextPaint(
        paintCurrent: TextPaint, paintNormal: TextPaint,
        upwardAnimationDuration: Long = LYRIC_DEFAULT_UPWARD_DURATION,
        alignment: Alignment = Alignment.ALIGN_CENTER
    ) {
        mPaintCurrent = paintCurrent
        mPaintNormal = paintNormal
        mUpwardAnimationDuration = upwardAnimationDuration
        mAlignment = alignment

        // Target sizes are stored first; the current paint then starts at the normal size so the
        // first line change grows it.
        mCurrentTextSize = paintCurrent.textSize
        mNormalTextSize = paintNormal.textSize
        mPaintCurrent.textSize = paintNormal.textSize

        // Example: normal 14 and current 18 make the current line's text grow from 14 to 18 during
        // each slide.
        textSizeAnimator.setFloatValues(mNormalTextSize, mCurrentTextSize)
    }

    /**
     * 设置遮罩效果
     * @param useShader 是否启用遮罩效果 开启上下渐变遮罩
     * @param shaderHeight 遮罩高度 单位：像素
     */
    fun setShader(useShader: Boolean = true, shaderHeight: Int = SHADER_DEFAULT_HEIGHT) {
        // The flag is read on every onDraw, while the new height reaches the mask bitmaps only in
        // onWindowFocusChanged.
        mUserShader = useShader
        mShaderHeight = shaderHeight
    }

    /**
     * 设置是否允许滑动歌词
     * @param enable 是否允许滑动歌词
     *
     */
    fun enableTouchScroll(enable: Boolean) {
        mEnableTouchScroll = enable
    }

    /**
     * 初始化重置所有内容。 eg:选择其他歌曲时点播未应答的回调
     */
    fun resetUI() {
        // Clearing the sentence makes the next updateLyric treat its first match as a change.
        currentSentence = null
        setLyricContent(-1, null)
    }


    /**
     * 根据播放进度更新当前歌词
     * @param lyric 歌词
     * @param curPos 当前播放进度
     */
    fun updateLyric(lyric: Lyric?, curPos: Long) {
        val curTime = SystemClock.elapsedRealtime()
        // Example: calls at 0, 1000 and 1400 ms; the 1000 ms call is dropped and the 1400 ms call
        // runs.
        if (curTime - lastUpdateTime < LYRIC_UPDATE_DURATION) {
            return
        }
        // The time is stamped before the drag check, so a call made during a drag still uses up
        // the window.
        lastUpdateTime = curTime

        if (isDragging) {
            return
        }

        val sentences = lyric?.getSentences()
        // Null or empty input clears the view via a -1 index and a null list.
        if (sentences.isNullOrEmpty()) {
            setLyricContent(-1, null)
            return
        }

        var isCurrentSentenceChanged = false
        var current = 0
        var index = 0
        // Scans in order for the sentence containing curPos. A position before the first start
        // picks index 0, and a position matching no sentence leaves the state untouched unless
        // nothing was chosen yet.
        for (sentence in sentences) {
            // 第一行歌词
            if (index == 0 && curPos < sentence.startTime) {
                current = index
                if (currentSentence != sentence) {
                    currentSentence = sentence
                    isCurrentSentenceChanged = true
                }
                break
            }

            if (sentence.isInRange(curPos)) {
                current = index
                if (currentSentence == null) {
                    currentSentence = sentence
                    isCurrentSentenceChanged = true
                    break
                }

                // Same sentence as last time: no change, so no animation.
                if (currentSentence == sentence) {
                    break
                }

                currentSentence = sentence
                isCurrentSentenceChanged = true
                break
            }
            ++index
        }

        // Nothing chosen before and nothing matched: fall back to the first line so something
        // shows.
        if (currentSentence == null) {
            current = 0
            isCurrentSentenceChanged = true
            currentSentence = sentences[0]
        }

        // Only a change of sentence rebuilds the text list and calls nextLyric, which both stores
        // it and animates.
        if (isCurrentSentenceChanged) {
            if (current < 0) {
                setLyricContent(0, sentences.map { it.content })
            } else {
                nextLyric(current, sentences.map { it.content })
            }
        }
    }

    /**
     * 设置显示的歌词内容并刷新
     * @param currentIndex 当前行索引
     * @param lyricList 歌词行 List 集合
     */
    @Synchronized
    private fun setLyricContent(currentIndex: Int, lyricList: List<String>?) {
        // State is stored before the early returns, so a redraw from a running animation or the
        // return slide still picks it up.
        currentLyricIndex = currentIndex
        lyricStrList = lyricList
        if (isReturning) {
            return
        }

        // A running animation redraws on each frame, so no extra invalidate is needed.
        if (isInAnimation) return
        postInvalidate()
    }

    /**
     * 处理下一条歌词的动画
     * @param currentIndex 当前行索引
     * @param lyricList 歌词行 List 集合
     */
    @Synchronized
    private fun nextLyric(currentIndex: Int, lyricList: List<String>?) {
        // Stored even when no animation starts; a change arriving mid-animation is drawn by the
        // running animator's frames without its own slide.
        currentLyricIndex = currentIndex
        lyricStrList = lyricList
        if (isReturning) {
            return
        }
        if (isInAnimation) return

        // 根据控件宽度，重新计算当前文字所占高度
        if (currentLineHeight == 0) {
            val staticLayout = StaticLayout(
                currentSentence?.content ?: "",
                mPaintCurrent,
                width,
                mAlignment,
                1.0F,
                0F,
                false
            )
            currentLineHeight = staticLayout.height
        }

        // Example: line height 60 and spacing 72 animate curYOff from -132 to 0.
        upwardAnimator.setIntValues(-(currentLineHeight + lineSpacing), 0)
        // A new set is built each time around the reused animators; the shared listener flips
        // isInAnimation.
        upwardAnimatorSet = AnimatorSet()
        upwardAnimatorSet?.addListener(animatorSetListener)
        upwardAnimatorSet?.playTogether(upwardAnimator, textSizeAnimator)
        upwardAnimatorSet?.interpolator = LinearInterpolator()
        upwardAnimatorSet?.duration = mUpwardAnimationDuration
        upwardAnimatorSet?.start()
    }

    /**
     * Height of the current line as last measured; 0 until first measured.
     */
    private var currentLineHeight = 0

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Lyrics are drawn before the mask, because DST_IN only affects pixels already on the
        // canvas.
        drawLyric(canvas)
        if (mUserShader) {
            drawShader(canvas)
        }
    }

    /**
     * 绘制歌词（多行)
     * 需要考虑当前行居中：左右对齐方式
     */
    private fun drawLyric(canvas: Canvas) {
        cacheLyricRect.clear()
        val lyricStrList = lyricStrList ?: return
        val lyricStrListSize = lyricStrList.size
        // An index past the list draws nothing.
        if (currentLyricIndex >= lyricStrListSize) return
        // Resting top of the current line; e.g. height 800, text size 40 and spacing 72 give 400 +
        // 20 + 72 = 492.
        var currentTop = height / 2 + (mPaintCurrent.textSize / 2).toInt() + lineSpacing

        if (currentLyricIndex > 0) {
            // Earlier lines are stacked upward from the current line's top, stopping once one lies
            // above the view.
            var currentPreviousTop = currentTop - curYOff
            for (i in currentLyricIndex - 1 downTo 0 step 1) {
                if (currentPreviousTop <= 0) break
                val currentString = lyricStrList[i]
                val staticLayout = StaticLayout(
                    currentString, mPaintNormal, width, mAlignment,
                    1.0F, 0F, false
                )
                // Each earlier line sits spacing above the line below it, so its rect includes
                // that gap.
                val top = currentPreviousTop - lineSpacing - staticLayout.height
                cacheLyricRect.put(i, Rect(0, top, 0, currentPreviousTop))
                canvas.save()
                canvas.translate(0F, top.toFloat())
                staticLayout.draw(canvas)
                canvas.restore()
                currentPreviousTop = top
            }
        }

        // 绘制当前行
        val currentString = lyricStrList[currentLyricIndex]
        // Measured with the current paint, whose text size may be mid-animation.
        val currentStaticLayout = StaticLayout(
            currentString,
            mPaintCurrent,
            width,
            mAlignment,
            1.0F,
            0F,
            false
        ).also {
            // Kept for nextLyric to size the next slide.
            currentLineHeight = it.height
        }
        var top = currentTop - curYOff
        // currentTop now marks where the following line begins.
        currentTop = top + currentStaticLayout.height + lineSpacing
        cacheLyricRect.put(currentLyricIndex, Rect(0, top, 0, currentTop))
        canvas.save()
        canvas.translate(0F, top.toFloat())
        // The pivot matches the alignment, so scaling keeps the text anchored at the left edge,
        // middle or right edge.
        when (mAlignment) {
            Alignment.ALIGN_NORMAL -> canvas.scale(curScale, curScale)
            Alignment.ALIGN_CENTER -> canvas.scale(curScale, curScale, width.toFloat() / 2, 0F)
            Alignment.ALIGN_OPPOSITE -> canvas.scale(curScale, curScale, width.toFloat(), 0F)
            else -> canvas.scale(curScale, curScale)
        }

        currentStaticLayout.draw(canvas)
        canvas.restore()


        // 绘制非当前行
        var i = currentLyricIndex + 1
        // Continues while the line drawn last still starts above the bottom edge, so one line past
        // the edge can be laid out.
        while (i < lyricStrListSize && top < height) {
            val nextString = lyricStrList[i]
            val staticLayout = StaticLayout(
                nextString, mPaintNormal, width, mAlignment, 1.0F, 0F, false
            )
            val bottom = currentTop + staticLayout.height + lineSpacing
            cacheLyricRect.put(i, Rect(0, currentTop, 0, bottom))
            canvas.save()
            canvas.translate(0F, currentTop.toFloat())
            staticLayout.draw(canvas)
            canvas.restore()
            i++
            top = currentTop
            currentTop = bottom
        }
    }

    /**
     * 绘制遮罩效果
     */
    private fun drawShader(canvas: Canvas) {
        canvas.save()

        // A null source rect stretches the whole bitmap into the destination; a missing bitmap or
        // rect skips that edge.
        mTopShaderBitmap?.let { shader ->
            mTopShaderDstRect?.let { src ->
                canvas.drawBitmap(shader, null, src, mShaderPaint)
            }
        }

        mBottomShaderBitmap?.let { shader ->
            mBottomShaderDstRect?.let { src ->
                canvas.drawBitmap(shader, null, src, mShaderPaint)
            }
        }

        canvas.restore()
    }

    private fun scheduleReturnAnimation() {
        // Acts only after a drag; isReturning makes updates store data without animating until the
        // slide back finishes.
        if (isDragging) {
            isDragging = false
            isReturning = true
            postDelayed(returnAnimation, LYRIC_SLIDE_REMAIN_DURATION)
        }
    }

    /**
     * Kept so a new drag can cancel a return already in progress.
     */
    private var returnAnimator: ValueAnimator? = null

    /**
     * 拖动恢复动画
     */
    private val returnAnimation = Runnable {
        // Animates from wherever the drag left the list back to 0.
        val yOffAnimator = ValueAnimator.ofInt(curYOff, 0)
        yOffAnimator.addUpdateListener { animation ->
            curYOff = animation.animatedValue as Int
            postInvalidate()
        }
        yOffAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // New lyric data stored during the return is already drawn; no line-change slide
                // is replayed.
                isReturning = false
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}

        })

        yOffAnimator.interpolator = LinearInterpolator()
        yOffAnimator.duration = LYRIC_SLIDE_BACK_DURATION
        returnAnimator = yOffAnimator
        yOffAnimator.start()
    }

    /**
     * 事件，判断是否左右滑动
     * @param event 事件
     * @return 是否要左右切换视图
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without lyrics the view does not handle gestures itself.
        if (lyricStrList == null) return super.onTouchEvent(event)
        // With both dragging and swipe reporting off, nothing here needs the events.
        if (!mEnableTouchScroll && onHorizontalScrolled == null) {
            return super.onTouchEvent(event)
        }
        var isHorizontalScrolled = false
        var isVerticalScrolled = false
        val curX = event.x.toInt()
        val curY = event.y.toInt()

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = curX
                startY = curY
                moveXOff = 0
                moveYOff = 0
                if (mEnableTouchScroll) {
                    actionDownYOff = curYOff
                }
                // Keeps ancestors from intercepting while the gesture's direction is still
                // unknown.
                parent.requestDisallowInterceptTouchEvent(true)
                super.onTouchEvent(event)
                // Returning true on ACTION_DOWN is what makes later MOVE and UP events arrive
                // here.
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                moveXOff = curX - startX
                moveYOff = curY - startY
                if (mEnableTouchScroll) {
                    // A new drag interrupts both the pending delayed return and a running one.
                    if (isReturning) {
                        isReturning = false
                        removeCallbacks(returnAnimation)
                        returnAnimator?.cancel()
                    }
                    // Cancelling ends the set, whose listener then clears isInAnimation.
                    upwardAnimatorSet?.cancel()
                    isDragging = true
                    // Example: height 900 gives a ±300 limit; starting at 0 and moving the finger
                    // up 400 px gives 400, clamped to 300.
                    curYOff = actionDownYOff - moveYOff
                    val curYOffMax = (height / 3)
                    when {
                        curYOff > curYOffMax -> curYOff = curYOffMax
                        curYOff < -curYOffMax -> curYOff = -curYOffMax
                    }
                    postInvalidate()
                }

                // Hands the gesture back to the parent when its main axis is one this view does
                // not use.
                if (abs(moveXOff) > abs(moveYOff)) {// 左右滑动
                    if (onHorizontalScrolled == null) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                } else { // 上下滑动
                    if (!mEnableTouchScroll) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                scheduleReturnAnimation()
                // Example: moveX 50 and moveY 30 both pass 20, horizontal wins, and the listener
                // gets false; moveX -50 gives true.
                val isX = abs(moveXOff) > SCROLL_THRESHOLD
                val isY = abs(moveYOff) > SCROLL_THRESHOLD
                when {
                    isX && isY -> { // 左右滑动，上下滑动
                        when {
                            abs(moveXOff) > abs(moveYOff) -> isHorizontalScrolled = true
                            else -> isVerticalScrolled = true
                        }
                    }

                    isX -> isHorizontalScrolled = true // 左右滑动
                    isY -> isVerticalScrolled = true // 上下滑动

                }

                if (isHorizontalScrolled) { // 左右切换视图
                    when {
                        moveXOff > SCROLL_THRESHOLD -> onHorizontalScrolled?.invoke(false)
                        else -> onHorizontalScrolled?.invoke(true)
                    }
                    return true
                }

                // A vertical drag is consumed so the release is not handled as a click.
                if (isVerticalScrolled) {
                    return true
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                // A cancelled gesture also schedules the slide back.
                scheduleReturnAnimation()
            }
        }
        return super.onTouchEvent(event)
    }


    /**
     * Passing null stops swipe reporting; with touch scrolling also off, touches go to default
     * handling.
     */
    fun setHorizontalScrolledListener(onHorizontalScrolled: ((Boolean) -> Unit)?) {
        this.onHorizontalScrolled = onHorizontalScrolled
    }

    // 根据触摸点的 Y 坐标，找到对应的歌词索引
    private fun findTouchLyricIndex(touchY: Int): Int {
        // 遍历缓存的 Rect 集合，找到包含触摸点 Y 坐标的矩形
        for (i in 0 until cacheLyricRect.size()) {
            val key = cacheLyricRect.keyAt(i)
            val rect = cacheLyricRect.get(key)
            // Bounds are inclusive, and adjacent rects share an edge, so a touch on a boundary
            // matches the lower index first because SparseArray keys are ascending.
            if (rect != null && touchY >= rect.top && touchY <= rect.bottom) {
                return key
            }
        }
        // -1 means the touch is outside every line drawn last.
        return -1
    }
}
