/*
 * Shows a points total and animates increases of it. updateMotivationInfo stores the new total and
 * either finishes at once or builds one AnimatorSet, kept in motivateAnimator. That set pulses the
 * count container while swapping old digits for new ones and, at the same time, moves a "+N"
 * label, either from the top-end off the screen or up from the center and onto the count. Every
 * path ends in onMotivateAnimationEnd, which resets the labels, writes currentPointsCount and
 * calls the AnimationEndListener. The view fields are bound in onFinishInflate, so methods that
 * touch views must not run before it.
 */
package com.selrirex.android.common.ui.widget.motivation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.selrirex.android.common.ui.R
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.ui.NotchUtil
import com.dallaren.android.ui.anim.Interpolators
import com.dallaren.android.ui.anim.OvershootInterpolator
import com.dallaren.android.ui.anim.SimpleAnimatorListener
import com.dallaren.android.ui.view.dpToPx
import com.dallaren.android.ui.view.setInvisible
import com.dallaren.android.ui.view.setVisible

import kotlin.math.max

class BrandFruitMotivationView : FrameLayout {

    /**
     * Receives the finish callback from onMotivateAnimationEnd; when null, finishing only updates
     * the views.
     */
    private var animationListener: AnimationEndListener? = null
    /**
     * Combined set from the latest animated update. resetAnimator cancels it before a new run and
     * isAnimatorRunning reads its started flag; it is not cleared when it ends.
     */
    private var motivateAnimator: Animator? = null

    /**
     * These four are bound in onFinishInflate; touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var countContainer: View
    private lateinit var countTextView: TextView
    private lateinit var earnedTextView: TextView
    private lateinit var topEarnedTextView: TextView

    /**
     * Last total, clamped to at least 0. It is the start value of the next increase and the number
     * written on every finish.
     */
    private var currentPointsCount: Int = 0

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.layout_ui_brand_fruit_motivate_full, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.layout_ui_brand_fruit_motivate_full, this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflate(context, R.layout.layout_ui_brand_fruit_motivate_full, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        countContainer = findViewById(R.id.llBrandFruitContainer)
        countTextView = findViewById(R.id.tvBrandFruitCount)
        earnedTextView = findViewById(R.id.tvBrandFruitEarned)
        topEarnedTextView = findViewById(R.id.tvBrandFruitEarned2)

        // When a notch is reported, the container's end margin becomes at least notch + 5, so
        // notch 80 with margin 24 gives 85, and a larger margin is kept. Params of other types are
        // left alone.
        val notch = NotchUtil.getNotchSize(context)
        if (notch > 0) {
            val layoutParams = countContainer.layoutParams as? ConstraintLayout.LayoutParams
            if (layoutParams != null) {
                layoutParams.marginEnd = max(notch + 5, layoutParams.marginEnd)
                countContainer.layoutParams = layoutParams
            }
        }
    }

    /**
     * Sets the container's top and right margins, not its padding, and only when its params
     * support margins. The params are reassigned so a layout pass is requested.
     */
    fun setCountViewPadding(marginTop: Int, marginRight: Int) {
        val layoutParams = countContainer.layoutParams
        if (layoutParams is MarginLayoutParams) {
            layoutParams.topMargin = marginTop
            layoutParams.rightMargin = marginRight
            countContainer.layoutParams = layoutParams
        }
    }

    /**
     * Returns the digits and both "+N" labels to rest, with scale 1, no offset and invisible. It
     * is called before each animation, so the top-end label's position is read untranslated, and
     * again at every finish.
     */
    private fun resetViews() {
        // 数字恢复scale
        countTextView.scaleX = 1f
        countTextView.scaleY = 1f
        // 恢复居中变量view
        earnedTextView.translationX = 0f
        earnedTextView.translationY = 0f
        earnedTextView.visibility = View.INVISIBLE
        // 恢复顶部变亮view
        topEarnedTextView.translationX = 0f
        topEarnedTextView.translationY = 0f
        topEarnedTextView.visibility = View.INVISIBLE
    }

    /**
     * Listeners on the set itself are removed before cancel, so cancelling delivers none of them.
     * Listeners held by its child animators are not touched here.
     */
    private fun resetAnimator() {
        motivateAnimator?.removeAllListeners()
        motivateAnimator?.cancel()
        motivateAnimator = null
    }

    fun setAnimatorListener(animationListener: AnimationEndListener?) {
        this.animationListener = animationListener
    }

    /**
     * Single finishing path for immediate and animated updates alike, so the listener is called
     * even when no animation ran.
     */
    private fun onMotivateAnimationEnd(fromAnimation: Boolean = false) {
        LogDelegator.d(TAG, "onMotivateAnimationEnd")
        resetViews()
        countTextView.text = currentPointsCount.toString()
        animationListener?.onAnimationEnd()
    }

    /**
     * True only while the view is visible and the latest set has started and has not yet ended or
     * been cancelled.
     */
    fun isAnimatorRunning(): Boolean {
        return visibility == View.VISIBLE && motivateAnimator?.isStarted == true
    }


