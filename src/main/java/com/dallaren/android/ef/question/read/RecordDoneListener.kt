/*
 * Runs when the recording animation ends. It reveals the play-record button in a disabled state
 * and pops it in with a scale sequence. Right after starting that scale, it hands the view's
 * record-done motivation step a RecordDoneAnimationRunner that wraps this listener.
 */
package com.dallaren.android.ef.question.read

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.widget.ImageView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.question.R
import com.dallaren.android.ef.ui.actionsheet.anim.AnimatorSequenceFactory
import com.dallaren.android.ui.view.setVisible

class RecordDoneListener(val view: PoetryListenReadView) :
    AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        if (PatchProxy.proxy(arrayOf(animation), this, changeQuickRedirect, false, 7451).isSupported) {
            return
        }
        super.onAnimationEnd(animation)
        view.findViewById<ImageView>(R.id.ivPlayRecord).setVisible()
        // The button is visible but disabled, and nothing in this listener enables it again.
        view.findViewById<ImageView>(R.id.ivPlayRecord).isEnabled = false
        // Pop-in scale: grow past full size, settle back slightly, then rest at 1.
        AnimatorSequenceFactory.createSequence(
            floatArrayOf(0.0f, 1.1f, 0.970f, 1.0f),
            longArrayOf(200, 200, 200),
            { valueAnimator ->
                if (PatchProxy.proxy(arrayOf(valueAnimator), this, changeQuickRedirect, false, 7452).isSupported) {
                    return@createSequence
                }
                // animatedValue is untyped, so the check skips any non-Float frame instead of
                // throwing a cast error.
                val value = valueAnimator.animatedValue
                if (value is Float) {
                    view.findViewById<ImageView>(R.id.ivPlayRecord).scaleX = value
                    view.findViewById<ImageView>(R.id.ivPlayRecord).scaleY = value
                }
            }
        ).start()
        // This is called without waiting for the scale, so the motivation step starts while the
        // button is still growing.
        view.showRecordDoneMotivateAnim(
            RecordDoneAnimationRunner(
                this
            )
        )
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
