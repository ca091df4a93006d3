/*
 * Declares string key-value storage with raw stream access, as implemented by the file-per-key
 * cache and the Effect disk cache proxy.
 */
package com.ss.android.ugc.effectmanager.common.keyvalue

import java.io.InputStream

interface KeyValueCache {
  fun writeValue(key: String, value: String): Long
  fun has(key: String): Boolean
  fun remove(key: String): Boolean
  fun readString(key: String): String?
  fun openStream(key: String): InputStream?
}
