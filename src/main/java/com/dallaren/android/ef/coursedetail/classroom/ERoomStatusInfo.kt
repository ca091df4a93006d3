/*
 * Room id with begin, end and reference timestamps, delivered through onRoomStatus.
 */
package com.dallaren.android.ef.coursedetail.classroom

data class ERoomStatusInfo(
    val roomId: String?,
    val beginTime: Long,
    val endTime: Long,
    val timestamp: Long
)
