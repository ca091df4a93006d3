/*
 * Keeps the interactive video player's UI state and updates it from player callbacks and user
 * actions through MvRx setState copies. A ticker on the main thread reposts itself, reads the
 * player's position and passes it to notify. notify moves the seek bar only while seeking is
 * unlocked, so it doesn't overwrite positions set through updateDragProgress during a drag. A
 * resolution change runs a timed state sequence of 1, 2, 0 through one shared reset task. Every
 * method first calls PatchProxy with its own index and returns early when a patch handles the
 * call, and onCleared cancels both scheduled tasks.
 */
package com.dallaren.android.ef.coursedetail.viewmodule

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.baseapp.mvrx.MvRxViewModel
import com.dallaren.android.ef.coursedetail.cache.CourseStore
import com.dallaren.android.ef.coursedetail.state.InteractionVideoState
import com.dallaren.android.ef.media.impl.player.TextureVideoPlayer
import com.dallaren.android.executor.DelayScheduler
import com.ss.ttvideoengine.Resolution
import kotlin.math.roundToInt

class InteractionVideoViewModel(initState: InteractionVideoState) :
    MvRxViewModel<InteractionVideoState>(initState) {

    companion object {
        /**
         * Every PatchProxy.proxy call in the class receives this field, including the calls in the
         * ticker and the reset task.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * When true, notify updates only currentPlayTime and leaves seekBarPlayTime for
     * updateDragProgress to set.
     */
    private var seekLocked = false
    private val progressTicker = ProgressTicker()

    /**
     * Must be assigned before the first tick runs, because ProgressTicker reads its position, and
     * reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var videoPlayer: TextureVideoPlayer
    /**
     * Delay in milliseconds between ticks after the first one. The argument to startProgressTicker
     * sets only the first delay.
     */
    private var tickInterval = 1000L

    private inner class ProgressTicker : Runnable {
        override fun run() {
            if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 2950).isSupported) return
            notify(videoPlayer.getCurrentPosition())
            // Reposts itself, so ticks continue until cancelProgressTicker or onCleared removes
            // it. A new tickInterval takes effect from the next post.
            DelayScheduler.postDelayedOnMain(tickInterval, this)
        }
    }

    fun setVideoSeekLocked(seekLock: Boolean) {
        seekLocked = seekLock
    }

    fun setProgressUpdateInterval(interval: Long) {
        tickInterval = interval
    }

    fun updateVideoBufferTime(videoDuration: Long, bufferPercent: Int) {
        if (PatchProxy.proxy(
                arrayOf(videoDuration, Integer.valueOf(bufferPercent)), this, changeQuickRedirect, false, 2929
            ).isSupported
        ) {
            return
        }
        // Converts the percentage to a fraction in floating point. For example, 25 percent of a
        // 60000 ms video gives 0.25 × 60000 = 15000f, which rounds to 15000.
        val timeBuffer = (bufferPercent * 1.0f / 100f).let {
            videoDuration * it
        }
        setState {
            copy(
                videoSeekBarRenderModel = videoSeekBarRenderModel.copy(
                    bufferDuration = timeBuffer.roundToInt()
                )
            )
        }
    }

    fun updateVideoDuration(duration: Int) {
        // Zero and negative durations are ignored, so the last valid total stays in place.
        if (PatchProxy.proxy(arrayOf(Integer.valueOf(duration)), this, changeQuickRedirect, false, 2930).isSupported || duration <= 0) {
            return
        }
        setState {
            copy(videoSeekBarRenderModel = videoSeekBarRenderModel.copy(
                totalDuration = duration
            ),currentPlayTime = currentPlayTime)
        }
    }

    fun updateVideoLoadState(state: Int) {
        if (PatchProxy.proxy(arrayOf(Integer.valueOf(state)), this, changeQuickRedirect, false, 2931).isSupported) {
            return
        }
        setState {
            copy(videoLoadState = state)
        }
    }

    fun updateVideoCompletion(completion: Boolean) {
        // Booleans go to the proxy as a Byte of 1 or 0.
        if (PatchProxy.proxy(arrayOf<Any>((if (completion) 1 else 0).toByte()), this, changeQuickRedirect, false, 2932).isSupported) {
            return
        }
        setState {
            copy(videoCompletion = completion)
        }
    }

    fun updateVideoCompletionAndType(completion: Boolean, videoType: Int) {
        if (PatchProxy.proxy(arrayOf<Any>((if (completion) 1 else 0).toByte(), Integer.valueOf(videoType)), this, changeQuickRedirect, false, 2933).isSupported) {
            return
        }
        setState {
            copy(videoCompletion = completion, videoType = videoType)
        }
    }

    fun changePlayStatus(isPlaying: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any>((if (isPlaying) 1 else 0).toByte()), this, changeQuickRedirect, false, 2934).isSupported) {
            return
        }
        setState {
            copy(playing = isPlaying)
        }
    }

    fun notify(currentPlayTime: Int) {
        if (PatchProxy.proxy(arrayOf(Integer.valueOf(currentPlayTime)), this, changeQuickRedirect, false, 2935).isSupported) {
            return
        }
        setState {
            // While locked, the seek bar stays where the drag put it, but the played time still
            // advances.
            if (seekLocked) {
                copy(currentPlayTime = currentPlayTime)
            } else {
                copy(
                    videoSeekBarRenderModel = videoSeekBarRenderModel.copy(
                        seekBarPlayTime = currentPlayTime
                    ),
                    currentPlayTime = currentPlayTime
                )
            }
        }
    }

    /**
     * Moves only the seek bar position. currentPlayTime keeps the last value from notify.
     */
    fun updateDragProgress(currentPlayTime: Int) {
        if (PatchProxy.proxy(arrayOf(Integer.valueOf(currentPlayTime)), this, changeQuickRedirect, false, 2936).isSupported) {
            return
        }
        setState {
            copy(
                videoSeekBarRenderModel = videoSeekBarRenderModel.copy(
                    seekBarPlayTime = currentPlayTime
                )
            )
        }
    }

    fun cancelProgressTicker() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 2937).isSupported) {
            return
        }
        // cancelProgressTicker is called by startProgressTicker before each new post and by
        // onCleared.
        DelayScheduler.removeOnMain(this.progressTicker)
    }

    override fun onCleared() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 2938).isSupported) {
            return
        }
        super.onCleared()
        // Removes both main-thread tasks so that neither calls setState after the ViewModel is
        // cleared.
        DelayScheduler.removeOnMain(this.resolutionResetTask)
        cancelProgressTicker()
    }

    fun startProgressTicker(progressUpdateInterval: Long = tickInterval) {
        if (PatchProxy.proxy(
                arrayOf<Any>(progressUpdateInterval),
                this,
                changeQuickRedirect,
                false,
                2939
            ).isSupported
        ) {
            return
        }
        // Cancelling first stops repeated starts from stacking extra tickers that would tick
        // faster than the interval.
        cancelProgressTicker()
        DelayScheduler.postDelayedOnMain(progressUpdateInterval, this.progressTicker)
    }

    fun updateControlVisibility(visible: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any>((if (visible) 1 else 0).toByte()), this, changeQuickRedirect, false, 2941).isSupported) {
            return
        }
        setState {
            copy(viewVisibilityModel = viewVisibilityModel.copy(showControlView = visible))
        }
    }

    fun updateControlLockState(lock: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any>((if (lock) 1 else 0).toByte()), this, changeQuickRedirect, false, 2942).isSupported) {
            return
        }
        // Records the lock in CourseStore as well as in this state.
        CourseStore.setVideoControlViewLocking(lock)
        setState {
            copy(viewVisibilityModel = viewVisibilityModel.copy(controlViewLocking = lock))
        }
    }

    fun setOnlyShowBack(show: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any>((if (show) 1 else 0).toByte()), this, changeQuickRedirect, false, 2943).isSupported) {
            return
        }
        setState {
            copy(viewVisibilityModel = viewVisibilityModel.copy(onlyShowBack = show))
        }
    }

    fun updateUserCount(userCount: Int) {
        if (PatchProxy.proxy(arrayOf(Integer.valueOf(userCount)), this, changeQuickRedirect, false, 2944).isSupported) {
            return
        }
        setState {
            copy(userCount = userCount)
        }
    }

    fun updateVideoResolution(resolution: Resolution) {
        if (PatchProxy.proxy(arrayOf<Any>(resolution), this, changeQuickRedirect, false, 2945).isSupported) {
            return
        }
        // Removes resets still pending from an earlier change so they can't cut the new sequence
        // short.
        DelayScheduler.removeOnMain(this.resolutionResetTask)
        setState {
            copy(changeResolutionState = 1, resolution = resolution)
        }
        // The reset task advances one step per run, so these two posts move state 1 to 2 at 1200
        // ms and then 2 to 0 at 1500 ms.
        DelayScheduler.postDelayedOnMain(1500L, this.resolutionResetTask)
        DelayScheduler.postDelayedOnMain(1200L, this.resolutionResetTask)
    }

    // Advances the resolution change state by one step, wrapping from 2 back to 0.
    private val resolutionResetTask = Runnable {
        if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 2952).isSupported) {
            return@Runnable
        }
        setState {
            copy(changeResolutionState = if (changeResolutionState == 2) 0 else changeResolutionState + 1)
        }
    }

    /**
     * Only sets the flag to true. No method here sets it back to false.
     */
    fun onRenderStart() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 2947).isSupported) {
            return
        }
        setState {
            copy(onRenderStart = true)
        }
    }
}
