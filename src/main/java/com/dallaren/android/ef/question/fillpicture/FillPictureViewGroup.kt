/*
 * Runs a picture-fill quiz made of several sub-questions taken from
 * interactionModel.multipleQuestions. For the current sub-question, playQuestion plays its audio.
 * When that audio ends or fails, the code rebuilds answerIds from the options marked checked,
 * slides the option images in and schedules a guide. Taps go to OptionClickListener: a right tap
 * counts toward answerIds.size, and when every answer is found the options slide out and the code
 * either moves to the next sub-question or plays the end audio and submits. Wrong taps feed both
 * the whole-quiz count, which sets the star, and per-question stats that are reported with each
 * sub-question.
 */
package com.dallaren.android.ef.question.fillpicture

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.bytedance.ef.ef_api_class_v2_quiz_submit.proto.Pb_EfApiClassV2QuizSubmit
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.dallaren.android.ef.lego.LegoImage
import com.dallaren.android.ef.b.lego.LegoInteractionModel
import com.dallaren.android.ef.question.R
import com.dallaren.android.ef.question.QuestionView
import com.dallaren.android.ef.question.api.CommonPageModel
import com.dallaren.android.ef.question.api.InteractionContainer
import com.dallaren.android.ef.question.audio.QuestionAudioPicker
import com.dallaren.android.ef.question.event.ExerciseTracker
import com.dallaren.android.ef.question.network.QuestionSubmitImpl
import com.dallaren.android.ef.question.network.QuizType
import com.dallaren.android.ef.ui.ToastUtils
import com.dallaren.android.ef.ui.image.ImageViewEx
import com.dallaren.android.mediaplayer.audio.AudioPlayer
import com.dallaren.android.threadpool.PrekThreadUtils
import com.dallaren.android.ui.anim.AnimInterpolators
import com.dallaren.android.ui.anim.PrekOvershootInterpolator
import com.dallaren.android.ui.lottie.PrekLottieAnimationView
import com.dallaren.android.ui.sound.SoundPlayer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class FillPictureViewGroup(activity: FragmentActivity) : QuestionView(activity) {
    /**
     * Ids of the current sub-question's options whose checked flag is 1. The list is rebuilt every
     * time the question audio ends, and its size is the number of right taps needed.
     */
    internal var answerIds: MutableList<String?> = mutableListOf()

    /**
     * Option items now in llOptionsArea. While this list is non-empty, showOptions builds nothing,
     * so replaying the audio does not add duplicate items. HideOptionsListener empties it.
     */
    internal var optionViews: MutableList<View> = mutableListOf()

    private var questionId: String? = null

    /**
     * Index into multipleQuestions. Only OptionClickListener moves it forward, after the last
     * right tap of a sub-question.
     */
    private var questionIndex = 0
 
    /**
     * Wrong taps across the whole quiz. This drives the star in submitResult and is sent as
     * ErrorNum.
     */
    private var wrongClickCount = 0
 
    /**
     * Right taps on the current sub-question. It goes back to 0 when the code moves to the next
     * one.
     */
    private var selectedRightAnswerCount = 0
 
    /**
     * Set on the first playQuestion call of each sub-question. It is reset to 0 after that
     * sub-question's result is reported, so the next call stamps a fresh time.
     */
    private var splitShowTime = 0L
  
    /**
     * Time of first engagement with the current sub-question: when its audio first ends, or the
     * first tap if that comes sooner.
     */
    private var splitExerciseTime = 0L

    /**
     * Comma-separated 1-based positions of wrong taps on this sub-question, duplicates kept. For
     * example, tapping the 2nd, 4th and 2nd options gives "2,4,2".
     */
    private var splitErrorOptionString = ""

    private var splitWrongClickCount = 0

    /**
     * Option taps are ignored until playQuestion has run once. Nothing here sets it back to false.
     */
    private var questionStarted = false

    /**
     * Takes the first splitExerciseTime of the quiz. The duration sent on submit is measured from
     * this time.
     */
    private var quizExerciseStartTime = 0L

  
    /**
     * Idle guide: play a prompt sound and wiggle every option by ±8 degrees for 1250 ms, then
     * replay the question after 5000 ms. Without a tap the loop runs: audio ends, 5 s, wiggle, 5
     * s, replay.
     */
    private var clickGuideRunnable = Runnable {
        SoundPlayer.instance.playRawResource(R.raw.ef_question_audio_click_guide)
        optionViews.forEach {
            with(ObjectAnimator.ofFloat(it, View.ROTATION, 0f, 8f, -8f, 8f, -8f, 0f)) {
                this.setDuration(1250L)
                    .interpolator = AnimInterpolators.defaultInterpolator
                this.start()
            }
        }
        postDelayed(
            replayQuestionRunnable,
            CLICK_GUIDE_DELAY_INTERVAL
        )
    }
 
    /**
     * Used when some but not all right answers are picked. It plays its prompt, and
     * loopAllAnswerGuide posts it again every 5000 ms until removeGuide takes it off the queue.
     */
    internal var selectAllAnswerGuide: Runnable = Runnable {
        SoundPlayer.instance.playRawResource(R.raw.ef_question_audio_select_all_answer_guide)
        loopAllAnswerGuide.run()
    }
 
    private var loopAllAnswerGuide: Runnable = Runnable {
        postDelayed(
            selectAllAnswerGuide,
            ALL_ANSWERS_GUIDE_DELAY_INTERVAL
        )
    }
  
    private var replayQuestionRunnable = Runnable { playQuestion() }

    override fun getQuestionIdString(): String? {
        return interactionModel.id
    }

    override fun layoutRes(): Int {
        return R.layout.ef_question_layout_fill_picture_view
    }

    /**
     * Keeps the interaction id for reports and ids, and hands the model to the question view to
     * draw.
     */
    override fun render(
        m: CommonPageModel,
        im: LegoInteractionModel,
        ic: InteractionContainer,
        st: Long,
        index: Int,
        total: Int,
        info: Pb_EfApiCommon.ClassV1ModuleInfo?
    ) {
        super.render(m, im, ic, st, index, total, info)
        questionId = im.id
        findViewById<FillPictureQuestionView>(R.id.questionView).render(im)
    }

    /**
     * Shows the prompt audio at once and wires the replay icon.
     */
    override fun onShow() {
        super.onShow()
        playQuestion()
        initAudioIcon()
    }

    /**
     * A manual replay stops all sounds, counts the read click for the split report and clears
     * pending guides, so no guide fires during the replayed audio.
     */
    private fun initAudioIcon() {
        findViewById<PrekLottieAnimationView>(R.id.lavAudioPlay).setOnClickListener {
            SoundPlayer.instance.releaseAll()
            readClickNum += 1
            removeGuide()

            playQuestion()
        }
    }

    // 播放音频
    internal fun playQuestion() {
        // The sub-question at questionIndex supplies both the audio and the options.
        val question =
            (interactionModel.multipleQuestions)?.get(questionIndex)
        val audioVid = question?.question?.audios?.firstOrNull()?.vid

        audioPlayer.stop() // 先停掉上一个

        // The listener is replaced on each call, so only the newest question's listener reacts.
        // Ended and Error are handled alike, so a failed audio still moves the code on to the
        // options.
        audioPlayer.setStatusListener(object : AudioPlayer.PlayerStatusListener {
            override fun onPlayerStatusChanged(vid: String, state: AudioPlayer.PlayerState) {
                if (state == AudioPlayer.PlayerState.Ended || state is AudioPlayer.PlayerState.Error) {
                    answerIds.let { answers ->
                        answers.clear()
                        
                        question?.options?.forEach {
                            if (it.checked == 1) {
                                answers.add(it.id)
                            }
                        }

                        // Some answers found but not all, for example 1 of 3, queues the
                        // select-all guide. Zero found, or a finished set, queues the idle click
                        // guide.
                        if (selectedRightAnswerCount in 1 until answerIds.size) {
                            postDelayed(selectAllAnswerGuide, ALL_ANSWERS_GUIDE_DELAY_INTERVAL)
                        } else {
                            postDelayed(clickGuideRunnable, CLICK_GUIDE_DELAY_INTERVAL)
                        }
                        // showOptions resets splitExerciseTime to 0 when it builds new items, so
                        // the check below stamps it right after the options first appear.
                        showOptions()
                        stopAudioAnimation()
                        
                        if (splitExerciseTime == 0L) {
                            splitExerciseTime = System.currentTimeMillis()
                        }
                        if (quizExerciseStartTime == 0L) {
                            quizExerciseStartTime = splitExerciseTime
                        }
                    }
                } else if (state == AudioPlayer.PlayerState.Stopped) {
                    stopAudioAnimation()
                }
            }
        })
        // The animation and timers below run even when there is no audio id to play.
        if (audioVid != null) {
            audioPlayer.play(audioVid, audioVid)
        }

        // Set before the audio ends, so options still on screen from a replay stay tappable during
        // it.
        questionStarted = true
        findViewById<PrekLottieAnimationView>(R.id.lavAudioPlay).playAnimation()
        
        if (splitShowTime == 0L) {
            splitShowTime = System.currentTimeMillis()
        }
    }

    /**
     * Stops the icon animation and parks it on a fixed frame.
     */
    private fun stopAudioAnimation() {
        findViewById<PrekLottieAnimationView>(R.id.lavAudioPlay).let {
            it.cancelAnimation()
            it.setFrame(32)
        }
    }

    /**
     * Slides the options area down by its own height. The listener then removes the items so the
     * next sub-question builds new ones.
     */
    internal fun hideOptions() {
        findViewById<LinearLayout>(R.id.llOptionsArea).apply {
            animate().translationY(height.toFloat()).apply {
                this.interpolator = PrekOvershootInterpolator(3.203f)
                this.duration = 500L
                this.setListener(HideOptionsListener(this, this@FillPictureViewGroup))
                this.start()
            }
        }
    }

    /**
     * Builds one item per option, in order, only if none exist yet. The index given to each item
     * is later used for the wrong-tap positions.
     */
    private fun showOptions() {
        if (optionViews.size > 0) return
        val question =
            (interactionModel.multipleQuestions)?.get(questionIndex)
        question?.options?.forEachIndexed { index, option ->
            answerIds.let {
                // Image 0 is the foreground drawn over the slot. Its url is the picture to tap,
                // and its size sets the item width. Image 1 is the background.
                val imageForegroundUrl = option.images?.get(0)
                val image = generateOptionItem(
                    index,
                    imageForegroundUrl,
                    option.id,
                    option.checked == 1,
                    imageForegroundUrl?.url,
                    option.images?.get(1)?.url,
                    option.audios?.let {
                        if (it.isNotEmpty()) {
                            option.audios?.get(0)?.vid
                        } else {
                            null
                        }
                    }
                )
                optionViews.add(image)
                findViewById<LinearLayout>(R.id.llOptionsArea).addView(image)
            }
        }
        // Slides the area back to its resting position, whether the items are new or already
        // there.
        findViewById<LinearLayout>(R.id.llOptionsArea).apply {
            animate().translationY(0f).apply {
                this.interpolator = PrekOvershootInterpolator(3.203f)
                this.duration = 500L
                this.start()
            }
        }

        // The split id joins the interaction id and the sub-question id. The position is 1-based,
        // and the total counts only non-null sub-questions.
        ExerciseTracker.instance.reportFillinShowSplit(
            interactionContainer.extraData,
            "$questionId-${question?.questionId}",
            questionIndex + 1,
            interactionModel.multipleQuestions?.filterNotNull()?.size ?: 0,
            question?.question?.text ?: ""
        )

        // Per-question counters restart only when new items are built. An early return above
        // leaves them as they are.
        splitErrorOptionString = ""
        splitWrongClickCount = 0
        splitExerciseTime = 0L
    }

    /**
     * Inflates one option whose two image layers share a width scaled from the fixed slot height.
     */
    private fun generateOptionItem(
        index: Int,
        image: LegoImage?, id: String?,
        isCorrect: Boolean, fg: String?, bg: String?,
        vid: String?
    ): View {
        val imageView = LayoutInflater.from(context).inflate(
            R.layout.ef_question_layout_image_filling_option_item,
            null,
            false
        )
        val backgroundHeight =
            resources.getDimensionPixelSize(R.dimen.ef_question_fill_picture_option_image_height)
        val realWidth = image?.width ?: backgroundHeight
        val realHeight = image?.height ?: backgroundHeight
        // Keeps the image's aspect at the fixed height. For example, height 200 and an image of
        // 300x150 give a width of 400 in integer math. With no image data, the item is square.
        val backgroundWidth = backgroundHeight * realWidth / realHeight
        imageView.findViewById<ImageView>(R.id.ivOptionBackground).apply {
            layoutParams.width = backgroundWidth
            ImageViewEx.loadImage(this, bg)
        }
        imageView.findViewById<ImageView>(R.id.ivOptionForeground).apply {
            layoutParams.width = backgroundWidth
            ImageViewEx.loadImage(this, fg)
            this.setOnClickListener(
                OptionClickListener(
                    this@FillPictureViewGroup,
                    isCorrect,
                    this,
                    id,
                    index,
                    vid
                )
            )
        }
        return imageView
    }

    /**
     * Pending guides must not fire while the interaction is paused.
     */
    override fun pauseInteraction() {
        super.pauseInteraction()
        removeGuide()
    }

    /**
     * Disables the view so no taps arrive during the end audio and submit. Submit runs at once
     * when there is no end audio, otherwise when it ends or fails.
     */
    internal fun playQuestionEndAudioAndSubmit() {
        setEnabled(false)
        val vid = interactionModel.audio?.vid
        if (vid.isNullOrEmpty()) {
            submitResult()
        } else {
            audioPlayer.setStatusListener(object : AudioPlayer.PlayerStatusListener {
                override fun onPlayerStatusChanged(vid: String, state: AudioPlayer.PlayerState) {
                    if (state == AudioPlayer.PlayerState.Ended || state is AudioPlayer.PlayerState.Error) {
                        submitResult()
                    }
                }
            })
            audioPlayer.play(vid, vid)
        }
    }

    private var submitDispose: Disposable? = null
    /**
     * Star is 2 when there were more than 5 wrong taps and 3 otherwise: 5 wrong taps give 3, 6
     * give 2. The request runs on the io scheduler and its result comes back on the main thread.
     */
    private fun submitResult() {
        val star = if (wrongClickCount > 5) {
            2
        } else {
            3
        }
        submitDispose =
            QuestionSubmitImpl().submit(
                commonPageModel,
                interactionModel,
                star,
                Pair(
                    QuizType.ErrorNum,
                    wrongClickCount
                ),
                duration = System.currentTimeMillis() - quizExerciseStartTime,
                quizDetailTypeString = questionId
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    SubmitResultConsumer(this, star),
                    Consumer<Throwable> {
                        // On failure the view is enabled again and a toast is shown. Then the
                        // analysis or close step runs with the computed star, without a result
                        // panel.
                        setEnabled(true);
                    ToastUtils.instance.showToast(R.string.ef_question_submit_result_error)
                    showQuestionAnalysisOtherwiseClose(star)
                })
    }


    /**
     * These three are the only runnables ever posted, since loopAllAnswerGuide runs inline, so
     * removing them ends every guide cycle.
     */
    internal fun removeGuide() {
        removeCallbacks(selectAllAnswerGuide)
        removeCallbacks(replayQuestionRunnable)
        removeCallbacks(clickGuideRunnable)
    }

    // 设置隐藏图片的监听
    class HideOptionsListener(
        private val animator: ViewPropertyAnimator,
        private val group: FillPictureViewGroup
    ) : AnimatorListenerAdapter() {
        /**
         * View.animate() returns the same animator for a view. Clearing the listener stops the
         * next slide-in from also clearing the options when it ends.
         */
        override fun onAnimationEnd(animation: Animator?) {
            animator.setListener(null)
            group.optionViews.clear()
            group.findViewById<LinearLayout>(R.id.llOptionsArea).removeAllViews()
        }
    }

    class OptionClickListener(
        private val group: FillPictureViewGroup,
        private val isCorrect: Boolean,
        private val imageView: ImageView,
        private val id: String?,
        private val index: Int,
        private val vid: String?
    ) : View.OnClickListener {
        /**
         * Any tap first cancels pending guides. A guide is posted again below if answers are still
         * missing.
         */
        override fun onClick(v: View) {
            group.removeGuide()
            if (!group.questionStarted) return
            group.audioPlayer.stop()
            SoundPlayer.instance.releaseAll()
            if (isCorrect) {
                // A right option loses its foreground image and its click listener, so it cannot
                // be counted twice.
                ImageViewEx.loadImage(imageView, null)
                imageView.setOnClickListener(null)
               
                group.selectedRightAnswerCount += 1
                // Computed before the animation, so the callback acts on the state at the moment
                // of the tap.
                val isAllAnswerFilled =
                    group.selectedRightAnswerCount == group.answerIds.size
                if (isAllAnswerFilled) {
                    group.hideOptions()
                }
                val hasMultipleAnswer = group.answerIds.size > 1
                group.findViewById<FillPictureQuestionView>(R.id.questionView).apply {
                    playCorrectAnimation(
                        group,
                        v,
                        this@OptionClickListener.id.orEmpty()
                    ) {
                        // Runs after the correct-answer animation. Only the tap that completes the
                        // set reports and moves on.
                        val currentQuestionIndex = group.questionIndex
                        if (isAllAnswerFilled) {
                            val question =
                                (group.interactionModel.multipleQuestions)?.get(
                                    currentQuestionIndex
                                )
                            ExerciseTracker.instance.reportFillinResultSplit(
                                currentQuestionIndex + 1,
                                group.interactionModel.multipleQuestions?.filterNotNull()?.size ?: 0,
                                group.splitWrongClickCount,
                                System.currentTimeMillis() - group.splitShowTime,
                                System.currentTimeMillis() - group.splitExerciseTime,
                                group.readClickNum,
                                group.interactionContainer.extraData,
                                group.splitErrorOptionString,
                                "${group.questionId}-${question?.questionId}",
                                hasMultipleAnswer,
                                question?.question?.text
                            )
                            group.splitShowTime = 0L
                            // The last index is the non-null count minus 1. For example, with 3
                            // sub-questions, index 2 submits, while index 0 or 1 moves to the next
                            // one.
                            if (currentQuestionIndex == (group.interactionModel.multipleQuestions?.filterNotNull()?.size
                                    ?: 0) - 1
                            ) {
                                group.playQuestionEndAudioAndSubmit()
                            } else {
                                group.questionIndex += 1
                                group.playQuestion()
                                // This reset runs right after playQuestion starts, well before its
                                // audio can end and read the count for the guide choice.
                                group.selectedRightAnswerCount = 0
                            }
                        }
                    }
                }
            } else {
                ObjectAnimator.ofFloat(v, "translationX", -8f, 8f, -8f, 8f, 0f).apply {
                    this.duration = 750L
                    this.interpolator = LinearInterpolator()
                    this.start()
                }
                group.wrongClickCount += 1
                group.splitWrongClickCount += 1
                // Positions are 1-based: index 1 is recorded as "2".
                val optionIndex = index + 1
                if (group.splitErrorOptionString.isNotEmpty()) {
                    group.splitErrorOptionString += ",$optionIndex"
                } else {
                    group.splitErrorOptionString = "$optionIndex"
                }
            }
            // Posted after every tap while answers are missing, wrong taps included. removeGuide
            // at the top of onClick keeps only one pending copy.
            if (group.selectedRightAnswerCount < group.answerIds.size) {
                group.postDelayed(
                    group.selectAllAnswerGuide,
                    ALL_ANSWERS_GUIDE_DELAY_INTERVAL
                )
            }
            if (group.splitExerciseTime == 0L) {
                group.splitExerciseTime = System.currentTimeMillis()
            }
            // The status listener is cleared so the end of the option sound does not run the
            // question listener, which would show options and schedule guides.
            if (vid != null) {
                group.audioPlayer.apply {
                    setStatusListener(null) 
                    play(vid, vid)
                }
            }
        }
    }

    /**
     * Handles a successful submit. It plays a result sound picked by star, shows the result panel
     * with the response counts (0 or false when data is missing) and reports the quiz stay time.
     * Closing the panel leads to showQuestionAnalysisOtherwiseClose.
     */
    class SubmitResultConsumer(
        private val group: FillPictureViewGroup,
        private val star: Int
    ) :
        Consumer<Pb_EfApiClassV2QuizSubmit.ClassV2QuizSubmitResponse> {
        override fun accept(resp: Pb_EfApiClassV2QuizSubmit.ClassV2QuizSubmitResponse) {
            handleResponse(resp)
        }

        fun handleResponse(resp: Pb_EfApiClassV2QuizSubmit.ClassV2QuizSubmitResponse) {
            PrekThreadUtils.runOnMainThread {
                SoundPlayer.instance.playRawResource(
                    QuestionAudioPicker.instance.getAudioRes(
                        star,
                        1002,
                        6000L
                    )
                )
                group.interactionContainer.showResultPanel(
                    star,
                    resp.data?.guaguaguoNum ?: 0,
                    resp.data?.getGuaguaguoNum ?: 0,
                    false,
                    resp.data?.isMax ?: false,
                    resp.data?.motUserStatus == 1
                ) {
                    group.showQuestionAnalysisOtherwiseClose(star)
                }

                ExerciseTracker.instance.reportStayTimeResult(
                    "",
                    group.wrongClickCount,
                    star,
                    star,
                    System.currentTimeMillis() - group.showTime,
                    group.interactionContainer.extraData,
                    group.questionId
                )
            }
        }
    }

    /**
     * Guide cycle delays in milliseconds.
     */
    companion object {
        const val ALL_ANSWERS_GUIDE_DELAY_INTERVAL = 5000L
        const val CLICK_GUIDE_DELAY_INTERVAL = 5000L
        const val REPLAY_QUESTION_DELAY_INTERVAL = 5000L
    }
}
