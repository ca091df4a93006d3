/*
 * Uses the same layout as the single-file subdirectory cache, which is cache root, then
 * cacheCache, then the MD5 of the URL path. Here, though, the download is unzipped into that
 * directory, and readiness depends on its success flag.
 */
package com.melbelor.android.edu.resourcemanager.cache.impl

import com.melbelor.android.edu.resourcemanager.ResourceCacheLocator
import com.melbelor.android.edu.resourcemanager.cache.base.MultiFileResourceCache
import com.melbelor.android.edu.resourcemanager.utils.Md5Utils
import com.melbelor.android.edu.resourcemanager.utils.UrlUtils
import java.io.File

class SubdirResourceCache(
    private val cacheCache: String,
    private val compressUrl: String,
    private val backupUrls: List<String>?
) : MultiFileResourceCache() {
    override fun getUrl(): String? = compressUrl
    override fun getBackupUrls(): List<String>? = backupUrls

    override fun getCacheFile(): File? {
        if (ResourceCacheLocator.instance.getCacheRootDir() == null) {
            return null
        }

        // Only the parent is created here; the entry directory appears when the zip is unpacked.
        val subDirFile = File(ResourceCacheLocator.instance.getCacheRootDir()!!.absolutePath, cacheCache)
        if (!subDirFile.exists()) {
            subDirFile.mkdirs()
        }
        return File(subDirFile, "${Md5Utils.md5(UrlUtils.getPathAfterHost(compressUrl))}")
    }
}
