/*
 * Runs looping attention animations for a FrameLayout of children, a Lottie view and a separate
 * view. startTransition clears any running work, then posts an enter step when the layout has no
 * children or an exit step otherwise, and both steps first scale in the Lottie view while it
 * plays. The enter step then shakes the view on a repeating cycle. The exit step starts a pulse
 * loop over the children and scales them in, and the last child triggers the view's own scale-in
 * and shake. primaryAnimator, secondaryAnimator and pending handler messages are shared singleton
 * state that clearAnimators tears down.
 */
package com.dallaren.android.ef.question.topiccopy.utils

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.PathInterpolator
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import com.airbnb.lottie.LottieAnimationView
import com.dallaren.android.executor.DelayScheduler
import com.dallaren.android.ui.anim.OvershootInterpolator
import com.dallaren.android.ui.anim.SimpleAnimatorListener
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * As a single shared instance it can track only one transition's animators, so calling
 * startTransition again cancels the previous transition's loops.
 */
object TopicAnimationHelper {
    /**
     * Holds the pulse of the last child from the most recent pulse round; each new round cancels
     * and replaces it.
     */
    private var primaryAnimator: Animator? = null
    /**
     * Holds the current shake; StartPrimaryAnimatorRunnable restarts whatever is stored here, so
     * nulling it stops the repeating shake.
     */
    private var secondaryAnimator: Animator? = null

    /**
     * Transition steps and delayed restarts are posted here so that clearAnimators can drop all
     * pending ones with a single call.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Listeners are removed before cancel because cancel fires onAnimationEnd, which would
     * otherwise schedule the next loop step; clearing handler messages also drops any pending 300
     * ms restart or staggered start.
     */
    fun clearAnimators() {
        primaryAnimator?.run {
            this.removeAllListeners()
            this.cancel()
        }
        secondaryAnimator?.run {
            this.removeAllListeners()
            this.cancel()
        }
        mainHandler.removeCallbacksAndMessages(null)
        primaryAnimator = null
        secondaryAnimator = null
    }

