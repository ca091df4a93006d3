package com.dallaren.android.ef.b.lego

import com.google.gson.annotations.SerializedName
import com.dallaren.android.ef.lego.LegoAudio
import com.dallaren.android.ef.lego.LegoImage

/**
 * 互动题模型
 */
data class LegoInteractionModel(
    @SerializedName("id")
    val id: String = "",

    @SerializedName("game_id")
    val gameId: String = "",

    @SerializedName("game_app_id")
    val gameAppId: String = "",

    @SerializedName("game_name")
    val gameName: String = "",

    @SerializedName("start_time")
    val startTime: Long = 0,

    @SerializedName("interaction_type")
    val interactionType: String = "",

    @SerializedName("component_code")
    val componentCode: Int = 0,

    @SerializedName("title")
    private val title: String = "",

    @SerializedName("data")
    val data: LegoData? = null,

    @SerializedName("countdown_time")
    val countdownTime: Long? = null,

    @SerializedName("selection_type") private val selectionType: String? = null,

    @SerializedName("question_segments") val questionSegments: List<LegoSegment>? = null,

    @SerializedName("multiple_questions") val multipleQuestions: List<LegoSegmentData>? = null,

    @SerializedName("audio")
    val audio: LegoAudio? = null,

    @SerializedName("background_image")
    val backgroundImage: LegoImage? = null,

    @SerializedName("title_image")
    val titleImage: LegoImage? = null,

    @SerializedName("question_pattern") val questionPattern: String? = null
)
