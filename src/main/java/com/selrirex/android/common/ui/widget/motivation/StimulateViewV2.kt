/*
 * Plays a reward overlay: Lottie star or feedback clips, sound clips, and a points sequence that
 * flies an earned-points badge into a running total. The public star, feedback and try-again
 * methods pick a clip and its sounds. When hasFruitAnim is set, startNormalAnimator or
 * startCloseAnimator hands off to the award chain once the clip ends. That chain runs in four
 * stages, each started from the previous stage's end listener: gggGlowShowAnimator,
 * createCenterViewShowAnim, createCenterViewHideAnim and totalMotivationAnimator, which ends in
 * onMotivateAnimationEnd. Each stage stores itself in motivateAnimator, while animatorEnd,
 * hasFruitAnim, earnedPoints and finishPage carry state between the caller, the star clip and the
 * chain.
 */
package com.selrirex.android.common.ui.widget.motivation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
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

class StimulateViewV2 : FrameLayout {

    companion object {
        /**
         * Delays in milliseconds between the immediate star sound and the second voice clip in
         * notCoverAudioAndAnimator; TWO_STAR_DELAY works out to 750.
         */
        private const val ONE_STAR_DELAY = 1150L
        private const val TWO_STAR_DELAY = 1000L - 250L
        private const val THREE_STAR_DELAY = 1170L
        private const val TAG = "StimulateViewV2"
    }

    /**
     * Set true when gggGlowShowAnimator starts the award chain and cleared only by
     * onMotivateAnimationEnd(true) at the end of totalMotivationAnimator; a plain update through
     * updateMotivationInfo leaves it unchanged.
     */
    private var gggAnimationExecuting =
        false //ggg动效是否开始执行
    /**
     * Clamped to zero or more in updateMotivationInfo and written into countTextView every time
     * onMotivateAnimationEnd runs, so it is the value the counter finally settles on.
     */
    private var currentPointsCount = 0
    /**
     * Points shown in the flying badge; read when a star clip ends or a non-star result arrives,
     * and reset to 0 once the award chain finishes.
     */
    internal var earnedPoints = 0
    /**
     * Target of the badge flight and of the grow and shrink pulse; its end margin is widened on
     * notched screens.
     */
    private lateinit var countContainer: View
    private lateinit var countTextView: TextView
    private lateinit var earnedTextView: TextView
    private lateinit var earnedTextFinishView : TextView
    private lateinit var topEarnedTextView: TextView
    /**
     * The two star Lottie views: the first plays clips started with isGoodAndClose false, the L
     * one plays clips started with it true, and closeStarAndMaskAnimator fades whichever the flag
     * selects.
     */
    private var currentAnimationView: LottieAnimationView? = null
    private var currentAnimationViewL: LottieAnimationView? = null
    /**
     * Number glow Lottie played over the counter during totalMotivationAnimator; it is pulsed in
     * scale and hides itself when its clip ends.
     */
    private var glowAnimationView: LottieAnimationView? = null
    /**
     * Glow images behind the centre badge, one for the normal layout and one for the finish page;
     * they scale in, fade out and are hidden before the badge flies.
     */
    private lateinit var glowImageView: ImageView
    private lateinit var glowImageFinishView : ImageView

    /**
     * Together with oldCounts, set only in showAnimationPointsEarned; the grow stage shows
     * oldCounts on start and newCounts on end, after which onMotivateAnimationEnd overwrites the
     * text with currentPointsCount.
     */
    private var newCounts =
        0 // 拖尾最终显示的总数字
    private var oldCounts = 0 //总积分allCount 做拖尾动画 开始前的数量
    /**
     * The chain stage now running; each stage replaces it before starting, so isAnimatorRunning
     * and resetAnimator act on the latest stage.
     */
    private var motivateAnimator: Animator? = null

    /**
     * Notified from onMotivateAnimationEnd, which runs both after the award chain and on every
     * updateMotivationInfo call.
     */
    private var animationListener: AnimationEndListener? = null
    private lateinit var llEarnedFruitView : LinearLayout//center fruit view
    private lateinit var llEarnedFruitFinishView : LinearLayout//center fruit view while exit page
    private lateinit var fruitImageView: ImageView //center fruit view
    private lateinit var fruitImageFinishView: ImageView //center fruit view while exit page

