/*
 * Groups the pre-class and game-rules videos under their JSON keys; either video may be null, and
 * each has an Int field defaulting to 0.
 */
package com.dallaren.android.ef.coursedetail.api.mode

import com.google.gson.annotations.SerializedName

data class InteractiveVideoBaseInfo(
    @SerializedName("video_pre_class")
    val videoPreClass: LiveGameVideoInfo? = null,
    @SerializedName("video_game_rules")
    val videoGameRules: LiveGameVideoInfo? = null,
    @SerializedName("video_pre_class_fp")
    val videoPreClassFP: Int = 0,
    @SerializedName("video_game_rules_fp")
    val videoGameRulesFP: Int = 0,
)
