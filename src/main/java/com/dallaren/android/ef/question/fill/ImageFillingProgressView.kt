/*
 * Shows a three-segment progress screen for an image-filling module, with a preview image and
 * frame per segment and one action button that either continues learning or moves on once
 * everything is done. Segment i is finished when the host reports question 2*i+1 finished, so
 * segments 0, 1 and 2 map to questions 1, 3 and 5, and question 5 is read as "all done". render
 * must run first because it sets the host that every other method and runnable reads. show then
 * picks an entrance and animates the segments in. Opening a segment plays a dismiss animation and
 * hands control to the host. Delayed runnables are posted on this view and removed on detach or
 * when a step opens.
 */
package com.dallaren.android.ef.question.fill

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.text.format.DateUtils
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.minddance.android.common.ui.AppContextHolder
import com.dallaren.android.ef.b.lego.LegoInteractionModel
import com.dallaren.android.ef.question.R
import com.dallaren.android.ef.question.fill.anim.ImageAnimator
import com.dallaren.android.ef.question.fill.tracker.EventTracker
import com.dallaren.android.ef.question.store.QuestionStore
import com.dallaren.android.ef.ui.image.loadImage
import com.dallaren.android.mediaplayer.audio.AudioPlayer
import com.dallaren.android.ui.anim.AnimInterpolators
import com.dallaren.android.ui.sound.SoundPlayer
import com.dallaren.android.ui.view.setDelayedClickListener
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setVisible
import com.dallaren.android.util.ResourceUtils
import kotlinx.android.synthetic.main.ef_question_layout_image_filling_progress_view.view.*

class ImageFillingProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Set only in render; calling show or any runnable before render throws
    // UninitializedPropertyAccessException.
    private lateinit var host: ImageFillingCallback

    // Narration id played by show when auto-entering; when null, no narration plays and the first
    // segment is never auto-opened.
    private var questionDescriptionAudio: String? = null
    // Filled once by render with the three segment frames, in the same order as questionViewId and
    // borderViews, so one index means one segment in all three.
    private var progressViews: MutableList<View> = mutableListOf()

    // Posted 3000 ms after show on the plain continue-learning path, at most once per calendar day
    // going by the stored timestamp.
    private var continueLearningGuideRunnable: Runnable = object : Runnable {
        override fun run() {
            lavTap.setVisible()
            lavTap.playAnimation()
            SoundPlayer.playRawResource(R.raw.ef_question_audio_continue_learing)
        }
    }
    // Posted 3000 ms after show when all segments are finished, to draw attention to the next
    // button.
    private var nextShakeRunnable: Runnable = object : Runnable {
        override fun run() {
            ImageAnimator.playShakeAnimation(ivNextInteraction)
        }
    }
    // Posted 1000 ms after the narration ends or is stopped. It re-checks question 0 and the pause
    // state when it runs, because either can change during the delay.
    val autoEnterStepRunnable: Runnable = object : Runnable {
        override fun run() {
            if (!host.isQuestionFinished(0) && !host.isInteractionPaused()) {
                openStep(0)
            }
        }
    }
    // Posted 2600 ms after the finished entrance, so the module closes without a tap.
    private val autoFinishModule = object : Runnable {
        override fun run() {
            host.closeImageFilling()
        }
    }
    private val questionViewId by lazy {
        arrayOf(R.id.qavSegmentFirst, R.id.qavSegmentSecond, R.id.qavSegmentThird)
    }
    private val borderViews by lazy {
        arrayOf<ImageView>(
            ivBorderFirst,
            ivBorderSecond,
            ivBorderThird
        )
    }

    // After inflation, the synthetic view properties such as lavTap and llActionContainer resolve
    // to children of this layout.
    init {
        inflate(context, R.layout.ef_question_layout_image_filling_progress_view, this)
    }

    // Binds each segment preview. A tap does nothing once question 5 is finished, opens an
    // unlocked segment, and plays a locked sound otherwise; either way the tap is reported and the
    // pending auto-enter is cancelled. For example, tapping segment 2 opens it only if question 3
    // is finished.
    fun render(
        imageFillingHost: ImageFillingCallback,
        legoInteractionModel: LegoInteractionModel,
        info: Pb_EfApiCommon.ClassV1ModuleInfo?
    ) {
        this.host = imageFillingHost
        ivTitle.loadImage(legoInteractionModel.titleImage?.url, scaleType = ImageView.ScaleType.FIT_CENTER)
        questionViewId.forEachIndexed { index, viewId ->
            if (this.host.isQuestionFinished(2 * index + 1)) {
                borderViews[index].setImageResource(R.drawable.ef_common_ui_shape_white_corner_5dp_stroke_16dp)
            }
            val mainImageView = findViewById<ImageFillingMainImageView>(viewId)
            mainImageView.render(imageFillingHost, legoInteractionModel, index, true)
            mainImageView.setDelayedClickListener {
                if (this.host.isQuestionFinished(5)) {
                    return@setDelayedClickListener
                }
                if (unLocked(index)) {
                    openStep(index)
                } else {
                    host.stopAudioPlayer()
                    SoundPlayer.releaseAll()
                    SoundPlayer.playRawResource(R.raw.ef_question_audio_segment_locked)
                }
                EventTracker.reportEnterButtonClick("preview_enter")
                mainImageView.removeCallbacks(autoEnterStepRunnable)
            }
        }
        // Guard so a repeated render does not append the three frames again and break index
        // lookups.
        if (progressViews.isEmpty()) {
            arrayOf(R.id.flSegmentFirst, R.id.flSegmentSecond, R.id.flSegmentThird).forEach {
                progressViews.add(findViewById(it))
            }
        }
        questionDescriptionAudio = legoInteractionModel.audio?.vid
        // Resets the audio icon so it does not look like it is playing before show starts
        // narration.
        stopAudioAnimation()
    }

    // All finished: shows the next button and shakes it after 3 s. Question 0 unfinished with
    // autoEnter: plays narration, then auto-opens segment 0 one second after it ends. Otherwise:
    // shows continue learning plus the daily guide. Except when all are finished, frames then pop
    // in staggered by 100 ms, at 0, 100 and 200 ms.
    fun show(autoEnter: Boolean = false) {
        setVisible()
        questionViewId.forEachIndexed { index, viewId ->
            val mainImageView = findViewById<ImageFillingMainImageView>(viewId)
            val questionFinished = host.isQuestionFinished(2 * index + 1)
            // Only finished segments get the completed frame, as in render().
            if (questionFinished) {
                borderViews[index].setImageResource(R.drawable.ef_common_ui_shape_white_corner_5dp_stroke_16dp)
            }
            mainImageView.showCheckIcon(questionFinished)
        }
        if (host.isQuestionFinished(5)) {
            showMyWorkEntrance()
            // Skips the pop-in below because showMyWorkEntrance runs its own completion animation
            // on the same frames.
            postDelayed(nextShakeRunnable, 3000L)
        } else if (!host.isQuestionFinished(0) && autoEnter) {
            showContinueLearningEntrance()
            questionDescriptionAudio?.let {
                lavAudioPlay.playAnimation()
                host.playAudio(it, false, object : AudioPlayer.PlayerStatusListener {
                    override fun onPlayerStatusChanged(
                        url: String,
                        state: AudioPlayer.PlayerState
                    ) {
                        if (state == AudioPlayer.PlayerState.Ended ||
                            state == AudioPlayer.PlayerState.Stopped
                        ) {
                            stopAudioAnimation()
                            if (autoEnter) {
                                postDelayed(autoEnterStepRunnable, 1000)
                            }
                        }
                    }
                })
            }
        } else {
            showContinueLearningEntrance()
            // The timestamp is saved when the guide is posted, not when it runs, so a detach
            // within the 3 s still uses up that day.
            if (!DateUtils.isToday(QuestionStore.getContinueLearningGuide())) {
                postDelayed(continueLearningGuideRunnable, 3000)
                QuestionStore.setContinueLearningGuide(System.currentTimeMillis())
            }
        }
        if (!host.isQuestionFinished(5)) {
            progressViews.forEachIndexed { index, view ->
                view.scaleX = 0f
                view.scaleY = 0f
                val xAnimator = ObjectAnimator.ofFloat(view, View.SCALE_X, 0f, 1.05f, 0.98f, 1f)
                val yAnimator = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0f, 1.05f, 0.98f, 1f)
                val task = ProgressShowRunnable(xAnimator, yAnimator)
                view.postDelayed(task, 100L * index)
            }
        }
    }

    // Blinks the highlight of the first unfinished segment; if all three are finished, index stays
    // 0. The button re-scans at click time, so it opens whatever is first unfinished then; if none
    // is, it only reports the click.
    private fun showContinueLearningEntrance() {
        llActionContainer.setVisible()
        llActionContainer.alpha = 1f
        flActionButton.setVisible()
        ivNextInteraction.setGone()
        ivActionIcon.setImageResource(R.drawable.ef_question_ic_continue_learning)
        tvActionText.setText(R.string.ef_question_continue_learning)
        val bgViews = arrayOf<ImageView>(
            ivBorderHighLightFirst,
            ivBorderHighLightSecond,
            ivBorderHighLightThird
        )
        var index = 0
        for (i in 0..2) {
            if (!host.isQuestionFinished(2 * i + 1)) {
                index = i
                break
            }
        }
        ImageAnimator.startBlink(bgViews[index])
        flActionButton.setDelayedClickListener {
            for (i in 0..2) {
                if (!host.isQuestionFinished(2 * i + 1)) {
                    openStep(i)
                    break
                }
            }
            EventTracker.reportEnterButtonClick("continue_learn")
        }
    }

    // Hides each check background and shrinks each icon to zero, so showCompleteAnim, posted 300
    // ms later, can fade and pop them in before the auto-close at 2600 ms.
    private fun showMyWorkEntrance() {
        llActionContainer.setVisible()
        llActionContainer.alpha = 1f
        ivNextInteraction.setVisible()
        flActionButton.setGone()
        ivNextInteraction.setDelayedClickListener {
            host.closeImageFilling()
            EventTracker.reportFinishButtonClick("next")
        }
        val checkCompleteImages = arrayOf(
            qavSegmentFirst,
            qavSegmentSecond,
            qavSegmentThird
        )
        checkCompleteImages.forEach {
            it.checkBg.alpha = 0f
            it.checkIcon.scaleX = 0f
            it.checkIcon.scaleY = 0f
        }
        postDelayed({
            showCompleteAnim()
        }, 300)
        postDelayed(autoFinishModule, 2600)
    }

    // Stops sound, starts the 450 ms dismiss animation, then asks the host to open the step 100 ms
    // later; the view itself is hidden at 500 ms.
    private fun openStep(index: Int, reopen: Boolean = false) {
        SoundPlayer.releaseAll()
        host.stopAudioPlayer()
        animateDismiss(index)
        postDelayed({
            host.openStep(index, reopen, true)
        }, 100)
    }

    // Segment 0 is always open; segment n needs question 2n-1, the question that finishes segment
    // n-1. For example, segment 2 needs question 3.
    private fun unLocked(segmentIndex: Int): Boolean {
        if (segmentIndex == 0) {
            return true
        }
        return host.isQuestionFinished(2 * segmentIndex - 1)
    }

    // Drops pending runnables so none calls the host or animates after detach, and stops the blink
    // started by showContinueLearningEntrance.
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeDelayedCallbacks()
        ImageAnimator.stopBlink()
    }

    private fun removeDelayedCallbacks() {
        removeCallbacks(nextShakeRunnable)
        removeCallbacks(autoEnterStepRunnable)
        removeCallbacks(autoFinishModule)
        removeCallbacks(continueLearningGuideRunnable)
    }

    // Clears every pending runnable first, so a queued auto-enter, shake or auto-close cannot fire
    // during or after the dismiss.
    private fun animateDismiss(index: Int) {
        SoundPlayer.releaseAll()
        removeDelayedCallbacks()
        host.stopAudioPlayer()
        progressViews[index].setVisible()

        // move the picked segment's center to the book's center
        val shuTransX = AppContextHolder
            .getScreenCenterX() - progressViews[index].left - progressViews[index].width / 2.0f
        val shuTransY = ResourceUtils
            .getDimension(R.dimen.ef_question_image_filling_book_height) / 2 - progressViews[index].top - progressViews[index].height / 2.0f

        progressViews[index]
            .animate()
            .alpha(0f)
            .scaleX(1.6f)
            .scaleY(1.6f)
            .rotation(0F)
            .translationX(shuTransX)
            .translationY(shuTransY)
            .setDuration(450)
            .setInterpolator(AnimInterpolators.defaultInterpolator)
            .start()

        progressViews.forEachIndexed { i, view ->
            if (i != index) {
                view.animate().alpha(0f).setDuration(300).start()
            }
        }
        llActionContainer.setGone()

        // After the 450 ms zoom-out, hides this view and restores every frame's alpha, translation
        // and scale, so the next show starts from untransformed frames.
        postDelayed({
            this.setGone()
            progressViews.forEach {
                it.alpha = 1f
                it.translationX = 0f
                it.translationY = 0f
                it.scaleX = 1f
                it.scaleY = 1f
            }
        }, 500)
        llActionContainer.animate().alpha(0f).setDuration(300).start()
        ImageAnimator.stopBlink()
    }

    private fun stopAudioAnimation() {
        lavAudioPlay.cancelAnimation()
        // Parks the play animation on a fixed frame instead of leaving it mid-cycle.
        lavAudioPlay.frame = 32
    }

    // All three segments animate at once: the frame pulses 1.05 to 0.99 to 1 over 600 ms, the
    // check background fades in after 100 ms over 500 ms, and the check icon pops from 0 through
    // 1.15 after 300 ms over 600 ms.
    private fun showCompleteAnim() {
        val checkCompleteImages = arrayOf(
            qavSegmentFirst,
            qavSegmentSecond,
            qavSegmentThird
        )
        val completeImages = arrayOf(
            flSegmentFirst,
            flSegmentSecond,
            flSegmentThird
        )
        completeImages.forEachIndexed { index, imageView ->
            // scale animation
            val xAnimator = ObjectAnimator.ofFloat(
                imageView, View.SCALE_X,
                1.05f, 0.99f, 1f
            )
            val yAnimator = ObjectAnimator.ofFloat(
                imageView, View.SCALE_Y,
                1.05f, 0.99f, 1f
            )
            AnimatorSet().apply {
                duration = 600L
                interpolator = AnimInterpolators.defaultInterpolator
                playTogether(xAnimator, yAnimator)
                start()
            }

            // show check bg
            val checkBgView = checkCompleteImages[index].checkBg
            checkBgView.animate()
                .alpha(1f)
                .apply {
                    startDelay = 100
                    duration = 500
                    interpolator = AnimInterpolators.defaultInterpolator
                }
                .start()

            // show check icon
            val checkX =
                ObjectAnimator.ofFloat(
                    checkCompleteImages[index].checkIcon,
                    View.SCALE_X,
                    0f,
                    1.15f,
                    0.98f,
                    1f
                )
            val checkY =
                ObjectAnimator.ofFloat(
                    checkCompleteImages[index].checkIcon,
                    View.SCALE_Y,
                    0f,
                    1.15f,
                    0.98f,
                    1f
                )
            AnimatorSet().apply {
                startDelay = 300
                duration = 600
                interpolator = AnimInterpolators.defaultInterpolator
                playTogether(checkX, checkY)
                start()
            }
        }
    }

    // Runs one segment's prepared pop-in and plays the show sound, so three staggered runnables
    // give three sounds 100 ms apart.
    private class ProgressShowRunnable(
        private val scaleXAnimator: ObjectAnimator,
        private val scaleYAnimator: ObjectAnimator
    ) : Runnable {
        override fun run() {
            val set = AnimatorSet()
            set.duration = 600L
            set.interpolator = AnimInterpolators.defaultInterpolator
            set.playTogether(scaleXAnimator, scaleYAnimator)
            set.start()
            SoundPlayer.playRawResource(R.raw.ef_question_audio_image_filling_show_progress_view)
        }
    }
}
