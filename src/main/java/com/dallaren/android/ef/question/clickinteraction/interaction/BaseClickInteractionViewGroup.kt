/*
 * Renders a click-to-answer question as tappable text or image options under an audio icon, then
 * scores the taps. render(pageModel, …) turns the LegoInteractionModel into a ClickActionModel,
 * inflates one view per option tagged with its index, and builds the guide controller on the first
 * option. Question audio plays on show and on icon taps. When it ends, AudioStatusListener may
 * step through each option's audio with playSpecificOptionAudio and OptionPlaybackListener before
 * scheduling a guide. Option clicks update the shared wrong count and selectedCorrectOptions. Once
 * every answer id is picked, the view disables itself, reports the result and submits it 200 ms
 * later, and the reply drives the result sound and panel.
 */
package com.dallaren.android.ef.question.clickinteraction.interaction

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.dallaren.android.ef.b.lego.LegoInteractionModel
import com.dallaren.android.ef.question.QuestionView
import com.dallaren.android.ef.question.R
import com.dallaren.android.ef.question.api.CommonPageModel
import com.dallaren.android.ef.question.api.InteractionContainer
import com.dallaren.android.ef.question.audio.QuestionAudioPicker
import com.dallaren.android.ef.question.clickaction.ClickActionModel
import com.dallaren.android.ef.question.clickinteraction.animation.OptionSelectAnimator
import com.dallaren.android.ef.question.clickinteraction.animation.StaggeredScaleAnimator
import com.dallaren.android.ef.question.event.ExerciseTracker
import com.dallaren.android.ef.question.event.LiveQuestionEventTrackImpl
import com.dallaren.android.ef.question.network.QuestionSubmitImpl
import com.dallaren.android.ef.question.network.QuizType
import com.dallaren.android.ef.ui.ToastUtils
import com.dallaren.android.ef.ui.image.loadImage
import com.dallaren.android.mediaplayer.audio.AudioPlayer
import com.dallaren.android.threadpool.PrekThreadUtils
import com.dallaren.android.ui.anim.AnimViewAttacher
import com.dallaren.android.ui.sound.SoundPlayer
import com.dallaren.android.util.ResourceUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@SuppressLint("ViewConstructor")
open class BaseClickInteractionViewGroup(activity: FragmentActivity) : QuestionView(activity) {

    /**
     * Assigned in render(pageModel, …). playQuestionAudio, checkAnswer and the option listeners
     * all read it, so they depend on render having run first.
     */
    lateinit var clickActionModel: ClickActionModel

    /**
     * Goes up by one for each wrong tap, including repeat taps on the same wrong option, because
     * wrong options keep their listener. The star score is derived from it.
     */
    private var wrongAnswerCount = 0

    /**
     * Holds the 1-based positions of wrong taps, comma-joined in tap order. For example, wrong
     * taps on indices 2 and then 0 give "3,1". It stays null until the first wrong tap.
     */
    private var errorOptionString: String? = null

    /**
     * Option views in option order, so an option index or its tag addresses the matching view
     * here.
     */
    var optionViews: MutableList<View> = mutableListOf()

    private lateinit var lavAudioPlay: LottieAnimationView

    /**
     * Null until render creates it, which is why every use goes through a safe call.
     */
    @JvmField internal var guideHelper: ClickGuideController? = null

    /**
     * Ids of correct options tapped so far. A correct option loses its click listener after being
     * tapped, so that path adds each id only once.
     */
    var selectedCorrectOptions: MutableList<String> = mutableListOf()

    /**
     * When true, the end of the question audio schedules the select-all guide instead of
     * restarting the shake guide.
     */
    @JvmField internal var needToShowSelectAllAnswersGuide = false

    /**
     * Passed to guideHelper.restartGuide. It plays a staggered scale over whatever optionViews
     * holds when it runs.
     */
    @JvmField internal var optionShakeAnimation: Runnable = Runnable {
        val shakeAnimator = StaggeredScaleAnimator()
        shakeAnimator.playStaggeredScale(optionViews)
    }

    /**
     * Posted with postDelayed and cleared with removeCallbacks. The object is a single instance,
     * so the cancel matches what was posted.
     */
    @JvmField internal var selectAllAnswerGuide: Runnable = SelectAllGuideRunnable

