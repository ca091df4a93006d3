/*
 * Unzipped package cache for each class, stored at zipDir/classId/MD5 of the URL path, with
 * readiness taken from its success flag.
 */
package com.melbelor.android.edu.resourcemanager.cache.impl

import com.melbelor.android.edu.resourcemanager.ResourceCacheLocator
import com.melbelor.android.edu.resourcemanager.cache.base.MultiFileResourceCache
import com.melbelor.android.edu.resourcemanager.utils.Md5Utils
import com.melbelor.android.edu.resourcemanager.utils.UrlUtils
import java.io.File

class ZipPackageCache(
    private val classId: String,
    private val compressUrl: String,
    private val backupUrls: List<String>? = null
) : MultiFileResourceCache() {
    override fun getUrl(): String? = compressUrl
    override fun getBackupUrls(): List<String>? = backupUrls

    override fun getCacheFile(): File? {
        return ResourceCacheLocator.instance.getZipDir()?.let {
            File(it, "${classId}/${Md5Utils.md5(UrlUtils.getPathAfterHost(compressUrl))}")
        }
    }

    /**
     * Entry names are flattened, so "img/a.png" is looked up as "img_a.png" in the package root
     * and passed through resolveFile; the result is null until the package is ready.
     */
    fun getEntryFile(name: String): File? {
        getCachedFile()?.let {
            return ResourceCacheLocator.instance.resolveFile(File(it, name.replace("/", "_")))
        }
        return null
    }
}
