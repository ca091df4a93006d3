/*
 * Gson-mapped media file entry with uri, file name, type, url, width and height. Only uri is
 * readable from outside the class; the strings default to empty and the sizes to 0.
 */
package com.dallaren.android.ef.coursedetail.model

import com.google.gson.annotations.SerializedName

class MediaItem {
    @SerializedName("uri")
    val uri : String? = ""
    @SerializedName("file_name")
    private val fileName : String? = ""
    @SerializedName("type")
    private val type  = ""
    @SerializedName("url")
    private val url : String? = ""
    @SerializedName("width")
    private var width  = 0
    @SerializedName("height")
    private var height  = 0
}
