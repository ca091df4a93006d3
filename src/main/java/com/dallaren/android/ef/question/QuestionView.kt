/*
 * A base Android view for one question page: subclasses supply the layout inflated at
 * construction, and the view observes the activity lifecycle so audio is released on destroy.
 * render must run before close, resourceText or any tracking call, because those read the lateinit
 * models it assigns. After an answer, showQuestionAnalysisOtherwiseClose either plays explanation
 * audio over an analysis overlay, closing when playback ends or skip is pressed, or closes
 * straight away. pauseInteraction records which of the two players was interrupted so
 * resumeInteraction can restore it, and a close requested while paused is deferred until resume.
 */
package com.dallaren.android.ef.question

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon.ClassV1ModuleInfo
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.ef.b.lego.LegoInteractionModel
import com.dallaren.android.ef.media.impl.audio.EfAudioPlayer
import com.dallaren.android.ef.question.api.CommonPageModel
import com.dallaren.android.ef.question.api.InteractionContainer
import com.dallaren.android.ef.question.api.PageView
import com.dallaren.android.ef.question.event.ExerciseTracker
import com.dallaren.android.ef.question.event.LiveQuestionEventTrackImpl
import com.dallaren.android.ef.question.network.QuestionSubmitImpl
import com.dallaren.android.ef.question.widget.QuestionAnalysisView
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.threadpool.PrekThreadUtils as ThreadUtils
import com.dallaren.android.ui.sound.SoundPlayer

/**
 * The only constructor takes an activity, so lint's check for the standard view constructors is
 * suppressed.
 */