    /**
     * 更新成就分
     *
     * 未传入pointsEarned时，增加的成就分为pointsCount与上一次成就分之差，
     * 只有当1<=pointsEarned<=3的时候显示增加动画，其他的时候直接替换最终值
     *
     * @param pointsCount 用户当前的成就分
     * @param pointsEarned 这一次增加的成就分
     * @param withAnimation 是否需要动画
     * @param animInCenter 是否在中间展示动画，默认false
     * @return 成就分是否有变化
     */
    fun updateMotivationInfo(
        pointsCount: Int,
        pointsEarned: Int = 0,
        withAnimation: Boolean = true,
        animInCenter: Boolean = false
    ): Boolean {
        // Worked cases with a stored 10: (12) animates "+2" from 10 to 12, and (15) gives a gain
        // of 5, outside 1..3, so 15 is shown at once. (15, pointsEarned = 5) animates "+5",
        // because an explicit positive gain skips the range check. (8), or withAnimation = false,
        // finishes at once.
        val beginIndex = currentPointsCount
        // A negative total is stored as 0, while the branch test and the return value use the raw
        // argument. A stored 0 followed by -3 therefore finishes at once yet returns true.
        currentPointsCount = if (pointsCount > 0) pointsCount else 0
        if (!withAnimation || pointsCount <= beginIndex) {
            // 没有动画 或 成就分不增加
            onMotivateAnimationEnd()
        } else {
            // 有增加动画
            var changedValue = pointsEarned
            if (changedValue <= 0) {
                changedValue = pointsCount - beginIndex
                if (changedValue !in 1..3) {
                    changedValue = 0
                }
            }
            if (changedValue > 0) {
                // 需要增加动画
                resetAnimator()
                resetViews()
                showAnimationPointsEarned(
                    beginIndex,
                    currentPointsCount,
                    changedValue,
                    0L,
                    animInCenter
                )
            } else {
                // 不需要增加动画，直接替换次数
                onMotivateAnimationEnd()
            }
        }
        // Reports a change for decreases too, although only increases can animate.
        return pointsCount != beginIndex
    }


