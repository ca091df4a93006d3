/*
 * Smaller playback contract: a nullable render view, progress visibility and rate, and play
 * status.
 */
package com.dallaren.android.ef.dancer.view

import com.selrirex.android.standard.ui.base.ViewOwnerHolder
import com.dallaren.android.ef.ui.video.VideoRenderView

interface DanceVideoView : ViewOwnerHolder.LoadingHost {
    fun getVideoRenderView(): VideoRenderView?
    fun setProgressVisible(visible: Boolean)
    fun updateProgressRate(currentLength: Int, totalLength: Float)
    fun setPlayStatus(isPlaying: Int)
}
