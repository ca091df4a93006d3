/*
 * Describes one song's content as read by Gson: name, type, two covers, audio, video and lyric.
 * Each part is nullable and stays null when its key is absent, and the nested types are mostly the
 * other classes in this package.
 */
package com.dallaren.android.ef.song

import com.google.gson.annotations.SerializedName
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

data class SongContentInfo constructor(
    @SerializedName("name")
    var name: String? = null,

    @SerializedName("song_type")
    private var songType: ContentSongType? = null,

    @SerializedName("square_cover")
    var squareCover: AudioUri? = null,

    @SerializedName("rectangle_cover")
    var rectangleCover: AudioUri? = null,

    @SerializedName("song_audio")
    var songAudio: AudioInfo? = null,

    @SerializedName("song_video")
    var songVideo: VideoInfo2? = null,

    @SerializedName("song_lyric")
    var songLyric: CoverUri? = null
) {
    /**
     * Builds its text from each nested object's own toString, so the covers print as ImageInfo,
     * the lyric prints as LrcInfo and an absent part prints as null.
     */
    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 8232)
        if (result.isSupported) {
            return result.result as String
        }
        return "ChildrenSong(name=$name, songType=$songType, squareCover=$squareCover, rectangleCover=$rectangleCover, songAudio=$songAudio, songVideo=$songVideo, songLyric=$songLyric)"
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