    /**
     * Set by setAnimatorEnd when the caller's onEnd runs and cleared by onMotivateAnimationEnd;
     * showAnimationPointsEarned reads it to decide whether to close out the round at once.
     */
    private var animatorEnd = false
    private lateinit var clStimulateContainer: ConstraintLayout
    /**
     * Selects the finish-page copies of the glow, badge and text views; passed to
     * gggGlowShowAnimator whenever the chain starts from a star clip or a result.
     */
    internal var finishPage = false

    /**
     * When true, the end of a star clip starts the award chain instead of hiding the clip; set by
     * showAnimationPointsEarned and cleared at the end of totalMotivationAnimator.
     */
    internal var hasFruitAnim = false

    /**
     * Every constructor inflates the same layout with this view as parent, which is what lets
     * onFinishInflate find the children by id.
     */
    constructor(context: Context) : super(context) {
        inflate(context, R.layout.layout_ui_stimulate_view_v2, this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.layout_ui_stimulate_view_v2, this)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        inflate(context, R.layout.layout_ui_stimulate_view_v2, this)
    }

    /**
     * Binds every lateinit view; a method that reads one of these fields before this has run
     * throws UninitializedPropertyAccessException.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        countContainer = findViewById(R.id.llBrandFruitContainer)
        countTextView = findViewById(R.id.tvBrandFruitCount)
        earnedTextView = findViewById(R.id.tvBrandFruitEarned)
        earnedTextFinishView = findViewById(R.id.tvBrandFruitFinishEarned)
        topEarnedTextView = findViewById(R.id.tvBrandFruitEarned2)
        currentAnimationView = findViewById(R.id.lavFeedBack)
        currentAnimationViewL = findViewById(R.id.lavFeedBackL)
        glowImageView = findViewById(R.id.ivGlow)
        glowImageFinishView = findViewById(R.id.ivGlowFinish)
        glowAnimationView = findViewById(R.id.lavNumGlow)
        llEarnedFruitView = findViewById(R.id.llEarnedFruitContainer)
        llEarnedFruitFinishView = findViewById(R.id.llEarnedFruitFinishContainer)
        fruitImageView = findViewById(R.id.picBrandFruit)
        fruitImageFinishView = findViewById(R.id.picBrandFruitFinish)
        clStimulateContainer = findViewById(R.id.stimulateContainer)

        // On a notched screen, the counter's end margin becomes at least notchHeight + 5: a notch
        // height of 40 with a margin of 20 gives 45, while a margin of 60 stays 60. Layout params
        // of any other type are left as they are.
        val notchHeight = NotchUtil.getNotchHeight(context)
        if (notchHeight > 0) {
            val layoutParams = countContainer.layoutParams as? ConstraintLayout.LayoutParams
            layoutParams?.let {
                it.marginEnd = Math.max(notchHeight + 5, it.marginEnd)
                // Reassigning the params makes the container request a layout pass with the new
                // margin.
                countContainer.layoutParams = it
            }

        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }


    /**
     * Moves both badge containers and the top text back to zero translation and hides them, so the
     * next flight in createCenterViewHideAnim measures its start from the layout position; the
     * counter text scale returns to 1.
     */
    private fun resetViews() {
        countTextView.scaleX = 1f
        countTextView.scaleY = 1f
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
     * Listeners are removed before cancel because cancelling an Animator also calls
     * onAnimationEnd, which would otherwise start the next stage of the chain.
     */
    private fun resetAnimator() {
        motivateAnimator?.removeAllListeners()
        motivateAnimator?.cancel()
        motivateAnimator = null
    }

    fun setAnimatorListener(listener: AnimationEndListener) {
        animationListener = listener
    }

    /**
     * Closes out a round: clears animatorEnd, resets the badge views, shows currentPointsCount and
     * notifies the listener. Only the end of totalMotivationAnimator passes true, and that is the
     * only path that clears gggAnimationExecuting.
     */
    private fun onMotivateAnimationEnd(fromAnimation: Boolean = false) {
        LogDelegator.d(TAG, "onMotivateAnimationEnd")
        animatorEnd = false
        if (fromAnimation) {
            gggAnimationExecuting = false
        }
        resetViews()
        countTextView.text = currentPointsCount.toString()
        animationListener?.onAnimationEnd()
    }

    /**
     * True only while this view is visible and the stage held in motivateAnimator has started and
     * not yet ended; after the final stage it stays false until a new chain begins.
     */
    fun isAnimatorRunning(): Boolean {
        return (visibility == View.VISIBLE && motivateAnimator != null && motivateAnimator!!.isStarted)
    }

    /**
     * Records which star Lottie view the last startAudioAndAnimator call used, so that
     * closeStarAndMaskAnimator fades that one.
     */
    private var isGoodAndClose: Boolean = false

    /**
     * @param pointsCount allpoints
     * @param pointsEarned gggpoint number
     * @param withAnimation 是否有ggg移动动画
     */
    fun updateMotivationInfo(
        pointsCount: Int,
        pointsEarned: Int = 0,
        withAnimation: Boolean = true,
        animInCenter: Boolean = true,
        finishPage: Boolean = false,
        speakingObserve: Boolean = false
    ): Boolean {
        val lastPointsCount = currentPointsCount

        currentPointsCount = if (pointsCount > 0) pointsCount else 0
        // Both branches call onMotivateAnimationEnd, so the counter text and the listener update
        // at once whether or not an animation was asked for.
        if (withAnimation && pointsCount > lastPointsCount) {
            onMotivateAnimationEnd()
        } else {
            // 不站动画的点数更新时执行
            onMotivateAnimationEnd()
        }
        // Compares the raw argument with the previous stored value: with 5 stored, passing 5
        // returns false and 7 returns true. A negative argument is stored as 0 but still returns
        // true against a stored 0.
        return pointsCount != lastPointsCount
    }

    private fun showAnimationPointsEarned(
        oldCount: Int,
        newCount: Int,
        pointValue: Int,
        startDelay: Long,
        animInCenter: Boolean,
        finishPage: Boolean,
        speakingObserve: Boolean
    ) {
        // Stores the counts for the grow stage and sets hasFruitAnim, so a star clip that ends
        // later starts the award chain. On the finish page the chain starts at once. Otherwise, if
        // onEnd has already run (animatorEnd), the round closes without a badge flight; if it has
        // not, the star clip's end listener starts the chain.
        oldCounts = oldCount
        newCounts = newCount
        earnedPoints = pointValue
        this.finishPage = finishPage

        hasFruitAnim = true

        if (finishPage) {
            gggGlowShowAnimator(pointValue, finishPage)
        } else if (animatorEnd) {
            onMotivateAnimationEnd()
        }

    }


    /**
     * Stage one: scales the glow image in from 0 over 100 ms, with the set's duration overriding
     * its children. It then starts createCenterViewShowAnim with the same points, page choice and
     * onEnd.
     */
    internal fun gggGlowShowAnimator(points: Int, isFinishPage: Boolean, onEnd: (() -> Unit)? = null) {
        gggAnimationExecuting = true
        LogDelegator.d(
            TAG,
            "-------------------- ggg motivation animation start --------------------"
        )
        val scaleXAnimator: ObjectAnimator
        val scaleYAnimator: ObjectAnimator

        if (!isFinishPage) {
            setVisible(glowImageView)
            scaleXAnimator = ObjectAnimator.ofFloat(glowImageView, View.SCALE_X, 0f, 1f)
            scaleYAnimator = ObjectAnimator.ofFloat(glowImageView, View.SCALE_Y, 0f, 1f)
        } else {
            setVisible(glowImageFinishView)
            scaleXAnimator = ObjectAnimator.ofFloat(glowImageFinishView, View.SCALE_X, 0f, 1f)
            scaleYAnimator = ObjectAnimator.ofFloat(glowImageFinishView, View.SCALE_Y, 0f, 1f)
        }

        val glowSet = AnimatorSet().apply {
            removeAllListeners()
            duration = 100
            interpolator = LinearInterpolator()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    createCenterViewShowAnim(points, isFinishPage, onEnd)
                }
            })
        }

        glowSet.playTogether(scaleXAnimator, scaleYAnimator)
        motivateAnimator = glowSet
        glowSet.start()
    }


    /**
     * Stage two: sets the text to the points, for example " +30" for 30, shows the badge, and runs
     * a 200 ms glow fade alongside a 590 ms overshoot scale-in. The set has no duration of its
     * own, so it ends after the longer 590 ms child, then hides both glow images and starts the
     * flight. The sound starts with the animation, not after it.
     */
    private fun createCenterViewShowAnim(points: Int, isFinishPage: Boolean, onEnd: (() -> Unit)? = null) {
        val glowAlphaAnimator: ObjectAnimator
        val tempView: LinearLayout

        if (!isFinishPage) {
            glowAlphaAnimator = ObjectAnimator.ofFloat(glowImageView, View.ALPHA, 1f, 0f).apply {
                duration = 200
                interpolator = LinearInterpolator()
            }

            // 数字
            earnedTextView.text = " +" + points
            setVisible(earnedTextView)

            //图片
            setVisible(fruitImageView)

            tempView = llEarnedFruitView
        } else {
            glowAlphaAnimator = ObjectAnimator.ofFloat(glowImageFinishView, View.ALPHA, 1f, 0f).apply {
                duration = 200
                interpolator = LinearInterpolator()
            }

            // 数字
            earnedTextFinishView.text = " +" + points
            setVisible(earnedTextFinishView)

            //图片
            setVisible(fruitImageFinishView)

            tempView = llEarnedFruitFinishView
        }

        setVisible(tempView)

        val scaleXAnimator = ObjectAnimator.ofFloat(tempView, View.SCALE_X, 0f, 1f).apply {
            interpolator = OvershootInterpolator(0.96f)
            duration = 590
        }
        val scaleYAnimator = ObjectAnimator.ofFloat(tempView, View.SCALE_Y, 0f, 1f).apply {
            interpolator = OvershootInterpolator(0.96f)
            duration = 590
        }

        AnimatorSet().apply {
            removeAllListeners()
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    setInvisible(glowImageView)
                    setInvisible(glowImageFinishView)

                    createCenterViewHideAnim(isFinishPage, onEnd)
                }
            })
            playTogether(glowAlphaAnimator, scaleXAnimator, scaleYAnimator)
            motivateAnimator = this
            start()
        }
        SoundPlayer.instance.playRawResource(R.raw.audio_guo_turn, true)
    }


    private fun createCenterViewHideAnim(isFinishPage: Boolean, onEnd: (() -> Unit)? = null) {

        val tempView: LinearLayout

        if (isFinishPage) {
            tempView = llEarnedFruitFinishView
        } else {
            tempView = llEarnedFruitView
        }


        // getGlobalVisibleRect includes the badge's current translation, so adding that
        // translation back gives an absolute target. X lines up left edges and Y lines up vertical
        // centres: a badge at left 300 with translation 0 and a counter at left 900 give
        // targetTranslationX 600.
        val rect: Rect = Rect()
        tempView.getGlobalVisibleRect(rect)


        val checkView = countContainer
        val targetRect = Rect()
        checkView.getGlobalVisibleRect(targetRect)
        val startOffsetX = rect.left
        val startOffsetY = rect.centerY()
        val endOffsetX = targetRect.left
        val endOffsetY = targetRect.centerY()
        val targetTranslationX = (endOffsetX - startOffsetX + tempView.translationX)
        val targetTranslationY = (endOffsetY - startOffsetY + tempView.translationY)

        val translationXAnimator = ObjectAnimator.ofFloat(
            tempView, View.TRANSLATION_X, tempView.translationX, targetTranslationX
        )
        val translationYAnimator = ObjectAnimator.ofFloat(
            tempView, View.TRANSLATION_Y, tempView.translationY, targetTranslationY
        )

        // Stage three: a 350 ms linear flight. On end it hides every badge, text and fruit view of
        // both pages, then starts totalMotivationAnimator. A cancel also hides the top text, and
        // because cancel also calls onAnimationEnd, the final stage still runs unless the
        // listeners were removed first, as resetAnimator does.
        AnimatorSet().apply {
            playTogether(translationXAnimator, translationYAnimator)
            interpolator = LinearInterpolator()
            duration = 350
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // 奖励文字
                    setInvisible(earnedTextView)
                    setInvisible(earnedTextFinishView)
                    // 中间果实view
                    setInvisible(llEarnedFruitFinishView)
                    setInvisible(llEarnedFruitView)
                    // 中间果实图片
                    setInvisible(fruitImageFinishView)
                    setInvisible(fruitImageView)
                    // 飞出的奖励文字
                    setInvisible(topEarnedTextView)

                    totalMotivationAnimator(onEnd)
                }

                override fun onAnimationCancel(animation: Animator) {
                    setInvisible(topEarnedTextView)

                }
            })
            motivateAnimator = this
            start()
        }
        SoundPlayer.instance.playRawResource(R.raw.audio_guo_fly, true)
    }

    /**
     * Stage four, also callable on its own. When onEnd is given, it runs here at the start of the
     * stage, before the counter pulse plays. The star clip and its background fade out. A sequence
     * then grows the counter to 1.2 over 100 ms, waits 167 ms and shrinks it back over 183 ms,
     * then grows and shrinks the number glow over 100 ms each, about 650 ms in all.
     */
    fun totalMotivationAnimator(onEnd: (() -> Unit)? = null) {
        onEnd?.let { setAnimatorEnd(it) }

        //fade out star field and mask
        closeStarAndMaskAnimator()

        //grow container
        AnimatorSet().apply {
            val floatRes1: ObjectAnimator = ObjectAnimator.ofFloat(countContainer, View.SCALE_X, 1f, 1.2f)
            val floatRes2: ObjectAnimator = ObjectAnimator.ofFloat(countContainer, View.SCALE_Y, 1f, 1.2f)

            playTogether(floatRes1, floatRes2)
            interpolator = LinearInterpolator()
            duration = 100
            addListener(object : SimpleAnimatorListener() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    // The counter shows the old total while it grows and the new total once grown;
                    // onMotivateAnimationEnd later replaces it with currentPointsCount.
                    countTextView.text = oldCounts.toString()
                }

                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    countTextView.text = newCounts.toString()
                }
            })
        }.let {
            val growCountSet: AnimatorSet = it
            //shrink container
            AnimatorSet().apply {
                val floatRes1: ObjectAnimator = ObjectAnimator.ofFloat(countContainer, View.SCALE_X, 1.2f, 1f)
                val floatRes2: ObjectAnimator = ObjectAnimator.ofFloat(countContainer, View.SCALE_Y, 1.2f, 1f)
                playTogether(floatRes1, floatRes2)
                interpolator = LinearInterpolator()
                duration = 183
                startDelay = 167
            }.let {
                val shrinkCountSet: AnimatorSet = it
                //expand gggglow animation
                AnimatorSet().apply {
                    val floatRes1: ObjectAnimator = ObjectAnimator.ofFloat(glowAnimationView, View.SCALE_X, 1f, 1.2f)
                    val floatRes2: ObjectAnimator = ObjectAnimator.ofFloat(glowAnimationView, View.SCALE_Y, 1f, 1.2f)
                    playTogether(floatRes1, floatRes2)
                    interpolator = LinearInterpolator()
                    duration = 100
                }.let {
                    val growGlowSet: AnimatorSet = it
                    //restore gggglow animation
                    AnimatorSet().apply {
                        val floatRes1: ObjectAnimator = ObjectAnimator.ofFloat(glowAnimationView, View.SCALE_X, 1.2f, 1f)
                        val floatRes2: ObjectAnimator = ObjectAnimator.ofFloat(glowAnimationView, View.SCALE_Y, 1.2f, 1f)
                        playTogether(floatRes1, floatRes2)
                        interpolator = LinearInterpolator()
                        duration = 100
                    }.let {
                        val shrinkGlowSet: AnimatorSet = it

                        // playSequentially starts each set after the previous one ends, so
                        // shrinkCountSet's 167 ms start delay counts from the end of the grow.
                        AnimatorSet().apply {
                            removeAllListeners()
                            playSequentially(
                                growCountSet,
                                shrinkCountSet,
                                growGlowSet,
                                shrinkGlowSet
                            )
                            addListener(object : AnimatorListenerAdapter() {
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

                                    // Clearing hasFruitAnim and earnedPoints stops the next star
                                    // clip or non-star result from starting another chain with
                                    // stale points. The star Lottie is hidden only if it has
                                    // stopped; a clip that is still playing is left as it is.
                                    hasFruitAnim = false
                                    earnedPoints = 0

                                    currentAnimationView?.let {
                                        if (!it.isAnimating) {
                                            setInvisible(it)
                                        }
                                    }

                                    onMotivateAnimationEnd(true)
                                    LogDelegator.d(
                                        TAG,
                                        "-------------------- ggg motivation animation end --------------------"
                                    )

                                }
                            })
                            motivateAnimator = this
                            start()
                        }
                    }
                }
            }
        }

        //play number glow lottie
        glowAnimationView?.let {
            setVisible(it)
            it.removeAllAnimatorListeners()
            it.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    setInvisible(it)
                    clStimulateContainer.setBackgroundColor(Color.parseColor("#00000000"))
                }
            })
            it.playAnimation()
        }
    }


    /**
     * For one to three stars, tints the container, plays the matching star clip on the normal
     * Lottie view, starts its sound at once and posts the voice line after that star's delay. Any
     * other count skips the clip: the award chain starts only if earnedPoints is above 0, and
     * onEnd runs synchronously without waiting for the chain.
     */
    fun notCoverAudioAndAnimator(starCount: Int, onEnd: () -> Unit) {

        when (starCount) {
            1 -> { //一颗星
                clStimulateContainer.setBackgroundColor(resources.getColor(R.color.colorBGStimulate))
                startAudioAndAnimator(
                    MotivationAnimConfig(
                        "stimulate_v2_one_star",
                        R.raw.stimulate_v2_one_star,
                        aspectRatio = 0.653f
                    ),
                    onEnd,
                    false
                )
                //1.声音;
                SoundPlayer.instance.playRawResource(R.raw.audio_sti_v2_onestar_with_dragon, true)
                //2延时播放
                postDelayed({
                    SoundPlayer.instance.playRawResource(R.raw.audio_sti_v2_nicetry_1star, true)
                }, ONE_STAR_DELAY)

            }
            2 ->{ //两颗星
                clStimulateContainer.setBackgroundColor(resources.getColor(R.color.colorBGStimulate))
                startAudioAndAnimator(
                    MotivationAnimConfig(
                        "stimulate_v2_two_star",
                        R.raw.stimulate_v2_two_star,
                        aspectRatio = 0.653f
                    ),
                    onEnd,
                    false
                )
                //1.声音;
                SoundPlayer.instance.playRawResource(R.raw.audio_sti_v2_twostar_with_dragon, true)
                //2延时播放
                postDelayed({
                    SoundPlayer.instance.playRawResource(R.raw.audio_sti_v2_good_2star, true)
                }, TWO_STAR_DELAY)
            }

            3 -> { //三颗星
                clStimulateContainer.setBackgroundColor(resources.getColor(R.color.colorBGStimulate))
                startAudioAndAnimator(
                    MotivationAnimConfig(
                        "stimulate_v2_three_star",
                        R.raw.stimulate_v2_three_star,
                        aspectRatio = 0.653f
                    ),
                    onEnd,
                    false
                )

                // 1.声音;
                SoundPlayer.instance.playRawResource(
                    R.raw.audio_sti_v2_threestar_with_dragon,
                    true
                )
                //2延时播放
                postDelayed({
                    SoundPlayer.instance.playRawResource(R.raw.audio_sti_v2_great_3star, true)
                }, THREE_STAR_DELAY)
            }
            else -> {
                if (earnedPoints > 0) gggGlowShowAnimator(
                    earnedPoints,
                    finishPage
                )
                setAnimatorEnd(onEnd)
            }
        }

    }

    /**
     * 太接近
     */
    fun followAudioAndAnimatorForSoClose(onEnd: () -> Unit) {
        // Passes isGoodAndClose false, so the close clip plays on the normal Lottie view, whereas
        // result 1 of followAudioAndAnimator plays the same clip on the L view; both sounds start
        // together.
        startAudioAndAnimator(
            MotivationAnimConfig(
                "sti_soclose",
                R.raw.stimulate_soclose,
                aspectRatio = 0.653f
            ), onEnd, false
        )
        SoundPlayer.instance.playRawResource(R.raw.audio_ui_greate, true)
        SoundPlayer.instance.playRawResource(R.raw.audio_so_close_human, true)
    }


    fun followAudioAndAnimator(result: Int, onEnd: () -> Unit) {
        // Result 1 plays the close clip on the L view, whose end listener calls onEnd before
        // deciding on the chain. Result 0 only plays a sound and calls onEnd at once. Results 16
        // and 17 start the chain even when earnedPoints is 0, then call onEnd at once; any other
        // value starts the chain only for positive points.
        when (result) {
            //太接近
            1 -> { // 太接近
                startAudioAndAnimator(
                    MotivationAnimConfig(
                        "sti_soclose",
                        R.raw.stimulate_soclose,
                        aspectRatio = 0.653f
                    ), onEnd, true
                )
                SoundPlayer.instance.playRawResource(R.raw.audio_ui_greate, true)
                SoundPlayer.instance.playRawResource(R.raw.audio_so_close_human, true)
            }

            0 -> { // 失败
                SoundPlayer.instance.playRawResource(R.raw.try_again, true)
                setAnimatorEnd(onEnd)
            }
            16 -> {
                gggGlowShowAnimator(
                    earnedPoints,
                    finishPage
                )
                SoundPlayer.instance.playRawResource(R.raw.audio_ui_greate, true)
                SoundPlayer.instance.playRawResource(R.raw.audio_ui_greate_human, true)
                setAnimatorEnd(onEnd)
            }
            17 -> {
                gggGlowShowAnimator(
                    earnedPoints,
                    finishPage
                )
                SoundPlayer.instance.playRawResource(R.raw.audio_amazing_human, true)
                SoundPlayer.instance.playRawResource(R.raw.audio_ui_greate, true)
                setAnimatorEnd(onEnd)
            }

            else -> {
                if (earnedPoints > 0) gggGlowShowAnimator(
                    earnedPoints,
                    finishPage
                )
                setAnimatorEnd(onEnd)
            }
        }


    }


    //star field start
    private fun startAudioAndAnimator(
        config: MotivationAnimConfig,
        onEnd: () -> Unit,
        isGoodAndClose: Boolean
    ) {
        // Storing the flag here lets closeStarAndMaskAnimator later fade the same Lottie view that
        // played the clip.
        this.isGoodAndClose = isGoodAndClose
        if (isGoodAndClose) {
            startCloseAnimator(config, onEnd)
        } else {
            startNormalAnimator(config, onEnd)
        }
    }

    /**
     * On API 24 and 25 the clip is forced to software rendering. Old listeners are cleared first,
     * so only this call's onEnd runs. If the clip ends without hasFruitAnim, onEnd runs, the
     * background clears and the clip hides. If hasFruitAnim is set, the clip stays on screen and
     * onEnd is handed to the chain, which calls it at the start of totalMotivationAnimator.
     */
    private fun startNormalAnimator(config: MotivationAnimConfig, onEnd: () -> Unit) {
        currentAnimationView?.let { lottie ->
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                lottie.setRenderMode(RenderMode.SOFTWARE)
            }
            setVisible(lottie)

            lottie.removeAllAnimatorListeners()
            lottie.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    LogDelegator.d(
                        TAG,
                        "lottie onAnimationEnd: set star field invisible when star animation end hasFruitAnim: $hasFruitAnim"
                    )
                    if (!hasFruitAnim) {
                        setAnimatorEnd(onEnd)
                        clStimulateContainer.setBackgroundColor(Color.parseColor("#00000000"))
                        setInvisible(lottie)
                    } else {
                        gggGlowShowAnimator(
                            earnedPoints,
                            finishPage,
                            onEnd
                        )
                    }
                    LogDelegator.d(
                        TAG,
                        "-------------------- star feedback animation end --------------------"
                    )
                }
            })
            lottie.setImageAssetsFolder(config.lottieAssetsFolder)
            lottie.setAnimation(config.lottieRes)
            lottie.playAnimation()
        }
    }

    /**
     * Same setup on the L view, but onEnd runs as soon as the clip ends. If hasFruitAnim is set,
     * the chain then starts without onEnd, so onEnd runs only once.
     */
    private fun startCloseAnimator(config: MotivationAnimConfig, onEnd: () -> Unit) {
        currentAnimationViewL?.let { lottie ->
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                lottie.setRenderMode(RenderMode.SOFTWARE)
            }
            setVisible(lottie)

            lottie.removeAllAnimatorListeners()
            lottie.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)

                    setAnimatorEnd(onEnd)

                    LogDelegator.d(
                        TAG,
                        "lottie onAnimationEnd: set star field invisible when star animation end hasFruitAnim: $hasFruitAnim"
                    )
                    if (!hasFruitAnim) {
                        clStimulateContainer.setBackgroundColor(Color.parseColor("#00000000"))
                        setInvisible(lottie)
                    } else {
                        gggGlowShowAnimator(
                            earnedPoints,
                            finishPage
                        )
                    }
                    LogDelegator.d(
                        TAG,
                        "-------------------- star feedback animation end --------------------"
                    )
                }
            })
            lottie.setImageAssetsFolder(config.lottieAssetsFolder)
            lottie.setAnimation(config.lottieRes)
            LogDelegator.d(
                TAG,
                "-------------------- star feedback animation start --------------------"
            )
            lottie.playAnimation()
        }
    }

    //star field start  (for feedback)

    fun coverAnimatorAndAudio(starCount: Int, onEnd: () -> Unit) {
        // Same star-count choice as notCoverAudioAndAnimator, but the clips come from the video
        // set, all reading images from one assets folder, and both sounds start at once with no
        // delay.
        when (starCount) {
            1 -> { //一颗星
                clStimulateContainer.setBackgroundColor(resources.getColor(R.color.colorBGStimulate))
                startAudioAndAnimator(
                    MotivationAnimConfig(
                        "stimulate_v2_stars_video",
                        R.raw.stimulate_v2_video_onestar,
                        aspectRatio = 0.653f
                    ),
                    onEnd,
                    false
                )

                SoundPlayer.instance.playRawResource(R.raw.audio_sti_v2_onestar, true)
                SoundPlayer.instance.playRawResource(R.raw.audio_sti_v2_nicetry_1star, true)
            }
            2 ->{ //两颗星
                clStimulateContainer.setBackgroundColor(resources.getColor(R.color.colorBGStimulate))
                startAudioAndAnimator(
                    MotivationAnimConfig(
                        "stimulate_v2_stars_video",
                        R.raw.stimulate_v2_video_twostar,
                        aspectRatio = 0.653f
                    ),
                    onEnd,
                    false
                )

                SoundPlayer.instance.playRawResource(R.raw.audio_sti_v2_twostar, true)
                SoundPlayer.instance.playRawResource(R.raw.audio_sti_v2_good_2star, true)
            }
            3 -> { //三颗星
                clStimulateContainer.setBackgroundColor(resources.getColor(R.color.colorBGStimulate))
                startAudioAndAnimator(
                    MotivationAnimConfig(
                        "stimulate_v2_stars_video",
                        R.raw.stimulate_v2_video_threestar,
                        aspectRatio = 0.653f
                    ),
                    onEnd,
                    false
                )

                SoundPlayer.instance.playRawResource(R.raw.audio_sti_v2_threestar, true)
                SoundPlayer.instance.playRawResource(R.raw.audio_sti_v2_great_3star, true)
            }
            else -> {
                if (earnedPoints > 0) gggGlowShowAnimator(
                    earnedPoints,
                    finishPage
                )
                setAnimatorEnd(onEnd)
            }
        }
    }

    /**
     * Fades the Lottie view chosen by isGoodAndClose over 100 ms and moves the container
     * background's alpha in step, mapping the range 0 to 1 onto 0 to 255: an animated value of 0.5
     * gives 127. When the fade is done, it hides the view and restores its alpha to 1, so the next
     * clip shown on it is not transparent. A container without a background is skipped.
     */
    private fun closeStarAndMaskAnimator() {
        val lottieView =  if (isGoodAndClose) {
            currentAnimationViewL
        } else {
            currentAnimationView
        }

        lottieView?.let { view ->
            ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f).let {
                it.setDuration(100)
                it.removeAllUpdateListeners()
                it.addUpdateListener(object: ValueAnimator.AnimatorUpdateListener {
                    override fun onAnimationUpdate(animation: ValueAnimator) {
                        val av = animation.animatedValue as Float
                        clStimulateContainer.background?.alpha = (av * 1000 / 1000 * 255).toInt()
                    }
                })
                it.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                            LogDelegator.d(
                                TAG,
                                "animator onAnimationEnd: set star field invisible during motivate animation"
                            )
                            LogDelegator.d(TAG, "sti lottie animator isAnimating = ${view.isAnimating}")

                            setInvisible(view)
                            view.alpha = 1f
                    }
                })
                it.start()
            }
        }
    }

    fun showTryAgain(onEnd: () -> Unit) {
        // Passes isGoodAndClose true, so the clip plays on the L view and onEnd runs when the clip
        // ends even if hasFruitAnim is set.
        startAudioAndAnimator(
            MotivationAnimConfig(
                "stimulate_v2_try_again",
                R.raw.stimulate_v2_try_again,
                aspectRatio = 0.653f
            ), onEnd, true
        )
        //try again
        SoundPlayer.instance.playRawResource(R.raw.audio_sti_v2_try_again_chinese, true)
    }


    /**
     * Marks animatorEnd before calling onEnd synchronously, so code inside onEnd that reaches
     * showAnimationPointsEarned already sees the flag set.
     */
    internal fun setAnimatorEnd(onEnd: () -> Unit) {
        animatorEnd = true
        onEnd()
    }

    /**
     * Clears the background, cancels and hides both star Lottie views, and releases every sound;
     * the award chain held in motivateAnimator is left running.
     */
    fun stopAudioAndAnimator() {
        clStimulateContainer.setBackgroundColor(resources.getColor(R.color.transparent))
        currentAnimationView?.cancelAnimation()
        currentAnimationViewL?.cancelAnimation()
        currentAnimationView?.let {
            setInvisible(it)
        }
        currentAnimationViewL?.let {
            setInvisible(it)
        }
        SoundPlayer.instance.releaseAll()
    }

    /**
     * Callback for the end of each round, fired from onMotivateAnimationEnd.
     */
    interface AnimationEndListener {
        fun onAnimationEnd()
    }
}
