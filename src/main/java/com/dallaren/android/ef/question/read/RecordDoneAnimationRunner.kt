/*
 * Runs the record-done transition on the owner's view. It enables the play-record button and
 * shrinks and fades the motivate animation. It pops the done poetry image in from zero scale and
 * bounces the next button into view. Then it resets the poem color and, unless paused, schedules
 * the tap guide. All these steps start right away; only the animations run over time.
 */
package com.dallaren.android.ef.question.read

import android.animation.ValueAnimator
import android.widget.ImageView
import com.dallaren.android.ef.question.R
import com.dallaren.android.ef.ui.actionsheet.anim.AnimatorSequenceFactory
import com.dallaren.android.executor.DelayScheduler
import com.dallaren.android.ui.anim.AnimInterpolators
import com.dallaren.android.ui.lottie.PrekLottieAnimationView
import com.dallaren.android.ui.view.setVisible
import com.dallaren.android.ui.widget.RoundImageView

internal class RecordDoneAnimationRunner(private val owner: RecordDoneListener) : () -> Unit {
    override fun invoke() {
        owner.view.findViewById<ImageView>(R.id.ivPlayRecord).isEnabled = true
        owner.view.findViewById<PrekLottieAnimationView>(R.id.lavRecordDoneMotivate)
            .animate()
            .scaleX(0.9f)
            .scaleY(0.9f)
            .alpha(0f)
            .setDuration(150)
            .setInterpolator(AnimInterpolators.defaultInterpolator)
            .withLayer()
            .start()

        owner.view.findViewById<RoundImageView>(R.id.ivRecordDonePoetry).setVisible()
        // Scale is set to zero before animating, so the image grows from nothing to full size over
        // 350 ms.
        owner.view.findViewById<RoundImageView>(R.id.ivRecordDonePoetry).apply {
            scaleX = 0f
            scaleY = 0f
            animate()
                .scaleX(1f)
                .scaleY(1f)
                .setDuration(350)
                .setInterpolator(AnimInterpolators.defaultInterpolator)
                .withLayer()
                .start()
        }
        owner.view.findViewById<ImageView>(R.id.ivNext).setVisible()
        // Four scale values, 0, 1.1, 0.97 and 1.0, are given with three 200 ms durations. The
        // update listener applies each animated value to both axes of the next button.
        val animatorSet = AnimatorSequenceFactory.createSequence(
            floatArrayOf(0f, 1.1f, 0.97f, 1.0f),
            longArrayOf(200, 200, 200),
            ValueAnimator.AnimatorUpdateListener { animation ->
                val scale = animation.animatedValue as? Float ?: return@AnimatorUpdateListener
                owner.view.findViewById<ImageView>(R.id.ivNext).run {
                    scaleX = scale
                    scaleY = scale
                }
            })
        animatorSet.interpolator = AnimInterpolators.defaultInterpolator
        animatorSet.start()

        owner.view.resetPoetryColor()
        // The pause check happens now: the tap guide runnable is posted to run 3500 ms later only
        // if the view was not paused at this point.
        if (!owner.view.isPaused) {
            DelayScheduler.postDelayedOnMain(
                3500L,
                owner.view.tapGuideRunnable
            )
        }
    }
}
