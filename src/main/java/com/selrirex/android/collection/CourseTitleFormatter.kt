/*
 * Builds a display title from song course info: an L-plus-level prefix followed by a course
 * description picked by course type.
 */
package com.selrirex.android.collection

import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon

object CourseTitleFormatter {
    val instance: CourseTitleFormatter get() = this


    fun buildTitle(info: Pb_EfApiCommon.SongCourseInfo?): String {
        val course = when (info?.courseType) {
            2 -> "系统课 第" + info?.unit + "单元 第" + info?.week + "周"
            1 -> "体验课 第" + info?.week + "周"
            3 -> "试听课"
            else -> ""
        }
        // Null info gives an empty title; an unknown course type keeps only the level prefix, such
        // as "L3".
        val level = (if (info != null) "L" + info.level else "")
        return level + course
    }
}