    /**
     * The view starts at zero scale on both axes, so it stays invisible until this runs;
     * visibility itself is left to the caller.
     */
    fun createScaleInAnimator(view: View): Animator {
        val animatorSet = AnimatorSet()

        val animatorX = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.0f, 1.0f)
        val animatorY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.0f, 1.0f)

        animatorSet.playTogether(animatorX, animatorY)
        animatorSet.setDuration(670L)
        animatorSet.setInterpolator(OvershootInterpolator(0.43f))

        return animatorSet
    }

    /**
     * Returns a view Animation rather than an Animator, so it is applied with View.startAnimation.
     * AnimationSet(false) keeps each child's own interpolator: the scale from 1 to 0 with pivot
     * fractions of 0.5 uses the overshoot curve, while the fade from 1 to 0 stays linear, both
     * over 590 ms.
     */
    fun createScaleFadeAnimation(): Animation {
        val scaleFadeSet =  AnimationSet(false)
        val scaleAnimation = ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f, 1, 0.5f, 1, 0.5f)
        scaleAnimation.setDuration(590L)
        scaleAnimation.setInterpolator(OvershootInterpolator(0.63f))

        val alphaAnimation = AlphaAnimation(1.0f, 0.0f)
        alphaAnimation.setDuration(590L)
        alphaAnimation.setInterpolator(LinearInterpolator())

        scaleFadeSet.addAnimation(scaleAnimation)
        scaleFadeSet.addAnimation(alphaAnimation)

        return scaleFadeSet
    }

    /**
     * setDuration on the set applies 232 ms to each half, so one dim-to-0.16-and-back pulse takes
     * 464 ms after the start delay.
     */
    private fun createPulseAnimator(view: View, delay: Long): Animator {
        val animatorSet = AnimatorSet()

        val fadeIn = ObjectAnimator.ofFloat(view, View.ALPHA, 1.0f, 0.16f)
        val fadeOut = ObjectAnimator.ofFloat(view, View.ALPHA, 0.16f, 1.0f)

        animatorSet.playSequentially(fadeIn, fadeOut)
        animatorSet.setInterpolator(LinearInterpolator())
        animatorSet.setDuration(232L)
        animatorSet.setStartDelay(delay)

        return animatorSet
    }

    /**
     * The step durations add up to 166+150+166+116 = 598 ms. The set's interpolator is given to
     * every step, so each swing eases in and out on its own.
     */
    fun createShakeAnimator(view: View): Animator {
        val animatorSet = AnimatorSet()

        val rotate1 = ObjectAnimator.ofFloat(view, View.ROTATION, 0.0f, 14.4f)
        rotate1.setDuration(166L)

        val rotate2 = ObjectAnimator.ofFloat(view, View.ROTATION, 14.4f, -8.0f)
        rotate2.setDuration(150L)

        val rotate3 = ObjectAnimator.ofFloat(view, View.ROTATION, -8.0f, 5.4f)
        rotate3.setDuration(166L)

        val rotate4 = ObjectAnimator.ofFloat(view, View.ROTATION, 5.4f, 0.0f)
        rotate4.setDuration(116L)

        animatorSet.playSequentially(rotate1, rotate2, rotate3, rotate4)
        animatorSet.setInterpolator(PathInterpolator(0.33f, 0.0f, 0.67f, 1.0f))

        return animatorSet
    }

    /**
     * Uses ShowOnStartListener, so a hidden view becomes visible only when scaling begins, not
     * while the start delay is still running.
     */
    fun createDelayedScaleIn(view: View, startDelay: Long = 0): AnimatorSet {
        val animatorSet = AnimatorSet()

        val animatorX = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.0f, 1.0f)
        val animatorY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.0f, 1.0f)

        animatorSet.playTogether(animatorX, animatorY)
        animatorSet.setDuration(590L)
        animatorSet.setInterpolator(OvershootInterpolator(0.63f))
        animatorSet.setStartDelay(startDelay)

        animatorSet.addListener(ShowOnStartListener(view))

        return animatorSet
    }

    /**
     * StaggeredChildRunnable calls back into this method when its shake ends, so each call
     * continues a repeating pulse-then-shake cycle.
     */
    fun animateChildrenIn(layout: FrameLayout, lottieView: LottieAnimationView, view: View) {
        DelayScheduler.execute(
            StaggeredChildRunnable(layout, view, lottieView)
        )
    }

    /**
     * When the scale-in ends, ShakeOnEndListener shakes the view once and then runs the caller's
     * runnable.
     */
    private fun showWithScaleIn(view: View, runnable: Runnable?) {
        view.visibility = View.VISIBLE
        val animator = createScaleInAnimator(view)
        animator.addListener(ShakeOnEndListener(view, runnable))
        animator.start()
    }

    private fun playLottieTransition(
        layout: FrameLayout,
        lottieView: LottieAnimationView,
        view: View,
        isShake: Boolean,
        onEnd: () -> Unit
    ) {
        lottieView.visibility = View.VISIBLE
        lottieView.repeatCount = 15
        lottieView.playAnimation()

        // The Lottie view's own scale-in decides, through TransitionEndListener, how the enter or
        // exit step continues.
        val animator = createScaleInAnimator(lottieView)
        animator.addListener(TransitionEndListener(isShake, view, layout, lottieView, onEnd))
        animator.start()
    }

    fun startTransition(
        layout: FrameLayout,
        lottieView: LottieAnimationView,
        view: View,
        runnable: Runnable?
    ) {
        // Clearing happens before the post, so the new step is not discarded along with the old
        // pending messages.
        clearAnimators()

        if (layout.childCount < 1) {
            mainHandler.post(EnterTransitionRunnable(layout, lottieView, view, runnable))
        } else {
            mainHandler.post(ExitTransitionRunnable(layout, lottieView, view, runnable))
        }
    }

    private class StaggeredChildRunnable(
        private val layout: FrameLayout,
        private val view: View,
        private val lottieView: LottieAnimationView
    ) : Runnable {
        override fun run() {
            // An empty layout ends the cycle here without storing any animator.
            if (layout.childCount < 1) return

            for (i in 0 until layout.childCount) {
                // Each pulse starts 100 ms after the previous one: with three children the delays
                // are 0, 100 and 200 ms, and the last pulse ends at 200 + 464 = 664 ms.
                val animator = createPulseAnimator(layout.getChildAt(i), i * 100L)

                // Only the last child's pulse, which finishes latest, drives the next step; the
                // earlier pulses are not tracked.
                if (i == layout.childCount - 1) {
                    primaryAnimator?.run {
                        this.removeAllListeners()
                        this.cancel()
                    }
                    primaryAnimator = animator
                    animator.addListener(object : SimpleAnimatorListener() {
                        override fun onAnimationEnd(animation: Animator) {
                            // The shake is posted so that clearAnimators can drop it before it
                            // starts; once it is stored in secondaryAnimator, its listener can be
                            // removed as well.
                            mainHandler.post {
                                val shakeAnimator = createShakeAnimator(view)
                                shakeAnimator.addListener(object : SimpleAnimatorListener() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        // Calling animateChildrenIn again repeats the pulse and
                                        // shake until clearAnimators strips these listeners.
                                        animateChildrenIn(layout, lottieView, view)
                                    }
                                })
                                secondaryAnimator = shakeAnimator
                                shakeAnimator.start()
                            }
                        }
                    })
                }

                animator.start()
            }
        }
    }

    private class EnterTransitionRunnable(
        private val layout: FrameLayout,
        private val lottieView: LottieAnimationView,
        private val view: View,
        private val runnable: Runnable?
    ) : Runnable {
        override fun run() {
            // On the enter step the caller's runnable runs right after the repeating shake has
            // been started.
            playLottieTransition(layout, lottieView, view, true) {
                runnable?.run()
            }
        }
    }

    private class ExitTransitionRunnable(
        private val layout: FrameLayout,
        private val lottieView: LottieAnimationView,
        private val view: View,
        private val runnable: Runnable?
    ) : Runnable {
        override fun run() {
            // On the exit step, TransitionEndListener first starts the pulse loop and only then
            // runs this block.
            playLottieTransition(layout, lottieView, view, false) {
                // Children scale in one after another, 60 ms apart
                for (i in 0 until layout.childCount) {
                    // Start delay stays at 0; the staggering comes from postDelayed below, so the
                    // third child starts 120 ms after the first.
                    val animator = createDelayedScaleIn(layout.getChildAt(i))

                    // Once the last child begins scaling, the separate view is shown and scaled
                    // in, and its runnable waits until that scale-in ends.
                    if (i == layout.childCount - 1) {
                        animator.addListener(object : SimpleAnimatorListener() {
                            override fun onAnimationStart(animation: Animator) {
                                showWithScaleIn(view, runnable)
                            }
                        })
                    }

                    mainHandler.postDelayed(DelayedStartRunnable(animator), i * 60L)
                }
            }
        }
    }

    private class DelayedStartRunnable(private val animator: AnimatorSet) : Runnable {
        /**
         * The stagger wait happens on mainHandler, where clearAnimators can cancel it; the actual
         * start is then handed to DelayScheduler.
         */
        override fun run() {
            DelayScheduler.execute {
                animator.start()
            }
        }
    }

    private class ShakeOnEndListener(
        private val view: View,
        private val runnable: Runnable?
    ) : SimpleAnimatorListener() {
        override fun onAnimationEnd(animation: Animator) {
            // This shake is started once and kept in neither field; the runnable runs in the same
            // callback without waiting for the shake to finish.
            createShakeAnimator(view).start()
            runnable?.run()
        }
    }

    private class TransitionEndListener(
        private val shake: Boolean,
        private val view: View,
        private val layout: FrameLayout,
        private val lottieView: LottieAnimationView,
        private val onEnd: () -> Unit
    ) : SimpleAnimatorListener() {
        override fun onAnimationEnd(animation: Animator) {
            // With shake set the view enters a repeating shake loop; otherwise the children's
            // pulse loop starts. onEnd runs after either branch.
            if (shake) {
                secondaryAnimator = createShakeAnimator(view)
                secondaryAnimator?.addListener(ShakeAfterDelayListener())
                secondaryAnimator?.start()
            } else {
                animateChildrenIn(layout, lottieView, view)
            }
            onEnd()
        }
    }

    // Restarts the shake 300 ms after it ends, repeating until the animators are cleared
    private class ShakeAfterDelayListener : SimpleAnimatorListener() {
        override fun onAnimationEnd(animation: Animator) {
            // Each 598 ms shake is followed by a 300 ms pause before it restarts, giving a cycle
            // of about 898 ms.
            mainHandler.postDelayed(StartPrimaryAnimatorRunnable, 300L)
        }
    }

    private object StartPrimaryAnimatorRunnable : Runnable {
        override fun run() {
            // After clearAnimators has nulled secondaryAnimator, running this does nothing, which
            // ends the loop.
            secondaryAnimator?.start()
        }
    }

    private class ShowOnStartListener(private val view: View) : SimpleAnimatorListener() {
        override fun onAnimationStart(animation: Animator) {
            // Visibility changes when scaling actually starts, rather than when
            // createDelayedScaleIn builds the animator.
            view.visibility = View.VISIBLE
        }
    }
}
