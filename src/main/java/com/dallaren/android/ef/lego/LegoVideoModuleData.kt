/*
 * Holds one video module as Gson reads it from JSON: ids, media file, poster, duration, optional
 * interaction bindings, stuck-point entries, and SubtitleInfo lines with subtitle display flags.
 */
package com.dallaren.android.ef.lego

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.dallaren.android.ef.b.lego.LegoInteractionModel

/**
 * All parameters have defaults, so a JSON key that is missing keeps its default value.
 */
data class LegoVideoModuleData(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("module_type")
    val moduleType: String = "",
    @SerializedName("vid")
    val vid: String = "",
    @SerializedName("file_name")
    val fileName: String = "",
    @SerializedName("poster")
    val poster: String = "",
    @SerializedName("duration")
    val duration: Long = 0L,
    @SerializedName("binding")
    var bindings: List<LegoInteractionModel>? = null,
    @SerializedName("stuck_info_list")
    var stuckInfoList: List<Any>? = null,
    @SerializedName("is_fullscreen")
    val widthFullscreen: Boolean = false,
    @SerializedName("subtitle")
    val subtitle: List<SubtitleInfo>? = null,
    @SerializedName("subtitle_frame")
    val subtitleFrame: Boolean = false,
    @SerializedName("subtitle_scroll")
    val subtitleScroll: Boolean = false
) {


    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
