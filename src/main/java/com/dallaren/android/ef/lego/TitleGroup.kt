/*
 * Holds one timed title row from JSON: its text, start and end times, id, row position, and
 * optional LegoWord entries for its words.
 */
package com.dallaren.android.ef.lego

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect

/**
 * rawIndex is read from the row_index key.
 */
data class TitleGroup(
    @SerializedName("text")
    val text: String = "",
    @SerializedName("start_time")
    val startTime: Long = 0L,
    @SerializedName("end_time")
    val endTime: Long = 0L,
    @SerializedName("words")
    val words: List<LegoWord>? = null,
    @SerializedName("row_index")
    val rawIndex: Int = 0,
    @SerializedName("id")
    val id: String = ""
) {


    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
