/*
 * Drives the microphone icons of a voice recorder and ends each recording on a time limit. Taps on
 * the standby, recording and countdown icons move the recorder state (2 while recording, 3 to
 * finish) and report start or stop clicks. Starting a recording arms two main-thread timers from
 * countDownTime: one shows a countdown icon two seconds before the end, the other finishes the
 * recording. When the progress ring is enabled, a 20 ms polling loop replaces the finish timer.
 * Standby, finish and pause paths remove the pending timers so a stale one cannot end a later
 * recording.
 */
package com.dallaren.android.ef.question.record

import android.animation.Animator
import android.animation.Animator.AnimatorListener
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import com.airbnb.lottie.LottieDrawable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.dallaren.android.ef.question.R
import com.dallaren.android.ef.question.event.ExerciseTracker as QuestionEventReporter
import com.dallaren.android.ef.question.widget.CircleProgressView
import com.dallaren.android.ef.ui.actionsheet.anim.AnimatorSequenceFactory
import com.dallaren.android.executor.DelayScheduler
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.threadpool.PrekScheduler
import com.dallaren.android.ui.anim.AnimInterpolators
import com.dallaren.android.ui.lottie.PrekLottieAnimationView
import com.dallaren.android.ui.view.gone
import com.dallaren.android.ui.view.invisible
import com.dallaren.android.ui.view.isVisible
import com.dallaren.android.ui.view.setDelayedClickListener
import com.dallaren.android.ui.view.visible
import java.util.concurrent.TimeUnit

/**
 * 带动画 + 倒计时的语音录制
 */
abstract class AnimIconRecordView(activity: FragmentActivity) : RecordView(activity){

    /**是否显示动画*/
    open val needShowAnim = true

    /**
     * 是否显示录音中的循环动画
     */
    open val needShowRecordAnim = false

    /**
     * lavStandby动画是否可以点击开始录音
     */
    open val lavStandbyEnable = true
    /**
     * 是否显示待机动效
     */
    open val showStandbyView = true

    /**是否显示录制中的进度*/
    open val showRecordProgress = false

    /**
     * 用户录音结束回调
     */
    private val recordFinishRunnable = Runnable {
        // Runs countDownTime after recording starts, and only when showRecordProgress is false; it
        // marks the stop as timer-driven before finishing.
        LogDelegator.d("RecordView", "recordFinishRunnable run")
        stopType = "count_down"
        updateRecordState(3)
    }

    /**
     * 用户录音结束倒计时回调
     */
    private val recordCountDownRunnable = Runnable {
        // Runs two seconds before the limit, or at once when countDownTime is under 2000 ms.
        showCountDownView()
    }

    /**
     * Wires the three icons; which tap takes effect depends on currentRecordState() at tap time.
     */
    override fun init() {
        findViewById<PrekLottieAnimationView>(R.id.lavStandby).setDelayedClickListener {
            // With the flag off, the tap is fully ignored: nothing is counted or reported.
            if(!lavStandbyEnable){
                return@setDelayedClickListener
            }

            // The click is counted and reported even when the state is neither 0 nor 1; only the
            // state change is guarded.
            recordClickNum++
            if (currentRecordState() == 1 ||
                currentRecordState() == 0) {
                // 开始录音
                updateRecordState(2)
            }

            // A null resourceText() is reported as an empty string.
            QuestionEventReporter.reportMicrophoneClick(resourceText = resourceText() ?: "",
                clickType = "start",
                json = interactionContainer.extraData)

        }
        // A stop tap is accepted only after more than 1000 ms of recording. For example, a tap 800
        // ms after start only shakes the icon. A startRecordTime of 0 is treated as not started.
        findViewById<PrekLottieAnimationView>(R.id.lavRecording).setDelayedClickListener {
            // Timers are removed before the state change, so the finish timer cannot fire a second
            // stop.
            if (startRecordTime != 0L && System.currentTimeMillis() - startRecordTime > 1000L) {
                recordClickNum++
                removeCountdownRunnable()

                QuestionEventReporter.reportMicrophoneClick(resourceText = resourceText() ?: "",
                    clickType = "stop",
                    json = interactionContainer.extraData)

                if (currentRecordState() == 2) {
                    // 结束录音
                    updateRecordState(3)
                }
            } else {
                // Rejected taps are neither counted nor reported.
                shakeViewAnim(it)
            }
        }
        // Unlike the recording icon, this has no minimum-duration check, and it leaves the timers
        // for the state change to handle.
        findViewById<PrekLottieAnimationView>(R.id.lavRecordingCountdown).setDelayedClickListener {
            recordClickNum++

            QuestionEventReporter.reportMicrophoneClick(resourceText = resourceText() ?: "",
                clickType = "stop",
                json = interactionContainer.extraData)

            if (currentRecordState() == 2) {
                updateRecordState(3)
            }
        }
    }

