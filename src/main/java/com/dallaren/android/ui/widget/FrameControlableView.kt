/*
 * Extends the Lottie view so a caller can play one frame range once and then loop a different
 * range. Both one-shot methods narrow the range right away and register an animator listener whose
 * repeat callback, guarded by a local flag, swaps in the follow-up range only on the first repeat.
 * refreshFrame sets a range with no listener. Every method and getter first runs the PatchProxy
 * check with its own id and, when that returns true, hands the call to accessDispatch and skips
 * its own body.
 */
package com.dallaren.android.ui.widget

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class FrameControlableView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LottieAnimationView(context, attrs, defStyle) {

    /**
     * Last range passed to refreshFrameOneShot or refreshFrame, starting at the companion defaults
     * 0 and 99.
     */
    private var minFrames: Int = INIT_MIN_FRAME
    private var maxFrames: Int = INIT_MAX_FRAME

    /**
     * 设置lottie动画先播放一遍指定范围，重复时恢复为初始帧范围并从头播放
     *
     * @param minFrame 播放一次的最小帧
     * @param maxFrame 播放一次的最大帧
     *
     */
    fun refreshFrameOneShot(minFrame: Int, maxFrame: Int) {
        // Patch check keyed by id 13512 and the argument array; when it reports support, the same
        // arguments go to accessDispatch and the body below never runs.
        if (PatchProxy.isSupport(
                arrayOf(minFrame, maxFrame),
                this,
                changeQuickRedirect,
                false,
                13512
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf(minFrame, maxFrame),
                this,
                changeQuickRedirect,
                false,
                13512
            )
            return
        }
        minFrames = minFrame
        maxFrames = maxFrame
        // Example: refreshFrameOneShot(20, 40) plays frames 20 to 40, then on the first repeat the
        // listener widens the range to 0..99.
        setMinFrame(minFrame)
        setMaxFrame(maxFrame)
        // Captured by the listener and cleared on the first repeat, so later repeats keep the
        // restored range and do not reset progress again; each call gets its own flag and
        // listener.
        var isRestoreRepeat = true
        val listener = object: Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {
                // Inside the listener `this` is the listener object, while changeQuickRedirect
                // resolves to the companion field, so this callback has its own patch id.
                if (PatchProxy.isSupport(
                        arrayOf(animation),
                        this,
                        changeQuickRedirect,
                        false,
                        13519
                    )
                ) {
                    PatchProxy.accessDispatch(
                        arrayOf(animation),
                        this,
                        changeQuickRedirect,
                        false,
                        13519
                    )
                    return
                }
                if (isRestoreRepeat) {
                    isRestoreRepeat = false
                    // 恢复默认帧范围
                    setMinFrame(initMinFrame)
                    setMaxFrame(initMaxFrame)
                    // Progress is reset only in this first-repeat branch, together with the range
                    // change.
                    progress = 0f
                }

            }
        }
        // Registered after the one-shot range is set, so the swap waits for the animation's next
        // repeat event.
        addAnimatorListener(listener)
    }

    /**
     * 设置lottie动画播放一遍随后执行设置的另一段动画
     *
     * @param oneShotMinFrame 播放一次的最小帧
     * @param oneShotMaxFrame 播放一次的最大帧
     * @param min 重复播放的最小帧数
     * @param max 重复播放的最大帧数
     *
     */
    fun setOneShotAndRepeatFrame(
        oneShotMinFrame: Int,
        oneShotMaxFrame: Int,
        min: Int,
        max: Int
    ) {
        if (PatchProxy.isSupport(
                arrayOf(oneShotMinFrame, oneShotMaxFrame, min, max),
            this,
                changeQuickRedirect,
                false,
                13513
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf(oneShotMinFrame, oneShotMaxFrame, min, max),
                this,
                changeQuickRedirect,
                false,
                13513
            )
            return
        }
        // Example: setOneShotAndRepeatFrame(0, 30, 30, 60) plays 0..30 once, then switches to
        // 30..60 on the first repeat, and later repeats keep looping 30..60.
        setMinAndMaxFrame(oneShotMinFrame, oneShotMaxFrame)
        var isRestoreRepeat = true
        val listener = object: Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {
                if (PatchProxy.isSupport(
                        arrayOf(animation),
                        this,
                        changeQuickRedirect,
                        false,
                        13520
                    )
                ) {
                    PatchProxy.accessDispatch(
                        arrayOf(animation),
                        this,
                        changeQuickRedirect,
                        false,
                        13520
                    )
                    return
                }
                // Unlike refreshFrameOneShot, progress is not reset here and minFrames and
                // maxFrames are left as they were.
                if (isRestoreRepeat) {
                    isRestoreRepeat = false
                    // 切换到重复播放的帧范围
                    setMinAndMaxFrame(min, max)
                }
            }
        }
        addAnimatorListener(listener)
    }

    /**
     * 设置lottie动画执行范围内的动画
     *
     * @param minFrame 重复播放的最小帧
     * @param maxFrame 重复播放的最大帧
     *
     */
    fun refreshFrame(minFrame: Int, maxFrame: Int) {
        if (PatchProxy.isSupport(
                arrayOf(minFrame, maxFrame),
                this,
                changeQuickRedirect,
                false,
                13514
            )
        ) {
            PatchProxy.accessDispatch(
                arrayOf(minFrame, maxFrame),
                this,
                changeQuickRedirect,
                false,
                13514
            )
            return
        }
        // Applies the range at once with no listener, so each repeat loops this range until
        // another method changes it.
        minFrames = minFrame
        maxFrames = maxFrame
        setMinAndMaxFrame(minFrame, maxFrame)
    }

    companion object {
        /**
         * Defaults restored by refreshFrameOneShot after its first repeat, and the starting values
         * of minFrames and maxFrames.
         */
        private val INIT_MIN_FRAME: Int = 0
        private var INIT_MAX_FRAME: Int = 99

        /**
         * One static field consulted by every patch check in this class, including those in the
         * listeners and the getters.
         */
        @JvmField
        public var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Returns the dispatched value cast to Int when the patch check succeeds, otherwise
         * INIT_MIN_FRAME.
         */
        val initMinFrame: Int
            get() {
                if (PatchProxy.isSupport(
                        arrayOf(),
                        this,
                        changeQuickRedirect,
                        false,
                        13517
                    )
                ) {
                    return PatchProxy.accessDispatch(
                        arrayOf(),
                        this,
                        changeQuickRedirect,
                        false,
                        13517
                    ) as Int
                }
                return INIT_MIN_FRAME
            }

        /**
         * Same pattern as initMinFrame with its own id, falling back to INIT_MAX_FRAME.
         */
        val initMaxFrame: Int
            get() {
                if (PatchProxy.isSupport(
                        arrayOf(),
                        this,
                        changeQuickRedirect,
                        false,
                        13518
                    )
                ) {
                    return PatchProxy.accessDispatch(
                        arrayOf(),
                        this,
                        changeQuickRedirect,
                        false,
                        13518
                    ) as Int
                }
                return INIT_MAX_FRAME
            }
    }

}
