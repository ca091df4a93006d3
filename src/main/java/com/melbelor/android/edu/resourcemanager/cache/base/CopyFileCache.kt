/*
 * Single-file caches copy the download over the cache path, overwriting it; success means the copy
 * exists.
 */
package com.melbelor.android.edu.resourcemanager.cache.base

import java.io.File
import java.io.IOException

abstract class CopyFileCache : ResourceCache() {
    @Throws(IOException::class)
    override fun copyFile(src: File, dst: File): Boolean {
        return src.copyTo(dst, true).exists()
    }
}