    /**
     * Plays the count pulse and the "+N" motion together. In center mode the label rises for
     * 760ms, then the separately started hide moves it onto the count and fades it by 1260ms; the
     * pulse, delayed 1000ms and lasting 260ms, also ends at 1260ms and triggers the finish. In
     * top-end mode the pulse runs at once, and the end of the 1000ms fly-up triggers the finish.
     */
    private fun showAnimationPointsEarned(
        oldCounts: Int,
        newCounts: Int,
        earnedPoints: Int,
        animStartDelay: Long,
        animInCenter: Boolean
    ) {
        val centerAnimator = createTotalViewAnim(oldCounts, newCounts)
        val showAnimation = if (animInCenter) {
            // 在中间展示增加的成就分
            centerAnimator.startDelay = 1000L
            centerAnimator.addListener(object : SimpleAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    onMotivateAnimationEnd(true)
                }
            })
            createCenterViewShowAnim(earnedPoints).apply {
                addListener(object : SimpleAnimatorListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // The hide is built only after the rise, because its targets depend on
                        // where the label has moved; it is started on its own, outside
                        // motivateAnimator.
                        createCenterViewHideAnim().start()
                    }
                })
            }

        } else {
            // 在右上角展示增加的成就分
            createTopEndViewAnim(earnedPoints).apply {
                addListener(object : SimpleAnimatorListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        onMotivateAnimationEnd(true)
                    }
                })
            }
        }
        val animSet = AnimatorSet().apply {
            playTogether(showAnimation, centerAnimator)
        }

        // Assigned before start, so isAnimatorRunning and resetAnimator see this run from the
        // beginning.
        motivateAnimator = animSet
        animSet.startDelay = animStartDelay
        animSet.start()
    }

    /**
     * 数量放大再缩小，同时更新数字
     */
    private fun createTotalViewAnim(startCount: Int, endCount: Int): Animator {

        // The whole container is scaled, not just the digits: 1 to 1.2 in 130ms, then back in
        // 130ms.
        val totalScaleUpX = ObjectAnimator.ofFloat(countContainer, View.SCALE_X, 1f, 1.2f)
        val totalScaleUpY = ObjectAnimator.ofFloat(countContainer, View.SCALE_Y, 1f, 1.2f)
        val totalAnimUp = AnimatorSet().apply {
            playTogether(totalScaleUpX, totalScaleUpY)
            interpolator = Interpolators.SCALE
            duration = 130L
            // The old number is shown as the growth starts, and the new one replaces it at the 1.2
            // peak, 130ms in.
            addListener(object : SimpleAnimatorListener() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    countTextView.text = startCount.toString()
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    countTextView.text = endCount.toString()
                }
            })
        }

        val totalScaleDownX = ObjectAnimator.ofFloat(countContainer, View.SCALE_X, 1.2f, 1f)
        val totalScaleDownY = ObjectAnimator.ofFloat(countContainer, View.SCALE_Y, 1.2f, 1f)
        val totalAnimDown = AnimatorSet().apply {
            playTogether(totalScaleDownX, totalScaleDownY)
            interpolator = Interpolators.SCALE
            duration = 130L
        }

        return AnimatorSet().apply {
            playSequentially(totalAnimUp, totalAnimDown)
        }
    }

    private fun createTopEndViewAnim(earnedPoints: Int): Animator {
        topEarnedTextView.text = " +$earnedPoints"
        topEarnedTextView.setVisible()

        // Screen y plus measured height is the distance that takes the label's bottom edge to
        // screen y 0. Top 120 and height 40 give a -160 translation, so the label leaves the
        // screen entirely.
        val position = IntArray(2)
        topEarnedTextView.getLocationOnScreen(position)
        // 获取绝对坐标，绝对坐标的topY是从0算起，所以可以得到top移动的translationY
        val translationMoveTop = position[1] + topEarnedTextView.measuredHeight

        val moveTopAnim =
            ObjectAnimator.ofFloat(
                topEarnedTextView,
                View.TRANSLATION_Y,
                0f,
                -translationMoveTop.toFloat()
            )
        moveTopAnim.apply {
            interpolator = Interpolators.MOVE_UP
            duration = ANIM_DURATION_TOP
            // The label is hidden whether the fly-up ends or is cancelled.
            addListener(object : SimpleAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    topEarnedTextView.setInvisible()
                }

                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                    topEarnedTextView.setInvisible()
                }
            })
        }
        return moveTopAnim
    }

    private fun createCenterViewShowAnim(earnedPoints: Int): Animator {
        earnedTextView.text = " +$earnedPoints"
        // Alpha is zeroed before the set starts, so the newly visible label is not drawn opaque
        // before the fade-in's first frame.
        earnedTextView.setVisible()

        // 透明度从0到1
        earnedTextView.alpha = 0f
        val alphaInAnim = ObjectAnimator.ofFloat(earnedTextView, View.ALPHA, 0f, 1f)
        alphaInAnim.interpolator = LinearInterpolator()
        alphaInAnim.duration = 100L

        // 从中间,渐变浮现,快速上升,上升距离55dp
        val liftUpDistance = 55f.dpToPx()
        // 55dp is converted to pixels for TRANSLATION_Y. The 100ms fade-in finishes early in this
        // 760ms rise, so the set lasts 760ms.
        val liftUpAnim = ObjectAnimator.ofFloat(
            earnedTextView,
            View.TRANSLATION_Y,
            0f,
            -liftUpDistance.toFloat()
        )
        liftUpAnim.interpolator = OvershootInterpolator(0.63f)
        liftUpAnim.duration = 760L

        return AnimatorSet().apply {
            playTogether(alphaInAnim, liftUpAnim)
        }
    }

    /**
     * 1. 从当前位置移动至数量位置
     * 2. 渐变隐藏
     */
    private fun createCenterViewHideAnim(): Animator {
        // Runs after the rise, so the label's rect already includes its lift. Adding the current
        // translation to the gap between the rects gives absolute targets that align left edges
        // and vertical centers: container left 900, label left 500 and translationX 0 give 400.
        val earnedTextViewRect = Rect()
        earnedTextView.getGlobalVisibleRect(earnedTextViewRect)
        val totalRect = Rect()
        countContainer.getGlobalVisibleRect(totalRect)
        val translationX =
            totalRect.left - earnedTextViewRect.left + earnedTextView.translationX
        val translationY =
            totalRect.centerY() - earnedTextViewRect.centerY() + earnedTextView.translationY
        val moveX = ObjectAnimator.ofFloat(
            earnedTextView,
            View.TRANSLATION_X,
            earnedTextView.translationX,
            translationX
        )
        val moveY = ObjectAnimator.ofFloat(
            earnedTextView,
            View.TRANSLATION_Y,
            earnedTextView.translationY,
            translationY
        )
        val moveConditionA = AnimatorSet().apply {
            playTogether(moveX, moveY)
            duration = 500L
            interpolator = Interpolators.MOVE_TO
        }

        // 渐变隐藏
        val alphaOutAnim = ObjectAnimator.ofFloat(earnedTextView, View.ALPHA, 1f, 0f)
        alphaOutAnim.duration = 100L
        alphaOutAnim.interpolator = LinearInterpolator()
        alphaOutAnim.addListener(HideViewListener(earnedTextView))
        // The 400ms delay plus the 100ms fade ends together with the 500ms move. HideViewListener
        // then makes the label invisible on end or cancel.
        alphaOutAnim.startDelay = 400L

        return AnimatorSet().apply {
            playTogether(moveConditionA, alphaOutAnim)
        }
    }

    companion object {
        private const val TAG = "BrandFruitMotivationView"
        /**
         * Length of the top-end fly-up, which in that mode also sets when the finish callback
         * fires.
         */
        private const val ANIM_DURATION_TOP = 1000L
    }

    /**
     * Implemented by callers to learn when an update is fully shown, whether or not it animated.
     */
    interface AnimationEndListener {
        fun onAnimationEnd()
    }
}
