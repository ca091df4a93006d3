/*
 * Gson model of a cover image with its size, ids, url, uri and format; missing fields default to
 * zero or empty strings.
 */
package com.selrirex.android.mediaplayer.api.bean

import com.google.gson.annotations.SerializedName

data class ImageInfo(
  @SerializedName("width")
  val width: Int = 0,
  @SerializedName("height")
  val height: Int = 0,
  @SerializedName("name")
  val name: String = "",
  @SerializedName("id")
  val id: String = "",
  @SerializedName("url")
  val url: String = "",
  @SerializedName("format")
  val format: String = "",
  @SerializedName("uri")
  val uri: String = ""
)
