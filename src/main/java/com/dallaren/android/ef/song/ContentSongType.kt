/*
 * Holds a song type as a numeric value and a name read by Gson; both are private, so only equals,
 * hashCode and toString use them.
 */
package com.dallaren.android.ef.song

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect

data class ContentSongType constructor(

    @SerializedName("value")
    private val value: Int = 0,

    @SerializedName("name")
    private val name: String? = ""
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