    init {
        // The icon is added at construction, before render inflates any options.
        addAudioView()
    }

    override fun layoutRes() = R.layout.ef_question_layout_living_click_interaction

    /**
     * The guide controller is built only after render(clickActionModel) has filled optionViews,
     * because it is anchored on the first option view.
     */
    override fun render(pageModel: CommonPageModel, model: LegoInteractionModel, container: InteractionContainer, questionId: Long, taskCount: Int, taskIndex: Int, classV1ModuleInfo: Pb_EfApiCommon.ClassV1ModuleInfo?) {
        super.render(pageModel, model, container, questionId, taskCount, taskIndex, classV1ModuleInfo)
        clickActionModel = convertModel(questionId, pageModel.roomId, pageModel.classId, pageModel.moduleSeqNo, pageModel.moduleType, model)
        render(clickActionModel)
        guideHelper = ClickGuideController(this, optionViews[0])
        clipChildren = false
    }

    /**
     * Builds the looping Lottie audio icon as a square, anchored bottom-start with dimen margins.
     */
    private fun addAudioView() {
        lavAudioPlay = LottieAnimationView(context).also {
            it.setImageAssetsFolder("voice")
            it.setAnimation("voice/vocal.json")
            it.frame = 31
            it.repeatCount = LottieDrawable.INFINITE
        }
        lavAudioPlay.setOnClickListener {
            // A tap is counted and reported, and any pending select-all guide is cancelled before
            // the question audio replays.
            readClickNum++
            ExerciseTracker.reportVideoPlay(
                interactionModel.data?.question?.text ?: "",
                "click_play", interactionContainer.extraData
            )
            removeCallbacks(selectAllAnswerGuide)
            // Option audios are chained only while no correct answer has been picked. After the
            // first correct pick, a replay plays just the question audio.
            playQuestionAudio(checkAllCorrectAnswerSelected() < 1)
            optionViews.forEach {
                OptionSelectAnimator.setOptionState(it, false)
            }
        }
        val size = resources.run {
            getDimensionPixelSize(R.dimen.ef_question_interaction_audio_icon_width)
        }
        FrameLayout.LayoutParams(
            size, size
        ).also {
            it.gravity = Gravity.BOTTOM or Gravity.START
            it.marginStart =
                resources.getDimensionPixelSize(R.dimen.ef_question_interaction_audio_icon_start_margin)
            it.bottomMargin =
                resources.getDimensionPixelSize(R.dimen.ef_question_interaction_audio_icon_bottom_margin)
        }.let {
            addView(lavAudioPlay, it)
        }
    }

    /**
     * Stops the guide, any pending select-all sound and all short sounds while the interaction is
     * paused.
     */
    override fun pauseInteraction() {
        super.pauseInteraction()
        guideHelper?.cancelGuide()
        removeCallbacks(selectAllAnswerGuide)
        SoundPlayer.releaseAll()
    }

    /**
     * Builds one view per option and places the views in rows. Type 0 inflates text options, and
     * any other type inflates image options.
     */
    fun render(actionModel: ClickActionModel) {
        renderHeader(actionModel)
        // The factory returns a builder for each option, and the builder is invoked immediately
        // inside the loop.
        val viewFactory: (LayoutInflater, String, Int) -> () -> View = when (actionModel.type) {
            0 -> {
                { inflater, option, index ->
                    { generateTextOption(inflater, option, index) }
                }
            }
            else -> {
                { inflater, option, index ->
                    { generateImageOption(inflater, option, index) }
                }
            }
        }
        val optionViewAsList = mutableListOf<View>()
        val viewInflater = LayoutInflater.from(context)

        // The size is picked once from the option count. It is applied only to layouts that
        // contain ivBorder, and the safe call skips layouts without it.
        val imageOptionItemSize = getImageOptionItemSize(actionModel.options.size)
        actionModel.options.forEachIndexed { index, pair ->
            viewFactory.invoke(viewInflater, pair.second, index).invoke().apply {
                findViewById<ImageView>(R.id.ivBorder)?.apply {
                    this.layoutParams?.run {
                        this.width = imageOptionItemSize[0]
                        this.height = imageOptionItemSize[1]
                    }
                }
                // Each view goes both into the optionViews field, used for later lookups, and into
                // the local list, used only to place it in a row.
                optionViews.add(this)
                AnimViewAttacher().attachView(this)
                setOnClickListener(generateOptionClickListener(actionModel))
                optionViewAsList.add(this)
            }
        }
        val llOptionsArea = findViewById<LinearLayout>(R.id.llOptionsArea)
        val llExtraOptionsArea = findViewById<LinearLayout>(R.id.llExtraOptionsArea)
        if (optionViewAsList.size <= 5) {
            optionViewAsList.forEach {
                llOptionsArea.addView(it)
            }
        } else {
            // More than five options are split over the main and the extra row.
            val mainListSize = if (optionViewAsList.size == 6) 3 else 4
            optionViewAsList.forEachIndexed { index, view ->
                if (index < mainListSize) {
                    llOptionsArea.addView(view)
                } else {
                    llExtraOptionsArea.addView(view)
                }
            }
        }
    }

