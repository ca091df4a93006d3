/*
 * Image metadata that Gson fills from the uploader's media-info JSON through the format, height,
 * width and size keys; the class implements Serializable.
 */
package com.dallaren.android.ef.uploader

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ImageMetaInfo(
    // 图片格式
    @SerializedName("format")
    val format: String?,

    // 图片高度
    @SerializedName("height")
    val height: Int,

    // 图片宽度
    @SerializedName("width")
    val width: Int,

    // 图片大小
    @SerializedName("size")
    val size: Long
) : Serializable