    /**
     * Restores the idle look. Recording icons are scaled out when animation is on and hidden at
     * once otherwise. The progress ring is reset to 0 with the normal colour.
     */
    override fun showRecordStandbyView(){
        LogDelegator.d("RecordView", "showRecordStandbyView")

        super.showRecordStandbyView()
        if(showStandbyView) {
            findViewById<PrekLottieAnimationView>(R.id.lavStandby).playAnimation()
            if(needShowAnim) {
                // Only a GONE icon is scaled back in. Making it INVISIBLE first lets it take its
                // layout space before the scale-in, which starts after a 300 ms delay.
                if (findViewById<PrekLottieAnimationView>(R.id.lavStandby).visibility == View.GONE) {
                    findViewById<PrekLottieAnimationView>(R.id.lavStandby).invisible()
                    showViewAnim(findViewById<PrekLottieAnimationView>(R.id.lavStandby))
                        .apply {
                            startDelay = 300
                        }.start()
                }
                scaleHideRecordingView()
            }else{
                findViewById<PrekLottieAnimationView>(R.id.lavStandby).visible()
                hideRecordingView()
            }
        }else{
            findViewById<PrekLottieAnimationView>(R.id.lavStandby).gone()
            hideRecordingView()
        }
        // The ring is reset even when standby is hidden, but it is only made visible alongside the
        // standby icon.
        if(showRecordProgress){
            if(showStandbyView) {
                findViewById<CircleProgressView>(R.id.cpvRecordProgress).visible()
            }
            findViewById<CircleProgressView>(R.id.cpvRecordProgress).setProgressColor(context.resources.getColor(R.color.ef_question_color_countdown_normal_color))
            findViewById<CircleProgressView>(R.id.cpvRecordProgress).setProgress(0)
        }
        // Cancels any countdown or finish timer still pending from a previous recording.
        removeCountdownRunnable()
    }

    /**
     * Order matters: timers are armed right after recording starts, so they count from the same
     * moment as startRecordTime. The standby, done and countdown views are then cleared before the
     * recording icon is shown.
     */
    override fun startRecordActual() {
        LogDelegator.d("RecordView", "startRecord audio")
        super.startRecordActual()
        doRecordingAnim()
        postCountdownRunnable()

        findViewById<PrekLottieAnimationView>(R.id.lavStandby).cancelAnimation()
        findViewById<PrekLottieAnimationView>(R.id.lavStandby).gone()

        hideRecordDoneView()

        findViewById<PrekLottieAnimationView>(R.id.lavRecordingCountdown).cancelAnimation()
        findViewById<PrekLottieAnimationView>(R.id.lavRecordingCountdown).gone()

        // The recording icon is played again here after doRecordingAnim has already set its frame
        // range and repeat mode.
        findViewById<PrekLottieAnimationView>(R.id.lavRecording).visible()
        findViewById<PrekLottieAnimationView>(R.id.lavRecording).playAnimation()

        // With the ring enabled, the progress loop also enforces the time limit, because
        // postCountdownRunnable skips the finish timer in that mode.
        if(showRecordProgress) {
            updateProgress()
        }

    }