    /**
     * Auto-play uses the default argument, so the option audios follow the question audio.
     */
    override fun onShow() {
        super.onShow()
        ExerciseTracker.reportVideoPlay(
            interactionModel.data?.question?.text ?: "",
            "auto_play", interactionContainer.extraData
        )
        playQuestionAudio()
    }

    companion object {
        /**
         * Stars start from BASE_SCORE and lose one per wrong tap. ALL_ANSWERS_GUIDE_DELAY_INTERVAL
         * is the select-all guide delay in milliseconds.
         */
        const val BASE_SCORE = 3
        const val ALL_ANSWERS_GUIDE_DELAY_INTERVAL = 5_000L
    }

    /**
     * Returns a square width and height: large for up to 3 options, middle for exactly 4, small
     * for 5 or more. Subclasses may override it.
     */
    open fun getImageOptionItemSize(optionsSize: Int): IntArray {
        if (optionsSize <= 3) {
            val largeSize = ResourceUtils.getDimensionPixelSize(R.dimen.ef_question_multi_choice_image_size_large)
            return intArrayOf(largeSize, largeSize)
        }

        if (optionsSize == 4) {
            val middleSize = ResourceUtils.getDimensionPixelSize(R.dimen.ef_question_multi_choice_image_size_middle)
            return intArrayOf(middleSize, middleSize)
        }

        val smallSize = ResourceUtils.getDimensionPixelSize(R.dimen.ef_question_multi_choice_image_size_small)
        return intArrayOf(smallSize, smallSize)
    }


    /**
     * If the question has no audio, nothing plays and no listener fires, so neither the icon
     * animation nor a guide starts. The listener is installed before play so that its Ended event
     * reaches this run.
     */
    private fun playQuestionAudio(playOptionAudio: Boolean = true) {
        guideHelper?.cancelGuide()
        clickActionModel.questionAudio?.let {
            audioPlayer.stop()
            audioPlayer.setStatusListener(AudioStatusListener(this, playOptionAudio))
            lavAudioPlay.playAnimation()
            audioPlayer.play(it.vid, it.vid)
        }
    }

    /**
     * With no option audios, onDone runs at once. Otherwise the chain starts at index 0, and
     * OptionPlaybackListener advances it.
     */
    internal fun playOptionsAudio(onDone: () -> Unit) {
        if (clickActionModel.optionAudios.isNullOrEmpty()) {
            onDone()
            return
        }
        playSpecificOptionAudio(0, onDone)
    }

    /**
     * Replaces the player listener on each step, so only the current clip's listener is active.
     * The index must lie within optionAudios.
     */
    internal fun playSpecificOptionAudio(index: Int, onDone: () -> Unit) {
        clickActionModel.optionAudios?.let { audioIds ->
            audioPlayer.setStatusListener(OptionPlaybackListener(audioIds, this, index, onDone))
            audioPlayer.play(audioIds[index], audioIds[index])
            // The option view that owns this audio gets the scale animation.
            OptionSelectAnimator.playSelectScale(optionViews[optionViewIndexForAudio(index)])
        }
    }

    /**
     * optionAudios keeps only non-empty vids, so audio k belongs to the k-th option that has
     * audio. count is incremented only when the vid check passes. Example: for options [no audio,
     * audio, audio], audioIndex 1 returns 2. If options are null or no match is found, audioIndex
     * is returned unchanged.
     */
    internal fun optionViewIndexForAudio(audioIndex: Int): Int {
        val options = interactionModel.data?.options ?: return audioIndex
        var count = -1
        options.forEachIndexed { i, option ->
            if (!option.audio?.vid.isNullOrEmpty() && ++count == audioIndex) return i
        }
        return audioIndex
    }

