/*
 * Runs one image-filling question in which the child taps option images to drag them into answer
 * slots on a main picture, after a question audio has played. render builds the option views for
 * one segment and resets the counters, then show plays the audio; only when that automatic
 * playback ends does the option area slide in and taps count. Each correct tap flies a copy of the
 * image to its matching slot and wrong taps shake and raise the error count. When the last correct
 * option has landed and the rhythm animation ends, submitResult sends a star score from the error
 * count, then shows the result panel and reports.
 */
package com.dallaren.android.ef.question.fill

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.bytedance.ef.ef_api_class_v2_quiz_submit.proto.Pb_EfApiClassV2QuizSubmit
import com.dallaren.android.ef.question.QuestionView
import com.dallaren.android.ef.question.R
import com.dallaren.android.ef.question.audio.QuestionAudioPicker
import com.dallaren.android.ef.question.event.ExerciseTracker
import com.dallaren.android.ef.question.fill.anim.ImageAnimator
import com.dallaren.android.ef.question.network.QuestionSubmitImpl
import com.dallaren.android.ef.question.network.QuizType
import com.dallaren.android.ef.ui.ToastUtils
import com.dallaren.android.ef.ui.image.loadImage
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.mediaplayer.audio.AudioPlayer
import com.dallaren.android.threadpool.PrekThreadUtils
import com.dallaren.android.ui.anim.AnimInterpolators
import com.dallaren.android.ui.anim.OvershootInterpolator
import com.dallaren.android.ui.lottie.PrekLottieAnimationView
import com.dallaren.android.ui.sound.SoundPlayer
import com.dallaren.android.ui.view.setDelayedClickListener
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setInvisible
import com.dallaren.android.ui.view.setVisible
import com.dallaren.android.util.ResourceUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.ef_question_layout_image_filling_click_view.view.*
import kotlinx.android.synthetic.main.ef_question_layout_image_filling_option_item.view.*

@SuppressLint("ViewConstructor")
class ImageFillingClickQuestionView(activity: FragmentActivity) : QuestionView(activity) {

    private var segmentQuestionId = 0

    // Audio id of the segment's first question, played by playQuestionAudioDelayed; while it is
    // null nothing is played.
    private var questionVid: String? = null
    // Set at the end of render so setVisibility only tears down state once a question has been
    // built.
    private var rendered = false
    // Option views built in render; cleared together with the option area in reset.
    private var optionViews = mutableListOf<View>()

    // Assigned only in render, so render must run before submitResult or any result callback uses
    // it.
    private lateinit var host: ImageFillingCallback

    // Number of correct options in the current segment; the submit path starts only when
    // selectedRightAnswerCount reaches it.
    private var answerCount = 0
    // Taps on wrong options; sets the star score and is sent as the error count.
    private var wrongClickCount = 0
    private var selectedRightAnswerCount = 0

    // Index of the segment inside interactionModel.questionSegments; also gives the reported rank
    // step * 2 + 1 and the finished index step * 2.
    private var step = 0

    // Passed through to submitResult and then to host.enterOpenRecordView when the result panel
    // closes.
    private var again = false

    // Gate for option taps and audio replays; set only when an automatic question playback reaches
    // Ended, and cleared by reset.
    private var questionStarted = false

    private var questionId: String? = null

    private var resourceText: String? = null

    // Handle of the pending submit request, disposed when the view becomes GONE so a late response
    // does not show a panel.
    private var submitDispose: Disposable? = null

    override fun layoutRes(): Int {
        return R.layout.ef_question_layout_image_filling_click_view
    }

