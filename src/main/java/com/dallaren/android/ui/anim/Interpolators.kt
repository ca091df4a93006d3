package com.dallaren.android.ui.anim

import android.view.animation.Interpolator

/** The motivation animations' curves, by what they move. */
object Interpolators {
    @JvmField
    val SCALE: Interpolator = AnimInterpolators.SCALE
    @JvmField
    val MOVE_UP: Interpolator = AnimInterpolators.ENTER
    @JvmField
    val MOVE_TO: Interpolator = AnimInterpolators.STANDARD
}
