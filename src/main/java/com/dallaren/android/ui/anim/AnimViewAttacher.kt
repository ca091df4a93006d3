package com.dallaren.android.ui.anim

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Gives a view the press feedback of the app's buttons: it shrinks while pressed and springs back on
 * release. The touch is not consumed, so the view's click listener still runs.
 */
class AnimViewAttacher(private val pressedScale: Float = 0.9f, private val duration: Long = 100L) {

    @SuppressLint("ClickableViewAccessibility")
    fun attachView(view: View) {
        view.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN ->
                    v.animate().scaleX(pressedScale).scaleY(pressedScale).setDuration(duration)
                        .setInterpolator(AnimInterpolators.STANDARD).start()
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                    v.animate().scaleX(1f).scaleY(1f).setDuration(duration)
                        .setInterpolator(OvershootInterpolator()).start()
            }
            false
        }
    }
}
