/*
 * Describes one video entry that Gson reads from the keys file_name, type and vid. All three are
 * nullable and have defaults, so missing keys keep them. Equality, hashing and the string form
 * cover all three fields, including the private fileName and type, and each first defers to
 * PatchProxy.
 */
package com.dallaren.android.ef.lego

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class LegoVideo(
    @SerializedName("file_name")
    private val fileName: String? = "",

    @SerializedName("type")
    private val type: String? = "",

    @SerializedName("vid")
    val vid: String? = ""
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 5118)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (this === other) return true
        if (other !is LegoVideo) return false

        // All three fields must match, so two entries with the same vid but a different file_name
        // are not equal.
        if (fileName != other.fileName) return false
        if (type != other.type) return false
        if (vid != other.vid) return false

        return true
    }

    override fun hashCode(): Int {
        val result = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 5117)
        if (result.isSupported) {
            return result.result as Int
        }
        // A null field contributes 0. With all three null, the hash is 31 * (31 * 0 + 0) + 0 = 0.
        var result1 = fileName?.hashCode() ?: 0
        result1 = 31 * result1 + (type?.hashCode() ?: 0)
        result1 = 31 * result1 + (vid?.hashCode() ?: 0)
        return result1
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 5116)
        if (result.isSupported) {
            return result.result as String
        }
        return "LegoVideo(fileName=$fileName, type=$type, vid=$vid)"
    }
}
