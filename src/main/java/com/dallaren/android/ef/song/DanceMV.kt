/*
 * Groups the video, image, gif image, lyric and remark of one dance entry as read by Gson. Every
 * field is a nullable var that defaults to null, so an absent part stays null and can be replaced
 * after parsing.
 */
package com.dallaren.android.ef.song

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect

data class DanceMV constructor(

    @SerializedName("name")
    private var name: String? = null,

    @SerializedName("dance_video")
    var danceVideo: VideoInfo2? = null,

    @SerializedName("dance_image")
    var danceImage: AudioUri? = null,

    @SerializedName("dance_gif_image")
    var danceGifImage: DanceImage? = null,

    @SerializedName("dance_lyric")
    var danceLyric: CoverUri? = null,

    @SerializedName("dance_remark")
    var danceRemark: String? = null
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
