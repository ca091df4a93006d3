/*
 * When the first animation ends, it waits 900 ms and then runs a 200 ms animator. The animator
 * fades the image out while moving it from its window position toward the score range of the
 * interaction container. At the end the image is hidden, its translation reset and the optional
 * end action run.
 */
package com.dallaren.android.ef.question.read

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.widget.ImageView
import com.dallaren.android.threadpool.PrekThreadUtils
import com.dallaren.android.ui.view.setInvisible

internal class FlyBackAnimatorListener(
    private val view: PoetryListenReadView,
    private val imageView: ImageView,
    private val endAction: (() -> Unit)?
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator?) {
        super.onAnimationEnd(animation)
        // After a short wait, fly the image towards the interaction container while fading it out
        PrekThreadUtils.scheduleOnMain(900L) {
            val start = IntArray(2)
            imageView.getLocationInWindow(start)
            val end = view.interactionContainer.getScoreRange()

            // Offsets are in window coordinates: a start of (100, 400) and an end of (300, 100)
            // give dx 200 and dy -300.
            val dx = end[0] - start[0]
            val dy = end[1] - start[1]

            val endAlpha = 0f // 结束时透明度为0
            ValueAnimator.ofFloat(1f, endAlpha).apply {
                duration = 200L
                addUpdateListener {
                    val value = it.animatedValue as? Float ?: return@addUpdateListener
                    imageView.alpha = value
                    // Translation grows as alpha falls: at 0.5 the image is halfway there, at 0 it
                    // reaches the target.
                    imageView.translationX = dx * (1 - value)
                    imageView.translationY = dy * (1 - value)
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        imageView.setInvisible()
                        // Translation is reset after hiding, so the next time it is shown the
                        // image starts from its layout position.
                        imageView.translationX = 0f
                        imageView.translationY = 0f
                        endAction?.invoke()
                    }
                })
                start()
            }
        }
    }
}
