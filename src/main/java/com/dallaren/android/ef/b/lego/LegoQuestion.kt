/*
 * Describes one question read from JSON: id and text default to empty strings, and audio and image
 * each arrive both singly and as lists, null when absent.
 */
package com.dallaren.android.ef.b.lego

import com.google.gson.annotations.SerializedName
import com.dallaren.android.ef.lego.LegoAudio
import com.dallaren.android.ef.lego.LegoImage

data class LegoQuestion(
    @SerializedName("id")
    val id: String? = "",
    @SerializedName("text")
    val text: String? = "",
    @SerializedName("audios")
    val audios:List<LegoAudio>? = null,
    @SerializedName("audio")
    val audio:LegoAudio? = null,
    @SerializedName("image")
    val image:LegoImage? = null,
    @SerializedName("images")
    val images: List<LegoImage>? = null,
)
