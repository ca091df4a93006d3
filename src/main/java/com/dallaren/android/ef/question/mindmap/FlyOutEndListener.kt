/*
 * Ends the fly-out by hiding the image and clearing its translation, so it next appears in place.
 */
package com.dallaren.android.ef.question.mindmap

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.bytedance.minddance.android.common.ui.setInvisible

internal class FlyOutEndListener(
    private val host: FlyOutAction
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        host.host.imageView.setInvisible()
        host.host.imageView.translationX = 0F
        host.host.imageView.translationY = 0F
        // The optional callback runs after the reset has been applied.
        host.host.onAnimationEnd?.invoke()
    }
}
