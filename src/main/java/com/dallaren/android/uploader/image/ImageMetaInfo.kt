/*
 * Image metadata that Gson fills from the JSON keys format, height, width and size; the class is
 * Serializable.
 */
package com.dallaren.android.uploader.image

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ImageMetaInfo(
    @SerializedName("format") val format: String?,
    @SerializedName("height") val height: Int,
    @SerializedName("width") val width: Int,
    @SerializedName("size") val size: Long
) : Serializable
