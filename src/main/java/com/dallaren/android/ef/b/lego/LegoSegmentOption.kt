/*
 * Describes one answer option read from JSON, with an id, text, a checked flag and lists of text
 * configs, audios, images, videos and zip files.
 */
package com.dallaren.android.ef.b.lego

import com.google.gson.annotations.SerializedName
import com.dallaren.android.ef.lego.LegoAudio
import com.dallaren.android.ef.lego.LegoImage
import com.dallaren.android.ef.lego.LegoVideo

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson keeps these
 * defaults (empty id, checked 0) for missing keys.
 */
data class LegoSegmentOption(
    @SerializedName("id")
    val id:String? = "",
    @SerializedName("config_by_text")
    val configByText: List<String>? = null,
    @SerializedName("audios")
    val audios: List<LegoAudio>? = null,
    @SerializedName("images")
    val images: List<LegoImage>? = null,
    @SerializedName("checked")
    val checked: Int = 0,
    @SerializedName("videos")
    val videos: List<LegoVideo>? = null,
    @SerializedName("zip")
    val zip: List<LegoFile>? = null,

    @SerializedName("text")
    val text: String? = null
)
