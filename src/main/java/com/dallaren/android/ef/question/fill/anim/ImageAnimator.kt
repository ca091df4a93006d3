/*
 * Plays one-off view animations: a fade-and-grow entrance with a sound, a horizontal shake, and an
 * endless blink. Only the blink keeps shared state. The single animator field lets startBlink
 * replace a running blink and stopBlink end it, so only one view blinks at a time across the whole
 * object.
 */
package com.dallaren.android.ef.question.fill.anim

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import com.dallaren.android.ef.question.R
import com.dallaren.android.ef.ui.format.dp
import com.dallaren.android.ui.anim.AnimInterpolators
import com.dallaren.android.ui.anim.SimpleAnimatorListener
import com.dallaren.android.ui.sound.SoundPlayer

/**
 * 题目动画显示，包括图片出现、抖动和闪烁动画
 */
object ImageAnimator {
    private var animator: ValueAnimator? = null

    /**
     * The view is first forced to 80% size and full transparency, then grows to full size and
     * opacity over 500 ms. The sound starts right after the animation starts, not when it ends.
     */
    fun playImageShowAnimation(imageView: View) {
        imageView.scaleX = 0.8f
        imageView.scaleY = 0.8f
        imageView.alpha = 0.0f
        imageView.animate().apply {
            alpha(1.0f)
            scaleX(1.0f)
            scaleY(1.0f)
            duration = 500
            interpolator = AnimInterpolators.defaultInterpolator
            start()
        }.also {
            SoundPlayer.playRawResource(R.raw.ef_question_audio_image_show)
        }
    }

    /**
     * The six values give five equal 150 ms steps over 750 ms: to +14dp, to -14dp, to +8dp, to
     * -8dp, then back. It ends at 0, so the view returns to its resting offset.
     */
    fun playShakeAnimation(view: View) {
        ObjectAnimator.ofFloat(
            view, View.TRANSLATION_X, 0f,
            14.dp.toFloat(),
            (-14).dp.toFloat(),
            8.dp.toFloat(),
            (-8).dp.toFloat(), 0f
        ).apply {
            duration = 750
            start()
        }
    }

    fun startBlink(view: View) {
        // Cancelling here runs AlphaResetListener on the previous view before its animator is
        // replaced.
        animator?.cancel()
        animator =
            ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f, 0f).apply {
                duration = 1000
                interpolator = AnimInterpolators.defaultInterpolator
                // The blink repeats until stopBlink cancels it.
                repeatCount = ValueAnimator.INFINITE
                addListener(AlphaResetListener(view))
                start()
            }

    }

    fun stopBlink() {
        animator?.cancel()
        animator = null
    }

    /**
     * Leaves the view fully transparent however the blink finishes, so a stopped blink leaves its
     * view hidden rather than frozen mid-fade.
     */
    class AlphaResetListener(private val view: View) : SimpleAnimatorListener() {
        override fun onAnimationEnd(animation: Animator?) {
            super.onAnimationEnd(animation)
            view.alpha = 0.0f
        }

        override fun onAnimationCancel(animation: Animator?) {
            super.onAnimationCancel(animation)
            view.alpha = 0.0f
        }
    }
}
