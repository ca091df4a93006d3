/*
 * Immutable MvRx state for interaction video playback, whose defaults describe a video that is set
 * to play but has not yet rendered or completed. The resolution default is forced non-null, so
 * building a state with that default throws if PlaybackConfig returns no resolution.
 */
package com.dallaren.android.ef.coursedetail.state

import com.airbnb.mvrx.MvRxState
import com.dallaren.android.ef.coursedetail.model.VideoProgressRenderModel
import com.dallaren.android.ef.coursedetail.model.ViewVisibilityModel
import com.dallaren.android.ef.media.impl.player.PlaybackConfig
import com.ss.ttvideoengine.Resolution

data class InteractionVideoState(
    val videoLoadState: Int = 0,
    val viewVisibilityModel: ViewVisibilityModel = ViewVisibilityModel(),
    val videoSeekBarRenderModel: VideoProgressRenderModel = VideoProgressRenderModel(),
    val playing: Boolean = true,
    val onRenderStart: Boolean = false,
    val videoCompletion: Boolean = false,
    val videoType: Int = 0,
    val resolution: Resolution = PlaybackConfig.defaultResolution()!!,
    val changeResolutionState: Int = CHANGE_RESOLUTION_UNDEFINED,
    val userCount: Int = 0,
    val currentPlayTime:Int = 0
) : MvRxState {
    /**
     * Values held in changeResolutionState, which starts at CHANGE_RESOLUTION_UNDEFINED.
     */
    companion object {
        const val CHANGE_RESOLUTION_UNDEFINED = 0
        const val CHANGING_RESOLUTION = 1
        const val HAS_CHANGED_RESOLUTION = 2
    }
}
