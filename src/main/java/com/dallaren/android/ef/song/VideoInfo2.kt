/*
 * Holds one video's vid, name, duration and poster, with the Gson field names given by
 * @SerializedName. It replaces the generated toString, hashCode and equals with hand-written
 * versions. Each of these three first asks PatchProxy.proxy and returns the patch's result when it
 * is supported. Otherwise hashCode and equals use the same four properties, so objects that are
 * equal also hash alike.
 */
package com.dallaren.android.ef.song

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Fields
 * missing from the JSON therefore keep "" or 0.0, while an explicit null is stored in the nullable
 * strings.
 */
data class VideoInfo2(
    @SerializedName("vid")
    val vid: String? = "",

    @SerializedName("name")
    val name: String? = "",

    @SerializedName("duration")
    val duration: Double = 0.0,

    @SerializedName("poster")
    val poster: String? = "",
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            8357
        )
        if (result.isSupported) {
            return result.result as String
        }
        return "VideoInfo(vid=$vid, name=$name, duration=$duration, poster=$poster)"
    }

    override fun hashCode(): Int {
        val patchResult = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            changeQuickRedirect,
            false,
            8358
        )
        if (patchResult.isSupported) {
            return patchResult.result as Int
        }
        // Combines the fields with the usual multiplier of 31, and a null string contributes 0.
        var result: Int = vid?.hashCode() ?: 0
        result = result * 31 + (name?.hashCode() ?: 0)
        result = result * 31 + duration.hashCode()
        result = result * 31 + (poster?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(other),
            this,
            changeQuickRedirect,
            false,
            8359
        )
        return if (result.isSupported) {
            result.result as Boolean
        } else {
            // A reference to the same object returns true before any property is read.
            if (this !== other) {
                if (other is VideoInfo2) {
                    val other2 = other
                    // duration is compared with compareTo, so NaN equals NaN and 0.0 differs from
                    // -0.0. This matches the Double.hashCode used above.
                    if (vid == other2.vid && name == other2.name && duration.compareTo(other2.duration) == 0 && poster == other2.poster) {
                        true
                    } else {
                        false
                    }
                } else {
                    false
                }
            } else {
                true
            }
        }
    }
}
