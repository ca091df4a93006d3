package com.dallaren.android.ui.anim

import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.view.animation.PathInterpolator

/**
 * The named easing curves the app's animations share. Each is a cubic Bézier from (0,0) to (1,1);
 * several names stand for the same curve because screens of different versions call them so.
 */
object AnimInterpolators {

    /** Material standard curve: quick start, gentle settle. */
    @JvmField
    val STANDARD: Interpolator = CubicBezierInterpolator(0.4f, 0f, 0.2f, 1f)

    /** Enters the screen: decelerates. */
    @JvmField
    val ENTER: Interpolator = CubicBezierInterpolator(0f, 0f, 0.2f, 1f)

    /** Leaves the screen: accelerates. */
    @JvmField
    val EXIT: Interpolator = CubicBezierInterpolator(0.4f, 0f, 1f, 1f)

    /** Emphasized curve: long soft tail. */
    @JvmField
    val EMPHASIZED: Interpolator = CubicBezierInterpolator(0.2f, 0f, 0f, 1f)

    /** CSS "ease". */
    @JvmField
    val DEFAULT: Interpolator = CubicBezierInterpolator(0.25f, 0.1f, 0.25f, 1f)

    /** CSS "ease-in-out". */
    @JvmField
    val EASE_IN_OUT: Interpolator = CubicBezierInterpolator(0.42f, 0f, 0.58f, 1f)

    /** Quintic ease out. */
    @JvmField
    val QUINT_OUT: Interpolator = CubicBezierInterpolator(0.23f, 1f, 0.32f, 1f)

    /** A small overshoot used for pops and scale-ins. */
    @JvmField
    val SCALE: Interpolator = CubicBezierInterpolator(0.34f, 1.56f, 0.64f, 1f)

    @JvmField
    val DEFAULT_INTERPOLATOR: Interpolator = DEFAULT
    @JvmField
    val defaultInterpolator: Interpolator = DEFAULT
    @JvmField
    val interpolator: Interpolator = DEFAULT
    @JvmField
    val standard: Interpolator = STANDARD
    @JvmField
    val standardInterpolator: Interpolator = STANDARD
    @JvmField
    val emphasized: Interpolator = EMPHASIZED
    @JvmField
    val EaseOut: Interpolator = ENTER
    @JvmField
    val FADE_IN: Interpolator = ENTER
    @JvmField
    val SLIDE: Interpolator = STANDARD
    @JvmField
    val slideInterpolator: Interpolator = STANDARD
    @JvmField
    val moveInterpolator: Interpolator = STANDARD
    @JvmField
    val MOVE_INTERPOLATOR: Interpolator = STANDARD
    @JvmField
    val RISE_INTERPOLATOR: Interpolator = ENTER
    @JvmField
    val hideInterpolator: Interpolator = EXIT
    @JvmField
    val easeInEasOut: Interpolator = EASE_IN_OUT
    @JvmField
    val cubicEasInEasOut: Interpolator = EASE_IN_OUT
    @JvmField
    val scaleInterpolator: Interpolator = SCALE
    @JvmField
    val SCALE_INTERPOLATOR: Interpolator = SCALE
    @JvmField
    val popInterpolator: Interpolator = SCALE
    @JvmField
    val settleInterpolator: Interpolator = DEFAULT

    /** A right answer bounces a little; a wrong one shakes evenly. */
    @JvmField
    val RIGHT: Interpolator = SCALE
    @JvmField
    val WRONG: Interpolator = LinearInterpolator()
}
