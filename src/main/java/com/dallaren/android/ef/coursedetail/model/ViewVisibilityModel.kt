/*
 * Data class that tells the video playback screen which views to show. Its controlViewLocking
 * default calls CourseStore.isVideoControlViewLocking() anew on every construction that omits that
 * argument.
 */
package com.dallaren.android.ef.coursedetail.model

import com.meituan.robust.ChangeQuickRedirect
import com.dallaren.android.ef.coursedetail.cache.CourseStore

/**
 * 视频播放界面数据模型：控制 View 的显示
 */
data class ViewVisibilityModel(
    val showControlView: Boolean = true,
    val controlViewLocking: Boolean = CourseStore.isVideoControlViewLocking(),
    val onlyShowBack: Boolean = false
) {
    /**
     * Patch hook slot that PatchProxy reads for this class.
     */
    companion object{
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
