/*
 * Applies one fly-out frame, using the animated value as alpha and as inverse progress of the
 * move.
 */
package com.dallaren.android.ef.question.mindmap

import android.animation.ValueAnimator

internal class FlyOutUpdateListener(
    private val host: FlyOutAction,
    private val offsetX: Int,
    private val offsetY: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val chatBgAlpha = animation.animatedValue as? Float ?: return
        host.host.imageView.alpha = chatBgAlpha
        // A value of 0.25 with offsetX 300 gives 225 px, and the full offset is reached at 0.
        host.host.imageView.translationX = offsetX * (1F - chatBgAlpha)
        host.host.imageView.translationY = offsetY * (1F - chatBgAlpha)
    }
}
