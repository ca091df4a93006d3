/*
 * Gson model pairing a numeric song type value with its name.
 */
package com.selrirex.android.mediaplayer.api.bean

import com.google.gson.annotations.SerializedName

data class ContentSongType(
  @SerializedName("value")
  val value: Int = 0,
  @SerializedName("name")
  val name: String = ""
)
