/*
 * Describes one image that Gson reads from the keys url, file_name, type, width and height. All
 * parameters have defaults, so missing keys keep them. equals, hashCode and toString cover all
 * five fields, including the private ones, and each first defers to PatchProxy.
 */
package com.dallaren.android.ef.lego

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class LegoImage(
    @SerializedName("url")
    val url: String = "",

    @SerializedName("file_name")
    private val fileName: String? = "",

    @SerializedName("type")
    private val type: String? = "",

    @SerializedName("width")
    val width: Int? = null,

    @SerializedName("height")
    val height: Int? = null
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 5103)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (this === other) return true
        if (other !is LegoImage) return false

        // Width and height take part in equality, so the same url at another size counts as a
        // different image.
        if (url != other.url) return false
        if (fileName != other.fileName) return false
        if (type != other.type) return false
        if (width != other.width) return false
        if (height != other.height) return false

        return true
    }

    override fun hashCode(): Int {
        val result = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 5102)
        if (result.isSupported) {
            return result.result as Int
        }
        var result1 = url?.hashCode() ?: 0
        result1 = 31 * result1 + (fileName?.hashCode() ?: 0)
        result1 = 31 * result1 + (type?.hashCode() ?: 0)
        // A null width or height adds 0, the same as a value of 0. Such images get the same hash
        // contribution but still differ under equals, which compares the nullable Ints directly.
        result1 = 31 * result1 + (width ?: 0)
        result1 = 31 * result1 + (height ?: 0)
        return result1
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 5101)
        if (result.isSupported) {
            return result.result as String
        }
        return "LegoImage(url=$url, fileName=$fileName, type=$type, width=$width, height=$height)"
    }

}
