/*
 * Runs one timed, live single-choice question and then shows the result. render converts the lego
 * interaction into a ClickActionModel, which also sets countDownDuration and audioDuration, and
 * then builds one tagged option view per option. renderHeaderPost waits out the remaining question
 * audio before unmasking the options and starting the countdown on indicatorView. A click, or
 * onCountDownFinish with no click, goes to submitLiving, whose callback opens the result panel;
 * closing that panel runs onMotivatePost, which reveals right and wrong options and animates them.
 * The shared flags isUserSelected, isCountDownFinish and isRightAnimEnd decide which of these
 * steps still run.
 */
package com.dallaren.android.ef.question.clickinteraction.live

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.os.Handler
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.minddance.android.common.ui.AppContextHolder
import com.bytedance.news.common.service.manager.ext.getService
import com.dallaren.android.ef.b.lego.LegoInteractionModel
import com.dallaren.android.ef.question.QuestionView
import com.dallaren.android.ef.question.R
import com.dallaren.android.ef.question.api.CommonPageModel
import com.dallaren.android.ef.question.api.InteractionContainer
import com.dallaren.android.ef.question.audio.QuestionAudioPicker
import com.dallaren.android.ef.question.event.LiveQuestionEventTrackImpl
import com.dallaren.android.ef.question.clickaction.ClickActionModel
import com.dallaren.android.ef.ui.image.loadImage
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.threadpool.PrekThreadUtils
import com.dallaren.android.ui.anim.AnimInterpolators
import com.dallaren.android.ui.anim.AnimViewAttacher
import com.dallaren.android.ui.sound.SoundPlayer
import com.dallaren.android.ui.view.getDimensionPixelSize
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setVisible
import com.ss.android.edu.motivate_api.MotivateApi

