/*
 * Data class for video progress; its generated equals, hashCode and copy cover all three fields,
 * including the private bufferDuration.
 */
package com.dallaren.android.ef.coursedetail.model

import com.meituan.robust.ChangeQuickRedirect

/**
 * 视频进度信息模型：缓冲时间、总时长、播放时间
 */
data class VideoProgressRenderModel(
    private var bufferDuration: Int = 0,
    var totalDuration: Int = 0,
    val seekBarPlayTime: Int = 0
) {

    /**
     * Patch hook slot that PatchProxy reads for this class.
     */
    companion object{
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