    /**
     * Polls on the main scheduler, first after delay and then every 20 ms. It stops rescheduling
     * once the state leaves 2 or the limit passes.
     */
    private fun updateProgress(delay:Long=0){
        findViewById<CircleProgressView>(R.id.cpvRecordProgress).visible()
        PrekScheduler.main().scheduleDirect({
            if(currentRecordState() == 2) {
                val currentTime = System.currentTimeMillis() - startRecordTime
                // Elapsed time is computed in Long before narrowing. For example, 4500 ms of a
                // 15000 ms limit gives 100*4500/15000 = 30.
                val progress = (100 * currentTime/countDownTime).toInt()
                findViewById<CircleProgressView>(R.id.cpvRecordProgress).setProgress(progress)
                // Stops only when elapsed time is strictly greater than the limit, so the last
                // progress value set can exceed 100.
                if(currentTime > countDownTime){
                    stopType = "count_down"
                    updateRecordState(3)
                }else{
                    updateProgress(20)
                }

            }
        }, delay, TimeUnit.MILLISECONDS)

    }


    /**
     * 手动停止录音
     * */
    override fun finishRecord() {
        // Drops pending timers after a manual stop, so they cannot fire on the finished recording.
        super.finishRecord()
        removeCountdownRunnable()
    }

    /**
     * 执行录制动画
     */
    private fun doRecordingAnim() {
        // The looping mode scales the icon in without the alpha fade. It then repeats frames 56 to
        // 174 indefinitely; this range sits just past the 0 to 55 range of the one-shot mode.
        if(needShowRecordAnim){
            showViewAnim(findViewById(R.id.lavRecording),false)
                .start()
            val animView = findViewById<PrekLottieAnimationView>(R.id.lavRecording)

            animView.apply {
                // The maximum frame is set before the minimum.
                findViewById<PrekLottieAnimationView>(R.id.lavRecording).setMaxFrame(174)
                findViewById<PrekLottieAnimationView>(R.id.lavRecording).setMinFrame(56)
                repeatCount = LottieDrawable.INFINITE
                visible()
                playAnimation()
            }
        } else {
            // The one-shot mode plays frames 0 to 55 once with no repeat.
            val animView = findViewById<PrekLottieAnimationView>(R.id.lavRecording)
            animView.setMinFrame(0)
            animView.setMaxFrame(55)
            animView.repeatCount = 0
            animView.visible()
            animView.playAnimation()

            // The listener detaches itself on end, cancel or repeat; on a repeat it also pauses
            // and hides the visible icon.
            animView.addAnimatorListener(RecordingAnimListener(animView))
        }
    }

    /***
     * 执行录制结束动画
     */
    open fun showCountDownView() {
        // Has an effect only while recording; the timer can fire after a stop that did not remove
        // it.
        if(currentRecordState() == 2){
            LogDelegator.d("RecordView", "doCountDownAnim")
            val lavRecordingCountdown = findViewById<PrekLottieAnimationView>(R.id.lavRecordingCountdown)
            lavRecordingCountdown.apply {
                setMinFrame(0)
                setMaxFrame(55)
                repeatCount = 0

                visible()
                playAnimation()
                // The listener detaches on end or cancel, and on a repeat it pauses the countdown
                // icon.
                addAnimatorListener(CountdownAnimListener(this))

            }

            // The countdown icon replaces the recording icon in the same place.
            findViewById<PrekLottieAnimationView>(R.id.lavRecording).gone()
            findViewById<PrekLottieAnimationView>(R.id.lavRecording).cancelAnimation()
        }
    }

