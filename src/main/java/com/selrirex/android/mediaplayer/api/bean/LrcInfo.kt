/*
 * Gson model of a lyric resource, identified by id, name and uri.
 */
package com.selrirex.android.mediaplayer.api.bean

import com.google.gson.annotations.SerializedName

data class LrcInfo(
  @SerializedName("id")
  val id: String = "",
  @SerializedName("name")
  val name: String = "",
  @SerializedName("uri")
  val uri: String = ""
)
