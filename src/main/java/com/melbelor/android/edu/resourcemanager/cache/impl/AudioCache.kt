/*
 * Caches one audio file per vid, stored as a file named by the vid in the audio directory and
 * downloaded from convertUrl; without convertUrl or an audio directory, preload starts nothing.
 */
package com.melbelor.android.edu.resourcemanager.cache.impl

import com.melbelor.android.edu.resourcemanager.ResourceCacheLocator
import com.melbelor.android.edu.resourcemanager.cache.base.CopyFileCache
import java.io.File

class AudioCache(
    private val vid: String,
    private val convertUrl: String? = null
) : CopyFileCache() {
    override fun getUrl(): String? = convertUrl

    override fun getCacheFile(): File? {
        return ResourceCacheLocator.instance.getAudioDir()?.let {
            File(it, vid)
        }
    }
}
