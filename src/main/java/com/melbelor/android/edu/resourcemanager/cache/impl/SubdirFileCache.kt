/*
 * Single-file cache kept under a named subdirectory of the cache root, in a file named by the MD5
 * of what UrlUtils.getPathAfterHost returns for the URL. The subdirectory is created on lookup,
 * and the download is copied over that file.
 */
package com.melbelor.android.edu.resourcemanager.cache.impl

import com.melbelor.android.edu.resourcemanager.ResourceCacheLocator
import com.melbelor.android.edu.resourcemanager.cache.base.CopyFileCache
import com.melbelor.android.edu.resourcemanager.utils.Md5Utils
import com.melbelor.android.edu.resourcemanager.utils.UrlUtils
import java.io.File

class SubdirFileCache(
    private val cacheCache: String,
    private val compressUrl: String,
    private val backupUrls: List<String>?
) : CopyFileCache() {
    override fun getUrl(): String? = compressUrl
    override fun getBackupUrls(): List<String>? = backupUrls

    override fun getCacheFile(): File? {
        if (ResourceCacheLocator.instance.getCacheRootDir() == null) {
            return null
        }

        // Only the subdirectory is created here, not the entry file, so isReady stays false until
        // a copy lands.
        val subDirFile = File(ResourceCacheLocator.instance.getCacheRootDir()!!.absolutePath, cacheCache)
        if (!subDirFile.exists()) {
            subDirFile.mkdirs()
        }
        return File(subDirFile, "${Md5Utils.md5(UrlUtils.getPathAfterHost(compressUrl))}")
    }
}
