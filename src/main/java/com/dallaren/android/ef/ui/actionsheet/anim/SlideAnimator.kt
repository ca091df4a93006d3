/*
 * Slides a view vertically by animating a fraction of its own measured height from startY to endY
 * over 400 ms. startFor waits for a layout pass when the view is not yet measured. A hidden view
 * never animates and gets the end callbacks at once.
 */
package com.dallaren.android.ef.ui.actionsheet.anim

import android.animation.ValueAnimator
import android.view.View
import com.dallaren.android.ui.anim.AnimInterpolators

class SlideAnimator(private val startY: Float, private val endY: Float) : ValueAnimator() {

    private var targetView: View? = null

    init {
        duration = 400L
        interpolator = AnimInterpolators.defaultInterpolator

        // Values are fractions of the height, so 1f to 0f slides in from one full height below.
        setFloatValues(startY, endY)
    }

    fun startFor(view: View) {
        if (view.visibility == View.GONE || view.visibility == View.INVISIBLE) {
            // End listeners still run for a GONE or INVISIBLE view, so callers can rely on their
            // end logic.
            listeners?.forEach { it.onAnimationEnd(this) }
            return
        }

        targetView = view
        targetView?.let {
            if (it.measuredHeight == 0 || it.measuredWidth == 0) {
                it.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                        // Removing itself first keeps later layouts from adding listeners again
                        // and restarting.
                        targetView?.removeOnLayoutChangeListener(this)
                        addTranslationListener(view.measuredHeight)
                        start()
                    }
                })
            } else {
                addTranslationListener(view.measuredHeight)
                start()
            }
        }
    }

    private fun addTranslationListener(height: Int) {
        addUpdateListener {
            val value = it.animatedValue as Float
            // For example, value 0.5 on a 300 px tall view gives translationY 150.
            val y = value * height.toFloat()
            targetView?.translationY = y
        }
    }

}
