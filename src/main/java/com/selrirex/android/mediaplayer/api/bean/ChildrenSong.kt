/*
 * Gson model of one song as built by SongJsonParser, grouping its type, square and rectangle
 * covers, audio, video and lyrics. Every part is a nullable var, so readers must null-check
 * whatever the JSON lacked.
 */
package com.selrirex.android.mediaplayer.api.bean

import com.google.gson.annotations.SerializedName

data class ChildrenSong(
  @SerializedName("name")
  var name: String? = null,
  @SerializedName("song_type")
  var songType: ContentSongType? = null,
  @SerializedName("square_cover")
  var squareCover: ImageInfo? = null,
  @SerializedName("rectangle_cover")
  var rectangleCover: ImageInfo? = null,
  @SerializedName("song_audio")
  var songAudio: AudioInfo? = null,
  @SerializedName("song_video")
  var songVideo: VideoInfo? = null,
  @SerializedName("song_lyric")
  var songLyric: LrcInfo? = null
)
