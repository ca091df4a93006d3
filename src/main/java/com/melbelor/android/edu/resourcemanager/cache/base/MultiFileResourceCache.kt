/*
 * Caches whose download is a zip unpacked into the cache directory, with readiness tracked by flag
 * files rather than by the directory existing. ResourceCache.preload calls copyFile to unzip and
 * then commit to write the flags, while clear calls invalidateCache to delete them, so an
 * interrupted unpack is not reported as ready.
 */
package com.melbelor.android.edu.resourcemanager.cache.base

import com.melbelor.android.edu.resourcemanager.utils.FileUtils2
import com.melbelor.android.edu.resourcemanager.utils.ZipUtils
import java.io.File
import java.io.IOException

abstract class MultiFileResourceCache : ResourceCache() {

    @Throws(IOException::class)
    override fun copyFile(src: File, dst: File): Boolean = ZipUtils.unzip(src, dst)

    /**
     * The default is one flag named success_flag_ inside the cache directory; with no cache
     * directory there are no flags.
     */
    open fun getFlagFiles(): List<File> = getCacheFile()?.let { listOf(File(it, "success_flag_")) } ?: emptyList()

    override fun isReady(): Boolean {
        val flagFiles = getFlagFiles()
        return if (flagFiles.isNotEmpty()) {
            // 所有标记文件都存在时才算就绪
            flagFiles.foldRight(true) { file, ready ->
                ready && FileUtils2.isExistingFile(file)
            }
        } else {
            // With no flags there is nothing to check, so the cache counts as ready even though
            // getCacheFile may be null.
            true
        }
    }

    override fun commit() {
        getFlagFiles().forEach {
            FileUtils2.createFile(it)
        }
    }

    override fun invalidateCache() {
        getFlagFiles().forEach {
            FileUtils2.deleteFile(it)
        }
    }
}
