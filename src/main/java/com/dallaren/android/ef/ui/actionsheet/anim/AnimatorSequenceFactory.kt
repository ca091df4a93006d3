/*
 * Builds one AnimatorSet that plays float animations back to back, each segment running from one
 * value to the next, with a shared update listener.
 */
package com.dallaren.android.ef.ui.actionsheet.anim

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import com.dallaren.android.ef.uikit.util.ObjectCache

object AnimatorSequenceFactory {

    private val cache = ObjectCache(19)

    fun createSequence(values: FloatArray, durations: LongArray, listener: ValueAnimator.AnimatorUpdateListener): AnimatorSet {
        // Values must hold at least two entries and exactly one more than durations; e.g. values
        // [0, 1, 0] with durations [100, 200] yields two segments.
        if (values.size != durations.size + 1 || values.size <= 1) {
            throw IllegalArgumentException("values size must equal duration size")
        }
        val animators = arrayListOf<ValueAnimator>()
        values.forEachIndexed { index, value ->
            if (index < values.size - 1) {
                val animator = ValueAnimator.ofFloat(values[index], values[index + 1])
                    .setDuration(durations[index])
                animator.addUpdateListener(listener)
                animators.add(animator)
            }
        }
        val set = AnimatorSet()
        // playSequentially starts each segment only after the previous one ends.
        set.playSequentially(*animators.toTypedArray())
        return set
    }
}