    /**
     * Cancels the icon animation and leaves it on a fixed frame.
     */
    internal fun stopAudioAnimation() {
        lavAudioPlay.cancelAnimation()
        lavAudioPlay.frame = 32
    }

    /**
     * Scores a tap. Taps are ignored while the view is disabled, which happens after the final
     * answer until a failed submit re-enables it.
     */
    open fun generateOptionClickListener(actionModel: ClickActionModel) = OnClickListener {
        if (!isEnabled) return@OnClickListener
        // The exercise clock starts at the first tap, unless the end of the question audio already
        // started it.
        if (exerciseTime == 0L) {
            exerciseTime = System.currentTimeMillis()
        }
        stopAudioAnimation()
        optionViews.forEach {
            OptionSelectAnimator.setOptionState(it, false)
        }
        audioPlayer.stop()
        SoundPlayer.releaseAll()
        // The tag is the option index set by generateTextOption or generateImageOption.
        val selectOption = it.tag as Int
        val isRight = checkAnswer(selectOption)
        if (isRight) {
            selectedCorrectOptions.add(actionModel.options[selectOption].first)
        } else {
            if (errorOptionString == null) {
                errorOptionString = "${selectOption + 1}"
            } else {
                errorOptionString += ",${selectOption + 1}"
            }
        }
        // This count includes the current tap. Any pending select-all guide is cancelled, so each
        // partial answer restarts its 5-second wait.
        val selectedAnswerCount = checkAllCorrectAnswerSelected()
        removeCallbacks(selectAllAnswerGuide)
        if (selectedAnswerCount == actionModel.answers.size) {
            isEnabled = false
            // Example: 0 wrong taps give 3 stars, 1 gives 2, and 2 or more give 1.
            val star = (BASE_SCORE - wrongAnswerCount).coerceAtLeast(1)
            val currentTime = System.currentTimeMillis()
            val exerciseDuration = currentTime - exerciseTime

            // The submit runs 200 ms later. The completing tap is always correct, so
            // wrongAnswerCount cannot change in between.
            postDelayed({
                submitResult(star, wrongAnswerCount, actionModel, exerciseDuration)
            }, 200)
            // Live games report through the live tracker with "right" as the result. Other games
            // use ExerciseTracker with the wrong count and exercise duration.
            if (liveGame) {
                LiveQuestionEventTrackImpl.exerciseResult(
                    resourceText(),
                    actionModel.questionId.toInt(),
                    actionModel.questionType,
                    actionModel.questionIndex,
                    star,
                    star,
                    (currentTime - showTime).toString(),
                    readClickNum,
                    "right",
                    errorOptionString ?: ""
                )
            } else {
                ExerciseTracker.reportExerciseResult(
                    resourceText(), wrongAnswerCount,
                    star, star, currentTime - showTime, exerciseDuration, readClickNum,
                    null,
                    interactionContainer.extraData,
                    errorOptionString
                )
            }
            guideHelper?.cancelGuide()
        } else if (selectedAnswerCount >= 1) {
            guideHelper?.cancelGuide()
            needToShowSelectAllAnswersGuide = true
            postDelayed(
                selectAllAnswerGuide,
                ALL_ANSWERS_GUIDE_DELAY_INTERVAL
            )
        } else {
            // No correct answer has been picked yet, so the shake guide starts again.
            guideHelper?.restartGuide(optionShakeAnimation)
        }
        // Visual feedback runs after the scoring above. A correct option loses its listeners so it
        // cannot be counted twice, and its check animation starts after 100 ms.
        if (isRight) {
            val indicator = it.findViewById<View>(R.id.optionIndicator)
            indicator.visibility = View.VISIBLE
            indicator.setBackgroundResource(R.drawable.ef_common_ui_shape_question_right_corner_bg)
            postDelayed(CheckAnimationRunnable(indicator, it), 100)
            it.setOnClickListener(null)
            it.setOnTouchListener(null)
            SoundPlayer.playRawResource(
                R.raw.ef_question_audio_interaction_click_correct
            )
        } else {
            // A wrong option shakes sideways with decreasing offsets over 500 ms.
            val translationAnimator = ObjectAnimator.ofFloat(
                it,
                "translationX",
                -30.0f,
                15.0f,
                -8.0f,
                5.0f,
                0.0f
            ).apply {
                this.duration = 500
                interpolator = LinearInterpolator()
            }
            translationAnimator.start()
            wrongAnswerCount++
            SoundPlayer.playRawResource(QuestionAudioPicker.getWrongOptionAudio())
        }
    }

