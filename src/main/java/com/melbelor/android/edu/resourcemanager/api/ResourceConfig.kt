/*
 * Supplies cache settings; the default size limit, 1024*1024*1024, is 1 GiB, and there are no
 * backup URLs by default.
 */
package com.melbelor.android.edu.resourcemanager.api

interface ResourceConfig {
    fun resolveName(name: String): String
    fun getCacheDirName(): String? = null
    fun getMaxCacheSize():Long = 1024 * 1024 * 1024
    fun getUnzipMethod(): UnzipMethod
    fun getBackupUrls(url: String): List<String>? = null
}
