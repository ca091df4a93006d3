/*
 * Keeps one process-wide map from a directory path to its KeyValueCache, reached through the
 * lazily created instance. Lookup and registration both lock on that instance.
 */
package com.ss.android.ugc.effectmanager.common.cache

import android.text.TextUtils
import com.ss.android.ugc.effectmanager.common.keyvalue.KeyValueCache
import kotlin.LazyThreadSafetyMode

/**
 * 按目录管理 KeyValueCache
 */
class EffectCacheManager private constructor() {
  private var cachesByPath: HashMap<String, KeyValueCache?> = HashMap()

  @Synchronized
  fun getCacheByDir(dirPath: String): KeyValueCache? {
    // An empty path returns null without touching the map.
    if (TextUtils.isEmpty(dirPath)) {
      return null
    }

    return if (cachesByPath.containsKey(dirPath)) {
      cachesByPath[dirPath]
    } else null
  }

  @Synchronized
  fun putCache(dirPath: String, cache: KeyValueCache?) {
    cachesByPath[dirPath] = cache
  }

  companion object {
    val instance: EffectCacheManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
      EffectCacheManager()
    }
  }
}