    /**
     * view显示动画
     */
    fun showViewAnim(view: View, needAlphaAnim: Boolean = true): AnimatorSet {
        // Scales from 0.7 up to 1.1 and settles at 1.0, using two 200 ms steps. The caller must
        // call start(), which lets it set a startDelay first.
        val set = AnimatorSequenceFactory.createSequence(
            floatArrayOf(0.7f, 1.1f, 1.0f),
            longArrayOf(200, 200), ScaleUpdateListener(view)
        )
        set.addListener(ShowAnimListener(view))
        // The 0.5 to 1 fade is added to the same set, so it begins when the scale begins.
        if (needAlphaAnim) {
            val alphaAnimator = ValueAnimator.ofFloat(0.5f, 1f)
            alphaAnimator.duration = 200
            alphaAnimator.addUpdateListener(AlphaUpdateListener(view))
            set.playTogether(alphaAnimator)
        }
        set.interpolator = AnimInterpolators.defaultInterpolator
        return set
    }

    /**
     * view隐藏动画
     */
    private fun hideViewAnim(animView: View, listener: AnimatorListener): Animator {
        //放大缩小动画
        val animator = AnimatorSequenceFactory.createSequence(
            floatArrayOf(1.0f, 1.1f, 0f),
            longArrayOf(200, 200),
            HideScaleUpdateListener(animView)
        )
        // The listener receives the end of the shrink to 0, so the caller can hide the view and
        // restore its scale.
        animator.addListener(listener)
        animator.interpolator = AnimInterpolators.defaultInterpolator
        return animator
    }

    /**
     * 录制时间过短时点击的抖动动画
     */
    private fun shakeViewAnim(animView: View) {
        // A brief 1.0, 1.1, 1.0 pulse. It is started here, and no listener is attached because the
        // scale ends back at 1.
        val animator = AnimatorSequenceFactory.createSequence(
            floatArrayOf(1.0f, 1.1f, 1f),
            longArrayOf(200, 200),
            ShakeUpdateListener(animView)
        )
        animator.interpolator = AnimInterpolators.defaultInterpolator
        animator.start()
    }


    /**
     * 缩放隐藏录音中的动画
     */
    fun scaleHideRecordingView() {
        // The recording icon wins if both are visible. If neither is visible, nothing animates and
        // the views are left as they are.
        val animView:PrekLottieAnimationView? = when {
            findViewById<PrekLottieAnimationView>(R.id.lavRecording).isVisible() -> {
                findViewById(R.id.lavRecording)
            }
            findViewById<PrekLottieAnimationView>(R.id.lavRecordingCountdown).isVisible() -> {
                findViewById(R.id.lavRecordingCountdown)
            }
            else -> null
        }
        // HideEndListener hides both icons and restores scale to 1 after the shrink, so the next
        // show starts from full size.
        if(animView !=null){
            hideViewAnim(animView, HideEndListener(animView, this@AnimIconRecordView)).start()
        }
    }

    /**
     * 隐藏录音动画
     */
    fun hideRecordingView() {
        // Hides both icons at once without animation; it is the immediate counterpart of
        // scaleHideRecordingView.
        findViewById<PrekLottieAnimationView>(R.id.lavRecording).gone()
        findViewById<PrekLottieAnimationView>(R.id.lavRecording).cancelAnimation()

        findViewById<PrekLottieAnimationView>(R.id.lavRecordingCountdown).gone()
        findViewById<PrekLottieAnimationView>(R.id.lavRecordingCountdown).cancelAnimation()
    }

    /**
     * 隐藏录制结束状态
     */
    fun hideRecordDoneView() {
        // Stops both done animations and hides their container, which also hides its children.
        findViewById<PrekLottieAnimationView>(R.id.lavRecordDoneWave).cancelAnimation()
        findViewById<PrekLottieAnimationView>(R.id.lavRecordDoneIcon).cancelAnimation()
        findViewById<ConstraintLayout>(R.id.clRecordDoneContain).gone()
    }

    /**
     * Pausing cancels the timers, and nothing in this class re-arms them on resume apart from a
     * new startRecordActual.
     */
    override fun pauseRecordState(){
        super.pauseRecordState()
        removeCountdownRunnable()

    }

