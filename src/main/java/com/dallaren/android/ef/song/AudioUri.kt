/*
 * Holds an image or media reference read by Gson, where missing keys keep the defaults; only url
 * and uri can be read outside the class.
 */
package com.dallaren.android.ef.song

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

data class AudioUri constructor(
        @SerializedName("width")
        private val width: Int = 0,

        @SerializedName("height")
        private val height: Int = 0,

        @SerializedName("name")
        private val name: String? = "",

        @SerializedName("id")
        private val id: String? = "",

        @SerializedName("url")
        val url: String? = "",

        @SerializedName("format")
        private val format: String? = "",

        @SerializedName("uri")
        val uri: String? = ""
) {
    /**
     * Prints all seven fields, private ones included, under the label ImageInfo; if a Robust patch
     * in changeQuickRedirect handles the call, the patch's string is returned instead.
     */
    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 8253)
        if (result.isSupported) {
            return result.result as String
        }
        return "ImageInfo(width=$width, height=$height, name=$name, id=$id, url=$url, format=$format, uri=$uri)"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
