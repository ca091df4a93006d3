/*
 * Holds video progress values; bufferDuration is private, reachable only through equals, toString
 * and copy.
 */
package com.dallaren.android.ef.song.mv.model

data class VideoProgressRenderModel(
    private val bufferDuration: Int = 0,
    val totalDuration: Int = 0,
    val videoPlayTime: Int = 0,
    val videoKeyPoints: Set<Long> = emptySet(),
)