@SuppressLint("ViewConstructor")
open class LivingClickInterActionViewGroup(activity: FragmentActivity) :
    QuestionView(activity), CountDownListener {

    companion object {

        const val TAG = "LivingClickInterActionViewGroup"

        /**
         * Modes for checkShowWrongOptionView: ALL marks every wrong option, SELECT marks only the
         * selected one, and NO_SELECT marks every wrong option except the selected one.
         */
        const val MODE_WRONG_ANIM_ALL = 0
        const val MODE_WRONG_ANIM_SELECT = 1
        const val MODE_WRONG_ANIM_NO_SELECT = 2
        /**
         * Gap in milliseconds between the steps of the reveal sequence in onMotivatePost.
         */
        const val ANIM_DURATION_DELAY = 200L
    }

    lateinit var clickActionModel: ClickActionModel

    override fun layoutRes(): Int {
        return R.layout.ef_question_layout_living_click_interaction
    }

    /**
     * Filled in model order by renderInternal, so a view's list index equals its Int tag and its
     * index into model.options.
     */
    private val optionViews = mutableListOf<View>()
    lateinit var llOptionsArea: LinearLayout
    /**
     * Bound to the looper of the thread that builds the view. onDetachedFromWindow clears only the
     * callbacks posted through it, not those posted with the view's own postDelayed.
     */
    private val eventHandle = Handler()
    /**
     * Stays -1 until a right option is found, by a correct click, by checkShowWrongOptionView or
     * by onMotivatePost.
     */
    private var rightOptionIndex: Int = -1
    private var selectOptionIndex: Int = 0
    var isAnsCorrect = false
    private var isUserSelected = false
    private var isCountDownFinish = false
    private var isRightAnimEnd = false
    /**
     * One-based positions of wrong picks, comma separated and sent with the result event. Picking
     * index 1 gives "2".
     */
    private var errorOptionString = ""
    /**
     * Set only by enableOptions. It stays false until the question audio has finished, so clicks
     * made earlier are ignored.
     */
    private var canClickOption = false

    private var elapseDuration = 0L
    private var countDownDuration = 0L
    private var audioDuration = 0L
    /**
     * Time from SystemClock.elapsedRealtime when the countdown starts. submitLiving measures the
     * answer time from it.
     */
    private var startTime = 0L

    var indicatorView: LivingClickInteractionIndicatorView? = null
    private var loadingRankView: LivingLoadingRankView? = null

    init {
        indicatorView = findViewById(R.id.indicatorView)
        loadingRankView = findViewById(R.id.loadingRankView)
    }

    override fun render(
        model: CommonPageModel,
        interactionModel: LegoInteractionModel,
        container: InteractionContainer,
        elapseTime: Long,
        questionIndex: Int,
        questionCount: Int,
        info: Pb_EfApiCommon.ClassV1ModuleInfo?
    ) {
        super.render(model, interactionModel, container, elapseTime, questionIndex, questionCount, info)
        // convertModel has to run before renderInternal, because it sets countDownDuration and
        // audioDuration, which renderHeaderPost reads.
        clickActionModel = convertModel(
            elapseTime,
            model.roomId,
            model.classId,
            model.moduleSeqNo,
            model.moduleType,
            interactionModel,
            questionIndex,
            questionCount
        )
        renderInternal(clickActionModel)
    }

    private fun renderInternal(model: ClickActionModel) {
        indicatorView?.render(resources.getColor(R.color.ef_common_ui_colorPrimary), this)
        renderHeader(model)

        // Type 0 means text options. Any other type uses image URLs.
        val generateOption: (LayoutInflater, String, Int) -> View =
            if (model.type == 0) this::generateTextOption else this::generateImageOption
        val optionViewList = mutableListOf<View>()
        val inflater = LayoutInflater.from(this.context)
        // The index passed here becomes the view's tag, which the click listener and
        // checkShowWrongOptionView read back as the option index.
        model.options.forEachIndexed { index, pair ->
            val optionView = generateOption(inflater, pair.second, index).apply {
                val ivOption = findViewById<ImageView?>(R.id.ivOption)
                // Any option layout that has an ivOption is enlarged to the large square size.
                // Views without one are left as they are.
                ivOption?.let {
                    it.layoutParams?.let { layoutParams ->
                        layoutParams.width =
                            R.dimen.ef_question_multi_choice_image_size_large.getDimensionPixelSize()
                        layoutParams.height =
                            R.dimen.ef_question_multi_choice_image_size_large.getDimensionPixelSize()
                    }
                }
            }
            optionViews.add(optionView)
            AnimViewAttacher().attachView(optionView)
            optionView.setOnClickListener(generateOptionClickListener(model))
            optionViewList.add(optionView)
        }
        llOptionsArea = findViewById(R.id.llOptionsArea)

        // dp to px, rounded
        val density = AppContextHolder.contextProvider.context.resources.displayMetrics.density
        val cardItemWidth = (density * 226f + 0.5f).toInt()
        val modWidth = cardItemWidth * 3 - AppContextHolder.getScreenWidth()

        optionViewList.forEach {
            llOptionsArea.addView(it)
            if (model.type == 0 && modWidth > 0) {
                val optionView = it.findViewById<TextView>(R.id.tvOption)
                val targetWidth = (density * 202f + 0.5f).toInt() - modWidth
                optionView.layoutParams.width = targetWidth
                optionView.minimumWidth = targetWidth
            }
        }

        // Has to run after the option views exist, since it masks them through enableOptions.
        renderHeaderPost(model)
    }

    /**
     * Hook for subclasses, called before the options are built. It does nothing here.
     */
    open fun renderHeader(model: ClickActionModel) {

    }

    /**
     * Only one pick is accepted per question. isUserSelected blocks later clicks, and disabling
     * the whole group makes dispatchTouchEvent swallow all touches from then on. A wrong pick
     * submits star 1 and a right pick submits star 3.
     */
    private fun generateOptionClickListener(clickActionModel: ClickActionModel): View.OnClickListener {
        return View.OnClickListener {
            if (isUserSelected) return@OnClickListener

            if (!canClickOption) return@OnClickListener

            isUserSelected = true
            selectOptionIndex = it.tag as Int
            // Disables the whole group, not just this option. From here on dispatchTouchEvent
            // consumes every touch.
            this.isEnabled = false
            isAnsCorrect = checkAnswer(selectOptionIndex, clickActionModel)

            playClickAudio(isAnsCorrect)

            val indicator = it.findViewById<View>(R.id.optionIndicator)
            indicator.visibility = View.VISIBLE
            indicator.setBackgroundResource(R.drawable.ef_common_ui_shape_question_right_corner_stroke_16dp)

            if (isAnsCorrect.not()) {
                errorOptionString = if (errorOptionString.isEmpty()) {
                    "$errorOptionString${selectOptionIndex + 1}"
                } else {
                    "$errorOptionString,${selectOptionIndex + 1}"
                }
                // SELECT mode marks only the picked wrong option now. It also stores the correct
                // index in rightOptionIndex, which onMotivatePost later uses to show the right
                // answer.
                checkShowWrongOptionView(
                    clickActionModel,
                    selectOptionIndex
                )
                submitLiving(1, clickActionModel)
            } else {
                rightOptionIndex = selectOptionIndex
                showRightOptionView(it)
                submitLiving(3, clickActionModel)
            }


            // The masks are removed again, but isUserSelected and the disabled group still stop
            // any further pick.
            onClickOptionPost()
        }
    }

    /**
     * While the group is disabled, every touch is consumed here so that no child view receives it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (!this.isEnabled) {
            return true
        } else {
            return super.dispatchTouchEvent(ev)
        }
    }

    /**
     * An option counts as correct when its id, the first part of the pair, appears in
     * model.answers.
     */
    private fun checkAnswer(index: Int, model: ClickActionModel): Boolean {
        val option = model.options[index]
        return model.answers.contains(option.first)
    }

    /**
     * The correct option is taken to be the one whose id equals answers[0]. Every other option
     * that fits the mode gets the wrong background, and after 100ms its indicator fades in and the
     * wrong Lottie plays. For text options, the text colour is also set.
     */
    private fun checkShowWrongOptionView(
        model: ClickActionModel,
        selectIndex: Int = -1,
        mode: Int = MODE_WRONG_ANIM_SELECT
    ) {
        val rightOptionIndexPair = model.options.withIndex().firstOrNull {
            model.answers[0] == it.value.first
        }
        rightOptionIndexPair?.let {
            rightOptionIndex = it.index
        }
        rightOptionIndexPair?.let {
            optionViews.forEach {
                // which wrong options get marked depends on the mode
                val matchesMode = when (mode) {
                    // The tag is the Int index set in generate*Option, so comparing it with
                    // selectIndex selects by position.
                    MODE_WRONG_ANIM_NO_SELECT -> it.tag != selectIndex
                    MODE_WRONG_ANIM_SELECT -> it.tag == selectIndex
                    else -> true
                }
                if (it.tag != rightOptionIndexPair.index && matchesMode) {
                    val indicator = it.findViewById<View>(R.id.optionIndicator)
                    if (model.type == 0) {
                        it.findViewById<TextView>(R.id.tvOption)
                            .setTextColor(context.resources.getColor(R.color.ef_common_ui_colorPrimary))
                    }
                    indicator.visibility = View.VISIBLE
                    indicator.setBackgroundResource(R.drawable.ef_common_ui_shape_question_wrong_corner_bg)
                    this@LivingClickInterActionViewGroup.postDelayed(
                        WrongOptionRunnable(
                            indicator,
                            it
                        ), 100
                    )
                }
            }
        }
    }


    /**
     * Shows the green state at once, then after 100ms fades in the indicator and plays the right
     * Lottie from the clickeffect assets.
     */
    private fun showRightOptionView(optionView: View) {
        val rightOptionIndicator = optionView.findViewById<View>(R.id.optionIndicator)
        rightOptionIndicator.visibility = View.VISIBLE
        rightOptionIndicator.setBackgroundResource(R.drawable.ef_common_ui_shape_question_right_corner_bg)
        if (clickActionModel.type == 0) {
            optionView.findViewById<TextView>(R.id.tvOption)
                .setTextColor(context.resources.getColor(R.color.ef_common_ui_colorGreenChoice))
        }
        this.postDelayed(RightOptionRunnable(rightOptionIndicator, optionView), 100)
    }

    private class RightOptionRunnable(private val indicator: View, private val option: View) :
        Runnable {
        override fun run() {
            ObjectAnimator.ofFloat(indicator, View.ALPHA, 0f, 1f).setDuration(100).start()
            val lottieAnimView = option.findViewById<LottieAnimationView>(R.id.lavCheck)
            lottieAnimView.setImageAssetsFolder("clickeffect/images")
            lottieAnimView.setAnimation("clickeffect/right.json")
            lottieAnimView.setVisible()
            lottieAnimView.playAnimation()
        }
    }

    private class WrongOptionRunnable(private val indicator: View, private val option: View) :
        Runnable {
        override fun run() {
            ObjectAnimator.ofFloat(indicator, View.ALPHA, 0f, 1f).setDuration(100).start()

            val wrongAnim = option.findViewById<LottieAnimationView>(R.id.lavCheck)
            wrongAnim.setImageAssetsFolder("clickeffect/images")
            wrongAnim.setAnimation("clickeffect/wrong.json")
            wrongAnim.setVisible()
            wrongAnim.playAnimation()
        }
    }

    private fun renderQuestionAudio(model: ClickActionModel) {
        model.questionAudio?.let {
            // The vid is passed as both arguments of play.
            audioPlayer.play(it.vid, it.vid)
        }
    }

    /**
     * Works out how long the options stay masked. If elapseDuration is 0 or less, the question
     * audio plays and the wait is the full audioDuration. Otherwise the wait is audioDuration -
     * elapseDuration. Example with audio 5000 and countdown 10000: at elapse 2000 the wait is 3000
     * and then the full countdown runs. At elapse 8000 the wait is -3000, so the countdown starts
     * at once with 7000 left. At elapse 16000 the time left is -1000, so the countdown is treated
     * as finished.
     */
    private fun renderHeaderPost(model: ClickActionModel) {
        elapseDuration = model.elapseTimeFromStandard
        this.enableOptions(false)

        val delay = if (elapseDuration <= 0L) {
            renderQuestionAudio(model)
            audioDuration
        } else if (1L <= elapseDuration && audioDuration > elapseDuration) {
            audioDuration - elapseDuration
        } else {
            audioDuration - elapseDuration
        }

        if (delay > 0) {
            // The full countdownDuration starts only after the audio wait, and startTime is taken
            // when the options become clickable.
            indicatorView?.postDelayed({
                enableOptions(true)
                startTime = SystemClock.elapsedRealtime()
                indicatorView?.start(
                    countDownDuration,
                    resources.getColor(R.color.ef_common_ui_colorPrimary),
                    resources.getColor(R.color.ef_common_ui_progress_arc_color)
                )
            }, delay)
        } else {
            // A negative delay means time has already passed beyond the audio, so that time is
            // taken off the countdown.
            val timeLeft = delay + countDownDuration
            if (timeLeft <= 0) {
                onCountDownFinish()
                LogDelegator.i(TAG, "renderHeaderPost onCountDownFinish")
            } else {
                enableOptions(true)
                startTime = SystemClock.elapsedRealtime()
                indicatorView?.start(
                    timeLeft,
                    resources.getColor(R.color.ef_common_ui_colorPrimary),
                    resources.getColor(R.color.ef_common_ui_progress_arc_color),
                    true
                )
            }
        }
        LiveQuestionEventTrackImpl.exerciseShow(
            resourceText(),
            model.questionId.toInt(),
            model.questionType,
            model.questionIndex
        )
    }

    /**
     * Each option's mask is shown while clicks are blocked and hidden while they are allowed, in
     * step with canClickOption.
     */
    private fun enableOptions(enable: Boolean) {
        canClickOption = enable
        optionViews.forEach {
            if (enable) {
                it.findViewById<View>(R.id.optionMask).setGone()
            } else {
                it.findViewById<View>(R.id.optionMask).setVisible()
            }
        }
    }

    /**
     * Called by the indicator's countdown, or directly by renderHeaderPost when the time is
     * already up. diffTime uses the elapse value from render. For example, elapse 16000, audio
     * 5000 and countdown 10000 give a diffTime of 1000, a wait of 9235ms with the loading rank
     * shown, and then close.
     */
    override fun onCountDownFinish() {
        isCountDownFinish = true
        val diffTime = elapseDuration - audioDuration - countDownDuration
        if (diffTime >= 0L) {
            // The loading rank is shown only when the wait before closing is more than 300ms.
            if (diffTime <= 10235L) {
                val delayTime = 10235L - diffTime
                if (delayTime > 300) {
                    loadingRankView?.show()
                }
                eventHandle.postDelayed({ close() }, delayTime)
            } else {
                close()
            }
        } else {
            if (isUserSelected.not()) {
                onNoOptionsSelect(clickActionModel)
            }
            // Shows the loading rank only if the right-option animation has also ended. Otherwise
            // playRightAnim's end listener makes the same check.
            checkShowLoadingRank()

            eventHandle.postDelayed({
                loadingRankView?.hide()
                showRankAnimationViewDelay(clickActionModel)
            }, 6900)
        }
    }

    private fun showMotivateAnimationView(
        star: Int,
        balance: Int,
        pointEarned: Int,
        isMax: Boolean,
        hasValidLesson: Boolean
    ) {
        // Builds the panel on the main thread. A balance of 0 falls back to the MotivateApi
        // account points, or 0 when that service or value is missing. Closing the panel resets the
        // container and starts the answer reveal.
        PrekThreadUtils.runOnMainThread {
            val accountPoints = getService(MotivateApi::class)?.accountPoints?.value ?: 0
            val total = if (balance == 0) accountPoints else balance
            interactionContainer.showResultPanel(
                star,
                total,
                pointEarned,
                false,
                isMax,
                hasValidLesson
            ) {
                interactionContainer.reset()
                onMotivatePost()
            }
        }
    }

    /**
     * A roomId that is null, or a question with no leaderboard, still ends in close(). On success
     * the leaderboard gets two callbacks: one hides this view by setting its alpha to 0, and the
     * other closes it.
     */
    private fun showRankAnimationViewDelay(model: ClickActionModel) {
        LivingResultSubmitHelper.roomLeaderboard(
            model.questionId,
            model.roomId?.toLong() ?: 0L,
            3
        ) {
            PrekThreadUtils.runOnMainThread {
                val rankRsp = it
                if (rankRsp != null && rankRsp.errNo == 0 && rankRsp.data != null) {
                    interactionContainer.showLeaderboard(rankRsp.data,
                        isAnsCorrect,
                        { this@LivingClickInterActionViewGroup.alpha = 0.0f },
                        { this@LivingClickInterActionViewGroup.close() })
                } else {
                    close()
                }
            }
        }
    }

    /**
     * Reveals the answer after the result panel. With no pick: play the right sound, mark every
     * correct option, wait 200ms, mark all wrong ones, wait 200ms, then animate. After a correct
     * pick, the wrong ones are marked at once. After a wrong pick, the right option is shown
     * first, and NO_SELECT skips the wrong option already marked at click time.
     */
    private fun onMotivatePost() {
        if (!isUserSelected) {
            isAnsCorrect = false
            playClickAudio(true)
            // When several options are correct, rightOptionIndex ends up as the last one, and that
            // option is the one playRightAnim moves.
            optionViews.forEachIndexed { index, view ->
                if (checkAnswer(index, clickActionModel)) {
                    rightOptionIndex = index
                    showRightOptionView(view)
                }
            }

            postDelayed({
                checkShowWrongOptionView(
                    clickActionModel,
                    rightOptionIndex,
                    MODE_WRONG_ANIM_ALL
                )
                postDelayed({
                    playWrongAnim()
                    playRightAnim()
                }, ANIM_DURATION_DELAY)
            }, ANIM_DURATION_DELAY)
        } else {
            if (isAnsCorrect) {
                checkShowWrongOptionView(
                    clickActionModel,
                    selectOptionIndex,
                    MODE_WRONG_ANIM_ALL
                )
                postDelayed({
                    playWrongAnim()
                    playRightAnim()
                }, ANIM_DURATION_DELAY)
            } else {
                playClickAudio(isAnsCorrect)
                // Needs rightOptionIndex, which checkShowWrongOptionView set when the wrong pick
                // was made.
                showRightOptionView(optionViews[rightOptionIndex])
                postDelayed({
                    checkShowWrongOptionView(
                        clickActionModel,
                        selectOptionIndex,
                        MODE_WRONG_ANIM_NO_SELECT
                    )
                    postDelayed({
                        playWrongAnim()
                        playRightAnim()
                    }, ANIM_DURATION_DELAY)
                }, ANIM_DURATION_DELAY)
            }
        }
    }

    private fun onClickOptionPost() {
        enableOptions(true)
    }

    private fun onNoOptionsSelect(model: ClickActionModel) {
        this.isEnabled = false
        this.enableOptions(false)
        submitLiving(0, model)
    }

    /**
     * Has to be called from both the countdown finish and the end of the right animation. The
     * loading rank appears 500ms after whichever of the two comes last.
     */
    private fun checkShowLoadingRank() {
        if (isCountDownFinish && isRightAnimEnd) {
            postDelayed({
                loadingRankView?.show()
            }, 500L)
        }
    }

    /**
     * Every option except rightOptionIndex fades out and drops 85dp over 500ms.
     */
    private fun playWrongAnim() {
        optionViews.forEachIndexed { index, view ->
            if (index != rightOptionIndex) {
                val density = AppContextHolder.contextProvider.context.resources.displayMetrics.density
                view.animate().alpha(0f)
                    .translationY(density * 85f)
                    .setDuration(500L).setInterpolator(AnimInterpolators.WRONG).start()
            }
        }
    }

    /**
     * Moves the right option so that its centre lines up with this group's centre in window
     * coordinates, then pulses its scale over 700ms. With an odd count above 2, the middle option
     * is not moved, so with 3 options index 1 stays in place.
     */
    private fun playRightAnim() {
        val size = optionViews.size
        val view: View = optionViews[rightOptionIndex]
        val loc = intArrayOf(0, 0)
        val centerLoc = intArrayOf(0, 0)
        view.getLocationInWindow(loc)
        getLocationInWindow(centerLoc)
        val locX: Int = centerLoc[0] + getWidth() / 2
        val viewCenterX = loc[0] + view.width / 2
        val delta = locX - viewCenterX
        var finalDeltaX = delta
        if (size > 2 && size % 2 != 0 && rightOptionIndex == optionViews.size / 2) {
            finalDeltaX = 0
        }

        view.animate().translationXBy(finalDeltaX.toFloat())
            .setDuration(400L).setInterpolator(
                AnimInterpolators.RIGHT
            ).start()

        val scaleX = ObjectAnimator.ofFloat(
            view, View.SCALE_X, 1.0f, 1.05f, 0.95f, 1.0f
        )
        val scaleY = ObjectAnimator.ofFloat(
            view, View.SCALE_Y, 1.0f, 1.05f, 0.95f, 1.0f
        )
        val animatorSet = AnimatorSet()
        animatorSet.duration = 700
        animatorSet.interpolator = AnimInterpolators.RIGHT
        animatorSet.playTogether(scaleX, scaleY)
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // Ending this animation is one of the two conditions for showing the loading rank.
            override fun onAnimationEnd(animation: Animator) {
                isRightAnimEnd = true
                checkShowLoadingRank()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animatorSet.start()
    }

    /**
     * The star is 0 for no pick, 1 for wrong and 3 for right. The reported time is capped at
     * countDownDuration when that is non-zero. For example, 12000ms used with a 10000ms countdown
     * is reported as 10000.
     */
    private fun submitLiving(star: Int, model: ClickActionModel) {
        var timeDuration = SystemClock.elapsedRealtime() - startTime
        LogDelegator.i(
            TAG,
            "submitLiving star:$star startTime:$startTime useTime:$timeDuration countDownDuration:$countDownDuration"
        )
        if (timeDuration >= countDownDuration) {
            if (countDownDuration != 0L) {
                timeDuration = countDownDuration
            }
        }

        LivingResultSubmitHelper.submitLiving(
            star, timeDuration, model, 0, 0
        ) { submitLivingResponse ->
            playResultAudio(star)
            val data = submitLivingResponse?.data
            val pointCollected = data?.guaguaguoNum ?: 0
            val guaguaguoNum = data?.getGuaguaguoNum ?: 0
            val isMax = data?.isMax ?: false
            val hasValidLesson = data?.motUserStatus == 1

            // guaguaguoNum is passed as the balance and getGuaguaguoNum as the points earned.
            showMotivateAnimationView(
                star, pointCollected, guaguaguoNum, isMax, hasValidLesson
            )

            val resultText = when (star) {
                0 -> "no_select"
                1 -> "wrong"
                else -> "right"
            }
            LiveQuestionEventTrackImpl.exerciseResult(
                resourceText(),
                model.questionId.toInt(),
                model.questionType,
                model.questionIndex,
                star,
                data?.getGuaguaguoNum,
                timeDuration.toString(),
                0,
                resultText,
                errorOptionString
            )
        }
    }

    /**
     * The sound is chosen from the star and countDownDuration, with 1001 as the second argument.
     */
    private fun playResultAudio(star: Int) {
        val resId = QuestionAudioPicker.getAudioRes(star, 1001, countDownDuration)
        SoundPlayer.playRawResource(
            resId
        )
    }

    private fun generateImageOption(
        viewInflater: LayoutInflater,
        optionImage: String,
        index: Int
    ): View {
        val inflater = viewInflater
        val itemView =
            inflater.inflate(
                R.layout.ef_question_layout_audio_click_multi_image_option_item,
                null,
                false
            )
        // The tag stores the option index for clicks, for marking wrong options and for the
        // animations.
        itemView.tag = index
        val ivOption: ImageView = itemView.findViewById(R.id.ivOption)
        ivOption.loadImage(optionImage, placeholderImageId = R.drawable.ef_common_ui_ic_default_avatar)
        return itemView
    }

    private fun generateTextOption(
        viewInflater: LayoutInflater,
        optionText: String,
        index: Int
    ): View {
        val inflater = viewInflater
        val itemView =
            inflater.inflate(
                R.layout.ef_question_layout_questions_click_interaction_text_option,
                null,
                false
            )
        itemView.tag = index

        val tvOption: TextView = itemView.findViewById(R.id.tvOption)
        // Selects level 3 of the background drawable.
        tvOption.background.level = 3
        tvOption.text = optionText
        return itemView
    }

    private fun convertModel(
        elapseTime: Long,
        roomId: String?,
        classId: String?,
        moduleSeqNo: Int,
        moduleType: Int,
        interactionModel: LegoInteractionModel,
        questionIndex: Int,
        questionCount: Int
    ): ClickActionModel {
        val data = interactionModel.data

        val qImage = data?.question?.image

        // The question image URL is used when it is present. Otherwise the question text is used.
        var question: String? =
            if (qImage?.url.isNullOrEmpty()) data?.question?.text else qImage?.url

        val options = mutableListOf<Pair<String, String>>()
        val answers = mutableListOf<String>()
        // The option type comes only from the first option: no image means text (0), an image
        // means image (1). Each option becomes an (id, text or image URL) pair.
        val optionType = if (data?.options!![0].image == null) 0 else 1
        val legoData = interactionModel.data
        legoData?.let { it1 ->
            it1.options?.forEach {
                if (optionType == 0) {
                    options.add(Pair(it.id, it.text))
                } else {
                    options.add(Pair(it.id, it.image!!.url))
                }
            }
            it1.answer?.let { it2 ->
                answers.addAll(it2)
            }
        }
        val questionId = interactionModel.data?.let { it1 -> it1.questionId.toString() } ?: ""
        val interactionId = interactionModel.id
        // A missing countdown time, or one that is 0 or less, falls back to 10000ms.
        countDownDuration = interactionModel.countdownTime?.takeIf { it > 0 } ?: 10 * 1000L
        // A missing audio duration is 0, so renderHeaderPost does not hold the options back for
        // audio.
        audioDuration = interactionModel.data?.question?.audio?.duration ?: 0L

        val audio = interactionModel.data?.question?.audio
        return ClickActionModel(
            interactionId,
            roomId,
            classId,
            moduleSeqNo,
            moduleType,
            questionId,
            audio,
            question,
            options,
            null,
            answers,
            optionType,
            elapseTime,
            questionIndex,
            questionCount,
            interactionModel.componentCode,
            countDownDuration = countDownDuration
        )
    }

    /**
     * Plays the live right or wrong sound. onMotivatePost calls it with true when nothing was
     * picked.
     */
    private fun playClickAudio(isRight: Boolean) {
        if (isRight) {
            SoundPlayer.playRawResource(R.raw.ef_question_audio_live_answer_right)
        } else {
            SoundPlayer.playRawResource(R.raw.ef_question_audio_live_answer_wrong)
        }
    }

    /**
     * Pending eventHandle tasks, such as the delayed close and the leaderboard fetch, are dropped
     * when the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        eventHandle.removeCallbacksAndMessages(null)
    }
}