    /**
     * Removes first, so repeated starts never leave two copies of the same timer queued.
     */
    private fun postCountdownRunnable(){
        removeCountdownRunnable()
        // For example, a 10000 ms limit shows the countdown at 8000 ms. A 1500 ms limit clamps to
        // 0.
        DelayScheduler.postDelayedOnMain((countDownTime - 2000L).coerceAtLeast(0L),recordCountDownRunnable)
        // With the progress ring on, updateProgress enforces the limit instead.
        if(!showRecordProgress) {
            DelayScheduler.postDelayedOnMain(countDownTime, recordFinishRunnable)
        }
    }

    /**
     * Removing a runnable that is not queued is harmless, so this is called freely on every stop
     * path.
     */
    private fun removeCountdownRunnable(){
        DelayScheduler.removeOnMain(recordFinishRunnable)
        DelayScheduler.removeOnMain(recordCountDownRunnable)
    }

    /**
     * Always returns true in this class, as does getAutoRecord below.
     */
    override fun getFeedback(): Boolean {
        return true
    }

    override fun getAutoRecord(): Boolean {
        return true
    }

}

/**
 * Detaches from the Lottie view once the one-shot recording animation ends, is cancelled or
 * repeats.
 */
private class RecordingAnimListener(val view: PrekLottieAnimationView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.removeAnimatorListener(this)
    }

    override fun onAnimationCancel(animation: Animator) {
        view.removeAnimatorListener(this)
    }

    /**
     * Acts only while the view is visible: it freezes the current frame and then makes the view
     * invisible.
     */
    override fun onAnimationRepeat(animation: Animator) {
        if (view.isVisible()) {
            view.pauseAnimation()
            view.removeAnimatorListener(this)
            view.invisible()
        }
    }
}

/**
 * Detaches from the countdown view on end or cancel; on a repeat it detaches and then pauses,
 * holding the last frame shown.
 */
private class CountdownAnimListener(val view: PrekLottieAnimationView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.removeAnimatorListener(this)
    }

    override fun onAnimationCancel(animation: Animator) {
        view.removeAnimatorListener(this)
    }

    override fun onAnimationRepeat(animation: Animator) {
        view.removeAnimatorListener(this)
        view.pauseAnimation()
    }
}

/**
 * Copies each animated value into both scale axes, so the view grows evenly; the animator must
 * produce Float values.
 */
private class ScaleUpdateListener(val animView: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedValue = (animation.animatedValue as Float)
        animView.scaleX = animatedValue
        animView.scaleY = animatedValue
    }

}

private class HideScaleUpdateListener(val animView: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedValue = (animation.animatedValue as Float)
        animView.scaleX = animatedValue
        animView.scaleY = animatedValue
    }
}

private class ShakeUpdateListener(val animView: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedValue = (animation.animatedValue as Float)
        animView.scaleX = animatedValue
        animView.scaleY = animatedValue
    }
}

/**
 * Applies the animated Float directly as the view's alpha.
 */
private class AlphaUpdateListener(val animView: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val alphaValue = animation.animatedValue as Float
        animView.alpha = alphaValue
    }
}

/**
 * Runs after the shrink animation: it clears both recording icons through the owning view, then
 * resets the scale that the shrink left at 0.
 */
private class HideEndListener(
    val view: View,
    val audioRecordView: AnimIconRecordView,
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (view is PrekLottieAnimationView) {
            view.removeAnimatorListener(this)
        }
        audioRecordView.hideRecordingView()
        // Without this reset, a view shown again with visible() would stay at scale 0.
        view.scaleX = 1f
        view.scaleY = 1f
    }
}

/**
 * On end, a Lottie view is asked to drop this listener; other view types need nothing done.
 */
private class ShowAnimListener(val view: View) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (view is PrekLottieAnimationView) {
            view.removeAnimatorListener(this)
        }

    }
}
