/*
 * Runs one pinyin tracing exercise, from loading the letter to submitting the result. render loads
 * the letter's resources and plays its intro audio. When that audio ends, it builds the tracing
 * layers and starts DrawingLetterView. From then on, DrawingLetterView reports through
 * DrawCallback, which places arrow hints, the pen markers and the per-stroke success animation.
 * When the whole letter is finished, the tracing layers are hidden, the finished image and a
 * letter-specific Lottie are shown, and then submitResult sends stars derived from failedTimes and
 * opens the result panel. State shared across these steps is letter, failedTimes,
 * isContentInitialized and the base class's exerciseTime, so render must run before any drawing
 * callback.
 */
package com.dallaren.android.ef.question.topiccopy.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.bytedance.ef.ef_api_class_v2_quiz_submit.proto.Pb_EfApiClassV2QuizSubmit
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.ef.b.lego.LegoInteractionModel
import com.dallaren.android.ef.question.QuestionView
import com.dallaren.android.ef.question.R
import com.dallaren.android.ef.question.api.CommonPageModel
import com.dallaren.android.ef.question.api.InteractionContainer
import com.dallaren.android.ef.question.audio.QuestionAudioPicker
import com.dallaren.android.ef.question.event.ExerciseTracker
import com.dallaren.android.ef.question.network.QuestionSubmitImpl
import com.dallaren.android.ef.question.network.QuizType
import com.dallaren.android.ef.question.topiccopy.model.LetterKeyItemData
import com.dallaren.android.ef.question.topiccopy.utils.LetterResourceLoader
import com.dallaren.android.ef.question.topiccopy.utils.TopicAnimationHelper
import com.dallaren.android.ef.question.topiccopy.utils.ViewPositioner
import com.dallaren.android.ef.ui.ToastUtils
import com.dallaren.android.ef.ui.format.dpToPx
import com.dallaren.android.ef.ui.format.toPx
import com.dallaren.android.mediaplayer.audio.AudioPlayer
import com.dallaren.android.threadpool.PrekThreadUtils.runOnMainThread
import com.dallaren.android.threadpool.PrekThreadUtils.scheduleOnMain
import com.dallaren.android.ui.lottie.PrekLottieAnimationView
import com.dallaren.android.ui.sound.SoundPlayer
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setInvisible
import com.dallaren.android.ui.view.setVisible
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Description: 子题目 - 拼音跟写逻辑
 *
 */
class PinyinCopyView(activity: FragmentActivity) : QuestionView(activity) {


    private val quickTest = AppConfigDelegate.isUseBoe() && false
    /**
     * Tracing surface. It is added to innerContainer and gets its listeners only after the intro
     * audio ends, so it draws nothing before that.
     */
    val drawingView: DrawingLetterView = DrawingLetterView(context)
    /**
     * Holds every tracing layer in a fixed 300dp square centred in this view. Children stack in
     * the order they are added, so the last one added draws on top.
     */
    private val innerContainer = FrameLayout(context)
    var backgroundView = ImageView(context)
    /**
     * Marker that follows the finger during drawing, positioned through moveView with the fixed
     * toPx(-5) offset used at every call site.
     */
    var penFollowLottie = FollowFingerView(context)
    var penEndImage = LittleImageView(context)
    var strokeSuccessLottie = PrekLottieAnimationView(context)
    var succDrawImage = ImageView(context)
    var innerArrowContainer = FrameLayout(context)
    /**
     * Filled in when the tracing content is built. Before that it stays null, so hint pointers
     * created in onPointAnimate would show no image.
     */
    var arrowDrawable: Drawable? = null
    /**
     * Copy of the failure count last reported by onProgressChanged. It decides the star level and
     * feeds the exercise tracker.
     */
    var failedTimes = 0
    var classId: String? = null
    /**
     * Recreated on every showSuccessLottie call and added to this view itself, not to
     * innerContainer, so it can overflow the 300dp square.
     */
    private lateinit var successLottie: PrekLottieAnimationView
    /**
     * Set after the tracing layers are built, so a repeated audio Ended event cannot add the same
     * children a second time.
     */
    private var isContentInitialized = false
    private var letter: String? = null