    // Builds the view for segment step; host and step must be stored before anything that reads
    // them, and reset runs after questionView.render but before the options are added so old views
    // and counters are gone.
    fun render(host: ImageFillingCallback, step: Int, again: Boolean) {
        this.host = host
        this.step = step

        questionView.render(this.host, interactionModel, step, false, again)

        reset()

        this.again = again

        // Each option's first image is the draggable foreground and its second the background, and
        // options with checked == 1 are the right answers.
        interactionModel.questionSegments?.get(step)?.data?.options?.let {
            it.forEach {
                val uri1 = it.images?.get(0)?.url
                val uri2 = it.images?.get(1)?.url

                val child = generateOptionItem(it.id, it.checked == 1, uri1, uri2)
                optionViews.add(child)
                llOptionsArea.addView(child)

                // Adds checked as a number, so options checked 1, 0, 1 give answerCount 2.
                answerCount += it.checked
            }
        }

        questionVid = interactionModel.questionSegments?.get(step)?.data?.questions?.get(0)?.audios?.get(0)?.vid
        segmentQuestionId = interactionModel.questionSegments?.get(step)?.data?.questionId ?: 0
        questionId = interactionModel.questionSegments?.get(step)?.data?.questions?.get(0)?.id
        resourceText = interactionModel.questionSegments?.get(step)?.data?.questions?.get(0)?.text

        setEnabled(true)

        rendered = true
    }

    // Starts the question: the option area stays hidden until the first audio playback ends and
    // opens it, and showTime is stamped here to measure total time in submitResult.
    fun show(animated: Boolean) {
        setVisible()

        if (animated) {
            ImageAnimator.playImageShowAnimation(flQuestionContainer)
        }

        llOptionsArea.setInvisible()

        playQuestionAudioDelayed(100, true)

        showTime = System.currentTimeMillis()

        // Replays are ignored until the first automatic playback has finished; replays pass auto
        // false, so they never reopen the option area.
        lavAudioPlay.setDelayedClickListener {
            if (!questionStarted) return@setDelayedClickListener
            playQuestionAudioDelayed(20)
        }

        // Rank is step * 2 + 1, so step 0 reports 1 and step 2 reports 5; the total is fixed at 6.
        ExerciseTracker.reportFillinShowSplit(
            json = interactionContainer.extraData,
            questionId = questionId,
            fillinQuestionRank = step * 2 + 1,
            fillinQuestionNum = 6,
            resourceText = resourceText.orEmpty()
        )
    }

    // ObjectAnimator with a single value animates from the current translation, so showing moves
    // the area to minus its container height over 404 ms with overshoot, while hiding jumps
    // straight to plus that height.
    private fun executeOptionAreaAnim(isShow: Boolean) {
        // 设置答案区域的显示隐藏动画
        val dimensionPixelSize =
            resources.getDimensionPixelSize(R.dimen.ef_question_image_filling_action_container_height)
                .toFloat()
        llOptionsArea.setVisible()
        ObjectAnimator.ofFloat(
            llOptionsArea,
            View.TRANSLATION_Y, if (isShow) -dimensionPixelSize else dimensionPixelSize
        ).apply {
            duration = if (isShow) 404L else 0L
            interpolator = OvershootInterpolator(1.866f)
        }.start()
    }

