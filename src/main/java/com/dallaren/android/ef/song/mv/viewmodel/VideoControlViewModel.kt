/*
 * Keeps the state of a video control view as one immutable VideoControlState that only ever
 * changes by copy inside setState reducers. Each public update method writes one value, or one
 * field of the nested seek-bar, visibility or view-data model, and leaves everything else as it
 * was. Resolution switching is the one timed flow: updateVideoResolution sets
 * changeResolutionState to 1 and posts resetTask through DelayScheduler, and resetTask steps that
 * value forward via applyStateUpdate. Before doing its own work, every method and every reducer
 * checks the shared static changeQuickRedirect; when PatchProxy reports the call as supported, the
 * method returns early or the reducer hands back the proxy's result instead of its own copy.
 */
package com.dallaren.android.ef.song.mv.viewmodel

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.baseapp.mvrx.MvRxViewModel
import com.dallaren.android.ef.song.mv.state.VideoControlState
import com.dallaren.android.executor.DelayScheduler
import com.ss.ttvideoengine.Resolution
import kotlin.math.roundToInt

/**
 * The initial state passes straight to MvRxViewModel; the class holds no other mutable field, so
 * setState is the only path by which anything here changes.
 */
class VideoControlViewModel(initControlState: VideoControlState) :
    MvRxViewModel<VideoControlState>(initControlState) {
    
    
    // Advances the resolution-change state by one step, wrapping back to 0 after 2
    private val resetTask = object : Runnable {
        // Runs outside the view model's own methods, so it reaches setState through the
        // companion's applyStateUpdate rather than calling it directly.
        override fun run() {
            // Here "this" is the anonymous Runnable, not the view model, so that object is passed
            // as the proxy target.
            changeQuickRedirect?.let {
                if (PatchProxy.proxy(
                        arrayOf(),
                        this,
                        it,
                        false,
                        9182
                    ).isSupported) return
            }
            // The lambda is labelled by the name of the function it is passed to, which is why the
            // early exit below reads return@applyStateUpdate.
            applyStateUpdate(this@VideoControlViewModel) { state ->
                changeQuickRedirect?.let {
                    val proxy = PatchProxy.proxy(
                        arrayOf(
                            state
                        ),
                        null,
                        it,
                        false,
                        9183
                    )
                    if (proxy.isSupported) {
                        // The result must be a VideoControlState or this cast throws
                        // ClassCastException inside the reducer.
                        return@applyStateUpdate (proxy.result as VideoControlState)
                    }
                }
                // Worked cycle: 1 → 2 on one run, 2 → 0 on the next, and 0 → 1 if it runs again
                // while at rest.
                if (state.changeResolutionState == 2) {
                    state.copy(changeResolutionState = 0)
                } else {
                    state.copy(
                        changeResolutionState = state.changeResolutionState + 1
                    )
                }
            }
        }
    }
    
    
    /**
     * Turns a buffered percentage into an absolute buffered duration on the seek-bar model.
     */
    fun updateVideoBufferTime(duration: Long, bufferPercent: Int) {
        changeQuickRedirect?.let {
            if (PatchProxy.proxy(
                    arrayOf(
                        duration, bufferPercent
                    ),
                    this,
                    it,
                    false,
                    9165
                ).isSupported
            ) return
        }
        // The arithmetic is done in Float, for example 200000 × (37 × 1.0 / 100) = 74000.0.
        // Percent is not clamped, so 150 yields 1.5 × duration and a negative percent yields a
        // negative time. Durations above 2^24 lose exactness in Float.
        val timeBuffer = duration * (bufferPercent * 1.0f / 100)
        // Inside setState "this" is the current VideoControlState, so the state is passed as both
        // argument and target in the proxy call below.
        setState {
            changeQuickRedirect?.let {
                val proxy = PatchProxy.proxy(
                    arrayOf(
                        this
                    ),
                    this,
                    it,
                    false,
                    9190
                )
                if (proxy.isSupported) {
                    return@setState (proxy.result as VideoControlState)
                }
            }
            // roundToInt rounds to the nearest Int, with halves going up, so 74000.5 becomes
            // 74001. Only bufferDuration is replaced, and the other seek-bar fields are carried
            // over by copy.
            copy(
                videoSeekBarRenderModel = videoSeekBarRenderModel.copy(bufferDuration = timeBuffer.roundToInt())
            )
        }
    }
    
    /**
     * Sets the seek-bar total length, which updateVideoBufferTime does not read; callers pass the
     * duration to that method separately.
     */
    fun updateVideoDuration(duration: Int) {
        changeQuickRedirect?.let {
            if (PatchProxy.proxy(
                    arrayOf(
                        duration
                    ),
                    this,
                    it,
                    false,
                    9166
                ).isSupported
            ) return
        }
        // The check runs after the redirect check and before setState. A zero or negative duration
        // is dropped, leaving the previous totalDuration in place.
        if (duration <= 0) return
        setState {
            changeQuickRedirect?.let {
                val proxy = PatchProxy.proxy(
                    arrayOf(
                        this
                    ),
                    this,
                    it,
                    false,
                    9193
                )
                if (proxy.isSupported) {
                    return@setState (proxy.result as VideoControlState)
                }
            }
            // Replaces only totalDuration; the play time and buffer values already in the seek-bar
            // model are kept even if they now exceed the new total.
            copy(
                videoSeekBarRenderModel = videoSeekBarRenderModel.copy(totalDuration = duration)
            )
        }
    }
    
    /**
     * Stores the load-state code as given; no range of values is checked here.
     */
    fun updateVideoLoadState(loadState: Int) {
        changeQuickRedirect?.let {
            if (PatchProxy.proxy(
                    arrayOf(
                        loadState
                    ),
                    this,
                    it,
                    false,
                    9167
                ).isSupported
            ) return
        }
        setState {
            changeQuickRedirect?.let {
                val proxy = PatchProxy.proxy(
                    arrayOf(
                        this
                    ),
                    this,
                    it,
                    false,
                    9195
                )
                if (proxy.isSupported) {
                    return@setState (proxy.result as VideoControlState)
                }
            }
            copy(videoLoadState = loadState)
        }
    }
    
    /**
     * Booleans are boxed into the PatchProxy argument array as a Byte, 1 for true and 0 for false,
     * here and in every other Boolean method.
     */
    fun updateVideoCompletion(completion: Boolean) {
        changeQuickRedirect?.let {
            if (PatchProxy.proxy(
                    arrayOf(
                        (if (completion) 1 else 0).toByte()
                    ),
                    this,
                    it,
                    false,
                    9168
                ).isSupported
            ) return
        }
        setState {
            changeQuickRedirect?.let {
                val proxy = PatchProxy.proxy(
                    arrayOf(
                        this
                    ),
                    this,
                    it,
                    false,
                    9191
                )
                if (proxy.isSupported) {
                    return@setState (proxy.result as VideoControlState)
                }
            }
            copy(videoCompletion = completion)
        }
    }
    
    /**
     * Writes the playing flag without touching completion or load state, so callers keep those
     * values consistent themselves.
     */
    fun updatePlayingState(isPlaying: Boolean) {
        changeQuickRedirect?.let {
            if (PatchProxy.proxy(
                    arrayOf(
                        (if (isPlaying) 1 else 0).toByte()
                    ),
                    this,
                    it,
                    false,
                    9169
                ).isSupported
            ) return
        }
        setState {
            changeQuickRedirect?.let {
                val proxy = PatchProxy.proxy(
                    arrayOf(
                        this
                    ),
                    this,
                    it,
                    false,
                    9188
                )
                if (proxy.isSupported) {
                    return@setState (proxy.result as VideoControlState)
                }
            }
            copy(playing = isPlaying)
        }
    }
    
    /**
     * The play time is written as given, with no clamping against totalDuration or bufferDuration.
     */
    fun updateVideoPlayTime(currentPlayTime: Int) {
        changeQuickRedirect?.let {
            if (PatchProxy.proxy(
                    arrayOf(
                        currentPlayTime
                    ),
                    this,
                    it,
                    false,
                    9170
                ).isSupported
            ) return
        }
        setState {
            changeQuickRedirect?.let {
                val proxy = PatchProxy.proxy(
                    arrayOf(
                        this
                    ),
                    this,
                    it,
                    false,
                    9196
                )
                if (proxy.isSupported) {
                    return@setState (proxy.result as VideoControlState)
                }
            }
            copy(
                videoSeekBarRenderModel = videoSeekBarRenderModel.copy(videoPlayTime = currentPlayTime)
            )
        }
    }
    
    /**
     * The redirect check comes first, so a supported proxy skips both super.onCleared() and the
     * task removal.
     */
    override fun onCleared() {
        changeQuickRedirect?.let {
            if (PatchProxy.proxy(
                    arrayOf(),
                    this,
                    it,
                    false,
                    9171
                ).isSupported
            ) return
        }
        super.onCleared()
        // Hands resetTask to removeOnMain after the parent's cleanup, the same call
        // updateVideoResolution makes before it posts the task again.
        DelayScheduler.removeOnMain(resetTask)
    }
    
    /**
     * Changes showControlView only; the lock flag set by updateControlLockState stays as it was.
     */
    fun updateControlVisibility(visible: Boolean) {
        changeQuickRedirect?.let {
            if (PatchProxy.proxy(
                    arrayOf(
                        (if (visible) 1 else 0).toByte()
                    ),
                    this,
                    it,
                    false,
                    9172
                ).isSupported
            ) return
        }
        setState {
            changeQuickRedirect?.let {
                val proxy = PatchProxy.proxy(
                    arrayOf(
                        this
                    ),
                    this,
                    it,
                    false,
                    9185
                )
                if (proxy.isSupported) {
                    return@setState (proxy.result as VideoControlState)
                }
            }
            copy(
                viewVisibilityModel = viewVisibilityModel.copy(
                    showControlView = visible
                )
            )
        }
    }
    
    /**
     * Stores controlViewLocking in the same visibility model that updateControlVisibility writes,
     * each touching its own field.
     */
    fun updateControlLockState(lock: Boolean) {
        changeQuickRedirect?.let {
            if (PatchProxy.proxy(
                    arrayOf(
                        (if (lock) 1 else 0).toByte()
                    ),
                    this,
                    it,
                    false,
                    9173
                ).isSupported
            ) return
        }
        setState {
            changeQuickRedirect?.let {
                val proxy = PatchProxy.proxy(
                    arrayOf(
                        this
                    ),
                    this,
                    it,
                    false,
                    9184
                )
                if (proxy.isSupported) {
                    return@setState (proxy.result as VideoControlState)
                }
            }
            copy(
                viewVisibilityModel = viewVisibilityModel.copy(
                    controlViewLocking = lock
                )
            )
        }
    }
    
    /**
     * Applies a new resolution and starts the changeResolutionState cycle. If each posted task
     * runs once, the value goes to 2 when the 1200 ms post runs and back to 0 when the 1500 ms
     * post runs.
     */
    fun updateVideoResolution(resolution: Resolution) {
        changeQuickRedirect?.let {
            if (PatchProxy.proxy(
                    arrayOf(
                        resolution
                    ),
                    this,
                    it,
                    false,
                    9174
                ).isSupported
            ) return
        }
        // Called before the new state and the new posts, so a repeated call begins again from
        // changeResolutionState 1 with fresh delays.
        DelayScheduler.removeOnMain(resetTask)
        setState {
            changeQuickRedirect?.let {
                val proxy = PatchProxy.proxy(
                    arrayOf(
                        this
                    ),
                    this,
                    it,
                    false,
                    9197
                )
                if (proxy.isSupported) {
                    return@setState (proxy.result as VideoControlState)
                }
            }
            // The new resolution and the value 1 are set in one copy, so observers never see one
            // without the other.
            copy(resolution = resolution, changeResolutionState = 1)
        }
        // The two posts are issued in this order, but they run in delay order, with 1200 ms before
        // 1500 ms.
        DelayScheduler.postDelayedOnMain(1500L, resetTask)
        DelayScheduler.postDelayedOnMain(1200L, resetTask)
    }
    
    /**
     * Records whether rendering has started as a top-level state flag.
     */
    fun updateRenderState(start: Boolean) {
        changeQuickRedirect?.let {
            if (PatchProxy.proxy(
                    arrayOf(
                        (if (start) 1 else 0).toByte()
                    ),
                    this,
                    it,
                    false,
                    9175
                ).isSupported
            ) return
        }
        setState {
            changeQuickRedirect?.let {
                val proxy = PatchProxy.proxy(
                    arrayOf(
                        this
                    ),
                    this,
                    it,
                    false,
                    9189
                )
                if (proxy.isSupported) {
                    return@setState (proxy.result as VideoControlState)
                }
            }
            copy(onRenderStart = start)
        }
    }
    
    /**
     * Writes currentVideoName into the view-data model; an empty string is stored as is.
     */
    fun updateCurrentVideoName(currentName: String) {
        changeQuickRedirect?.let {
            if (PatchProxy.proxy(
                    arrayOf(
                        currentName
                    ),
                    this,
                    it,
                    false,
                    9176
                ).isSupported
            ) return
        }
        setState {
            changeQuickRedirect?.let {
                val proxy = PatchProxy.proxy(
                    arrayOf(
                        this
                    ),
                    this,
                    it,
                    false,
                    9186
                )
                if (proxy.isSupported) {
                    return@setState (proxy.result as VideoControlState)
                }
            }
            copy(viewDataModel = viewDataModel.copy(currentVideoName = currentName))
        }
    }
    
    /**
     * Mirrors updateCurrentVideoName for nextVideoName, leaving the current name untouched.
     */
    fun updateNextVideoName(nextName: String) {
        changeQuickRedirect?.let {
            if (PatchProxy.proxy(
                    arrayOf(
                        nextName
                    ),
                    this,
                    it,
                    false,
                    9177
                ).isSupported
            ) return
        }
        setState {
            changeQuickRedirect?.let {
                val proxy = PatchProxy.proxy(
                    arrayOf(
                        this
                    ),
                    this,
                    it,
                    false,
                    9187
                )
                if (proxy.isSupported) {
                    return@setState (proxy.result as VideoControlState)
                }
            }
            copy(viewDataModel = viewDataModel.copy(nextVideoName = nextName))
        }
    }
    
    /**
     * The set reference is stored on the seek-bar model as given, and an empty set replaces any
     * earlier key points.
     */
    fun updateVideoKeyPoints(keyPoints: Set<Long>) {
        changeQuickRedirect?.let {
            if (PatchProxy.proxy(
                    arrayOf(
                        keyPoints
                    ),
                    this,
                    it,
                    false,
                    9178
                ).isSupported
            ) return
        }
        setState {
            changeQuickRedirect?.let {
                val proxy = PatchProxy.proxy(
                    arrayOf(
                        this
                    ),
                    this,
                    it,
                    false,
                    9194
                )
                if (proxy.isSupported) {
                    return@setState (proxy.result as VideoControlState)
                }
            }
            copy(videoSeekBarRenderModel = videoSeekBarRenderModel.copy(videoKeyPoints = keyPoints))
        }
    }
    
    /**
     * Writes showVideoToast, which updateVideoControlViewStyle also sets when its
     * videoToastVisibility argument is non-null.
     */
    fun updateVideoToastVisibility(show: Boolean) {
        changeQuickRedirect?.let {
            if (PatchProxy.proxy(
                    arrayOf(
                        (if (show) 1 else 0).toByte()
                    ),
                    this,
                    it,
                    false,
                    9179
                ).isSupported
            ) return
        }
        setState {
            changeQuickRedirect?.let {
                val proxy = PatchProxy.proxy(
                    arrayOf(
                        this
                    ),
                    this,
                    it,
                    false,
                    9198
                )
                if (proxy.isSupported) {
                    return@setState (proxy.result as VideoControlState)
                }
            }
            copy(viewVisibilityModel = viewVisibilityModel.copy(showVideoToast = show))
        }
    }
    
    
    /**
     * Updates several style values in a single state change, so observers see them together rather
     * than as separate emissions.
     */
    fun updateVideoControlViewStyle(
        videoTagRes: Int?,
        endingType: Int?,
        shareViewRes: Int?,
        shareViewVisibility: Boolean?,
        videoToast: String?,
        videoToastVisibility: Boolean?,
        unlockTips: String?
    ) {
        changeQuickRedirect?.let {
            if (PatchProxy.proxy(
                    arrayOf(
                        videoTagRes,
                        endingType,
                        shareViewRes,
                        shareViewVisibility,
                        videoToast,
                        videoToastVisibility,
                        unlockTips
                    ), this, it, false, 9180
                ).isSupported
            ) return
        }
        setState {
            changeQuickRedirect?.let {
                val proxy = PatchProxy.proxy(
                    arrayOf(
                        this
                    ),
                    this,
                    it,
                    false,
                    9192
                )
                if (proxy.isSupported) {
                    return@setState (proxy.result as VideoControlState)
                }
            }
            // A null endingType, shareViewVisibility, videoToastVisibility, unlockTips or
            // videoToast keeps the existing value. videoTagRes and shareViewRes are assigned
            // directly, so passing null for them stores null.
            copy(
                viewVisibilityModel = viewVisibilityModel.copy(
                    endingViewType = endingType ?: viewVisibilityModel.endingViewType,
                    showShare = shareViewVisibility ?: viewVisibilityModel.showShare,
                    showVideoToast = videoToastVisibility ?: viewVisibilityModel.showVideoToast
                ),
                viewDataModel = viewDataModel.copy(
                    tagResource = videoTagRes,
                    unlockTips = unlockTips ?: viewDataModel.unlockTips,
                    videoToast = videoToast ?: viewDataModel.videoToast,
                    shareResource = shareViewRes
                )
            )
        }
    }
    
    
    /**
     * The members here are static, so changeQuickRedirect is shared by every instance; while it is
     * null, every guard in the class is skipped.
     */
    companion object {
        
        /**
         * Exposed as a JVM static so resetTask can apply a reducer to a given view model instance.
         */
        @JvmStatic
        fun applyStateUpdate(
            model: VideoControlViewModel,
            update: (VideoControlState) -> VideoControlState
        ) {
            changeQuickRedirect?.let {
                // Unlike the instance methods, this call passes a null target and true as the
                // fourth argument, and it carries both the model and the reducer.
                if (PatchProxy.proxy(arrayOf<Any?>(model, update), null, it, true, 9181).isSupported) {
                    return
                }
            }
            // The plain function type is accepted where setState expects a reducer on
            // VideoControlState, and this call makes the one state change.
            model.setState(update)
        }
        
        /**
         * A mutable static field exposed as a Java field, null until something assigns it.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
    
}