    /**
     * Stops the guide when the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        guideHelper?.cancelGuide()
    }

    /**
     * Compares the tapped option's id, the first element of its pair, with the answer ids.
     */
    private fun checkAnswer(selectOptionIndex: Int): Boolean {
        val selectedOption = clickActionModel.options[selectOptionIndex]
        return clickActionModel.answers.contains(selectedOption.first)
    }

    /**
     * Returns how many answer ids appear among the picked options, from 0 up to answers.size. The
     * click listener compares this count with answers.size.
     */
    private fun checkAllCorrectAnswerSelected(): Int {
        var correctNum = 0
        clickActionModel.answers.forEach {
            if (selectedCorrectOptions.contains(it))
                correctNum ++
        }
        return correctNum
    }

    /**
     * Posted to the main thread. Three stars is passed as a separate flag, and closing the panel
     * leads to the analysis or closes the question.
     */
    private fun showMotiveAnimationView(
        star: Int,
        balance: Int,
        pointEarned: Int,
        isMax: Boolean,
        hasValidLesson: Boolean
    ) {
        PrekThreadUtils.runOnMainThread {
            interactionContainer.showResultPanel(
                star, balance, pointEarned,
                star == 3, isMax, hasValidLesson
            ) { showQuestionAnalysisOtherwiseClose(star) }
        }
    }