    // Becoming GONE after render hides the options at once, stops the question audio and drops any
    // pending submit response.
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)

        if (visibility == View.GONE && rendered) {
            executeOptionAreaAnim(false)
            audioPlayer.stop()

            submitDispose?.dispose()
        }
    }

    // Stops the speaker animation and leaves it parked on a fixed frame, so it looks the same
    // after Ended, Stopped or Error.
    private fun stopAudioAnimation() {
        lavAudioPlay.cancelAnimation()
        lavAudioPlay.frame = 32
    }

    // Stops any current playback first, then after the delay installs a fresh status listener and
    // plays questionVid; the listener is replaced on each call, so only the latest auto flag
    // counts.
    private fun playQuestionAudioDelayed(delayed: Long, auto: Boolean = false) {
        audioPlayer.stop()

        postDelayed(
            {
                questionVid?.let {
                    audioPlayer.setStatusListener(object : AudioPlayer.PlayerStatusListener {
                        override fun onPlayerStatusChanged(
                            vid: String,
                            state: AudioPlayer.PlayerState
                        ) {
                            if (state == AudioPlayer.PlayerState.Ended) {
                                stopAudioAnimation()
                                // Only the automatic playback from show opens the options, starts
                                // the exercise clock if no tap did so first, and unlocks taps.
                                if (auto) {
                                    llOptionsArea.setVisible()
                                    executeOptionAreaAnim(true)

                                    if (exerciseTime == 0L) {
                                        exerciseTime = System.currentTimeMillis()
                                    }
                                    questionStarted = true
                                }
                            } else if (state == AudioPlayer.PlayerState.Stopped || state is AudioPlayer.PlayerState.Error
                            ) {
                                stopAudioAnimation()
                            }
                        }
                    })
                    audioPlayer.play(it, it)
                    lavAudioPlay.playAnimation()
                }
            },
            delayed
        )
    }

    // Inflates one option; the click listener holds all tap logic for it, with rightAnswer and id
    // captured per option.
    private fun generateOptionItem(
        id: String?,
        rightAnswer: Boolean,
        foregroundImage: String?,
        backgroundImage: String?
    ): View {
        return LayoutInflater.from(context)
            .inflate(
                R.layout.ef_question_layout_image_filling_option_item,
                null, false
            ).apply {
                ivOptionBackground.loadImage(backgroundImage)
                ivOptionForeground.loadImage(foregroundImage)

                ivOptionForeground.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        if (!questionStarted) return

                        // Stops sounds still playing from earlier taps so the feedback for this
                        // tap is heard.
                        SoundPlayer.releaseAll()
                        if (rightAnswer) {
                            // Once every correct option has been picked, the whole view is
                            // disabled; wrong taps never disable it, so the child can keep trying.
                            selectedRightAnswerCount++

                            if (selectedRightAnswerCount == answerCount) {
                                // 答错过也可以重新选，但是点完所有点中的都需要禁用掉交互
                                this@ImageFillingClickQuestionView.setEnabled(false)
                            }

                            // Kept as a copy so each tap's delayed callback tests the count at its
                            // own tap; only the tap that reached answerCount starts the submit
                            // path, even if others land first.
                            val rightAnswerCount = selectedRightAnswerCount

                            onClickAnswerView(
                                view,
                                id,
                                this@ImageFillingClickQuestionView.questionView.answerViews
                            ) {
                                // After the flying copy lands, the main image marks the slot; for
                                // the final answer the rhythm animations run, and only their end
                                // calls submitResult.
                                this@ImageFillingClickQuestionView.questionView.onAnswerClicked(id ?: "") {
                                    // 所有正确答案都点完了
                                    if (rightAnswerCount == answerCount) {
                                        // 在整个点击动画都结束后提交答案结果
                                        this@ImageFillingClickQuestionView.questionView.playRhythmAnimations(object :
                                            ImageFillingMainImageView.RhythmAnimationListener {
                                            override fun onEnd() {
                                                submitResult(again)

                                                LogDelegator.d(
                                                    "QuestionView",
                                                    "imageFilling submit result"
                                                )
                                            }
                                        }, true)
                                    }
                                }
                            }

                            // Removing the listener stops a correct option from being counted
                            // twice.
                            ivOptionForeground.setOnClickListener(null)

                            SoundPlayer.playRawResource(
                                R.raw.ef_question_audio_image_filling_click_right
                            )
                        } else {
                            // Wrong tap: shakes the option 8 px each way for 750 ms and plays a
                            // wrong-answer sound, without removing the option.
                            ObjectAnimator.ofFloat(
                                view, View.TRANSLATION_X,
                                -8f, 8f, -8f, 8f, 0f
                            ).apply {
                                duration = 750
                                interpolator = LinearInterpolator()
                            }.start()

                            wrongClickCount++

                            SoundPlayer.playRawResource(
                                QuestionAudioPicker.getWrongOptionAudio()
                            )
                        }

                        // The first tap starts the exercise clock if the audio end has not; any
                        // tap stops the question audio.
                        if (exerciseTime == 0L) {
                            exerciseTime = System.currentTimeMillis()
                        }
                        audioPlayer.stop()
                    }
                })
            }
    }

    // Finds the answer slot whose id matches, flies a copy of the tapped image there with a
    // ripple, and calls animEndCallback once the 900 ms move is done; if no slot matches, nothing
    // moves and the callback never runs.
    private fun onClickAnswerView(
        sourceView: View,
        id: String?,
        answerViews: List<ImageFillingMainImageView.AnswerViewWrapper>,
        animEndCallback: () -> Unit
    ) {
        answerViews.forEach { target ->
            if (target.id == id) {
                // Both positions are in window coordinates and are used directly as margins inside
                // flAnimViews.
                val targetPosition = IntArray(2) { 0 }
                val sourcePosition = IntArray(2) { 0 }

                target.view.getLocationInWindow(targetPosition)
                sourceView.getLocationInWindow(sourcePosition)

                val animationView = ImageView(context)
                val params = FrameLayout.LayoutParams(
                    sourceView.width,
                    sourceView.height
                ).apply {
                    marginStart = sourcePosition[0]
                    topMargin = sourcePosition[1]
                }

                // The clicked view is the option's foreground ImageView, so the cast holds for
                // calls from the click listener; the copy reuses its drawable.
                animationView.setImageDrawable((sourceView as ImageView).drawable)
                flAnimViews.addView(animationView, params)

                val rippleSize = ResourceUtils.getDimension(R.dimen.size_100_dp).toInt()
                val rippleSelectedHeight = ResourceUtils.getDimension(R.dimen.size_150_dp).toInt()

                val animationRippleView = PrekLottieAnimationView(context)
                val rippleParams = FrameLayout.LayoutParams(rippleSize, rippleSelectedHeight).apply {
                    // Centres the 100 dp ripple horizontally on the source image, level with its
                    // top edge.
                    marginStart = sourcePosition[0] + sourceView.width / 2 - (rippleSize / 2)
                    topMargin = params.topMargin
                }
                animationRippleView.imageAssetsFolder = "image_filling/shift/images"
                animationRippleView.setAnimation("image_filling/shift/data.json")

                flAnimViews.addView(animationRippleView, rippleParams)

                // 图片从原来的位置移动到目标位置
                val xAnimator = ObjectAnimator.ofFloat(
                    animationView,
                    View.TRANSLATION_X,
                    (
                        targetPosition[0] + target.view.width / 2 -
                            (sourcePosition[0] + sourceView.width / 2)
                        ).toFloat()
                )
                val yAnimator = ObjectAnimator.ofFloat(
                    animationView,
                    View.TRANSLATION_Y,
                    (
                        targetPosition[1] + target.view.height / 2 -
                            (sourcePosition[1] + sourceView.height / 2)
                        ).toFloat()
                )

                // Scales to the slot's size; a 200 px slot and a 100 px option give scale 2.
                val scaleXAnimator = ObjectAnimator.ofFloat(
                    animationView,
                    View.SCALE_X,
                    target.view.width.toFloat() / sourceView.width
                )
                val scaleYAnimator = ObjectAnimator.ofFloat(
                    animationView,
                    View.SCALE_Y,
                    target.view.height.toFloat() / sourceView.height
                )
                val animatorSet = AnimatorSet().apply {
                    this.interpolator = AnimInterpolators.moveInterpolator
                    this.duration = 900L
                    this.playTogether(xAnimator, yAnimator, scaleXAnimator, scaleYAnimator)
                }
                animatorSet.start()
                // Hides the real option so only the flying copy is visible.
                sourceView.setGone()

                // animationView 在目标位置后，定时结束任务
                postDelayed(
                    {
                        flAnimViews.removeView(animationView)
                        flAnimViews.removeView(animationRippleView)
                        animEndCallback()
                    },
                    animatorSet.duration
                )

                // 播放一遍水坑动画
                val rippleXAnimator = ObjectAnimator.ofFloat(
                    animationRippleView,
                    View.TRANSLATION_X,
                    (
                        targetPosition[0] + target.view.width / 2 -
                            (sourcePosition[0] + sourceView.width / 2)
                        ).toFloat()
                )
                val rippleYAnimator = ObjectAnimator.ofFloat(
                    animationRippleView,
                    View.TRANSLATION_Y,
                    (
                        targetPosition[1] + target.view.height / 2 -
                            (sourcePosition[1] + sourceView.height / 2)
                        ).toFloat()
                )
                val rippleAnimatorSet = AnimatorSet().apply {
                    this.interpolator = AnimInterpolators.moveInterpolator
                    this.duration = 900L
                    this.playTogether(rippleXAnimator, rippleYAnimator)
                }
                rippleAnimatorSet.start()
                animationRippleView.playAnimation()
            }
        }
    }

    private fun getSegmentIndicatorRes(segmentIndex: Int): Int {
        return when (segmentIndex) {
            0 -> R.drawable.ef_question_ic_segment_first
            1 -> R.drawable.ef_question_ic_segment_second
            2 -> R.drawable.ef_question_ic_segment_third
            else -> R.drawable.ef_question_ic_segment_first
        }
    }

    // Clears counters, gating and the exercise clock for a new segment, and removes old option and
    // animation views.
    private fun reset() {
        answerCount = 0
        wrongClickCount = 0
        selectedRightAnswerCount = 0
        questionStarted = false

        optionViews.clear()

        exerciseTime = 0L

        llOptionsArea.removeAllViews()
        flAnimViews.removeAllViews()
    }

    @SuppressLint("CheckResult")
    private fun submitResult(playAgain: Boolean) {
        llOptionsArea.setInvisible()

        // Zero wrong taps give 3 stars, one to three give 2, four or more give 1; for example 2
        // wrong taps score 2 stars.
        val starNum = when {
            wrongClickCount == 0 -> 3
            wrongClickCount <= 3 -> 2
            else -> 1
        }

        host.setQuestionFinished(step * 2, true)

        // 总用时
        val times = System.currentTimeMillis() - showTime

        // 答题耗时
        val exerciseTimeLength = System.currentTimeMillis() - exerciseTime

        submitDispose = QuestionSubmitImpl()
            .submit(
                model = commonPageModel,
                legoInteractionModel = interactionModel,
                score = starNum,
                quizType = Pair(QuizType.ErrorNum, wrongClickCount),
                quizDetailTypeString = questionId,
                subType = 1,
                duration = exerciseTimeLength
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<Pb_EfApiClassV2QuizSubmit.ClassV2QuizSubmitResponse> {
                PrekThreadUtils.runOnMainThread {
                    SoundPlayer.playRawResource(
                        QuestionAudioPicker.getAudioRes(
                            starNum,
                            1003
                        )
                    )

                    QuestionSubmitImpl().uploadImageFillingImage(
                        commonPageModel = commonPageModel,
                        legoInteractionModel = interactionModel,
                        view = questionView,
                        star = starNum,
                        segmentIndex = step,
                        errorCount = wrongClickCount,
                        id = questionId ?: "",
                        duration = exerciseTimeLength,
                    )

                    // Closing the result panel moves the host on to the recording view for this
                    // step and resets the container.
                    interactionContainer.showResultPanel(
                        star = starNum,
                        balance = it?.data?.guaguaguoNum ?: 0,
                        earned = it?.data?.getGuaguaguoNum ?: 0,
                        consecutiveRight = false,
                        isMax = it?.data?.isMax ?: false,
                        hasValidLesson =
                            it?.data?.motUserStatus == 1
                    ) {
                        host.enterOpenRecordView(step, playAgain, false)
                        interactionContainer.reset()
                    }

                    // 上报
                    ExerciseTracker.reportExerciseResult(
                        resourceText = resourceText,
                        errorNum = wrongClickCount,
                        stars = starNum,
                        fruits = starNum,
                        exerciseTime = times,
                        exerciseTimeReal = exerciseTimeLength,
                        readClickNum = readClickNum,
                        pageName = if (liveGame) "live_exercise" else null,
                        json = interactionContainer.extraData?.put(
                            "fillin_question_rank",
                            (step * 2 + 1)
                        )?.put("fillin_question_num", 6),
                        questionId = questionId,
                        eventName = "exercise_result_split"
                    )
                }
            }, Consumer<Throwable> {
                // On failure, taps are enabled again, an error toast is shown, and
                // showQuestionAnalysisOtherwiseClose is called with the star score already worked
                // out.
                setEnabled(true)
                ToastUtils.showToast(R.string.ef_question_submit_result_error)
                showQuestionAnalysisOtherwiseClose(starNum)
                LogDelegator.d("QuestionView", "image filling click question quiz submit error")
            })
    }

    override fun questionNode(): Boolean {
        return true
    }
}