    init {
        // Only the container and the background exist at construction. The remaining layers wait
        // for the intro audio in render.
        initView()
    }

    override fun layoutRes(): Int {
        return R.layout.ef_question_layout_pinyin_copy_view
    }

    private fun initBackgroundView() {
        // Added first so that it sits below every layer added later by initContentView.
        innerContainer.addView(backgroundView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    private fun initView() {
        initInnerContainer()
        initBackgroundView()
    }

    private fun initContentView() {
        // Stacking order from bottom to top: drawing surface, hint arrows, pen end marker, finger
        // marker, stroke success animation, and the finished image last so it covers everything.
        innerContainer.addView(drawingView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        innerContainer.addView(innerArrowContainer, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        innerContainer.addView(
            penEndImage, FrameLayout.LayoutParams(
                resources.getDimensionPixelSize(R.dimen.size_44_dp),
                resources.getDimensionPixelSize(R.dimen.size_44_dp)
            )
        )
        innerContainer.addView(
            penFollowLottie, FrameLayout.LayoutParams(
                resources.getDimensionPixelSize(R.dimen.size_82_dp),
                resources.getDimensionPixelSize(R.dimen.size_75_dp)
            )
        )
        innerContainer.addView(
            strokeSuccessLottie, FrameLayout.LayoutParams(
                resources.getDimensionPixelSize(R.dimen.size_82_dp),
                resources.getDimensionPixelSize(R.dimen.size_75_dp)
            )
        )
        // Stays hidden until the whole letter is finished, when onProgressChanged reveals it.
        succDrawImage.visibility = View.GONE
        innerContainer.addView(succDrawImage, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    }

    private fun initInnerContainer() {
        val params = FrameLayout.LayoutParams(
            dpToPx(300f),
            dpToPx(300f)
        )
        params.gravity = Gravity.CENTER
        // The container keeps its 300dp size no matter how large this view is, because of the
        // explicit size and centre gravity.
        addView(innerContainer, params)
    }

    override fun pauseInteraction() {
        super.pauseInteraction()
        // Stops every sound effect when the interaction is paused, on top of the base class's
        // pause handling.
        SoundPlayer.releaseAll()
    }

    private fun initViewListener() {
        // Each finger move repositions the following marker. Without this listener the marker
        // would stay at its last placed position.
        drawingView.onFollowFingerListener = (object : DrawingLetterView.FollowFingerListener {
            override  fun onFingerMoved(x: Float, y: Float) {
                penFollowLottie.moveView(x, y, toPx(-5))
            }
        })
        // Progress, hint and pen events from the drawing surface all go to one DrawCallback
        // instance, which keeps firstStroke across strokes.
        drawingView.onDrawListener = DrawCallback()
    }

    override fun render(
        commonModel: CommonPageModel,
        interactionModel: LegoInteractionModel,
        interactionScene: InteractionContainer,
        showTime: Long,
        totalRecordNum: Int,
        rank: Int,
        moduleInfo: Pb_EfApiCommon.ClassV1ModuleInfo?
    ) {
        super.render(
            commonModel,
            interactionModel,
            interactionScene,
            showTime,
            totalRecordNum,
            rank,
            moduleInfo
        )
        // The letter text comes from the interaction content and is also used later as the success
        // animation's zip name and cache key.
        val resourceText = if (quickTest) "a" else interactionModel.data?.content
        // Missing or empty content closes the question at once, before any resources load.
        if (resourceText.isNullOrEmpty()) {
            close()
            return
        }
        letter = resourceText
        // A null result means the letter has no resources. The else branch then schedules a close
        // and shows a toast.
        val letterKeyData = LetterResourceLoader.getLetterKeyData(context, resourceText)
        if (letterKeyData != null) {
            backgroundView.setImageDrawable(letterKeyData.materialData?.contentDrawable)
            val pinyinPosition = findViewById<ImageView>(R.id.ivLinePosition)
            pinyinPosition.setImageDrawable(letterKeyData.materialData?.linePositionDrawable)
            // The tracing content is built only from this Ended callback, so drawing becomes
            // possible only after the intro audio finishes playing.
            audioPlayer.setStatusListener(object : AudioPlayer.PlayerStatusListener {
                override fun onPlayerStatusChanged(id: String, playerState: AudioPlayer.PlayerState) {
                    if (playerState == AudioPlayer.PlayerState.Ended) {
                        if (isContentInitialized) {
                            return
                        }
                        // The exercise start time is recorded only once. submitResult measures the
                        // submitted duration from this moment.
                        if (exerciseTime == 0L) {
                            exerciseTime = System.currentTimeMillis()
                        }
                        // Order matters here: layers are added before data is set, and listeners
                        // are attached before startDraw so that no drawing event is missed.
                        initContentView()
                        drawingView.setData(letterKeyData)
                        penEndImage.setImageDrawable(letterKeyData.materialData?.penEndDrawable)
                        succDrawImage.setImageDrawable(letterKeyData.materialData?.succDrawDrawable)
                        arrowDrawable = letterKeyData.materialData?.arrowDrawable
                        penFollowLottie.setImageAssetsFolder("pinyin_copy/panda/images")
                        penFollowLottie.setAnimation("pinyin_copy/panda/data.json")
                        initViewListener()
                        drawingView.startDraw()
                        isContentInitialized = true
                    }
                }

            })
            if (quickTest) {
                audioPlayer.play(
                    "v0j02p4e8381rth2mtkpydwm5d5o058y",
                    "v0j02p4e8381rth2mtkpydwm5d5o058y"
                )
            } else {
                // When the model has no audio, nothing is played here, so this Ended callback has
                // nothing to trigger it.
                interactionModel.data?.audio?.let { audio ->
                    audioPlayer.play(audio.vid, audio.vid)
                }
            }
        } else {
            // The close is posted to the main thread instead of being called directly, so render
            // finishes and returns before the view closes.
            AndroidSchedulers.mainThread().scheduleDirect {
                close()
            }
            if (context is Activity) {
                ToastUtils.showToastGlobally(context, "初始化字母失败")
            }
            return
        }
    }

    /**
     * Reports the raw content text, even when render has closed the question because that text was
     * empty.
     */
    override fun resourceText(): String? {
        return interactionModel.data?.content
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // While the view is disabled it takes every touch for itself, so the drawing surface gets
        // no input during the success sequence in onPenPositionUpdate.
        return if (isEnabled) super.onInterceptTouchEvent(ev) else true
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears the shared helper's animators when the view leaves the window, so they do not
        // keep running afterwards.
        TopicAnimationHelper.clearAnimators()
    }
    fun showStrokeSuccessLottie() {
        // Scale is reset before each replay because the same view is reused for every successful
        // stroke.
        strokeSuccessLottie.scaleX = 1f
        strokeSuccessLottie.scaleY = 1f
        strokeSuccessLottie.setVisible()
        strokeSuccessLottie.setImageAssetsFolder("pinyin_copy/stroke_success/images")
        strokeSuccessLottie.setAnimation("pinyin_copy/stroke_success/data.json")
        strokeSuccessLottie.playAnimation()
        // The scale and fade starts 1500 ms after the Lottie begins. fillAfter keeps its end state
        // showing until the next call restarts it.
        val scaleFadeAnimation = TopicAnimationHelper.createScaleFadeAnimation()
        scaleFadeAnimation.startOffset = 1500
        scaleFadeAnimation.fillAfter = true
        strokeSuccessLottie.startAnimation(scaleFadeAnimation)
        playAudioIfResumed(R.raw.ef_question_audio_pinyin_copy_stroke_success)
    }

    /**
     * Plays the finished-letter animation and runs block when it ends. If the view is closed or
     * the zip cannot be opened, the method returns before the listener is added, so block is not
     * run.
     */
    fun showSuccessLottie(block: () -> Unit) {
        if (context == null || isClosed) return
        playAudioIfResumed(R.raw.ef_question_audio_pinyin_copy_success)

        // The drawn result image is hidden, but it keeps its layout space while the letter
        // animation plays over it.
        succDrawImage.setInvisible()
        successLottie = PrekLottieAnimationView(context)
        var params =
            FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        successLottie.scaleType = ImageView.ScaleType.CENTER_CROP
        params.gravity = Gravity.CENTER
        addView(successLottie, params)
        letter?.let {
            val zipInputStream = LetterResourceLoader.openZipResource(it) ?: return
            // block runs once at animation end, and the listeners are then removed. If the view
            // closed meanwhile, block is skipped.
            successLottie.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    if (!isClosed) {
                        block()
                        successLottie.removeAllAnimatorListeners()
                    }
                }
            })
            // The composition is loaded from the letter's zip under the key facsimile_ plus the
            // letter, and playback starts only once loading succeeds.
            LottieCompositionFactory.fromZipStream(
                zipInputStream,
                "facsimile_$letter"
            ).addListener(object : LottieListener<LottieComposition> {
                override fun onResult(composition: LottieComposition) {
                    successLottie.setComposition(composition)
                    successLottie.playAnimation()
                }
            })
        }

    }

    @SuppressLint("CheckResult")
    fun submitResult(strokeCount: Int, star: Int, errorCount: Int) {
        val costTime = System.currentTimeMillis()
        // Duration runs from exerciseTime, set when the intro audio ended, while costTime minus
        // showTime below runs from when the question was shown.
        val duration = costTime - exerciseTime
        submit(star, errorCount, null, duration)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                runOnMainThread {
                    // A three-star answer with an existing streak plays the consecutive-right
                    // audio for the next count. For example, rank 2 picks the audio for 3. Every
                    // other case plays audio by star level.
                    when {
                        star == 3 && interactionContainer.rank > 0 -> {
                            playAudioIfResumed(QuestionAudioPicker.getConsecutiveRightAudio(interactionContainer.rank + 1))
                        }
                        else -> {
                            playAudioIfResumed(QuestionAudioPicker.getStarLevelAudio(star))
                        }
                    }
                    // Missing response data falls back to 0 and false. hasValidLesson is true only
                    // when motUserStatus equals 1.
                    showMotiveAnimationView(star,
                        response.data?.guaguaguoNum ?: 0,
                        response.data?.getGuaguaguoNum ?: 0,
                        response.data?.isMax ?: false,
                        response.data?.motUserStatus == 1
                    )
                    devTrackSubmitResult(true)
                }
            }, {
                // On a submit error the question closes without showing the result panel.
                ToastUtils.showToast(R.string.ef_question_submit_result_error)
                close()
                devTrackSubmitResult(false)
            })
        // The click count is failedTimes plus the drawn path count. Star is passed twice, and an
        // absent letter becomes an empty string.
        ExerciseTracker.reportExerciseClick(failedTimes + strokeCount, failedTimes, star, star, readClickNum, costTime - showTime, duration,  letter.orEmpty(),  interactionContainer.extraData)
        devTrackSubmitData()
    }

