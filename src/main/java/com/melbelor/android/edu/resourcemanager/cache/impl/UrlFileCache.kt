/*
 * Single-file cache in the cache root, named by the MD5 of the whole URL, so a different host
 * gives a separate entry; it is ready once the file exists.
 */
package com.melbelor.android.edu.resourcemanager.cache.impl

import com.melbelor.android.edu.resourcemanager.ResourceCacheLocator
import com.melbelor.android.edu.resourcemanager.cache.base.CopyFileCache
import com.melbelor.android.edu.resourcemanager.utils.Md5Utils
import java.io.File

class UrlFileCache(private val compressUrl: String, private val backupUrls: List<String>? = null) : CopyFileCache() {
    override fun getUrl(): String? = compressUrl

    override fun getBackupUrls(): List<String>? = backupUrls

    override fun getCacheFile(): File? {
        return ResourceCacheLocator.instance.getCacheRootDir()?.let {
            File(it, Md5Utils.md5(compressUrl))
        }
    }
}
