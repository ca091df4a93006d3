/*
 * A frame overlay slides an analysis panel and a skip button into view with a Lottie animation and
 * a sound, then slides them back out. show makes the view visible, restarts the Lottie animation
 * from assets, and moves the container and the skip button by relative offsets in opposite
 * directions. disappear animates both back to translation zero, hides this whole view, and calls
 * back on the main thread after the slide-out duration. Child views are looked up from the
 * inflated layout on every call.
 */
package com.dallaren.android.ef.question.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.animation.Interpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.animation.PathInterpolatorCompat
import com.dallaren.android.ef.question.R
import com.dallaren.android.threadpool.PrekThreadUtils.scheduleOnMain
import com.dallaren.android.ui.anim.OvershootInterpolator
import com.dallaren.android.ui.lottie.PrekLottieAnimationView
import com.dallaren.android.ui.sound.SoundPlayer
import com.dallaren.android.ui.view.setDelayedClickListener
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setVisible

class QuestionAnalysisView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val slideInInterpolator = OvershootInterpolator(1.731f)
    private val slideInDuration = 500L
    /**
     * This cubic Bezier with control points (0.26, 0) and (0.6, 0.2) starts slowly and speeds up.
     * It runs for half the slide-in time.
     */
    private val slideOutInterpolator: Interpolator = PathInterpolatorCompat.create(0.26f, 0f, 0.6f, 0.2f)
    private val slideOutDuration = 250L

    init {
        inflate(context, R.layout.ef_question_layout_interaction_analysis, this)
    }

    fun setSkipButtonClickListener(onClick: () -> Unit) {
        findViewById<ImageView>(R.id.ivSkipButton).setDelayedClickListener(3000L) {
            onClick()
        }
    }

    fun show() {
        setVisible()

        // Resetting translationX makes the Lottie view start from its resting place on every show.
        findViewById<PrekLottieAnimationView>(R.id.lavAnalysis).translationX = 0f
        findViewById<PrekLottieAnimationView>(R.id.lavAnalysis).imageAssetsFolder = "question_analysis/images"
        findViewById<PrekLottieAnimationView>(R.id.lavAnalysis).setAnimation("question_analysis/question_analysis.json")
        findViewById<PrekLottieAnimationView>(R.id.lavAnalysis).playAnimation()

        // translationXBy is relative, so the offset is added to the current position; disappear
        // returns to 0, which restores the start only if show began at 0. setListener(null) clears
        // the hide listener that disappear left on this view's reused animator, so a pending
        // slide-out end cannot hide the view.
        findViewById<FrameLayout>(R.id.llContainer)
            .animate()
            .translationXBy(resources.getDimension(R.dimen.ef_question_interaction_analysis_animation_translation))
            .setListener(null)
            .setInterpolator(slideInInterpolator)
            .setDuration(slideInDuration)
            .start()

        findViewById<ImageView>(R.id.ivSkipButton)
            .animate()
            .translationXBy(-resources.getDimension(R.dimen.ef_question_interaction_analysis_skip_button_translation))
            .setListener(null)
            .setInterpolator(slideInInterpolator)
            .setDuration(slideInDuration)
            .start()

        SoundPlayer.playRawResource(R.raw.ef_question_audio_ggl_slide_in)
    }

    fun disappear(onAnimationEnd: () -> Unit) {
        listOf(
            findViewById<FrameLayout>(R.id.llContainer),
            findViewById<ImageView>(R.id.ivSkipButton)
        ).forEach {
            // Both views animate to absolute translation 0, undoing the relative offsets from
            // show.
            it.animate()
                .translationX(0f)
                .setInterpolator(slideOutInterpolator)
                .setDuration(slideOutDuration)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        // setGone resolves to the enclosing QuestionAnalysisView, not the animated
                        // child, so the whole overlay hides when either slide-out ends.
                        setGone()
                    }
                })
                .start()
        }

        // The callback is timed independently with the same 250 ms rather than attached to an
        // animator, so it does not wait for the animations' own end events.
        scheduleOnMain(slideOutDuration) {
            onAnimationEnd()
        }

        SoundPlayer.playRawResource(R.raw.ef_question_audio_ggl_slide_out)
    }
}
