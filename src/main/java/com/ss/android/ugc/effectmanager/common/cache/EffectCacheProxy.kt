/*
 * Adapts an OldEffectDiskLruCache to KeyValueCache and adds store, delete and evict operations for
 * Effect objects on top of it. The key-value methods forward each call to diskCache. When
 * diskCache is null they fall back to 0L, null or false.
 */
package com.ss.android.ugc.effectmanager.common.cache

import com.ss.android.ugc.effectmanager.common.download.DownloadListener2
import com.ss.android.ugc.effectmanager.common.listener.EffectCallback
import com.ss.android.ugc.effectmanager.common.keyvalue.KeyValueCache
import com.ss.android.ugc.effectmanager.effect.model.Effect
import java.io.File
import java.io.InputStream

/**
 * 用于将Effect 变成KV操作，具体操作交给 OldEffectDiskLruCache
 */
class EffectCacheProxy(private val diskCache: OldEffectDiskLruCache?) : KeyValueCache {

  fun evictEffect(effect: Effect) {
    if (effect.unzipPath != null && diskCache != null) {
      val file = File(effect.unzipPath)
      if (file.name != null && diskCache != null) {
        // The entry key is the last segment of unzipPath, so an unzipPath of "/cache/abc" evicts
        // the entry "abc".
        diskCache!!.removeEntry(file.name)
      }
    }
  }

  /**
   * These Effect-specific methods cast diskCache instead of null-checking it. With a null
   * diskCache they throw rather than quietly doing nothing, unlike the key-value methods below.
   */
  fun storeStream(effect: Effect, `is`: InputStream, fileName: String?, fileLength: Long, downloadListener: DownloadListener2?) {
    (diskCache as OldEffectDiskLruCache).storeStream(effect, `is`, fileLength, downloadListener)
  }

  @Throws(Exception::class)
  fun storeEffect(effect: Effect, effectListener: EffectCallback?) {
    (diskCache as OldEffectDiskLruCache).storeEffect(effect, effectListener)
  }

  fun deleteEffect(effect: Effect) {
    (diskCache as OldEffectDiskLruCache).deleteEffect(effect)
  }

  override fun writeValue(key: String, value: String): Long {
    return diskCache?.writeValue(key, value) ?: 0L
  }

  override fun readString(key: String): String? {
    return diskCache?.readString(key)
  }

  override fun openStream(key: String): InputStream? {
    return diskCache?.openStream(key)
  }

  override fun remove(key: String): Boolean {
    return diskCache?.remove(key)  ?: false
  }

  override fun has(key: String): Boolean {
    return diskCache?.has(key)?:false
  }
}
