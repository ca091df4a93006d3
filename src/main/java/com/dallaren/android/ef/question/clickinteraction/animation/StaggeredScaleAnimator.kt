/*
 * Plays a staggered scale pulse over a list of views, one after another. Each view first grows
 * from 1 to 1.05 in 160 ms. It then settles through 0.97 and 1.02 back to 1 in 750 ms, on both X
 * and Y. The four animators for a view are built up front and handed to a PlayRunnable. That
 * runnable is posted to the same view with a delay that grows with the view's index in the list.
 */
package com.dallaren.android.ef.question.clickinteraction.animation

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ui.anim.AnimInterpolators

class StaggeredScaleAnimator {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    fun playStaggeredScale(itemViews: List<View>) {
        if (PatchProxy.proxy(arrayOf<Any>(itemViews), this, changeQuickRedirect, false, 6341).isSupported)
            return
        // More than four items use a 60 ms step, otherwise 100 ms. For example, 4 items start at
        // 0, 100, 200 and 300 ms.
        val spanGap = if (itemViews.size > 4) 60L else 100L

        itemViews.forEachIndexed { index, view ->
            val scaleXThreePhase = ObjectAnimator.ofFloat(
                    view,
                    View.SCALE_X,
                    1.05f, 0.97f, 1.02f, 1f
            )

            val scaleYThreePhase = ObjectAnimator.ofFloat(
                    view,
                    View.SCALE_Y,
                    1.05f, 0.97f, 1.02f, 1f
            )
            val scaleXOutPhase = ObjectAnimator.ofFloat(
                    view,
                    View.SCALE_X,
                    1f,
                    1.05f
            )
            val scaleYOutPhase = ObjectAnimator.ofFloat(
                    view,
                    View.SCALE_Y,
                    1f,
                    1.05f
            )
            val playRunnable = PlayRunnable(scaleXOutPhase, scaleYOutPhase, scaleXThreePhase, scaleYThreePhase)
            // every fourth item adds one extra step of delay
            val delay = spanGap * (index + index / 4)
            view.postDelayed(playRunnable, delay)
        }
    }

    /**
     * Starts the grow set and the settle set for one view when it runs.
     */
    private class PlayRunnable(
        private val scaleXOutPhase: ObjectAnimator,
        private val scaleYOutPhase: ObjectAnimator,
        private val scaleXThreePhase: ObjectAnimator,
        private val scaleYThreePhase: ObjectAnimator
    ) : Runnable {

        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun run() {
            if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 6342).isSupported)
                return

            AnimatorSet().apply {
                // The set's duration applies to each child animator.
                duration = 160
                interpolator = AnimInterpolators.popInterpolator
                playTogether(scaleXOutPhase, scaleYOutPhase)
            }.start()

            AnimatorSet().apply {
                // The start delay equals the first set's 160 ms duration, so the settle follows
                // the grow directly, 910 ms in all.
                startDelay = 160
                duration = 750
                interpolator = AnimInterpolators.settleInterpolator
                playTogether(scaleXThreePhase, scaleYThreePhase)
            }.start()
        }
    }
}
