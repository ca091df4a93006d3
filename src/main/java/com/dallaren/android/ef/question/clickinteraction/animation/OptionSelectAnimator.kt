/*
 * Animates an option view being selected and deselected. Selecting scales the view from 1 up to
 * 1.15 and then down to 1.1 over 400 ms, and fades in its ivOptionMask child. Deselecting either
 * animates the view back to scale 1 and the mask back to alpha 0 over 200 ms, or jumps straight
 * there. The latest selection set is kept in currentSet so that an immediate deselect can cancel
 * it. A main-thread task clears currentSet once that set's duration has passed.
 */
package com.dallaren.android.ef.question.clickinteraction.animation

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.question.R
import com.dallaren.android.threadpool.PrekThreadUtils
import com.dallaren.android.ui.anim.AnimInterpolators

object OptionSelectAnimator {
    /**
     * Holds only the most recent selection set. A second select replaces it, so setOptionState can
     * no longer cancel the earlier set.
     */
    private var currentSet: AnimatorSet? = null
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun playSelectScale(optionView: View) {
        // When PatchProxy reports the call as supported, the method does nothing more.
        if (PatchProxy.proxy(arrayOf<Any>(optionView), this, changeQuickRedirect, false, 6343).isSupported)
            return
        val optionSelectScaleX = ObjectAnimator
            .ofFloat(optionView, View.SCALE_X, 1f, 1.15f, 1.1f)

        val optionSelectScaleY = ObjectAnimator
            .ofFloat(optionView, View.SCALE_Y, 1f, 1.15f, 1.1f)
        val duration = 400L
        currentSet = AnimatorSet().apply {
            interpolator = AnimInterpolators.settleInterpolator
            setDuration(duration)
            playTogether(optionSelectScaleX, optionSelectScaleY)
            start()
        }
        // Captured so the delayed task can tell whether currentSet still refers to this same set.
        val scheduledSet = currentSet
        PrekThreadUtils.scheduleOnMain(duration) {
            // If another select ran within the 400 ms, currentSet is that newer set and is left in
            // place.
            if (currentSet === scheduledSet) currentSet = null
        }
        // optionView must contain a child with id ivOptionMask, or the animate() call fails on
        // null. The fade takes 200 ms, half the scale time.
        optionView.findViewById<View>(R.id.ivOptionMask)
            .animate()
            .alpha(1f)
            .setDuration(200L)
            .setInterpolator(AnimInterpolators.settleInterpolator)
            .start()
    }

    fun setOptionState(optionView: View, animate: Boolean) {
        // The Boolean is passed to PatchProxy as a byte, 1 or 0.
        if (PatchProxy.proxy(arrayOf<Any>(optionView, (if (animate) 1 else 0).toByte()), this, changeQuickRedirect, false, 6344).isSupported)
            return
        if (animate) {
            val optionSelectScaleX = ObjectAnimator
                .ofFloat(optionView, View.SCALE_X, 1.1f, 1f)

            val optionSelectScaleY = ObjectAnimator
                .ofFloat(optionView, View.SCALE_Y, 1.1f, 1f)
            val duration = 200L
            AnimatorSet().apply {
                interpolator = AnimInterpolators.settleInterpolator
                setDuration(duration)
                playTogether(optionSelectScaleX, optionSelectScaleY)
                start()
            }
            optionView.findViewById<View>(R.id.ivOptionMask)
                .animate()
                .alpha(0f)
                .setDuration(200L)
                .setInterpolator(AnimInterpolators.settleInterpolator)
                .start()

            return
        }

        // 取消选择时，立即取消某些动画，直接恢复到取消选择后的状态
        currentSet?.takeIf { set -> set.childAnimations.any { (it as? ObjectAnimator)?.target === optionView } }?.cancel()
        optionView.animate().cancel()
        val ivOptionMask = optionView.findViewById<View>(R.id.ivOptionMask)
        ivOptionMask.animate().cancel()
        // Cancelling leaves properties at their mid-animation values, so the deselected values are
        // written explicitly afterwards.
        optionView.scaleX = 1f
        optionView.scaleY = 1f
        ivOptionMask.alpha = 0f
        optionView.invalidate()
    }
}
