/*
 * Moves the listener's image from its window position toward the interaction container's target
 * location over 200 ms while fading alpha from 1 to 0. FlyOutUpdateListener applies each frame,
 * and FlyOutEndListener hides and resets the image.
 */
package com.dallaren.android.ef.question.mindmap

import android.animation.ValueAnimator

/**
 * Moves the image towards the interaction container while fading it out.
 */
internal class FlyOutAction(
    val host: DelayedFlyOutListener
) : Function0<Unit> {
    override fun invoke() {
        val locationInWindow = IntArray(2)
        host.imageView.getLocationInWindow(locationInWindow)
        val targetViewPos = host.group.interactionContainer.getTargetLocationInWindow()
        // Both positions are window coordinates, so an image at (100, 300) and a target at (400,
        // 50) give offsets 300 and -250.
        val offsetX = targetViewPos[0] - locationInWindow[0]
        val offsetY = targetViewPos[1] - locationInWindow[1]
        val valueAnimator = ValueAnimator.ofFloat(1f, 0f)
        valueAnimator
            .setDuration(200)
            .addUpdateListener(
                FlyOutUpdateListener(
                    this, offsetX, offsetY
                )
            )
        valueAnimator.addListener(
            FlyOutEndListener(this)
        )
        valueAnimator.start()
    }
}
