/*
 * Replays a child's recorded answers page by page inside an ImageFillingBookView. Each selected
 * page runs playQuestionAndMyRecord, which plays the question audio, then the user's recording
 * alongside a rhythm animation and a playing indicator, and then posts a turn to the next page.
 * Page index 2 is treated as the last page: reaching its end reveals the action container and the
 * re-listen button, and schedules a shake hint on the next-interaction button. render must run
 * before any of this, because it assigns host and sets rendered. Hiding the view cancels pending
 * runnables and stops audio.
 */
package com.dallaren.android.ef.question.fill

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.selrirex.android.store.api.ExPathDelegator
import com.dallaren.android.ef.b.lego.LegoInteractionModel
import com.dallaren.android.ef.b.lego.LegoQuestion
import com.dallaren.android.ef.question.QuestionView
import com.dallaren.android.ef.question.R
import com.dallaren.android.ef.question.fill.anim.ImageAnimator
import com.dallaren.android.ef.question.fill.tracker.EventTracker
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.mediaplayer.audio.AudioPlayer
import com.dallaren.android.ui.lottie.PrekLottieAnimationView
import com.dallaren.android.ui.view.setDelayedClickListener
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setThrottledClickListener
import com.dallaren.android.ui.view.setVisible
import com.dallaren.android.ui.widget.bookpager.PageListener
import kotlin.math.round

class ImageFillingMyWorkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Set by the re-listen button and cleared by render or when a repeat pass reaches the end, so
     * it is true only while a repeat pass is unfinished.
     */
    private var playMyWorkAgain: Boolean = false
    private lateinit var host: ImageFillingCallback
    /**
     * Guards setVisibility, which can be called before render has assigned the lateinit host.
     */
    private var rendered: Boolean = false

    init {
        inflate(context, R.layout.ef_question_layout_image_filling_my_work_view, this)
    }

    fun render(host: ImageFillingCallback,
               legoInteractionModel: LegoInteractionModel,
               startPageIndex: Int,
               questionView: QuestionView? = null,
    ) {
        this.host = host

        findViewById<FrameLayout>(R.id.flReListen).setDelayedClickListener {
            findViewById<ImageFillingBookView>(R.id.bookView).setCurrentItem(0)
            playMyWorkAgain = true
            EventTracker.reportCustomEvent("enter_repeat_listen_detail")
        }

        // Each page selection drives playback, so audio for a page starts only through this
        // listener.
        findViewById<ImageFillingBookView>(R.id.bookView)
            .setOnPageChangeListener(object : PageListener {
                override fun onPageSelected(position: Int) {
                    playQuestionAndMyRecord(legoInteractionModel, position)
                }

                override fun onPageTurn(position: Int, forward: Boolean) {}
            })

        findViewById<ImageFillingBookView>(R.id.bookView)
            .render(
                host,
                data = legoInteractionModel,
                useShowAnimation = true,
                initPageIndex = startPageIndex,
                isOfflineExercise = true
            )

        playMyWorkAgain = false
        rendered = true

        // The listener returns false, so the book view still handles the touch after the quick
        // view is shown.
        findViewById<ImageFillingBookView>(R.id.bookView)
            .setOnTouchListener(QuickViewTouchListener(questionView))
    }

    /**
     * Last page index reported by the book view; the next button compares it with 2 to decide
     * between turning and finishing.
     */
    private var curPageIndex = 0

    fun show(animated: Boolean = false) {
        setVisible()
        findViewById<LinearLayout>(R.id.llActionContainer).setGone()
        findViewById<FrameLayout>(R.id.flReListen).setGone()

        // The pending auto turn is removed and audio stopped first, so a manual tap does not add a
        // second page turn to the scheduled one.
        findViewById<ImageView>(R.id.ivNext).setThrottledClickListener {
            removeCallbacks(nextPageRunnable)
            host.stopAudioPlayer()

            if (curPageIndex == 2) {
                onAllWorksDisplayEnd()
            } else {
                findViewById<ImageFillingBookView>(R.id.bookView).nextPage()
            }
        }

        if (animated) {
            ImageAnimator.playImageShowAnimation(findViewById(R.id.bookView))
        }

        // Parks the playing indicator on its stop frame so it does not show a stale playing state.
        findViewById<PrekLottieAnimationView>(R.id.lavPlaying).setFrame(RECORD_AUDIO_PLAY_STOP_FRAME)
    }

    /**
     * Hiding the view drops the scheduled page turn and shake hint and stops audio, so none of
     * them fire while it is gone.
     */
    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.GONE && rendered) {
            removeCallbacks(nextPageRunnable)
            removeCallbacks(nextShakeRunnable)
            host.stopAudioPlayer()
        }
    }

    /**
     * Reports an unfinished repeat pass; a finished pass has already reported true and cleared the
     * flag in onAllWorksDisplayEnd.
     */
    fun trackStopEvent() {
        if (playMyWorkAgain) {
            EventTracker.reportRepeatListenResult(false)
        }
    }

    private fun onAllWorksDisplayEnd() {
        findViewById<LinearLayout>(R.id.llActionContainer).setVisible()
        findViewById<FrameLayout>(R.id.flReListen).setVisible()

        findViewById<LinearLayout>(R.id.llPlaying).setGone()
        findViewById<PrekLottieAnimationView>(R.id.lavPlaying).setFrame(RECORD_AUDIO_PLAY_STOP_FRAME)
        findViewById<PrekLottieAnimationView>(R.id.lavPlaying).cancelAnimation()
        // Closing cancels the pending shake so it cannot animate a view that is being dismissed.
        findViewById<ImageView>(R.id.ivNextInteraction).setDelayedClickListener {
            host.closeImageFilling()
            removeCallbacks(nextShakeRunnable)
        }

        if (playMyWorkAgain) {
            EventTracker.reportRepeatListenResult(true)
            playMyWorkAgain = false
        }
        // Nudges the user toward the next-interaction button after 3000 ms unless it is tapped or
        // the view is hidden first.
        postDelayed(nextShakeRunnable, 3000)
        EventTracker.reportCustomEvent("mywork_play_result")
    }

    private var nextShakeRunnable = Runnable {
        ImageAnimator.playShakeAnimation(findViewById(R.id.ivNextInteraction))
    }

    /**
     * Replaced on every page; it stays null until the first recording finishes.
     */
    private var nextPageRunnable: Runnable? = null

    @SuppressLint("SetTextI18n")
    private fun playQuestionAndMyRecord(
        legoInteractionModel: LegoInteractionModel,
        curPageIndex: Int
    ) {
        // Drops a turn still pending from the previous page, so a stale runnable cannot skip the
        // page just selected.
        removeCallbacks(nextPageRunnable)
        this.curPageIndex = curPageIndex
        // The question at index 1 supplies both the prompt audio and the id used to look up the
        // recording.
        val questions = legoInteractionModel.questionSegments?.get(curPageIndex)?.data?.questions

        val questionAudio = getAudioQuestionAudio(questions)
        legoInteractionModel.questionSegments?.get(curPageIndex)?.data?.questions?.get(1)?.id?.let { questionId ->
            val userRecordVid = host.getRecord(questionId)
            val duration = host.getRecordDuration(questionId)
            // Duration is in milliseconds and is shown as rounded seconds, for example 2600
            // becomes 2.6 and then 3.
            findViewById<TextView>(R.id.tvPlaying).text = round(duration.toFloat() / 1000).toInt().toString()
            // Without question audio nothing plays and no auto turn is posted, so the user must
            // tap next.
            if (!questionAudio.isNullOrEmpty()) {
                playAudio(
                    questionAudio,
                    false
                ) {
                    // With no recording the chain stops after the question audio and no page turn
                    // is scheduled.
                    if (userRecordVid.isNullOrEmpty()) {
                        return@playAudio
                    }
                    // A vid containing the media path marker is passed to the player as a local
                    // file.
                    val isMedia = userRecordVid.contains(ExPathDelegator.MEDIA)
                    var animationEnd = false
                    findViewById<ImageFillingBookView>(R.id.bookView)
                        .playRhythmAnimation {
                            animationEnd = true
                        }
                    LogDelegator.d(TAG, "userRecordVid = $userRecordVid")

                    findViewById<PrekLottieAnimationView>(R.id.lavPlaying).playAnimation()
                    playAudio(
                        userRecordVid,
                        isMedia
                    ) {
                        // 播放完毕，翻页
                        val nextItemDelay = if (animationEnd) 0L else 2000L
                        // Turns immediately if the rhythm animation already ended, otherwise after
                        // 2000 ms. The captured curPageIndex parameter decides whether this is the
                        // last page.
                        nextPageRunnable = Runnable {
                            if (curPageIndex == 2) {
                                onAllWorksDisplayEnd()
                            } else {
                                findViewById<ImageFillingBookView>(R.id.bookView).nextPage()
                            }
                        }
                        nextPageRunnable?.let { postDelayed(it, nextItemDelay) }
                    }
                }
            }
        }

        // Entering page 0, also after re-listen, hides the end-of-pass controls and shows the
        // playing row again.
        if (curPageIndex == 0) {
            findViewById<LinearLayout>(R.id.llActionContainer).setGone()
            findViewById<FrameLayout>(R.id.flReListen).setGone()
            findViewById<LinearLayout>(R.id.llPlaying).setVisible()
        }
    }

    private fun playAudio(
        url: String,
        isLocal: Boolean,
        onFinished: () -> Unit
    ) {
        host.playAudio(
            url,
            isLocal,
            object : AudioPlayer.PlayerStatusListener {
                override fun onPlayerStatusChanged(
                    vid: String,
                    playerState: AudioPlayer.PlayerState
                ) {
                    // Error is handled like Ended, so a failed clip still stops the indicator and
                    // continues the chain.
                    if (playerState == AudioPlayer.PlayerState.Ended || playerState is AudioPlayer.PlayerState.Error) {
                        findViewById<PrekLottieAnimationView>(R.id.lavPlaying).cancelAnimation()
                        findViewById<PrekLottieAnimationView>(R.id.lavPlaying).setFrame(RECORD_AUDIO_PLAY_STOP_FRAME)
                        onFinished.invoke()
                    }
                }
            })
    }

    /**
     * Takes the first audio of the second question.
     */
    private fun getAudioQuestionAudio(questions: List<LegoQuestion>?): String? {
        return questions?.get(1)?.audios?.get(0)?.vid
    }

    companion object {
        const val TAG = "ImageFillingMyWorkView"

        /**
         * Lottie frame the playing indicator is set to whenever playback stops or the view is
         * shown.
         */
        const val RECORD_AUDIO_PLAY_STOP_FRAME = 35
    }

    /**
     * Shows the question view's quick view on any touch of the book.
     */
    inner class QuickViewTouchListener(private val questionView: QuestionView?) : View.OnTouchListener {
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            questionView?.showQuickView()
            return false
        }

    }

}
