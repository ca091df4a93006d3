/*
 * Immutable MvRx state for the video control layer. It holds load state, view visibility and data
 * models, the seek bar model, playback flags, the chosen resolution and the resolution-switch
 * phase.
 */
package com.dallaren.android.ef.song.mv.state

import com.airbnb.mvrx.MvRxState
import com.dallaren.android.ef.media.impl.player.PlaybackConfig
import com.dallaren.android.ef.song.mv.model.VideoProgressRenderModel
import com.dallaren.android.ef.song.mv.model.ViewDataModel
import com.dallaren.android.ef.song.mv.model.ViewVisibilityModel
import com.ss.ttvideoengine.Resolution

/**
 * The resolution default applies !! to PlaybackConfig.defaultResolution(), so creating a default
 * state throws NullPointerException if that call returns null.
 */
data class VideoControlState(
    val videoLoadState: Int = 0,

    val viewVisibilityModel: ViewVisibilityModel = ViewVisibilityModel(),
    val viewDataModel: ViewDataModel = ViewDataModel(),

    val videoSeekBarRenderModel: VideoProgressRenderModel = VideoProgressRenderModel(),

    val playing : Boolean=false,
    val onRenderStart : Boolean=false,
    val videoCompletion : Boolean=false,

    val resolution : Resolution = PlaybackConfig.defaultResolution()!!,
    // 切换分辨率的状态
    //0：初始，没有切换分辨率
    //1：正在切换分辨率
    //2：分辨率被改变
    val changeResolutionState : Int = CHANGE_RESOLUTION_UNDEFINED,
    ) : MvRxState{
    /**
     * These are getters evaluated on each access, so they always reflect the current models in
     * this state copy.
     */
    val progressRenderModel get() = videoSeekBarRenderModel
    val controlViewLocking get() = viewVisibilityModel.controlViewLocking
    companion object{
        const val CHANGE_RESOLUTION_UNDEFINED = 0
        const val CHANGING_RESOLUTION  = 1
        const val HAS_CHANGED_RESOLUTION = 2
    }
}
