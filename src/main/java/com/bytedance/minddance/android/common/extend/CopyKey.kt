/*
 * Wraps a single JSONObject key copy from source to target as a no-argument function object, run
 * when invoked.
 */
package com.bytedance.minddance.android.common.extend

import org.json.JSONObject

class CopyKey(
  private val key: String,
  private val source: JSONObject,
  private val target: JSONObject
) : () -> Unit {

  override fun invoke() {
    copyKey()
  }

  private inline fun copyKey() {
    target.put(key, source.get(key))
  }
}
