/*
 * Gson model of a song's video, shaped like AudioInfo but without tosUri; fields default to empty
 * or zero.
 */
package com.selrirex.android.mediaplayer.api.bean

import com.google.gson.annotations.SerializedName

data class VideoInfo(
  @SerializedName("vid")
  val vid: String = "",
  @SerializedName("name")
  val name: String = "",
  @SerializedName("duration")
  val duration: Double = 0.0,
  @SerializedName("poster")
  val poster: String = ""
)