@SuppressLint("ViewConstructor")
abstract class QuestionView constructor(
    val activity: FragmentActivity,
) : FrameLayout(activity), DefaultLifecycleObserver, PageView {

    /**
     * This is called from init before subclass property initialisers run, so implementations must
     * not read subclass fields.
     */
    @LayoutRes
    abstract fun layoutRes(): Int

    companion object {
        const val TAG = "QuestionView"
    }

    /**
     * This holds System.currentTimeMillis() from render and stays 0 before render.
     */
    var showTime = 0L  //例题展示时间

    /**
     * These three are assigned only in render, and reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var commonPageModel: CommonPageModel
    lateinit var interactionModel: LegoInteractionModel
    lateinit var interactionContainer: InteractionContainer
    /**
     * This stays null until the first analysis animation and is reused after that;
     * AudioStatusListener reads it to fade out when audio ends.
     */
    internal var questionAnalysisView: QuestionAnalysisView? = null

    /**
     * The player is built on first access, so a stop in close or onDestroy creates it if nothing
     * has played yet.
     */
    val audioPlayer by lazy {
        EfAudioPlayer(activity, AppConfigDelegate.isUseBoe)
    }

    var taskIndex = 0
    var taskCount = 1

    var classModuleInfo: ClassV1ModuleInfo? = null
    var exerciseTime = 0L

    /**
     * pauseInteraction sets these to remember which player it interrupted, and a single pause sets
     * at most one of them.
     */
    var needReplayAudio = false
    var needReplayPoolAudio = false
    var isPaused = false
    var isClosed = false
    /**
     * This marks a close that arrived while paused, which resumeInteraction then retries.
     */
    private var interactionEnd = false
    var liveGame = false //是否是直播二阶段页面
    var readClickNum = 0

    init {
        inflate(activity, layoutRes(), this)
        activity.lifecycle.addObserver(this)

        // The voice score config is requested only when none is cached yet.
        if (VoiceScoreConfigManager.getVoiceScoreConfig() == null) {
            VoiceScoreConfigManager.requestVoiceScoreConfig()
        }
    }

    /**
     * This stores the models and the task position, then sends show tracking unless questionNode
     * returns true.
     */
    override fun render(
        pageModel: CommonPageModel,
        questionModel: LegoInteractionModel,
        container: InteractionContainer,
        exerciseTime: Long,
        taskIndex: Int,
        taskCount: Int,
        classModuleInfo: ClassV1ModuleInfo?,
    ) {
        commonPageModel = pageModel
        interactionModel = questionModel
        interactionContainer = container
        this.classModuleInfo = classModuleInfo
        this.taskIndex = taskIndex
        this.taskCount = taskCount
        this.classModuleInfo = classModuleInfo
        // Module type 11 sends show tracking to the live tracker and skips the explanation
        // overlay.
        liveGame = pageModel.moduleType == 11
        showTime = System.currentTimeMillis()

        if (!questionNode()) {
            ExerciseTracker.instance.setLiveGameState(
                liveGame,
                questionModel.data?.questionId ?: 0,
                questionModel.componentCode,
                taskIndex,
                taskCount,
            )

            if (liveGame) {
                LiveQuestionEventTrackImpl.exerciseShow(
                    resourceText(),
                    questionModel.data?.questionId,
                    questionModel.componentCode,
                    taskIndex
                )
            } else {
                // On this path a null resource text is sent as an empty string, while the live
                // path passes the null through.
                ExerciseTracker.instance.reportExerciseShow(
                    container.extraData,
                    resourceText() ?: "",
                    getQuestionIdString()
                )
            }
        }
    }

    /**
     * Subclasses override this; the default null is sent to show tracking.
     */
    open fun getQuestionIdString(): String? = null

    open fun resourceText(): String? = interactionModel.data?.question?.text

    /**
     * The overlay appears only when liveGame is false, showExplain returns true, the explanation
     * vid is non-empty and star equals 1. For example, star 0 or an empty vid falls through to
     * close() at once.
     */
    fun showQuestionAnalysisOtherwiseClose(star: Int) {
        if (!liveGame && showExplain()) {
            val vid = interactionModel.data?.explain?.audio?.vid

            if (!vid.isNullOrEmpty() && star == 1) { //启用音频播放
                // While disabled, dispatchTouchEvent swallows every touch, so the view is enabled
                // here to let the skip button and overlay receive clicks.
                setEnabled(true)

                //启动动画 保证动画播完再关
                animateQuestionAnalysis {
                    // This runs only when skip is pressed, stopping playback before the overlay
                    // fades.
                    audioPlayer.stop()
                    audioPlayer.release()
                }

                //启动音频播放
                audioPlayer.setStatusListener(AudioStatusListener(this))
                interactionModel.data?.explain?.audio?.vid?.let {
                    // Playback starts 500 ms later from a Runnable posted to this view.
                    postDelayed(PlayVidRunnable(it, this), 500L)
                }
                // Returning here skips the immediate close below; closing happens after audio ends
                // or skip is pressed.
                return
            }
        }
        close()
    }

    private fun animateQuestionAnalysis(onForceStopAudio: () -> Unit) {
        interactionContainer.reset()

        // The overlay is created and added as a full-size child only once, then shown again on
        // later calls.
        if (questionAnalysisView == null) {
            questionAnalysisView = QuestionAnalysisView(context).apply {
                setOnClickListener {
                    interactionContainer.showQuickView()
                }
            }
            addView(questionAnalysisView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        questionAnalysisView?.let {
            it.show()
            // Skip stops the audio first, then closes only after the fade-out finishes.
            it.setSkipButtonClickListener {
                onForceStopAudio.invoke()
                it.disappear {
                    close()
                }
            }
        }
    }

    /**
     * Subclasses can return false so that showQuestionAnalysisOtherwiseClose always closes
     * immediately.
     */
    open fun showExplain() = true

    open fun showQuickView() {
        interactionContainer.showQuickView()
    }

    override fun onBackPressed(): Boolean = false

    /**
     * While paused, this only records the request for resumeInteraction. Otherwise it tracks the
     * close, closes the container, stops and releases audio and stops observing the lifecycle.
     */
    open fun close() {
        if (isPaused) {
            interactionEnd = true
            LogDelegator.d(TAG, "questionView close return because isPaused")
            return
        }

        ExerciseTracker.instance.trackLessonCloseQuestion(commonPageModel, interactionModel)
        interactionContainer.closeContainer(false)
        audioPlayer.stop()
        audioPlayer.release()
        activity.lifecycle.removeObserver(this)
        isClosed = true
    }

    override fun quit() {
    }

    override fun onShow() {

    }

    /**
     * A sound requested while paused is dropped rather than queued.
     */
    fun playAudioIfResumed(rawId: Int) {
        if (!isPaused) {
            SoundPlayer.instance.playRawResource(rawId)
        }
    }

    override fun onContainerDismiss() {

    }

    /**
     * This releases audio even when close never ran, for example when the activity is destroyed
     * mid-question.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        activity.lifecycle.removeObserver(this)
        audioPlayer.stop()
        audioPlayer.release()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Returning true consumes the touch, so no child sees any event while the view is
        // disabled.
        if (!isEnabled) {
            return true
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Once the audio player is found playing, the pool check is skipped; only when it is idle is
     * SoundPlayer checked and paused. If needReplayAudio is already true from an earlier pause,
     * neither player is checked again.
     */
    override fun pauseInteraction() {
        isPaused = true
        if (!needReplayAudio) {
            if (audioPlayer.isPlaying()) {
                needReplayAudio = true
                audioPlayer.pause()
            } else {
                needReplayAudio = false
            }
        }

        if (!needReplayAudio && !needReplayPoolAudio) {
            val mediaPlayer = SoundPlayer.instance.player
            if (mediaPlayer?.isPlaying == true) {
                needReplayPoolAudio = true
                SoundPlayer.instance.pause()
            } else {
                needReplayPoolAudio = false
            }
        }
    }

    override fun resumeInteraction() {
        isPaused = false
        // The audio player takes precedence, and only one of the two recorded players is resumed
        // per call.
        if (needReplayAudio) {
            audioPlayer.resume()
            needReplayAudio = false
        } else if (needReplayPoolAudio) {
            needReplayPoolAudio = false
            SoundPlayer.instance.resume()
        }

        if (interactionEnd) {
            // A close deferred by close() during pause is retried 300 ms after resume.
            ThreadUtils.scheduleOnMain(300L) {
                close()
            }
        }
    }

    fun play(vid: String?) {
        LogDelegator.d(TAG, "play vid $vid")
        // A null vid is ignored; otherwise both players are stopped so that only this vid is
        // heard.
        vid?.let {
            SoundPlayer.instance.stop()
            audioPlayer.stop()
            audioPlayer.play(vid, vid)
        }
    }

    fun devTrackSubmitData() {
        ExerciseTracker.instance.trackLessonFinishQuestion(commonPageModel, interactionModel)
    }

    fun devTrackSubmitResult(success: Boolean, msg: String? = null) {
        ExerciseTracker.instance.trackQuizSubmitResult(
            commonPageModel,
            interactionModel,
            success,
            msg
        )
    }

    /**
     * When this returns true, render skips all show tracking.
     */
    open fun questionNode(): Boolean = false

    /**
     * The question type is derived from the model's componentCode.
     */
    open fun obtainQtype(): Int =
        QuestionSubmitImpl.obtainQtype(interactionModel.componentCode)

    override fun view() = this
}
