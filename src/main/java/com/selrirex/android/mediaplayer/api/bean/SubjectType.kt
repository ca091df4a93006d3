/*
 * Subject of a CustomSongBean, where EF is the default.
 */
package com.selrirex.android.mediaplayer.api.bean

enum class SubjectType {
  EF,
  EY,
  ER
}
