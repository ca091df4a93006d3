/*
 * Holds one audio entry as read by Gson. Every parameter has a default, so Kotlin provides a
 * no-argument constructor; keys missing from the JSON keep these defaults, while an explicit JSON
 * null gives null.
 */
package com.dallaren.android.ef.song

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect

data class AudioInfo constructor(
        @SerializedName("vid")
        val vid: String? = "",

        @SerializedName("name")
        private val name: String? = "",

        @SerializedName("tosUri")
        val tosUri: String? = "",

        @SerializedName("duration")
        val duration: Double = 0.0,

        @SerializedName("poster")
        private val poster: String? = ""
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
