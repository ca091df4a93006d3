/*
 * Holds one timed word of a SubtitleInfo line as Gson reads it; its fields are mutable and default
 * to zero times and empty text.
 */
package com.dallaren.android.ef.lego

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect

data class WordInfo(
    @SerializedName("start_time")
    var start_time: Long = 0L,
    @SerializedName("end_time")
    var end_time: Long = 0L,
    @SerializedName("text")
    var text: String = ""
) {


    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
