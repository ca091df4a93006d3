/*
 * A ConstraintLayout that plays a settlement sequence needing no user input. render() schedules a
 * sound, fade-ins, a looping background, a dragon animation and two flower animations as
 * main-thread tasks at fixed millisecond offsets. The buttons appear in one of two ways: if
 * medalShow is set, they appear when its showMedal block runs after the dragon animation ends; if
 * medalShow is null when render() runs, they appear after a fixed delay. Showing the buttons also
 * starts an optional countdown and lifts the dragon. Set medalShow, needCountDown and countDownFun
 * before render(), because the scheduled tasks read them when they run.
 */
package com.selrirex.android.common.ui.widget.settlementV2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation

import androidx.constraintlayout.widget.ConstraintLayout

import com.selrirex.android.common.ui.R
import com.selrirex.android.common.ui.widget.WindowAttachListener
import com.dallaren.android.executor.DelayScheduler
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.ui.anim.CubicBezierInterpolator
import com.dallaren.android.ui.sound.SoundPlayer
import com.dallaren.android.ui.view.dpToPx
import com.dallaren.android.ui.view.visible

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.layout_ui_settlement_without_interact_viewgroup.view.*

class SettlementWithoutInteractViewGroup @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    // Receives this view's attach and detach events; null means nobody is told.
    var onViewAttachListener: WindowAttachListener? = null
    // Read when the button task runs and passed both to play and to startCountDown.
    var needCountDown = false
    // Handed to startCountDown once the button group finishes playing; the default does nothing.
    var countDownFun: () -> Unit = {}

    companion object {
        const val TAG = "SettlementWithoutInteractViewGroup"

        /**
         * All delays are in milliseconds. For example, the first flower starts at 2+350=352, the
         * second 500 later at 852, and the fallback buttons at 2+720+250=972.
         */
        private const val BASE_DELAY = 2L
        private const val FIRST_FLOWER_DELAY = 350L
        private const val SECOND_FLOWER_DELAY = 500L
        private const val TV_DELAY = 250L
        private const val BUTTONS_DELAY = 720L

    }

    //成就显示
    var medalShow: MedalShow? = null

    init {
        // The synthetic view references used below resolve against this inflated layout, so it
        // must be in place before render().
        View.inflate(context, R.layout.layout_ui_settlement_without_interact_viewgroup, this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onViewAttachListener?.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        onViewAttachListener?.onDetachedFromWindow()
    }

    fun render() {
        // Shrinks from 1.5x to normal size over 1750 ms, scaling around the view's center.
        val backScale = buildScaleAnim(1.5f, 1.0f, 1750)

        ivPageBack.startAnimation(backScale)
        SoundPlayer.instance
            .playRawResource(R.raw.audio_ui_settlement_view, true)
        // These three 100 ms fades are built here but only started together at BASE_DELAY.
        val settlementBackAlpha = ObjectAnimator.ofFloat(ivSettlementBack, View.ALPHA, 0f, 1f).apply {
            duration = 100
        }
        val pageBackAlpha = ObjectAnimator.ofFloat(ivPageBack, View.ALPHA, 0f, 1f).apply {
            duration = 100
        }
        val bgloopBtn = ObjectAnimator.ofFloat(bgloop, View.ALPHA, 0f, 1f).apply {
            duration = 100
        }

        // Even with zero delay, this goes through the main-thread scheduler, so the sound is
        // posted rather than played inside render().
        AndroidSchedulers.mainThread().scheduleDirect({
            DelayScheduler.runSafely {
                SoundPlayer.instance.playRawResource(R.raw.audio_finish_win, true)
            }
        }, 0, TimeUnit.MILLISECONDS)
        AndroidSchedulers.mainThread().scheduleDirect({
            DelayScheduler.runSafely {
                AnimatorSet().apply {

                    playTogether(
                        pageBackAlpha,
                        bgloopBtn,
                        settlementBackAlpha
                    )
                    start()
                }
            }
        }, BASE_DELAY, TimeUnit.MILLISECONDS)

        // The background loop becomes visible and starts at the same offset as the fades.
        AndroidSchedulers.mainThread().scheduleDirect({
            DelayScheduler.runSafely {
                bgloop.visible()
                bgloop.playAnimation()
            }
        }, BASE_DELAY, TimeUnit.MILLISECONDS)


        AndroidSchedulers.mainThread().scheduleDirect({
            DelayScheduler.runSafely {
                dragonView.apply {
                    // The listener removes itself on end, so it fires once and does not pile up if
                    // render() runs again.
                    addAnimatorListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator?) {
                            super.onAnimationEnd(animation)
                            dragonView.removeAllAnimatorListeners()
                            LogDelegator.d(TAG, "dragonView animation end")
                            // medalShow is read when the animation ends, not when render() runs;
                            // if it is null by then, this path shows no buttons.
                            if(medalShow != null){
                                medalShow?.showMedal(){
                                    showButton()
                                }
                            }
                        }
                    })
                    // The animation plays a single time, so onAnimationEnd is actually reached.
                    repeatCount = 0
                    playAnimation()
                }
            }
        }, BASE_DELAY, TimeUnit.MILLISECONDS)



        AndroidSchedulers.mainThread().scheduleDirect({
            DelayScheduler.runSafely {
                LogDelegator
                    .d(TAG, "now play settleFlowerView01 anim")
                settleFlowerView01.apply {
                    visibility = View.VISIBLE
                    playAnimation()
                }
                // The second flower is timed from this task, not from render(): 352 + 500 = 852
                // ms.
                playSecondFlowerAnim4Delay()
            }
        }, BASE_DELAY + FIRST_FLOWER_DELAY, TimeUnit.MILLISECONDS)



        // Without a medal hook, the buttons come at a fixed 972 ms instead of waiting for the
        // dragon.
        if(medalShow == null){
            showButton(BASE_DELAY + BUTTONS_DELAY + TV_DELAY)
        }
    }

    private fun playSecondFlowerAnim4Delay() {
        AndroidSchedulers.mainThread().scheduleDirect({
            DelayScheduler.runSafely {
                LogDelegator
                    .d(TAG, "now play settleFlowerView02 anim")
                settleFlowerView02.apply {
                    visibility = View.VISIBLE
                    playAnimation()
                }
            }
        }, SECOND_FLOWER_DELAY, TimeUnit.MILLISECONDS)
    }


    // The default delay of 0 is what the medal block path uses.
    private fun showButton(delay: Long = 0) {
        AndroidSchedulers.mainThread().scheduleDirect({
            DelayScheduler.runSafely {
                // The countdown starts only after the button group's play finishes.
                llButtonGroupV2.play(
                    onPlayEnd = { llButtonGroupV2.startCountDown(needCountDown, countDownFun) },
                    showCountDown = needCountDown)
                // The dragon lifts right after play is called, not after it ends.
                moveUpDragon()
            }
        }, delay, TimeUnit.MILLISECONDS)
    }


    private fun buildScaleAnim(from: Float, to: Float, duration: Long): ScaleAnimation {
        // The same factor is used on both axes, with the pivot at the view's center (0.5 of its
        // own size).
        return ScaleAnimation(from, to, from, to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            this.duration = duration
            interpolator = CubicBezierInterpolator(0.14f, 1f, 0.34f, 1f)
        }
    }


    private fun moveUpDragon(){
        // Moves from translation 0 to 30dp up over 300 ms; it sets an absolute offset, so repeated
        // calls do not add up.
        ObjectAnimator.ofFloat(dragonView, View.TRANSLATION_Y, 0f, -30.dpToPx().toFloat()).apply {
            duration = 300
        }.start()
    }

}