    private fun submit(
        star: Int,
        errorCount: Int,
        image: String?,
        duration: Long
    ): Observable<Pb_EfApiClassV2QuizSubmit.ClassV2QuizSubmitResponse> {
        // No image is sent. The error count goes as a QuizType.ErrorNum pair next to the star
        // level.
        return QuestionSubmitImpl().submit(
            commonPageModel,
            interactionModel,
            star,
            Pair(QuizType.ErrorNum, errorCount),
            vid = image,
            duration = duration
        )
    }

    fun showMotiveAnimationView(
        star: Int,
        balance: Int,
        pointEarned: Int,
        isMax: Boolean,
        hasValidLesson: Boolean
    ) {
        // Runs on the main thread. The third-from-last flag marks a full score, and when the panel
        // is done the analysis is shown or the question closes for that star level.
        runOnMainThread {
            interactionContainer.showResultPanel(
                star, balance, pointEarned,
                star == 3, isMax,
                hasValidLesson
            ) {
                this@PinyinCopyView.showQuestionAnalysisOtherwiseClose(star)
            }
        }
    }

    /**
     * Turns drawing events into view updates. firstStroke decides whether the guide audio plays on
     * the next automatic demonstration.
     */
    inner class DrawCallback : DrawingLetterView.DrawListener {
        private var firstStroke = true
        override fun onDrawStart() {
        }

        override fun onDrawEnd() {
        }

        /**
         * Disables the drawing surface while a guide transition plays, and re-enables it in
         * afterStroke once the transition completes. Only the first demonstration adds the guide
         * start and end audio.
         */
        override fun onAutoPlayStart() {
            val afterStroke: Runnable
            if (firstStroke) {
                afterStroke = Runnable {
                    playAudioIfResumed(R.raw.ef_question_audio_pinyin_copy_stroke_guide_end)
                    this@PinyinCopyView.drawingView.isEnabled = true
                }
            } else {
                afterStroke = Runnable {
                    this@PinyinCopyView.drawingView.isEnabled = true
                }
            }
            drawingView.isEnabled = false
            TopicAnimationHelper.startTransition(
                innerArrowContainer,
                penFollowLottie,
                penEndImage,
                afterStroke
            )
            if (firstStroke) {
                playAudioIfResumed(R.raw.ef_question_audio_pinyin_copy_stroke_guide_start)
            }
            firstStroke = false
        }

        override fun onHintMatched(data: LetterKeyItemData) {
            // Hint positions are 1-based. For example, position 1 hides arrow child 0, and
            // positions outside the existing children are ignored.
            val index: Int = data.position - 1
            if (index < innerArrowContainer.childCount && index > -1) {
                innerArrowContainer.getChildAt(index)?.setVisibility(View.INVISIBLE)
            }
        }

        override fun onPointAnimate(data: LetterKeyItemData) {
            // Position 1 starts a new hint sequence, so arrows left from the previous sequence are
            // removed first.
            if (data.position == 1) {
                onSingleHint()
            }
            val pointer = LittleImageView(context)
            pointer.setImageDrawable(this@PinyinCopyView.arrowDrawable)
            innerArrowContainer.addView(
                pointer, FrameLayout.LayoutParams(
                    resources.getDimensionPixelSize(R.dimen.size_24_dp),
                    resources.getDimensionPixelSize(R.dimen.size_24_dp)
                )
            )
            // The pointer is measured at exactly 24dp before placement, so its size is known when
            // showViewInPointer positions it.
            pointer.measure(
                View.MeasureSpec.makeMeasureSpec(
                    resources.getDimensionPixelSize(R.dimen.size_24_dp),
                    View.MeasureSpec.EXACTLY
                ),
                View.MeasureSpec.makeMeasureSpec(
                    resources.getDimensionPixelSize(R.dimen.size_24_dp),
                    View.MeasureSpec.EXACTLY
                )
            )
            pointer.showViewInPointer(data.widthX, data.heightY, data.rotate)
            // Each arrow is created hidden.
            pointer.visibility = View.INVISIBLE
        }

        override fun onSingleHint() {
            // Removes every arrow pointer from the hint container.
            innerArrowContainer.removeAllViews()
        }

        override fun onProgressChanged(finished: Boolean, failedTimes: Int) {
            // The outer count is overwritten with each report, so it always holds the latest total
            // from the drawing surface.
            this@PinyinCopyView.failedTimes = failedTimes
            if (finished) {
                // Finished letter: the stroke animation plays, after 2000 ms the tracing layers
                // are hidden and the finished image shown, and 500 ms later the letter animation
                // starts. Submission waits for that animation to end.
                showStrokeSuccessLottie()
                scheduleOnMain(PinyinCopyView.STROKE_SUCCESS_ANIMATION_DURATION) {
                    drawingView.visibility = View.INVISIBLE
                    innerArrowContainer.visibility = View.INVISIBLE
                    penFollowLottie.visibility = View.INVISIBLE
                    penEndImage.visibility = View.INVISIBLE
                    backgroundView.visibility = View.INVISIBLE
                    // The stroke count is read at the 2000 ms mark, from the paths the drawing
                    // surface holds at that moment.
                    val strokeCount = drawingView.drawPaths.size
                    succDrawImage.setVisible()
                    this@PinyinCopyView.postDelayed({
                        showSuccessLottie {
                            // Star level from failures: 0 or 1 gives 3, 2 or 3 gives 2, and 4 or
                            // more gives 1. For example, failedTimes 3 scores 2 stars.
                            val star = if (this@PinyinCopyView.failedTimes > 1) if (this@PinyinCopyView.failedTimes <= 3) 2 else 1 else 3
                            submitResult(strokeCount, star, this@PinyinCopyView.failedTimes)
                        }
                    }, 500)
                }
            } else {
                // An unfinished report hides the finished image.
                succDrawImage.visibility = View.GONE
            }
        }

        override fun onPenPositionUpdate(
            resultSuccess: Boolean, resultUpdate: Boolean, hintComplete: Boolean,
            penPositionX: Float, penPositionY: Float,
            pointerX: Float, pointerY: Float,
        ) {
            // Three cases: a failed stroke result, a successful stroke result, or a plain position
            // update without a result.
            if (resultUpdate) {
                if (!resultSuccess) {
                    // 手写失败笔画完成之后，更新笔尖和填充笔尖的位置以及显示
                    penEndImage.visibility = View.INVISIBLE
                    penFollowLottie.visibility = View.INVISIBLE
                    ViewPositioner.placeCentered(strokeSuccessLottie, pointerX, pointerY, 0)
                    penFollowLottie.moveView(penPositionX, penPositionY, toPx(-5))
                    penEndImage.showViewInPointer(pointerX, pointerY, 0.0)
                    if (hintComplete) {
                        // 手写结束，才会播放错误音效
                        playAudioIfResumed(R.raw.ef_question_audio_pinyin_copy_wrong_stroke)
                    }
                } else {
                    // Successful stroke: touches are blocked, the success animation plays, the
                    // finger marker moves after 1700 ms, and after 250 ms more the guide
                    // demonstration replays and touches are re-enabled.
                    this@PinyinCopyView.isEnabled = false
                    penFollowLottie.setGone()
                    showStrokeSuccessLottie()
                    val handler =
                        this@PinyinCopyView.handler
                    handler?.postDelayed({
                        penFollowLottie.visibility =
                            View.INVISIBLE
                        penFollowLottie.moveView(
                            penPositionX,
                            penPositionY,
                            toPx(-5)
                        )
                        this@PinyinCopyView.handler?.postDelayed({
                            onAutoPlayStart()
                            this@PinyinCopyView.isEnabled = true
                        }, 250L)
                    }, 1700L)
                    // The success animation is moved to the pointer only after its 2000 ms run, so
                    // the stroke that just played is not moved mid-animation.
                    scheduleOnMain(STROKE_SUCCESS_ANIMATION_DURATION) {
                        ViewPositioner.placeCentered(strokeSuccessLottie, pointerX, pointerY, 0)
                    }
                    penEndImage.visibility = View.INVISIBLE
                    penEndImage.showViewInPointer(pointerX, pointerY, 0.0)
                    // Set right away, before the delayed onAutoPlayStart call, so that
                    // demonstration plays the guide audio again.
                    firstStroke = true
                }
            } else {
                // Without a result, both pen markers are hidden entirely and only repositioned for
                // later use.
                penFollowLottie.visibility = View.GONE
                penEndImage.visibility = View.GONE
                penFollowLottie.moveView(penPositionX, penPositionY, toPx(-5))
                penEndImage.showViewInPointer(pointerX, pointerY, 0.0)
            }
        }
    }

    companion object {
        /**
         * Delay used both to hide the tracing layers after the last stroke and to move the stroke
         * success animation after a correct stroke.
         */
        private const val STROKE_SUCCESS_ANIMATION_DURATION = 2000L
        private const val TAG = "TopicCopyView"
    }
}
