/*
 * Stores each key as one file under cacheDir and hands the disk work to DiskStore. Writes,
 * removals, reads and stream opens lock on the class object, so every instance shares one lock,
 * even across different directories. has reads without that lock.
 */
package com.ss.android.ugc.effectmanager.common.keyvalue

import android.text.TextUtils
import com.ss.android.ugc.effectmanager.common.utils.DiskStore
import java.io.File
import java.io.InputStream

/**
 * 以 cacheDir 下的文件存取 key 对应的内容
 */
class FileKeyValueCache(private var cacheDir: String) : KeyValueCache {
  override fun writeValue(key: String, value: String): Long {
    synchronized(FileKeyValueCache::class.java) {
      return DiskStore.write(value, resolvePath(key))
    }
  }

  override fun remove(key: String): Boolean {
    synchronized(FileKeyValueCache::class.java) {
      return DiskStore.remove(resolvePath(key))
    }
  }

  override fun has(key: String): Boolean {
    return DiskStore.exists(resolvePath(key))
  }

  override fun readString(key: String): String? {
    val path = resolvePath(key)
    synchronized(FileKeyValueCache::class.java) {
      // Null or empty file content comes back as an empty string, so this method never returns
      // null.
      return DiskStore.readString(path)?.takeUnless { TextUtils.isEmpty(it) } ?: ""
    }
  }

  override fun openStream(key: String): InputStream? {
    val path = resolvePath(key)
    synchronized(FileKeyValueCache::class.java) {
      return DiskStore.openStream(path)
    }
  }

  private fun resolvePath(key: String): String {
    // The key is joined unchanged, so cacheDir "/a" with key "b" gives "/a/b".
    return cacheDir + File.separator + key
  }
}
