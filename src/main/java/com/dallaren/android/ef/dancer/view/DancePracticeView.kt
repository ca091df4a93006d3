/*
 * Contract for the dance practice screen: it shows a dance's details and template list, drives
 * playback and progress, and takes play and record status as integer codes.
 */
package com.dallaren.android.ef.dancer.view

import android.view.SurfaceView
import com.selrirex.android.standard.ui.base.ViewOwnerHolder
import com.dallaren.android.ef.dancer.TemplateImage

interface DancePracticeView : ViewOwnerHolder.LoadingHost {
    fun showDanceInfo(worksId: String?, worksVideoId: String, worksVideoPath: String, backgroundId: Long?)
    fun getSurfaceView(): SurfaceView?
    fun startPlay()
    fun pausePlay()
    fun resetPlay()
    fun updateProgress(current: Int, duration: Int)
    fun showDanceList(danceList: List<TemplateImage>)
    fun setPlayEnabled(enabled: Boolean)
    fun setProgressVisible(visible: Boolean)
    fun setPlayStatus(isPlaying: Int)
    fun setRecordStatus(recordStatus: Int)
}
