/*
 * Plays a press effect on an option row's picture. A touch down grows the ivQuestionPic image to
 * 1.2 times its size, and a lift or cancel shrinks it back to 1.0. One shared instance serves
 * every row, so it keeps no per-row state and looks the image up again on each event.
 */
package com.dallaren.android.ef.coursedetail.widget

import android.view.MotionEvent
import android.view.View
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.coursedetail.R
import com.dallaren.android.ui.anim.OvershootInterpolator

object AdapterTouchListener : View.OnTouchListener {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val patchRet = PatchProxy.proxy(arrayOf(view, event), this, changeQuickRedirect, false, 3082)
        if (patchRet.isSupported) {
            // A patch hook that reports isSupported also supplies the return value.
            return patchRet.result as Boolean
        }
        if (event.action == MotionEvent.ACTION_DOWN) {
            val ivQuestionPic = view.findViewById<ImageView>(R.id.ivQuestionPic)
            // The pivot is the image's own center, so it grows evenly in all directions; fillAfter
            // holds the 1.2 scale until the up animation runs.
            val scale =
                ScaleAnimation(
                    1f,
                    1.2f,
                    1f,
                    1.2f,
                    (ivQuestionPic.width / 2).toFloat(),
                    (ivQuestionPic.height / 2).toFloat()
                )
            scale.interpolator = OvershootInterpolator(0.476f)
            scale.duration = 547
            scale.fillAfter = true
            ivQuestionPic.startAnimation(scale)
        } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            //还原动画
            val ivQuestionPic = view.findViewById<ImageView>(R.id.ivQuestionPic)
            val scale =
                ScaleAnimation(
                    1.2f,
                    1f,
                    1.2f,
                    1f,
                    (ivQuestionPic.width / 2).toFloat(),
                    (ivQuestionPic.height / 2).toFloat()
                )
            scale.interpolator = OvershootInterpolator(0.476f)
            scale.duration = 547
            scale.fillAfter = true
            ivQuestionPic.startAnimation(scale)
        }
        // Returning false leaves the event unconsumed, so the row's click listener still fires.
        return false
    }
}
