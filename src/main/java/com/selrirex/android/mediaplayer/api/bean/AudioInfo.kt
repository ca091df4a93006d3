/*
 * Gson model of a song's audio track; fields left out of the JSON fall back to empty strings or
 * zero duration.
 */
package com.selrirex.android.mediaplayer.api.bean

import com.google.gson.annotations.SerializedName

data class AudioInfo(
  @SerializedName("vid")
  val vid: String = "",
  @SerializedName("name")
  val name: String = "",
  @SerializedName("tosUri")
  val tosUri: String = "",
  @SerializedName("duration")
  val duration: Double = 0.0,
  @SerializedName("poster")
  val poster: String = ""
)
