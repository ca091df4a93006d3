package com.dallaren.android.ui.anim

import android.view.animation.Interpolator

/**
 * Cubic Bézier easing with control points (x1, y1) and (x2, y2), as CSS cubic-bezier(): for an input
 * time x it solves the curve's x(t) = x by Newton steps (bisection as fallback) and returns y(t).
 */
open class CubicBezierInterpolator(
    private val x1: Float,
    private val y1: Float,
    private val x2: Float,
    private val y2: Float
) : Interpolator {

    private fun bezier(t: Float, p1: Float, p2: Float): Float {
        val u = 1 - t
        return 3 * u * u * t * p1 + 3 * u * t * t * p2 + t * t * t
    }

    private fun bezierSlope(t: Float, p1: Float, p2: Float): Float {
        val u = 1 - t
        return 3 * u * u * p1 + 6 * u * t * (p2 - p1) + 3 * t * t * (1 - p2)
    }

    private fun solveT(x: Float): Float {
        var t = x
        repeat(8) {
            val err = bezier(t, x1, x2) - x
            if (Math.abs(err) < 1e-5f) return t
            val slope = bezierSlope(t, x1, x2)
            if (Math.abs(slope) < 1e-6f) return@repeat
            t -= err / slope
        }
        var lo = 0f
        var hi = 1f
        t = x
        repeat(30) {
            val v = bezier(t, x1, x2)
            if (Math.abs(v - x) < 1e-5f) return t
            if (v < x) lo = t else hi = t
            t = (lo + hi) / 2
        }
        return t
    }

    override fun getInterpolation(input: Float): Float {
        if (input <= 0f) return 0f
        if (input >= 1f) return 1f
        return bezier(solveT(input), y1, y2)
    }
}
