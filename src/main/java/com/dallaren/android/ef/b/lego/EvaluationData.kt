package com.dallaren.android.ef.b.lego

import com.google.gson.annotations.SerializedName
import com.dallaren.android.ef.lego.LegoAudio
import com.dallaren.android.ef.lego.LegoImage

/**
 * 跟读题评测内容
 */
data class EvaluationData(
    @SerializedName("id") private val id: String = "",
    @SerializedName("audio") val audio: LegoAudio? = null,
    @SerializedName("image") private val image: LegoImage? = null,
    @SerializedName("text") val text: String = ""
)
