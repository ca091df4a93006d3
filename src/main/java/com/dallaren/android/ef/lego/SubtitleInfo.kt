/*
 * Holds one subtitle line from JSON: id, type, text, start and end times, and optional WordInfo
 * entries that time its words.
 */
package com.dallaren.android.ef.lego

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect

/**
 * start_time, end_time, type and text stay mutable after parsing.
 */
data class SubtitleInfo(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("start_time")
    var start_time: Long = 0L,
    @SerializedName("end_time")
    var end_time: Long = 0L,
    @SerializedName("type")
    var type: String = "",
    @SerializedName("text")
    var text: String = "",
    @SerializedName("words")
    val words: List<WordInfo>? = null
) {


    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
