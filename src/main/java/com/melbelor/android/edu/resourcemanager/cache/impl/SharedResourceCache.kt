/*
 * Unpacks a shared zip into a subdirectory of the shared directory, named by the MD5 of the URL
 * path, or uses the shared directory itself when no URL is given. Once the cache is ready, single
 * files inside it can be looked up by name.
 */
package com.melbelor.android.edu.resourcemanager.cache.impl

import com.melbelor.android.edu.resourcemanager.ResourceCacheLocator
import com.melbelor.android.edu.resourcemanager.cache.base.MultiFileResourceCache
import com.melbelor.android.edu.resourcemanager.utils.Md5Utils
import com.melbelor.android.edu.resourcemanager.utils.UrlUtils
import java.io.File

class SharedResourceCache(
    private val compressUrl: String? = null,
    private val backupUrls: List<String>? = null
) : MultiFileResourceCache() {
    override fun getUrl(): String? = compressUrl
    override fun getBackupUrls(): List<String>? = backupUrls

    /**
     * Returns null when there is no shared directory; when compressUrl is null the entry is the
     * shared root itself. The subdirectory is created here, so its existence says nothing about
     * readiness, and the flag files decide that.
     */
    override fun getCacheFile(): File? {
        if (ResourceCacheLocator.instance.getSharedDir() == null) {
            return null
        }

        if (compressUrl.isNullOrEmpty()) {
            return ResourceCacheLocator.instance.getSharedDir()
        }
        val subDir = File(ResourceCacheLocator.instance.getSharedDir(), Md5Utils.md5(UrlUtils.getPathAfterHost(compressUrl)))
        if (!subDir.exists()) {
            subDir.mkdirs()
        }

        return subDir
    }

    /**
     * Readiness needs the base flag in the entry and, when a URL is set, a second flag one
     * MD5-named level below it; commit writes each of them.
     */
    override fun getFlagFiles(): List<File> {
        return getCacheFile()?.let { cacheDir ->
            val result = super.getFlagFiles().toMutableList()
            if (compressUrl != null) {
                result.add(File(cacheDir, Md5Utils.md5(UrlUtils.getPathAfterHost(compressUrl)) + "/success_flag_"))
            }
            result
        }?: listOf()
    }

    /**
     * Null when the cache is not ready or the named file is absent.
     */
    fun findFile(name: String): File? {
        getCachedFile()?.let {
            val file = File(it, name)
            return if (file.exists()) file else null
        }
        return null
    }
}
