package com.dallaren.android.ui.anim

import android.view.animation.Interpolator

/**
 * Goes past the target and settles back: the classic overshoot curve
 * (t-1)^2 * ((tension + 1) * (t-1) + tension) + 1. The default tension is 2.
 */
open class OvershootInterpolator @JvmOverloads constructor(private val tension: Float = 2f) : Interpolator {
    override fun getInterpolation(input: Float): Float {
        val t = input - 1f
        return t * t * ((tension + 1) * t + tension) + 1f
    }
}

/** The app's overshoot, same curve under the name the fill-picture page uses. */
class PrekOvershootInterpolator @JvmOverloads constructor(tension: Float = 2f) : OvershootInterpolator(tension)

/** Sine ease in-out: -(cos(pi * t) - 1) / 2. */
object SineEaseInOutInterpolator : Interpolator {
    override fun getInterpolation(input: Float): Float =
        (-(Math.cos(Math.PI * input) - 1) / 2).toFloat()
}

/**
 * Ease with a factor: factor 0.5 is linear-ish, larger factors ease out more strongly
 * (1 - (1 - t)^(2 * factor)).
 */
class EaseInterpolator(private val factor: Float) : Interpolator {
    override fun getInterpolation(input: Float): Float =
        (1.0 - Math.pow((1.0 - input), (2.0 * factor))).toFloat()
}
