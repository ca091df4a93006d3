/*
 * Carries the optional audio of a question's analysis, null when the JSON omits it.
 */
package com.dallaren.android.ef.b.lego

import com.google.gson.annotations.SerializedName
import com.dallaren.android.ef.lego.LegoAudio

data class LegoQuestionAnalysis(
    @SerializedName("audio")
    val audio: LegoAudio? = null,
)
