package com.dallaren.android.ef.song.mv.model

/**
 * 视图相关的数据：当前视频的名称，下一首歌视频的名称，标签资源，
 * 解锁提示内容，toast 提示内容，分享资源
 */
data class ViewDataModel(
    val currentVideoName: String = "",
    val nextVideoName: String = "",
    val tagResource: Int? = null,
    val unlockTips: String = "",
    val videoToast: String = "",
    val shareResource: Int? = null
)
