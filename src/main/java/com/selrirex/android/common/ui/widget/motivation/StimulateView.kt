/*
 * An overlay that plays a feedback Lottie with sounds (stars, good job or so close) and optionally
 * a fruit-earning sequence that flies a "+n" badge into a points counter. updateMotivationInfo
 * records the old and new totals and the earned points, and sets hasFruitAnim. The feedback end
 * listeners in this package read that state to choose between hiding the Lottie and starting the
 * chain. The chain runs glow scale-in, then fruit pop, then fly to the counter, then counter
 * bounce with a glow Lottie, and each step starts in the previous step's end callback, with
 * motivateAnimator holding the step in progress. On non-finish pages only a feedback listener
 * starts the chain, so points must be recorded before the feedback ends.
 */
package com.selrirex.android.common.ui.widget.motivation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.RenderMode
import com.selrirex.android.common.ui.R
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.ui.NotchUtil
import com.dallaren.android.ui.anim.OvershootInterpolator
import com.dallaren.android.ui.anim.SimpleAnimatorListener
import com.dallaren.android.ui.sound.SoundPlayer
import com.dallaren.android.ui.view.setInvisible
import com.dallaren.android.ui.view.setVisible

class StimulateView : FrameLayout {

    /**
     * Called by onMotivateAnimationEnd each time a round finishes, whether or not any animation
     * played.
     */
    interface AnimationEndListener {
        fun onAnimationEnd()
    }

    private lateinit var countContainer: View
    private lateinit var countTextView: TextView
    private lateinit var earnedTextView: TextView
    private lateinit var earnedTextFinishView: TextView
    private  lateinit var topEarnedTextView: TextView

    /**
     * This is lavFeedBack, used for star and cover-star feedback. currentAnimationViewL
     * (lavFeedBackL) serves good-job and so-close, and isGoodAndClose selects which one
     * closeStarAndMaskAnimator fades.
     */
    private var currentAnimationView: LottieAnimationView? = null
    private var currentAnimationViewL: LottieAnimationView? = null

    private lateinit var glowImageView: ImageView
    private lateinit var glowImageFinishView: ImageView
    private var glowAnimationView: LottieAnimationView? = null
    private lateinit var llEarnedFruitView: LinearLayout
    private lateinit var llEarnedFruitFinishView: LinearLayout
    private lateinit var fruitImageView: ImageView
    private lateinit var fruitImageFinishView: ImageView
    /**
     * Internal so that the listeners in this package can clear its background colour and fade its
     * alpha.
     */
    internal lateinit var clStimulateContainer: ConstraintLayout

    private var animationListener: AnimationEndListener? = null
    /**
     * Last total passed to updateMotivationInfo, clamped at 0. onMotivateAnimationEnd writes it
     * into the counter.
     */
    private var currentPointsCount = 0

    /**
     * The step of the fruit chain that is currently running. Each step overwrites it, and
     * isAnimatorRunning reads it.
     */
    private var motivateAnimator: Animator? = null

    /**
     * True from the moment gggGlowShowAnimator starts until the chain's final callback.
     * CoverAnimationEndListener leaves its Lottie visible while it is set.
     */
    internal var gggAnimationExecuting = false
    /**
     * Chooses the finish variants of the glow image, the fruit group and the text when a listener
     * replays the chain.
     */
    internal var finishPage = false

