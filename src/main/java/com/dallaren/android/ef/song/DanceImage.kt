/*
 * Holds an image reference read by Gson, with dimensions, size and format; only uri can be read
 * outside the class, and absent keys keep their defaults.
 */
package com.dallaren.android.ef.song

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

data class DanceImage constructor(

    @SerializedName("width")
    private val width: Int = 0,

    @SerializedName("height")
    private val height: Int = 0,

    @SerializedName("name")
    private val name: String? = "",

    @SerializedName("id")
    private val id: String? = "",

    @SerializedName("url")
    private val url: String? = "",

    @SerializedName("format")
    private val format: String? = "",

    @SerializedName("size")
    private val size: Int = 0,

    @SerializedName("uri")
    val uri: String? = ""
) {
    /**
     * Prints all eight fields under the label GifImageInfo; if a Robust patch in
     * changeQuickRedirect handles the call, the patch's string is returned instead.
     */
    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 8248)
        if (result.isSupported) {
            return result.result as String
        }
        return "GifImageInfo(width=$width, height=$height, name=$name, id=$id, url=$url, format=$format, size=$size, uri=$uri)"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
