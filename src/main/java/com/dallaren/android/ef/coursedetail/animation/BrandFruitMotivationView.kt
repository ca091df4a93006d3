/*
 * A FrameLayout that shows a running points total and animates increases of it.
 * updateMotivationInfo decides whether a change animates, and showAnimationPointsEarned plays a
 * pulse of the count container together with a "+N" label. The label either rises off the top of
 * the screen, or pops up in the centre and then flies into the count. At most one combined set is
 * held in motivateAnimator, and starting a new one cancels the old. Child views are bound in
 * onFinishInflate, so no other method may use them before it has run.
 */
package com.dallaren.android.ef.coursedetail.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.minddance.android.common.notch.NotchScreenUtils
import com.dallaren.android.ef.coursedetail.R
import com.dallaren.android.ef.ui.format.dpToPx
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.ui.anim.AnimInterpolators
import com.dallaren.android.ui.anim.OvershootInterpolator
import com.dallaren.android.ui.anim.SimpleAnimatorListener
import com.dallaren.android.ui.view.setInvisible
import com.dallaren.android.ui.view.setVisible

import kotlin.math.max

class BrandFruitMotivationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "BrandFruitMotivationView"
    }

    private lateinit var countContainer: View
    private lateinit var countTextView: TextView
    private lateinit var earnedTextView: TextView
    private lateinit var topEarnedTextView: TextView
    /**
     * Last accepted total, clamped to zero or more. The next updateMotivationInfo call compares
     * its raw pointsCount against this value.
     */
    private var currentPointsCount: Int = 0

    /**
     * The combined set from showAnimationPointsEarned. isAnimatorRunning reads it and
     * resetAnimator cancels it.
     */
    private var motivateAnimator: Animator? = null

    init {
        inflate(context, R.layout.ef_coursedetail_layout_brand_fruit_motivate_full, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        countContainer = findViewById(R.id.llBrandFruitContainer)
        countTextView = findViewById(R.id.tvBrandFruitCount)
        earnedTextView = findViewById(R.id.tvBrandFruitEarned)
        topEarnedTextView = findViewById(R.id.tvBrandFruitEarned2)
        // 根据statusBar高度更改
        NotchScreenUtils.getStatusBarHeight(context).let { statusBarHeight ->
            if (statusBarHeight > 0) {
                val lp = countContainer.layoutParams as? ConstraintLayout.LayoutParams
                lp?.apply {
                    // The end margin becomes at least the status bar height plus 5 px. For
                    // example, a bar of 24 with a margin of 16 gives 29, and a margin of 40 stays
                    // 40. Nothing changes unless the container's params are ConstraintLayout
                    // params.
                    marginEnd = max(statusBarHeight + 5, marginEnd)
                    countContainer.layoutParams = this
                }
            }

        }
    }

    /**
     * Returns both "+N" labels to their untranslated position and hides them, so a new run starts
     * from a known state.
     */
    private fun resetViews() {
        countTextView.scaleX = 1f
        countTextView.scaleY = 1f
        earnedTextView.translationX = 0f
        earnedTextView.translationY = 0f
        earnedTextView.visibility = View.INVISIBLE
        topEarnedTextView.translationX = 0f
        topEarnedTextView.translationY = 0f
        topEarnedTextView.visibility = View.INVISIBLE
    }

    private fun resetAnimator() {
        motivateAnimator?.removeAllListeners()
        motivateAnimator?.cancel()
        motivateAnimator = null
    }

    interface AnimationEndListener {
        fun onAnimationEnd()
    }

    private var animationListener: AnimationEndListener? = null

    fun setAnimatorListener(animationListener: AnimationEndListener?) {
        this.animationListener = animationListener
    }

    /**
     * The common finishing step, reached both directly and from animation end listeners. It
     * restores the views, writes the final total and notifies the listener, so callers see one
     * callback whether or not anything animated.
     */
    private fun onMotivateAnimationEnd(fromAnimation: Boolean = false) {
        LogDelegator.d(TAG, "onMotivateAnimationEnd")
        resetViews()
        countTextView.text = currentPointsCount.toString()
        animationListener?.onAnimationEnd()
    }

    /**
     * isStarted is already true during a start delay, so this reports true from start() until the
     * set ends. It is false whenever this view is not VISIBLE.
     */
    fun isAnimatorRunning(): Boolean {
        return visibility == View.VISIBLE && motivateAnimator?.isStarted ?: false
    }

    /**
     * Returns whether the raw total differs from the previous one. It animates only when
     * withAnimation is set and the total grew. A positive pointsEarned is shown as given.
     * Otherwise the gain is derived and kept only if it is 1 to 3. For example, old 5 and new 7
     * animates "+2", while old 5 and new 10 just writes 10.
     */
    fun updateMotivationInfo(
        pointsCount: Int,
        pointsEarned: Int = 0,
        withAnimation: Boolean = true,
        animInCenter: Boolean = false,
    ): Boolean {
        val oldPointsCount = this.currentPointsCount
        this.currentPointsCount = if (pointsCount > 0) pointsCount else 0
        if (!withAnimation || pointsCount <= oldPointsCount) {
            onMotivateAnimationEnd()
        } else {
            var earnedPoints = pointsEarned
            if (earnedPoints <= 0) {
                earnedPoints = pointsCount - oldPointsCount
                if (earnedPoints !in 1..3) {
                    earnedPoints = 0
                }
            }
            if (earnedPoints > 0) {
                resetViews()
                showAnimationPointsEarned(
                    oldPointsCount,
                    currentPointsCount,
                    earnedPoints,
                    0,
                    animInCenter
                )
            } else {
                onMotivateAnimationEnd()
            }
        }
        return pointsCount != oldPointsCount
    }

    private fun showAnimationPointsEarned(
        oldCounts: Int,
        newCounts: Int,
        earnedPoints: Int,
        animStartDelay: Long,
        animInCenter: Boolean
    ) {
        // Drops any earlier set before building a new one, so two runs never drive the same views
        // at once.
        resetAnimator()
        val totalViewAnim = createTotalViewAnim(oldCounts, newCounts)
        val earnedViewAnim = if (animInCenter) {
            // The pop-up lasts 760 ms, so a 1000 ms delay lets the pulse run from 1000 to 1260 ms,
            // after the label has risen. The end of the pulse finishes the run.
            totalViewAnim.startDelay = 1000
            totalViewAnim.addListener(object : SimpleAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    onMotivateAnimationEnd(true)
                }
            })
            // 在中心区域展示效果
            createCenterViewShowAnim(earnedPoints).apply {
                addListener(object : SimpleAnimatorListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // The fly-to-count animation is started on its own here, outside the set
                        // kept in motivateAnimator.
                        createCenterViewHideAnim().start()
                    }
                })
            }
        } else {
            // In top-end mode the 1000 ms rise outlasts the 260 ms pulse, so the end of the rise
            // finishes the run.
            createTopEndViewAnim(earnedPoints).apply {
                addListener(object : SimpleAnimatorListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        onMotivateAnimationEnd(true)
                    }
                })
            }
        }
        val set = AnimatorSet()
        set.playTogether(earnedViewAnim, totalViewAnim)
        motivateAnimator = set
        set.startDelay = animStartDelay
        set.start()
    }


    /**
     * Grows the container to 1.2 over 130 ms, then shrinks it back over 130 ms. The old total
     * shows while it grows and the new total is written at the peak.
     */
    private fun createTotalViewAnim(oldCounts: Int, newCounts: Int): Animator {
        val valueOut1 = ObjectAnimator.ofFloat(countContainer, View.SCALE_X, 1F, 1.2F)
        val valueOut2 = ObjectAnimator.ofFloat(countContainer, View.SCALE_Y, 1F, 1.2F)
        val out = AnimatorSet()
        out.playTogether(valueOut1, valueOut2)
        out.interpolator = AnimInterpolators.SCALE_INTERPOLATOR
        out.duration = 130
        out.addListener(object : SimpleAnimatorListener() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                countTextView.text = oldCounts.toString()
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                countTextView.text = newCounts.toString()
            }
        })
        val valueIn1 = ObjectAnimator.ofFloat(countContainer, View.SCALE_X, 1.2F, 1F)
        val valueIn2 = ObjectAnimator.ofFloat(countContainer, View.SCALE_Y, 1.2F, 1F)
        val `in` = AnimatorSet()
        `in`.playTogether(valueIn1, valueIn2)
        `in`.interpolator = AnimInterpolators.SCALE_INTERPOLATOR
        `in`.duration = 130
        return AnimatorSet().apply {
            playSequentially(out, `in`)
        }
    }

    /**
     * Text and visibility are set before the screen position is read. The label moves up by its
     * screen Y plus its measured height, which carries its bottom edge above the screen top. For
     * example, Y 40 and height 30 give -70 px.
     */
    private fun createTopEndViewAnim(earnedPoints: Int): Animator {
        topEarnedTextView.text = " +$earnedPoints"
        topEarnedTextView.setVisible()
        val tempLocation = IntArray(2)
        topEarnedTextView.getLocationOnScreen(tempLocation)
        val startY = tempLocation[1]
        val topY = startY + topEarnedTextView.measuredHeight
        return ObjectAnimator.ofFloat(topEarnedTextView, View.TRANSLATION_Y, 0f, -topY.toFloat())
            .apply {
                interpolator = AnimInterpolators.RISE_INTERPOLATOR
                duration = 1000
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
    }


    private fun createCenterViewShowAnim(earnedPoints: Int): Animator {
        earnedTextView.text = " +$earnedPoints"
        earnedTextView.setVisible()
        // Starts fully transparent, because the previous hide animation leaves alpha at 0. It then
        // fades in over 100 ms while rising 55 dp with the overshoot curve.
        earnedTextView.alpha = 0f
        val alpha = ObjectAnimator.ofFloat(earnedTextView, View.ALPHA, 0f, 1f).apply {
            interpolator = LinearInterpolator()
            duration = 100
        }

        val translationY = dpToPx(55f)
        val overshot = ObjectAnimator.ofFloat(
            earnedTextView,
            View.TRANSLATION_Y,
            0f, -translationY.toFloat()
        ).apply {
            interpolator = OvershootInterpolator(0.63f)
            duration = 760
        }
        return AnimatorSet().apply {
            playTogether(alpha, overshot)
        }
    }

    /**
     * Targets are computed from the label's on-screen rect at call time. That rect already
     * includes the current translation, so the translation is added back to get an absolute
     * translation value. For example, container left 900, label left 500 and translationX 0 give
     * dx 400. Centres at 100 and 600 with translationY -150 give dy -650.
     */
    private fun createCenterViewHideAnim(): Animator {
        val earnedRect = Rect()
        earnedTextView.getGlobalVisibleRect(earnedRect)

        val containerRect = Rect()
        countContainer.getGlobalVisibleRect(containerRect)

        val dx = containerRect.left.toFloat() - earnedRect.left + earnedTextView.translationX
        val dy = containerRect.centerY() - earnedRect.centerY() + earnedTextView.translationY

        val translationX = ObjectAnimator.ofFloat(
            earnedTextView,
            View.TRANSLATION_X,
            earnedTextView.translationX,
            dx,
        )
        val translationY = ObjectAnimator.ofFloat(
            earnedTextView,
            View.TRANSLATION_Y, earnedTextView.translationY, dy
        )
        val translationAll = AnimatorSet().apply {
            playTogether(translationX, translationY)
            interpolator = AnimInterpolators.MOVE_INTERPOLATOR
            duration = 500L
        }
        val alphaAnim = ObjectAnimator.ofFloat(earnedTextView, View.ALPHA, 1f, 0f)
        alphaAnim.interpolator = LinearInterpolator()
        alphaAnim.duration = 100L
        alphaAnim.addListener(HideViewOnAnimatorEnd(earnedTextView))
        // The fade runs from 400 to 500 ms, so the label vanishes just as the 500 ms move reaches
        // the count.
        alphaAnim.startDelay = 400
        return AnimatorSet().apply {
            playTogether(translationAll, alphaAnim)
        }
    }

    /**
     * Hides the view on cancel as well as on end, so an interrupted fade does not leave the label
     * showing.
     */
    class HideViewOnAnimatorEnd(private val view: TextView) : SimpleAnimatorListener() {
        override fun onAnimationEnd(animation: Animator) {
            view.visibility = View.INVISIBLE
        }

        override fun onAnimationCancel(animation: Animator) {
            view.visibility = View.INVISIBLE
        }
    }

    /**
     * Margins are only written when the params support them. Reassigning the params makes the new
     * values take effect.
     */
    fun setCountViewPadding(marginTop: Int, marginRight: Int) {
        val lp = countContainer.layoutParams
        if (lp is ViewGroup.MarginLayoutParams) {
            lp.topMargin = marginTop
            lp.rightMargin = marginRight
            countContainer.layoutParams = lp
        }
    }


}
