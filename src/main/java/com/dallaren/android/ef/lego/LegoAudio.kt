/*
 * Holds one audio entry as Gson reads it from the JSON keys vid, type, file_name, duration and
 * subtitle. Every constructor parameter has a default, so Kotlin also emits a no-argument
 * constructor, and keys missing from the JSON keep their defaults. equals, hashCode and toString
 * cover all five fields, including the private type and fileName, and each first defers to
 * PatchProxy.
 */
package com.dallaren.android.ef.lego

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class LegoAudio(
    @SerializedName("vid")
    val vid: String = "",

    @SerializedName("type")
    private val type: String? = "",

    @SerializedName("file_name")
    private val fileName: String? = "",

    @SerializedName("duration")
    val duration: Long = 0,

    @SerializedName("subtitle")
    val subtitles: List<TitleGroup>? = null
    ) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 5089)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (this === other) return true
        if (other !is LegoAudio) return false

        // Two entries are equal only when all five fields match. subtitles is compared as a list,
        // element by element, so TitleGroup's equals decides that part.
        if (vid != other.vid) return false
        if (type != other.type) return false
        if (fileName != other.fileName) return false
        if (duration != other.duration) return false
        if (subtitles != other.subtitles) return false

        return true
    }

    override fun hashCode(): Int {
        val result = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 5088)
        if (result.isSupported) {
            return result.result as Int
        }
        // Combines the same five fields that equals checks, multiplying by 31 at each step, so
        // equal entries hash alike. A null field contributes 0.
        var result1 = vid?.hashCode() ?: 0
        result1 = 31 * result1 + (type?.hashCode() ?: 0)
        result1 = 31 * result1 + (fileName?.hashCode() ?: 0)
        result1 = 31 * result1 + duration.hashCode()
        result1 = 31 * result1 + (subtitles?.hashCode() ?: 0)
        return result1
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 5087)
        if (result.isSupported) {
            return result.result as String
        }
        // The label reads subtitle, matching the JSON key rather than the property name subtitles.
        return "LegoAudio(vid=$vid, type=$type, fileName=$fileName, duration=$duration, subtitle=$subtitles)"
    }


}
