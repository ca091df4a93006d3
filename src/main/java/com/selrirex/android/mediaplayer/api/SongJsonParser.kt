/*
 * Turns a JSON string into a ChildrenSong with the shared Gson from GsonUtils and returns null
 * rather than throwing.
 */
package com.selrirex.android.mediaplayer.api

import android.text.TextUtils
import com.selrirex.android.mediaplayer.api.bean.ChildrenSong
import com.dallaren.android.json.GsonUtils

object SongJsonParser {
  private var defaultLevel = 3
  private var fallbackLevel = 3

  /**
   * Null or empty input returns null before Gson runs, and any exception while parsing, such as
   * malformed JSON, is caught and also gives null.
   */
  fun parseChildrenSong(data: String?): ChildrenSong? {
    return if (TextUtils.isEmpty(data)) {
      return null
    } else {
      var json: String? = data!!
      if (data.isEmpty()) {
        json = null
      }
      json?.let {
        return@let try {
          GsonUtils.getGson().fromJson<ChildrenSong>(it, ChildrenSong::class.java)
        } catch (ignored: Exception) {
          return@let null
        }
      }
    }
  }
}
