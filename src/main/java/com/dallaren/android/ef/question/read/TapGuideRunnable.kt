/*
 * Shows the tap guide on the poetry view once. If the view has not yet shown it, the Lottie guide
 * fades in over 400 ms and plays with a guide sound. At 2.4 s it slides and turns, and at 6 s it
 * fades back out, after which its animation is cancelled and it is hidden. The view's
 * hasShowTapGuide flag is set on every run.
 */
package com.dallaren.android.ef.question.read

import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.question.R
import com.dallaren.android.ef.ui.format.toPx
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.threadpool.PrekThreadUtils
import com.dallaren.android.ui.anim.AnimInterpolators
import com.dallaren.android.ui.lottie.PrekLottieAnimationView
import com.dallaren.android.ui.sound.SoundPlayer
import com.dallaren.android.ui.view.setGone
import com.dallaren.android.ui.view.setVisible

class TapGuideRunnable(private val view: PoetryListenReadView) : Runnable {
    override fun run() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 7459).isSupported) {
            return
        }
        LogDelegator.d("PoetryListenReadView", "tapGuideRunnable run ")
        if (!view.hasShowTapGuide) {
            view.findViewById<PrekLottieAnimationView>(R.id.lavGuidePlay).setVisible()
            val anim = ValueAnimator.ofFloat(0f, 1f)
            // Set once the fade is reversed, so the guide is hidden when it reaches zero alpha.
            var hide = false
            anim.setDuration(400).setInterpolator(LinearInterpolator())
            anim.addUpdateListener {
                if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 7460).isSupported) {
                    return@addUpdateListener
                }
                val value = it.animatedValue as Float
                view.findViewById<PrekLottieAnimationView>(R.id.lavGuidePlay).alpha = value
                // The forward fade also starts at 0, so the hide flag is what tells the end of
                // reverse() apart from that start. Reversing the linear animator ends with exactly
                // 0f.
                if (hide && value == 0f) {
                    view.findViewById<PrekLottieAnimationView>(R.id.lavGuidePlay).cancelAnimation()
                    view.findViewById<PrekLottieAnimationView>(R.id.lavGuidePlay).setGone()
                }
            }
            anim.start()
            view.findViewById<PrekLottieAnimationView>(R.id.lavGuidePlay).playAnimation()
            SoundPlayer.instance.playRawResource(R.raw.ef_question_audio_poetry_play_guide, true)

            // Both delays count from this run. At 2400 ms the guide shifts by toPx(78) and
            // toPx(18) and rotates 46 degrees over one second on a hardware layer.
            PrekThreadUtils.scheduleOnMain(2400) {
                if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 7461).isSupported) {
                    return@scheduleOnMain
                }
                view.findViewById<PrekLottieAnimationView>(R.id.lavGuidePlay)
                    .animate()
                    .translationX(toPx(78).toFloat())
                    .translationY(toPx(18).toFloat())
                    .rotation(46f)
                    .setInterpolator(AnimInterpolators.defaultInterpolator)
                    .setDuration(1000)
                    .withLayer()
                    .start()
            }

            PrekThreadUtils.scheduleOnMain(6000) {
                if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 7462).isSupported) {
                    return@scheduleOnMain
                }
                // hide is set right after reverse(), while the value is still near 1, so it is
                // already true when the zero frame arrives.
                anim.reverse()
                hide = true
            }
        }
        // The flag is set even when the guide was skipped, so later runs do nothing while it stays
        // true.
        view.hasShowTapGuide = true
    }

    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
