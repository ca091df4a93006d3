/*
 * Holds one subtitle with its text span. Id, times and raw index default to the TitleGroup's
 * values, and duration defaults to endTime minus startTime. For example, times of 1000 and 3500
 * give a duration of 2500, and an explicit endTime changes it as well.
 */
package com.dallaren.android.ef.question.read

import com.meituan.robust.ChangeQuickRedirect
import com.dallaren.android.ef.lego.TitleGroup

data class SubtitleEntry(
    private val title: TitleGroup,
    val startIndex: Int,
    val endIndex: Int,
    val text: String,
    val id: String = title.id,
    val startTime: Long = title.startTime,
    val endTime: Long = title.endTime,
    val rawIndex: Int = title.rawIndex,
    val duration: Long = endTime - startTime
) {
    companion object {
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