    @SuppressLint("CheckResult")
    fun submitResult(star: Int, wrongCount: Int, actionModel: ClickActionModel, exerciseDuration: Long) {
        // In live games, lastQuiz is true only on the final task, and totalStar is taskCount times
        // 3. For example, 4 tasks give 12. Outside live games, both are null.
        val vi = if (liveGame) Triple(true, taskIndex == taskCount - 1, taskCount * 3) else null
        // The request runs on the io scheduler, and both callbacks run on the main thread.
        QuestionSubmitImpl().submit(
            commonPageModel,
            interactionModel,
            star, QuizType.ErrorNum to wrongCount,
            lastQuiz = vi?.second,
            totalStar = vi?.third,
            duration = exerciseDuration
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                playResultAudio(star)
                // A missing response or missing field falls back to 0 or false. hasValidLesson is
                // true only when motUserStatus is 1.
                val eggType = it?.data?.guaguaguoNum ?: 0
                val pointEarned = it?.data?.getGuaguaguoNum ?: 0
                val isMax = it?.data?.isMax ?: false
                val hasValidLesson = it?.data?.motUserStatus == 1
                showMotiveAnimationView(star, eggType, pointEarned, isMax, hasValidLesson)
            }, {
                // On failure, the view is re-enabled and a toast is shown, and the analysis or
                // close step still runs with the computed star.
                guideHelper?.cancelGuide()
                isEnabled = true
                ToastUtils.showToast(R.string.ef_question_submit_result_error)
                showQuestionAnalysisOtherwiseClose(star)
            })
    }

    /**
     * Three stars with a positive rank plays the consecutive-right sound for rank + 1. Otherwise,
     * multi-answer and single-answer questions each ask QuestionAudioPicker for their own result
     * sound, and the multi-answer call also passes the elapsed time.
     */
    private fun playResultAudio(star: Int) {
        SoundPlayer.releaseAll()
        if (star == 3 && interactionContainer.rank > 0) {
            SoundPlayer.playRawResource(QuestionAudioPicker.getConsecutiveRightAudio(interactionContainer.rank+1))
        } else {
            if (clickActionModel.answers.size > 1) {
                SoundPlayer.playRawResource(
                    QuestionAudioPicker.getAudioRes(star, 1002, System.currentTimeMillis() - exerciseTime)
                )
            } else {
                SoundPlayer.playRawResource(
                    resId = QuestionAudioPicker.getAudioRes(star, 1003)
                )
            }
        }
    }

    /**
     * Inflates an image option tagged with its index and loads its URL into ivOption.
     */
    fun generateImageOption(viewInflater: LayoutInflater, optionImage: String, index: Int): View {
        return viewInflater.inflate(R.layout.ef_question_layout_audio_click_multi_image_option_item, null, false).apply {
            tag = index
            val imageView: ImageView = findViewById(R.id.ivOption)
            val option: String = optionImage
            imageView.loadImage(url = option)
        }
    }

    /**
     * Inflates a text option tagged with its index and sets its text and background level.
     */
    internal fun generateTextOption(viewInflater: LayoutInflater, optionText: String, index: Int): View {
        return viewInflater.inflate(R.layout.ef_question_layout_questions_click_interaction_text_option, null, false).apply {
            tag = index
            val textOption = findViewById<TextView>(R.id.tvOption)
            textOption.background.level = 3
            textOption.text = optionText
        }
    }

    /**
     * The question is the image URL when one is non-empty, otherwise the question text. Picture
     * mode is decided by whether the first option has an image. Each option becomes a pair of its
     * id and either its text or its image URL. Only non-empty audio vids are kept, which is what
     * optionViewIndexForAudio relies on. The type becomes 1 for picture mode and 0 otherwise,
     * matching the branches in render.
     */
    private fun convertModel(
        questionId: Long,
        roomId: String?,
        classId: String?,
        moduleSeqNo: Int,
        moduleType: Int,
        model: LegoInteractionModel
    ): ClickActionModel {
        val question = model.data?.question?.image?.url?.takeIf { it.isNotEmpty() }
            ?: model.data?.question?.text
        val optionsAsList = arrayListOf<Pair<String, String>>()
        val rightAnswerOptions = arrayListOf<String>()
        val optionAudios = arrayListOf<String>()
        val isPictureMode = model.data?.options!![0].image != null
        model.data?.let {
            it.options?.forEach { optionData ->
                if (!isPictureMode) {
                    optionsAsList.add(Pair(optionData.id, optionData.text))
                } else {
                    optionsAsList.add(Pair(optionData.id, optionData.image!!.url))
                }
                optionData.audio?.let { audio ->
                    if (audio.vid.isNotEmpty())
                        optionAudios.add(audio.vid)
                }
            }
            it.answer?.let { answer ->
                rightAnswerOptions.addAll(answer)
            }
        }
        return ClickActionModel(
            model.id, roomId, classId, moduleSeqNo, moduleType, model.data?.questionId?.toString() ?: "",
            model.data?.question?.audio, question, optionsAsList, optionAudios, rightAnswerOptions, if (isPictureMode) 1 else 0,
            questionId, componentCode = model.componentCode, countdownTime = model.countdownTime
        )
    }

    // Hook for subclasses that show a header above the options.
    open fun renderHeader(actionModel: ClickActionModel) {}

    /**
     * Handles the end of the question audio. Ended starts the exercise clock if it has not
     * started, then either chains the option audios or finishes right away. Finishing stops the
     * icon and schedules the select-all guide or the shake guide. Error only stops the icon, so no
     * guide is scheduled.
     */
    private class AudioStatusListener(
        private val group: BaseClickInteractionViewGroup,
        private val playOptionAudio: Boolean
    ) : AudioPlayer.PlayerStatusListener {

        override fun onPlayerStatusChanged(id: String, state: AudioPlayer.PlayerState) {
            when {
                state == AudioPlayer.PlayerState.Ended -> {
                    if (group.exerciseTime == 0L) {
                        group.exerciseTime = System.currentTimeMillis()
                    }
                    val onDone: () -> Unit = {
                        group.stopAudioAnimation()
                        if (group.needToShowSelectAllAnswersGuide) {
                            group.postDelayed(
                                group.selectAllAnswerGuide,
                                BaseClickInteractionViewGroup.ALL_ANSWERS_GUIDE_DELAY_INTERVAL
                            )
                        } else {
                            group.guideHelper?.restartGuide(group.optionShakeAnimation)
                        }
                    }
                    if (playOptionAudio) {
                        group.playOptionsAudio(onDone)
                    } else {
                        onDone()
                    }
                }
                state is AudioPlayer.PlayerState.Error -> {
                    group.stopAudioAnimation()
                }
            }
        }
    }
}
