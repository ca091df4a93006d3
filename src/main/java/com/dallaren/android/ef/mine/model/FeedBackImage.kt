/*
 * Holds one image's width, height and URI, which Gson reads from the image_width, image_height and
 * image_uri JSON keys; Serializable lets the object be passed whole. Each of equals, hashCode and
 * toString first asks the Robust PatchProxy whether a patch is installed and returns the patched
 * result if so. Otherwise it runs the field-by-field logic below.
 */
package com.dallaren.android.ef.mine.model

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import java.io.Serializable

data class FeedBackImage(
    @SerializedName("image_width")
    val image_width: Int,
    @SerializedName("image_height")
    val image_height: Int,
    @SerializedName("image_uri")
    val image_uri: String
) : Serializable{
    /**
     * The same object is always equal to itself; otherwise the other object must be a
     * FeedBackImage with matching width, height and URI. These are the same three fields that
     * hashCode mixes, so equal images get equal hashes.
     */
    override fun equals(other: Any?): Boolean {
        var patchRes: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 5592)
        if (patchRes.isSupported) {
            return patchRes.result as Boolean
        } else {
            if (this !== other) {
                if (other !is FeedBackImage) return false
                if (this.image_width != other.image_width) return false
                if (this.image_height != other.image_height) return false
                if (this.image_uri != other.image_uri) return false
            }
            return true
        }
    }

    override fun hashCode(): Int {
        var patchRes: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5591)
        return if (patchRes.isSupported) {
            patchRes.result as Int
        } else {
            // Int.hashCode is the value itself, so a 100 by 200 image gives 100, then 100*31+200 =
            // 3300, then 3300*31 plus the URI's hash, wrapping silently on overflow.
            var result: Int = this.image_width.hashCode()
            result = result * 31 + this.image_height.hashCode()
            result = result * 31 + this.image_uri.hashCode()
            result
        }
    }

    override fun toString(): String {
        var patchRes: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5590)
        return if (patchRes.isSupported) {
            patchRes.result as String
        } else {
            "FeedBackImage(image_width=${this.image_width}, image_height=${this.image_height}, image_uri=${this.image_uri})"
        }
    }

    companion object {
        // Robust hot-patch redirect hook
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
