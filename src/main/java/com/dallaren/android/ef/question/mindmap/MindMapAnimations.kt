/*
 * Builds the mind map's property animations and runs its entrance sequence. startEntranceSequence
 * uses one main-thread Handler to post a runnable for each stage at a fixed delay, and those
 * runnables call back into createScaleFade and createFade. Every factory returns its set unstarted
 * for the caller to start, except createPulse, which starts its own set. createNudgeAnimation and
 * createSlideAnimation attach end listeners that call the given completion callback once their
 * stages finish.
 */
package com.dallaren.android.ef.question.mindmap

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.animation.PathInterpolator
import com.dallaren.android.ui.view.dpToPx
import com.dallaren.android.ui.anim.AnimInterpolators
import com.dallaren.android.ui.anim.OvershootInterpolator

public object MindMapAnimations {
    /**
     * Bound to the main looper, so the runnables posted here run on the UI thread, where views may
     * be animated.
     */
    private var mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Timing is measured from the call. With a background view, the background scales and fades in
     * over 400 ms and onPhase runs when it ends; the arrows start at 300 ms, the dots at 600, the
     * title at 800 and fadeViews at 900. Without a background view, the arrows start at once and
     * fadeViews at 600 ms. onDone runs once for each view in fadeViews as it finishes fading, so
     * it never runs if that list is empty.
     */
    public fun startEntranceSequence(
        answerItems: List<com.dallaren.android.ef.question.mindmap.AnswerContent>, 
        fadeViews: List<android.view.View>, 
        backgroundView: android.view.View?, 
        title: android.view.View, 
        onPhase: () -> Unit, 
        onDone: () -> Unit
    ) {
        // Without a background view the delayed steps start 300 ms earlier.
        var startDelay = -300L
        if (backgroundView != null) {
            startDelay = 0L
            val backgroundAnimator = createScaleFadeAnimator(backgroundView, 400L, 0f, 1f, 0f, 1f)
            backgroundAnimator.addListener(DelayEndListener(onPhase))
            backgroundAnimator.start()
        } else {
            // Posting keeps onPhase on the main thread and runs it after this method returns, as
            // in the background branch, where it also runs later.
            mainHandler.post(InvokeRunnable(onPhase))
        }

        mainHandler.postDelayed(ShowDotsRunnable(answerItems), startDelay + 600L)
        mainHandler.postDelayed(ScaleImagesRunnable(answerItems), startDelay + 300L)
        mainHandler.postDelayed(FadeInRunnable(title), startDelay + 800L)
        mainHandler.postDelayed(ViewsFadeRunnable(fadeViews, onDone), startDelay + 900L)
    }

    /**
     * Returns an unstarted set that moves scale and alpha together over the given duration, with
     * scale on an ease-in-out curve and alpha on a linear one.
     */
    public fun createScaleFade(
        view: android.view.View, 
        duration: Long, 
        fromAlpha: Float, 
        toAlpha: Float, 
        fromScale: Float, 
        toScale: Float
    ): android.animation.Animator {
        return createScaleFadeAnimator(view, duration, fromAlpha, toAlpha, fromScale, toScale)
    }

