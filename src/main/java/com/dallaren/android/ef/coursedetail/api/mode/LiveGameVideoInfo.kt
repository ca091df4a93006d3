/*
 * Describes one video by id, name, duration and poster for Gson; the string fields default to
 * empty strings and duration defaults to 0.0.
 */
package com.dallaren.android.ef.coursedetail.api.mode

import com.google.gson.annotations.SerializedName

data class LiveGameVideoInfo(
    /**
     * 视频id
     */
    @SerializedName("vid")
    val vid: String? = "",
    /**
     * 视频名称
     */
    @SerializedName("name")
    val name: String? = "",
    /**
     * 时长
     */
    @SerializedName("duration")
    val duration: Double = 0.0,
    /**
     * 封面
     */
    @SerializedName("poster")
    val poster: String? = "",
)
