/*
 * Once the animation it listens to ends, it waits 900 ms through TaskDispatcher and then runs
 * FlyOutAction, which reads imageView, group and onAnimationEnd from this listener.
 */
package com.dallaren.android.ef.question.mindmap

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.ImageView
import com.dallaren.android.executor.TaskDispatcher

internal class DelayedFlyOutListener(
   val group: MindMapViewGroup,
   val imageView: ImageView,
   val onAnimationEnd: (() -> Unit)?
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        TaskDispatcher.scheduleOnMainDelayed(
            900L,
            block = FlyOutAction(this)
        )
    }
}
