/*
 * Holds one timed word, its text with start and end times, as Gson reads it from JSON; TitleGroup
 * lists these in words.
 */
package com.dallaren.android.ef.lego

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect

data class LegoWord(
    @SerializedName("text")
    val text: String = "",
    @SerializedName("start_time")
    val startTime: Long = 0L,
    @SerializedName("end_time")
    val endTime: Long = 0L
) {


    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