    /**
     * Fades alpha linearly. The set's duration is applied to its single child, and the set is not
     * started, so the caller handles start() and any listeners.
     */
    public fun createFade(
        view: android.view.View, 
        duration: Long, 
        fromAlpha: Float, 
        toAlpha: Float
    ): android.animation.AnimatorSet {
        val set = AnimatorSet()
        val alphaAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, fromAlpha, toAlpha)
        alphaAnimator.setInterpolator(LinearInterpolator())
        set.play(alphaAnimator)
        set.setDuration(duration)
        return set
    }

    /**
     * Scales both axes together; the ease-in-out curve is set on the AnimatorSet, so it reaches
     * both children.
     */
    public fun createScale(
        view: android.view.View, 
        duration: Long, 
        fromScale: Float, 
        toScale: Float
    ): android.animation.Animator {
        val set = AnimatorSet()
        val scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, fromScale, toScale)
        val scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, fromScale, toScale)
        set.setInterpolator(PathInterpolator(0.42f, 0.0f, 0.58f, 1.0f))
        set.playTogether(scaleX, scaleY)
        set.setDuration(duration)
        return set
    }

    /**
     * Pulses the scale between 1.0 and 1.2, 800 ms in each direction, repeating forever, and
     * starts at once. Because it never ends by itself, the returned set is the handle for stopping
     * it; when it is cancelled, ScaleCancelListener snaps the scale back to 1.0.
     */
    public fun createPulse(view: android.view.View): android.animation.AnimatorSet {
        val scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0f, 1.2f)
        val scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f, 1.2f)
        scaleX.setRepeatCount(ValueAnimator.INFINITE)
        scaleX.setRepeatMode(ValueAnimator.REVERSE)
        scaleY.setRepeatCount(ValueAnimator.INFINITE)
        scaleY.setRepeatMode(ValueAnimator.REVERSE)
        val set = AnimatorSet()
        set.setDuration(800L)
        set.setInterpolator(PathInterpolator(0.42f, 0.0f, 0.58f, 1.0f))
        set.playTogether(scaleX, scaleY)
        set.addListener(ScaleCancelListener(scaleX, scaleY, view))
        set.start()
        return set
    }

    /**
     * A keyframe bounce over 600 ms, with the four values spread evenly across the interpolated
     * time. The soft bounce settles at 1.0; the other peaks at 1.83 and settles at 1.5.
     */
    public fun createBounce(view: android.view.View, isSoftBounce: Boolean): android.animation.AnimatorSet {
        val scaleX: ObjectAnimator
        val scaleY: ObjectAnimator
        if (isSoftBounce) {
            scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.15f, 0.9f, 1.05f, 1.0f)
            scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.15f, 0.9f, 1.05f, 1.0f)
        } else {
            scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.15f, 1.83f, 1.4f, 1.5f)
            scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.15f, 1.83f, 1.4f, 1.5f)
        }
        val set = AnimatorSet()
        set.setDuration(600L)
        set.setInterpolator(AnimInterpolators.DEFAULT_INTERPOLATOR)
        set.playTogether(scaleX, scaleY)
        return set
    }

    /**
     * Builds an unstarted set that moves the view to (tx, ty) in 200 ms and scales it from 1.15 to
     * 1.0 if isReturn is true, or to 1.5 if it is false. ExpandEndListener takes isReturn as its
     * settle flag, then runs the shake and the reset, so onComplete fires about 1477 ms after
     * start.
     */
    public fun createNudgeAnimation(
        view: android.view.View, 
        tx: Float, 
        ty: Float, 
        isReturn: Boolean, 
        onComplete: () -> Unit
    ): android.animation.AnimatorSet {
        // clearAnimation drops only a view Animation; property animators already running on this
        // view keep going.
        view.clearAnimation()
        val scaleX: ObjectAnimator
        val scaleY: ObjectAnimator
        if (isReturn) {
            scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.15f, 1.0f)
            scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.15f, 1.0f)
        } else {
            scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.15f, 1.5f)
            scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.15f, 1.5f)
        }
        scaleX.setDuration(200L)
        scaleY.setDuration(200L)
        scaleX.setInterpolator(AnimInterpolators.DEFAULT_INTERPOLATOR)
        scaleY.setInterpolator(AnimInterpolators.DEFAULT_INTERPOLATOR)
        // These have only the end value 0, so they read the view's current translation when they
        // start, which is after the shake.
        val resetTranslateX = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0.0f)
        val resetTranslateY = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0.0f)
        // The move goes from wherever the view is to the absolute offset (tx, ty), not by a
        // relative amount.
        val translateX = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, tx)
        val translateY = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, ty)
        translateX.setInterpolator(OvershootInterpolator(4.0f))
        translateY.setInterpolator(OvershootInterpolator(4.0f))
        translateX.setDuration(200L)
        translateY.setDuration(200L)
        // Horizontal shake around the target position
        val shakeStep1 = ObjectAnimator.ofFloat(view, View.TRANSLATION_X,
            tx, dpToPx(14) + tx)
        // Each step starts where the previous one ended, so the path tx, tx+14dp, tx−14dp, tx+8dp,
        // tx−8dp, tx has no jumps, and the swing narrows from 14 dp to 8 dp.
        val shakeStep2 = ObjectAnimator.ofFloat(view, View.TRANSLATION_X,
            dpToPx(14) + tx, tx - dpToPx(14))
        val shakeStep3 = ObjectAnimator.ofFloat(view, View.TRANSLATION_X,
            tx - dpToPx(14), dpToPx(8) + tx)
        val shakeStep4 = ObjectAnimator.ofFloat(view, View.TRANSLATION_X,
            dpToPx(8) + tx, tx - dpToPx(8))
        val shakeStep5 = ObjectAnimator.ofFloat(view, View.TRANSLATION_X,
            tx - dpToPx(8), tx)
        shakeStep1.setDuration(150L)
        shakeStep2.setDuration(150L)
        shakeStep3.setDuration(150L)
        shakeStep4.setDuration(150L)
        shakeStep5.setDuration(150L)
        val shakeInterpolator = AnimInterpolators.DEFAULT_INTERPOLATOR
        shakeStep1.setInterpolator(shakeInterpolator)
        shakeStep2.setInterpolator(shakeInterpolator)
        shakeStep3.setInterpolator(shakeInterpolator)
        shakeStep4.setInterpolator(shakeInterpolator)
        shakeStep5.setInterpolator(shakeInterpolator)
        val set = AnimatorSet()
        // Only the move and the scale are in this set; the shake and reset animators reach the
        // view through ExpandEndListener after this set ends.
        set.playTogether(translateX, translateY, scaleX, scaleY)
        set.addListener(ExpandEndListener(
            translateX, translateY, scaleX, scaleY,
            shakeStep1, shakeStep2, shakeStep3, shakeStep4, shakeStep5,
            isReturn, resetTranslateX, resetTranslateY, view, onComplete
        ))
        return set
    }

    /**
     * Slides the view to (tx, ty) and returns the set unstarted. If isReturn is true, the move
     * takes 527 ms and the scale drops from 1.15 to 1.0 in the first 200 ms. If it is false, only
     * the move runs, over 350 ms, and the scale is left as it is. FadeEndListener calls onComplete
     * when the set ends.
     */
    public fun createSlideAnimation(
        view: android.view.View, 
        tx: Float, 
        ty: Float, 
        isReturn: Boolean, 
        onComplete: () -> Unit
    ): android.animation.AnimatorSet {
        view.clearAnimation()
        val translateX = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, tx)
        val translateY = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, ty)
        translateX.setInterpolator(OvershootInterpolator(4.0f))
        translateY.setInterpolator(OvershootInterpolator(4.0f))
        val set = AnimatorSet()
        val scaleX: ObjectAnimator?
        val scaleY: ObjectAnimator?
        if (isReturn) {
            translateX.setDuration(527L)
            translateY.setDuration(527L)
            scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.15f, 1.0f)
            scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.15f, 1.0f)
            val scaleInterpolator = AnimInterpolators.DEFAULT_INTERPOLATOR
            scaleX.setInterpolator(scaleInterpolator)
            scaleY.setInterpolator(scaleInterpolator)
            scaleX.setDuration(200L)
            scaleY.setDuration(200L)
            set.playTogether(scaleX, scaleY, translateX, translateY)
        } else {
            translateX.setDuration(350L)
            translateY.setDuration(350L)
            set.playTogether(translateX, translateY)
            scaleX = null
            scaleY = null
        }
        set.addListener(FadeEndListener(isReturn, translateX, translateY, scaleX, view, scaleY, onComplete))
        return set
    }

    /**
     * Pops the view in over 600 ms: the scale goes 0.5, 1.1, 0.97, 1.0 in three 200 ms steps while
     * alpha rises from 0 to 1 over the first 400 ms, so the view is fully opaque when the dip to
     * 0.97 ends.
     */
    public fun createPopInAnimation(view: android.view.View): android.animation.AnimatorSet {
        val scaleXUp = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.5f, 1.1f)
        val scaleXDown = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.1f, 0.97f)
        val scaleXSettle = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.97f, 1.0f)
        val scaleYUp = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.5f, 1.1f)
        val scaleYDown = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.1f, 0.97f)
        val scaleYSettle = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.97f, 1.0f)
        val alpha = ObjectAnimator.ofFloat(view, View.ALPHA, 0.0f, 1.0f)
        scaleXUp.setDuration(200L)
        scaleYUp.setDuration(200L)
        scaleXDown.setDuration(200L)
        scaleYDown.setDuration(200L)
        scaleXSettle.setDuration(200L)
        scaleYSettle.setDuration(200L)
        alpha.setDuration(400L)
        val set = AnimatorSet()
        // Each with() ties a Y or alpha animator to its X step; the before() calls below chain
        // only the X steps, and the tied animators move with them.
        set.play(scaleXUp).with(scaleYUp).with(alpha)
        set.play(scaleXDown).with(scaleYDown)
        set.play(scaleXSettle).with(scaleYSettle)
        // Calling play() on an animator already in the set reuses its node, so these calls add
        // ordering to the existing steps instead of adding the steps again.
        set.play(scaleXUp).before(scaleXDown)
        set.play(scaleXDown).before(scaleXSettle)
        return set
    }

    /**
     * Shrinks the view to 0.8 and fades it to alpha 0 in 200 ms; the view is left at those values
     * and is not hidden or removed.
     */
    public fun createPopOutAnimation(view: android.view.View): android.animation.AnimatorSet {
        val scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0f, 0.8f)
        val scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f, 0.8f)
        val alpha = ObjectAnimator.ofFloat(view, View.ALPHA, 1.0f, 0.0f)
        val interpolator = PathInterpolator(0.42f, 0.0f, 0.58f, 1.0f)
        scaleX.setInterpolator(interpolator)
        scaleY.setInterpolator(interpolator)
        alpha.setInterpolator(LinearInterpolator())
        scaleX.setDuration(200L)
        scaleY.setDuration(200L)
        alpha.setDuration(200L)
        val set = AnimatorSet()
        set.play(scaleX).with(scaleY).with(alpha)
        return set
    }

    /**
     * The same three-step chain as createPopInAnimation, but starting from scale 0 and with alpha
     * left unchanged; the set's interpolator is applied to all six steps.
     */
    public fun createBounceInAnimation(view: android.view.View): android.animation.AnimatorSet {
        val scaleXUp = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.0f, 1.1f)
        val scaleYUp = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.0f, 1.1f)
        val scaleXDown = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.1f, 0.97f)
        val scaleYDown = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.1f, 0.97f)
        val scaleYSettle = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.97f, 1.0f)
        val scaleXSettle = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.97f, 1.0f)
        scaleXUp.setDuration(200L)
        scaleYUp.setDuration(200L)
        scaleXDown.setDuration(200L)
        scaleYDown.setDuration(200L)
        scaleXSettle.setDuration(200L)
        scaleYSettle.setDuration(200L)
        val set = AnimatorSet()
        set.setInterpolator(AnimInterpolators.DEFAULT_INTERPOLATOR)
        set.play(scaleXUp).with(scaleYUp)
        set.play(scaleXDown).with(scaleYDown)
        set.play(scaleXSettle).with(scaleYSettle)
        set.play(scaleXUp).before(scaleXDown)
        set.play(scaleXDown).before(scaleXSettle)
        return set
    }

    /**
     * Shared by createScaleFade and the background step of startEntranceSequence. The set's
     * duration is applied to all three animators, so scale and alpha start and end together.
     */
    private fun createScaleFadeAnimator(
        view: android.view.View, 
        duration: Long, 
        fromAlpha: Float, 
        toAlpha: Float, 
        fromScale: Float, 
        toScale: Float
    ): android.animation.Animator {
        val set = AnimatorSet()
        val scaleX = ObjectAnimator.ofFloat(view, View.SCALE_X, fromScale, toScale)
        val scaleY = ObjectAnimator.ofFloat(view, View.SCALE_Y, fromScale, toScale)
        val alpha = ObjectAnimator.ofFloat(view, View.ALPHA, fromAlpha, toAlpha)
        val interpolator = PathInterpolator(0.42f, 0.0f, 0.58f, 1.0f)
        scaleX.setInterpolator(interpolator)
        scaleY.setInterpolator(interpolator)
        alpha.setInterpolator(LinearInterpolator())
        set.playTogether(scaleX, scaleY, alpha)
        set.setDuration(duration)
        return set
    }
}
