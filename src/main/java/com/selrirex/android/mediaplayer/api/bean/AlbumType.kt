/*
 * Album categories with Chinese display labels; value() gives UNKNOWN an empty label.
 */
package com.selrirex.android.mediaplayer.api.bean

enum class AlbumType {
  COLLECT, EF, EY, ER, UNKNOWN;

  fun value(): String {
    return when (this) {
      COLLECT -> "收藏"
      EF -> "语文"
      EY -> "英语"
      ER -> "思维"
      UNKNOWN -> ""
    }
  }
}