    /**
     * Each constructor inflates the layout into this frame, and the child lookups happen in
     * onFinishInflate.
     */
    constructor(context: Context) : super(context) {
        View.inflate(getContext(), R.layout.layout_ui_stimulate_view, this)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(getContext(), R.layout.layout_ui_stimulate_view, this)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        View.inflate(getContext(), R.layout.layout_ui_stimulate_view, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // These lookups run after the layout inflated in the constructor has added its children.
        // The lateinit fields below are unusable until then.
        countContainer = findViewById(R.id.llBrandFruitContainer)
        countTextView = findViewById(R.id.tvBrandFruitCount)
        earnedTextView = findViewById(R.id.tvBrandFruitEarned)
        earnedTextFinishView = findViewById(R.id.tvBrandFruitFinishEarned)
        topEarnedTextView = findViewById(R.id.tvBrandFruitEarned2)
        currentAnimationView = findViewById<LottieAnimationView>(R.id.lavFeedBack)
        currentAnimationViewL = findViewById<LottieAnimationView>(R.id.lavFeedBackL)
        glowImageView = findViewById(R.id.ivGlow)
        glowImageFinishView = findViewById(R.id.ivGlowFinish)
        glowAnimationView =  findViewById<LottieAnimationView>(R.id.lavNumGlow)
        llEarnedFruitView = findViewById(R.id.llEarnedFruitContainer)
        llEarnedFruitFinishView = findViewById(R.id.llEarnedFruitFinishContainer)
        fruitImageView = findViewById(R.id.picBrandFruit)
        fruitImageFinishView = findViewById(R.id.picBrandFruitFinish)
        clStimulateContainer = findViewById(R.id.stimulateContainer)

        // 有刘海时把计数容器的右边距让出刘海宽度
        NotchUtil.getNotchSize(context).takeIf { it > 0 }?.run {
            (countContainer.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                // Example: a notch of 80 px with a margin of 24 gives max(85, 24) = 85, while an
                // existing margin of 100 stays 100.
                it.marginEnd = (this + 5).coerceAtLeast(it.marginEnd)
                countContainer.layoutParams = it
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * Set by startAudioAndAnimator and startAudioAndAnimatorForCover. When true,
     * closeStarAndMaskAnimator fades currentAnimationViewL, otherwise currentAnimationView.
     */
    private var isGoodAndClose = false

    /**
     * The value shown as "+n". Listeners read it to replay the chain, and the chain's end sets it
     * back to 0.
     */
    internal var earnedPoints = 0

    /**
     * Set by showAnimationPointsEarned and cleared when the chain ends. The feedback listeners
     * branch on it to start the chain or hide the Lottie.
     */
    internal var hasFruitAnim = false

    /**
     * Undoes the translation left by createCenterViewHideAnim and hides the earned groups, so the
     * next fly starts from the layout position.
     */
    private fun resetViews() {
        countTextView.scaleX = 1.0f
        countTextView.scaleY = 1.0f

        llEarnedFruitView.translationX = 0f
        llEarnedFruitView.translationY = 0f
        llEarnedFruitView.visibility = View.INVISIBLE

        llEarnedFruitFinishView.translationX = 0f
        llEarnedFruitFinishView.translationY = 0f
        llEarnedFruitFinishView.visibility = View.INVISIBLE

        topEarnedTextView.translationX = 0f
        topEarnedTextView.translationY = 0f

        topEarnedTextView.visibility = View.INVISIBLE
    }

    /**
     * Listeners are removed before cancel because cancelling an Animator also fires
     * onAnimationEnd, which would otherwise start the next step of the chain.
     */
    private fun resetAnimator() {
        motivateAnimator?.run {
            removeAllListeners()
            cancel()
        }
        motivateAnimator = null
    }

    fun setAnimatorListener(listener: AnimationEndListener) {
        animationListener = listener
    }

    private var animatorEnd  = false
    /**
     * Clears animatorEnd for the next round. Only the chain's own final callback passes true, so
     * only it clears gggAnimationExecuting.
     */
    internal fun onMotivateAnimationEnd(fromAnimation: Boolean = false) {
        LogDelegator.d(TAG,"onMotivateAnimationEnd")
        animatorEnd = false
        if(fromAnimation){
            gggAnimationExecuting = false
        }
        resetViews()
        countTextView.text = currentPointsCount.toString()
        animationListener?.onAnimationEnd()
    }

    /**
     * Animator.isStarted stays true until the animator ends or is cancelled. Once the last step
     * finishes, this returns false even though motivateAnimator still holds that step.
     */
    fun isAnimatorRunning(): Boolean {
        return visibility == View.VISIBLE && motivateAnimator?.isStarted == true
    }

    /**
     * The totals the counter shows at the start and at the peak of the bounce in
     * totalMotivationAnimator.
     */
    private var newCounts = 0
    private var oldCounts = 0

    /**
     * Returns true whenever the raw pointsCount differs from the previous stored total. Example:
     * old 5, new 7 and earned 0 gives earned = 2, so the round animates. Old 5 and new 10 gives a
     * difference of 5, which is reset to 0, so the round ends at once. Both return true. A
     * positive pointsEarned is used as given, so old 5, new 6 and earned 10 shows "+10".
     */
    fun updateMotivationInfo(
        pointsCount: Int,
        pointsEarned: Int = 0,
        withAnimation: Boolean = true,
        animInCenter: Boolean = true,
        finishPage: Boolean = false,
        speakingObserve: Boolean = false
    ): Boolean {
        val oldPointsCount = currentPointsCount
        // Negative totals are stored and shown as 0, while the comparisons below and the return
        // value use the raw pointsCount.
        currentPointsCount = if(pointsCount > 0) pointsCount else 0

        var earned = pointsEarned


        if (withAnimation && pointsCount > oldPointsCount) {
            if (earned <= 0) {
                earned = pointsCount - oldPointsCount
                // Derived differences outside 1 to 3 are not treated as earned points.
                if (1 > earned || 3 < earned) {
                    earned = 0
                }
            }
            if (earned > 0) {
                resetViews()

                // The clamped new total is passed on, so the counter later switches from
                // oldPointsCount to currentPointsCount.
                showAnimationPointsEarned(
                    oldPointsCount,
                    currentPointsCount,
                    earned,
                    0,
                    animInCenter,
                    finishPage,
                    speakingObserve
                )

            } else {
                onMotivateAnimationEnd()
            }
        } else {
            onMotivateAnimationEnd()
        }
        return pointsCount != oldPointsCount
    }

    /**
     * Stores this round's counts and points for the chain and its listeners. Finish pages start
     * the chain here. Otherwise the chain waits for a feedback listener, except that if
     * setAnimatorEnd has already run, the round ends at once without fruit.
     */
    private fun showAnimationPointsEarned(
        oldCounts: Int,
        newCounts: Int,
        earnedPoints: Int,
        animStartDelay: Long,
        animInCenter: Boolean,
        finishPage: Boolean,
        speakingObserve: Boolean
    ) {
        this.oldCounts = oldCounts
        this.newCounts = newCounts
        this.earnedPoints = earnedPoints
        this.finishPage = finishPage
        hasFruitAnim = true
        if(finishPage) {
            gggGlowShowAnimator(earnedPoints, finishPage)
        }else {
            if(animatorEnd) {
                onMotivateAnimationEnd()
            }
        }
}

    /**
     * Step 1 of the chain scales the normal or finish glow image from 0 to 1 in 100 ms. onEnd is
     * carried through to totalMotivationAnimator, and a null onEnd means the caller signals the
     * round's end itself.
     */
    internal fun gggGlowShowAnimator(
        points: Int,
        isFinish: Boolean,

        onEnd: (() -> Unit)? = null
    ) {
        // Set before any animation starts so that CoverAnimationEndListener, which can fire
        // meanwhile, sees the chain as running.
        gggAnimationExecuting = true
        LogDelegator.d(
            TAG, "-------------------- ggg motivation animation start --------------------"
        )
        val showScaleX: ObjectAnimator
        val showScaleY: ObjectAnimator
        if (!isFinish) {
            setVisible(glowImageView)
            showScaleX = ObjectAnimator.ofFloat(glowImageView, View.SCALE_X, 0.0f, 1.0f)
            showScaleY = ObjectAnimator.ofFloat(glowImageView, View.SCALE_Y, 0.0f, 1.0f)
        } else {
            setVisible(glowImageFinishView)
            showScaleX = ObjectAnimator.ofFloat(glowImageFinishView, View.SCALE_X, 0.0f, 1.0f)
            showScaleY = ObjectAnimator.ofFloat(glowImageFinishView, View.SCALE_Y, 0.0f, 1.0f)
        }
        val glowShowSet = AnimatorSet()
        glowShowSet.removeAllListeners()
        glowShowSet.duration = 100
        glowShowSet.interpolator = LinearInterpolator()
        glowShowSet.playTogether(showScaleX, showScaleY)
        glowShowSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                createCenterViewShowAnim(points, isFinish, onEnd)

            }
        })
        motivateAnimator = glowShowSet
        glowShowSet.start()
    }

    /**
     * Step 2 fades the glow from 1 to 0 in 200 ms while the fruit group scales from 0 to 1 over
     * 590 ms with overshoot. The set ends with its longest child, at 590 ms, then hides both glow
     * images and starts the fly step.
     */
    private fun createCenterViewShowAnim(
        points: Int,
        isFinish: Boolean,
        onEnd: (() -> Unit)? = null
    ) {
        val animate: ObjectAnimator

        val fruitShow: LinearLayout
        val fruitAlpha: ObjectAnimator
        val fruitScaleX: ObjectAnimator
        val fruitScaleY: ObjectAnimator
        if (!isFinish) {
            animate = ObjectAnimator.ofFloat(glowImageView, View.ALPHA, 1.0f, 0f)
            animate.duration = 200
            animate.interpolator = LinearInterpolator()
            // The text is written before the group becomes visible, so the badge appears with the
            // right number.
            earnedTextView.text = " +${points}"
            setVisible(earnedTextView)
            setVisible(fruitImageView)
            fruitShow = llEarnedFruitView
        } else {
            animate = ObjectAnimator.ofFloat(glowImageFinishView, View.ALPHA, 1.0f, 0f)
            animate.duration = 200
            animate.interpolator = LinearInterpolator()
            earnedTextFinishView.text = " +${points}"
            setVisible(earnedTextFinishView)
            setVisible(fruitImageFinishView)
            fruitShow = llEarnedFruitFinishView
        }
        setVisible(fruitShow)
        fruitAlpha = animate
        fruitScaleX = ObjectAnimator.ofFloat(fruitShow, View.SCALE_X, 0f, 1f)
        fruitScaleX.interpolator = OvershootInterpolator(0.96f)
        fruitScaleX.duration = 590
        fruitScaleY = ObjectAnimator.ofFloat(fruitShow, View.SCALE_Y, 0f, 1f)
        fruitScaleY.interpolator = OvershootInterpolator(0.96f)
        fruitScaleY.duration = 590
        val fruitShowSet = AnimatorSet()
        fruitShowSet.removeAllListeners()
        fruitShowSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                setInvisible(glowImageView)
                setInvisible(glowImageFinishView)
                createCenterViewHideAnim(isFinish, onEnd)
            }
        })
        fruitShowSet.playTogether(fruitAlpha, fruitScaleX, fruitScaleY)
        motivateAnimator = fruitShowSet
        fruitShowSet.start()
        SoundPlayer.instance.playRawResource(R.raw.audio_guo_turn, true)
    }

    /**
     * Step 3 moves the badge so that its left edge meets the counter's left edge and its vertical
     * centre meets the counter's, over 350 ms. The offsets come from screen rectangles and are
     * added to the current translation. Example: a badge left of 400, a counter left of 900 and
     * translationX 0 give a target of 500.
     */
    private fun createCenterViewHideAnim(isFinish: Boolean, onEnd: (() -> Unit)? = null) {

        val target = if (isFinish) {
            llEarnedFruitFinishView
        } else {
            llEarnedFruitView
        }
        val srcRect = Rect()
        target.getGlobalVisibleRect(srcRect)
        val dstRect = Rect()
        countContainer.getGlobalVisibleRect(dstRect)
        val nextLeft = target.translationX + (dstRect.left - srcRect.left)
        val nextTop = target.translationY + (dstRect.centerY() - srcRect.centerY())

        val flyLeftAnimator = ObjectAnimator.ofFloat(
            target, View.TRANSLATION_X, target.translationX, nextLeft
        )
        val flyTopAnimator = ObjectAnimator.ofFloat(
            target, View.TRANSLATION_Y, target.translationY, nextTop
        )
        val transAnimateSet = AnimatorSet()
        transAnimateSet.playTogether(flyLeftAnimator, flyTopAnimator)
        transAnimateSet.interpolator = LinearInterpolator()
        transAnimateSet.duration = 350
        transAnimateSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                setInvisible(earnedTextView)
                setInvisible(earnedTextFinishView)
                setInvisible(llEarnedFruitFinishView)
                setInvisible(llEarnedFruitView)
                setInvisible(fruitImageFinishView)
                setInvisible(fruitImageView)
                setInvisible(topEarnedTextView)
                totalMotivationAnimator(onEnd)
            }

            // A cancel also calls onAnimationEnd afterwards, so the end handler above still
            // continues the chain unless the listeners were removed first, as resetAnimator does.
            override fun onAnimationCancel(animation: Animator) {
                setInvisible(topEarnedTextView)
            }
        })
        motivateAnimator = transAnimateSet
        transAnimateSet.start()
        SoundPlayer.instance.playRawResource(R.raw.audio_guo_fly, true)
    }

    /**
     * Step 4 signals the round's end if onEnd was given, fades the feedback Lottie and mask, and
     * bounces the counter. The sequence is: up to 1.2 in 100 ms, a 167 ms delay, down in 183 ms,
     * then the glow view up and down in 100 ms each, 650 ms in all. The glow Lottie plays
     * alongside.
     */
    fun totalMotivationAnimator(onEnd: (() -> Unit)? = null) {
        onEnd?.let { setAnimatorEnd(it) }
        closeStarAndMaskAnimator()

        val countUpX = ObjectAnimator.ofFloat(countContainer, View.SCALE_X, 1f, 1.2f)
        val countUpY = ObjectAnimator.ofFloat(countContainer, View.SCALE_Y, 1f, 1.2f)

        val countUpAnimSet = AnimatorSet()
        countUpAnimSet.playTogether(countUpX, countUpY)
        countUpAnimSet.interpolator = LinearInterpolator()
        countUpAnimSet.duration = 100
        countUpAnimSet.addListener(object : SimpleAnimatorListener() {
            override fun onAnimationStart(animation: Animator) {
                super.onAnimationStart(animation)
                // The counter shows the old total as the bounce starts and switches to the new
                // total at its peak.
                countTextView.text = "$oldCounts"
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                countTextView.text = "$newCounts"
            }
        })


        val countDownX = ObjectAnimator.ofFloat(countContainer, View.SCALE_X, 1.2f, 1f)
        val countDownY = ObjectAnimator.ofFloat(countContainer, View.SCALE_Y, 1.2f, 1f)

        val countDownAnimSet = AnimatorSet()
        countDownAnimSet.playTogether(countDownX, countDownY)
        countDownAnimSet.interpolator = LinearInterpolator()
        countDownAnimSet.duration = 183
        // Inside playSequentially, this delay makes the shrink begin 167 ms after the grow has
        // ended.
        countDownAnimSet.startDelay = 167


        val glowUpX = ObjectAnimator.ofFloat(glowAnimationView, View.SCALE_X, 1f, 1.2f)
        val glowUpY = ObjectAnimator.ofFloat(glowAnimationView, View.SCALE_Y, 1f, 1.2f)

        val glowUpAnimSet = AnimatorSet()
        glowUpAnimSet.playTogether(glowUpX, glowUpY)
        glowUpAnimSet.interpolator = LinearInterpolator()
        glowUpAnimSet.duration = 100

        val glowDownX = ObjectAnimator.ofFloat(glowAnimationView, View.SCALE_X, 1.2f, 1f)
        val glowDownY = ObjectAnimator.ofFloat(glowAnimationView, View.SCALE_Y, 1.2f, 1f)

        val glowDownAnimSet = AnimatorSet()
        glowDownAnimSet.playTogether(glowDownX, glowDownY)
        glowDownAnimSet.interpolator = LinearInterpolator()
        glowDownAnimSet.duration = 100

        val totalCountAnimSet = AnimatorSet()
        totalCountAnimSet.removeAllListeners()
        totalCountAnimSet.playSequentially(
            countUpAnimSet, countDownAnimSet, glowUpAnimSet, glowDownAnimSet
        )
        totalCountAnimSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                LogDelegator.d(
                    TAG,
                    "animator onAnimationEnd: set star field invisible when ggg motivation end lottie.isAnimating: ${currentAnimationView?.isAnimating}"
                )

                LogDelegator.d(
                    TAG,
                    "animator onAnimationEnd: isViewL: $isGoodAndClose, true would be bad"
                )

                // Clearing these makes the next feedback end hide its Lottie instead of starting
                // the chain again.
                hasFruitAnim = false
                earnedPoints = 0


                // A feedback Lottie that is still playing is left for its own end listener to
                // hide.
                currentAnimationView?.let {
                    if (!it.isAnimating) {
                        setInvisible(it)
                    }
                }
                // Passing true lets this call clear gggAnimationExecuting.
                onMotivateAnimationEnd(true)
                LogDelegator.d(
                    TAG,
                    "-------------------- ggg motivation animation end --------------------"
                )
            }
        })
        motivateAnimator = totalCountAnimSet
        totalCountAnimSet.start()
        // Existing listeners are cleared so that each run has exactly one
        // GlowAnimationEndListener, which hides the glow and clears the mask.
        glowAnimationView?.apply {
            setVisible(this)
            removeAllAnimatorListeners()
            addAnimatorListener(GlowAnimationEndListener(this, this@StimulateView))
            playAnimation()
        }

    }

    /**
     * Levels 3 and 2 set a mask colour on the container and play star Lottie files on the normal
     * view. Level 1 plays good job on the second view through the close path. Any other level
     * skips the Lottie, starts the chain only when earnedPoints is above 0, and then signals the
     * end immediately.
     */
    fun notFollowAudioAndAnimator(level: Int, onEnd: () -> Unit) {
        when (level) {
            3 -> {
                clStimulateContainer.setBackgroundColor(Color.parseColor("#4d000000"))
                startAudioAndAnimator(
                    MotivationAnimConfig(
                        lottieAssetsFolder = "sti_stars",
                        lottieRes = R.raw.stimulate_stars_three,
                        glowTranslationX = 0.653f,
                    ), onEnd
                )
                SoundPlayer.instance.playRawResource(R.raw.audio_amazing_human, true)
                SoundPlayer.instance.playRawResource(R.raw.audio_ui_three_star, true)
            }
            2 -> {
                clStimulateContainer.setBackgroundColor(Color.parseColor("#4d000000"))
                startAudioAndAnimator(
                    MotivationAnimConfig(
                        lottieAssetsFolder = "sti_stars",
                        lottieRes = R.raw.stimulate_stars_two,
                        glowTranslationX = 0.653f,
                    ), onEnd
                )
                SoundPlayer.instance.playRawResource(R.raw.audio_ui_greate_human, true)
                SoundPlayer.instance.playRawResource(R.raw.audio_ui_two_star, true)
            }
            1 -> {
                startAudioAndAnimator(
                    MotivationAnimConfig(
                        lottieAssetsFolder = "sti_goodjob",
                        lottieRes = R.raw.stimulate_goodjob,
                        glowTranslationX = 0.653f,
                    ), onEnd, true
                )
                SoundPlayer.instance.playRawResource(R.raw.audio_ui_goodjob, true)
                SoundPlayer.instance.playRawResource(R.raw.audio_ui_greate, true)
            }
            else -> {
                earnedPoints.takeIf { it > 0 }?.run {
                    gggGlowShowAnimator(earnedPoints, finishPage)
                }
                setAnimatorEnd(onEnd)
            }
        }
    }

    /**
     * So-close feedback on the normal Lottie view (isGoodAndClose false). Step 1 of
     * followAudioAndAnimator plays the same Lottie on the second view instead.
     */
    fun followAudioAndAnimatorForSoClose(onEnd: () -> Unit) {
        startAudioAndAnimator(
            MotivationAnimConfig(
                lottieAssetsFolder = "sti_soclose",
                lottieRes = R.raw.stimulate_soclose,
                glowTranslationX = 0.653f,
            ), onEnd
        )
        SoundPlayer.instance.playRawResource(R.raw.audio_ui_greate, true)
        SoundPlayer.instance.playRawResource(R.raw.audio_so_close_human, true)
    }

    /**
     * Step 0 plays only a sound and signals the end. Steps 1, 16 and 17 add feedback, and any
     * other step behaves like the fallback in notFollowAudioAndAnimator.
     */
    fun followAudioAndAnimator(step: Int, onEnd: () -> Unit) {
        when (step) {
            0 -> {
                SoundPlayer.instance.playRawResource(R.raw.try_again, true)
                setAnimatorEnd(onEnd)
            }
            1 -> {
                startAudioAndAnimator(
                    MotivationAnimConfig(
                        lottieAssetsFolder = "sti_soclose",
                        lottieRes = R.raw.stimulate_soclose,
                        glowTranslationX = 0.653f,
                    ), onEnd, true
                )
                SoundPlayer.instance.playRawResource(R.raw.audio_ui_greate, true)
                SoundPlayer.instance.playRawResource(R.raw.audio_so_close_human, true)
            }
            16 -> {
                // Unlike the fallback branch, this starts the chain without checking earnedPoints,
                // so a value of 0 shows "+0". onEnd runs right after the chain starts, not when it
                // finishes.
                gggGlowShowAnimator(earnedPoints, finishPage)
                SoundPlayer.instance.playRawResource(R.raw.audio_ui_greate, true)
                SoundPlayer.instance.playRawResource(R.raw.audio_ui_greate_human, true)
                setAnimatorEnd(onEnd)
            }
            17 -> {
                gggGlowShowAnimator(earnedPoints, finishPage)
                SoundPlayer.instance.playRawResource(R.raw.audio_amazing_human, true)
                SoundPlayer.instance.playRawResource(R.raw.audio_ui_greate, true)
                setAnimatorEnd(onEnd)
            }
            else -> {
                earnedPoints.takeIf { it > 0 }?.run {
                    gggGlowShowAnimator(earnedPoints, finishPage)
                }
                setAnimatorEnd(onEnd)
            }
        }
    }

    /**
     * Records isGoodAndClose so that closeStarAndMaskAnimator later fades the same view that plays
     * now.
     */
    private fun startAudioAndAnimator(
        config: MotivationAnimConfig,
        onEnd: () -> Unit,
        isGoodAndClose: Boolean = false
    ) {
        this.isGoodAndClose = isGoodAndClose

        if (isGoodAndClose) {
            startCloseAnimator(config, onEnd)
        } else {
            startNormalAnimator(config, onEnd)
        }

    }

    /**
     * Listeners are cleared before the end listener is added, so a view reused across rounds has
     * one NormalFeedbackEndListener. Software rendering is forced only on API 24 and 25.
     */
    private fun startNormalAnimator(config: MotivationAnimConfig, onEnd: () -> Unit) {
        currentAnimationView?.apply {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N
                || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                setRenderMode(RenderMode.SOFTWARE);
            }

            setVisible(this)
            removeAllAnimatorListeners()
            addAnimatorListener(NormalFeedbackEndListener(this, this@StimulateView, onEnd, config))
            // The image folder is set before setAnimation so that the Lottie's image assets
            // resolve from that folder.
            setImageAssetsFolder(config.lottieAssetsFolder)
            setAnimation(config.lottieRes)
            playAnimation()
        }
    }

    /**
     * This is the same sequence on currentAnimationViewL, ending with CloseFeedbackEndListener,
     * which signals the end before it branches on fruit.
     */
    private fun startCloseAnimator(config: MotivationAnimConfig, onEnd: () -> Unit) {
        currentAnimationViewL?.apply {

            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N
                || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                setRenderMode(RenderMode.SOFTWARE);
            }

            setVisible(this)
            removeAllAnimatorListeners()
            addAnimatorListener(CloseFeedbackEndListener(this, this@StimulateView, onEnd, config))
            setImageAssetsFolder(config.lottieAssetsFolder)
            setAnimation(config.lottieRes)
            LogDelegator.d(
                TAG,
                "-------------------- star feedback animation start --------------------"
            )
            playAnimation()
        }
    }

    /**
     * The cover variant of notFollowAudioAndAnimator. Level 1 uses the so-close Lottie on the
     * second view, and the fallback branch is the same.
     */
    fun coverSpeakingAnimatorAndAudio(level: Int, onEnd: () -> Unit) {
        when (level) {
            3 -> {
                clStimulateContainer.setBackgroundColor(Color.parseColor("#4d000000"))
                startAudioAndAnimatorForCover(
                    MotivationAnimConfig(
                        lottieAssetsFolder = "sti_stars_cover",
                        lottieRes = R.raw.stimulate_three_star_cover,
                        glowTranslationX = 0.653f,
                    ), false, onEnd
                )
                SoundPlayer.instance.playRawResource(R.raw.audio_amazing_human, true)
                SoundPlayer.instance.playRawResource(R.raw.audio_ui_three_star_cover, true)
            }
            2 -> {
                clStimulateContainer.setBackgroundColor(Color.parseColor("#4d000000"))
                startAudioAndAnimatorForCover(
                    MotivationAnimConfig(lottieAssetsFolder = "sti_stars_cover",
                        lottieRes = R.raw.stimulate_two_star_cover,
                        glowTranslationX = 0.653f,
                    ), false, onEnd
                )
                SoundPlayer.instance.playRawResource(R.raw.audio_ui_greate_human, true)
                SoundPlayer.instance.playRawResource(R.raw.audio_ui_two_star_cover, true)
            }
            1 -> {
                startAudioAndAnimatorForCover(
                    MotivationAnimConfig(
                        lottieAssetsFolder = "sti_soclose",
                        lottieRes = R.raw.stimulate_soclose,
                        glowTranslationX = 0.653f,
                    ), true, onEnd
                )
                SoundPlayer.instance.playRawResource(R.raw.audio_ui_greate, true)
                SoundPlayer.instance.playRawResource(R.raw.audio_so_close_human, true)
            }
            else -> {
                earnedPoints.takeIf { it > 0 }?.run {
                    gggGlowShowAnimator(earnedPoints, finishPage)
                }
                setAnimatorEnd(onEnd)
            }
        }
    }

    /**
     * Update listeners are also cleared here, so a GlowFrameTriggerListener from an earlier round
     * is not stacked. The frame listener starts the chain at frame 38, and
     * CoverAnimationEndListener finishes or defers to it.
     */
    private fun startAudioAndAnimatorForCover(
        config: MotivationAnimConfig,
        isGoodAndClose: Boolean,
        onEnd: () -> Unit
    ) {
        this.isGoodAndClose = isGoodAndClose

        val lottieView = if (isGoodAndClose) {
            currentAnimationViewL
        } else {
            currentAnimationView
        }
        lottieView?.apply {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N
                || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                setRenderMode(RenderMode.SOFTWARE);
            }

            setVisible(this)
            removeAllAnimatorListeners()
            removeAllUpdateListeners()
            addAnimatorUpdateListener(
                GlowFrameTriggerListener(
                    this,
                    this@StimulateView,
                    onEnd,
                    config
                    )
            )
            addAnimatorListener(
                CoverAnimationEndListener(
                    this,
                    this@StimulateView,onEnd,config)
            )

            setImageAssetsFolder(config.lottieAssetsFolder)
            setAnimation(config.lottieRes)
            LogDelegator.d(
                TAG,
                "-------------------- star feedback animation start --------------------"
            )
            playAnimation()
        }
    }

    /**
     * Fades whichever Lottie isGoodAndClose selects from alpha 1 to 0 in 100 ms.
     * BackgroundAlphaUpdateListener fades the mask alongside it, and HideStarFieldListener hides
     * the view and restores its alpha.
     */
    private fun closeStarAndMaskAnimator() {
        val lottieView = if (isGoodAndClose) {
            currentAnimationViewL
        } else {
            currentAnimationView
        }
        lottieView?.apply {
            val hideAnimator = ObjectAnimator.ofFloat(
                this, View.ALPHA, 1f, 0f
            )
            hideAnimator.duration = 100
            with(hideAnimator) {
                removeAllUpdateListeners()
                addUpdateListener(
                    BackgroundAlphaUpdateListener(
                        this@apply,
                        this@StimulateView
                    )
                )
                addListener(HideStarFieldListener(this@apply, this@StimulateView))
                start()
            }
        }

    }

    /**
     * Marks that the end has been signalled, which showAnimationPointsEarned checks, and runs
     * onEnd synchronously on the caller's thread.
     */
    internal fun setAnimatorEnd(onEnd: () -> Unit){
        animatorEnd = true
        onEnd()
    }

    companion object {
        private const val TAG = "StimulateView"
    }
}
