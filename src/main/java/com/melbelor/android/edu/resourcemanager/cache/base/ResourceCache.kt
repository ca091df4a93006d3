/*
 * Base of the resource caches: a subclass names the download URL, the backup URLs and the local
 * cache path, and chooses how a downloaded file is placed there. preload starts a download unless
 * the entry is already ready, and on success rebuilds the entry and then calls commit.
 * getCachedFile hands out the path only while isReady holds, and clear removes both the entry and
 * its markers.
 */
package com.melbelor.android.edu.resourcemanager.cache.base

import com.melbelor.android.edu.resourcemanager.download.DefaultDownloadListener
import com.melbelor.android.edu.resourcemanager.download.ResourceDownloader
import com.melbelor.android.edu.resourcemanager.api.PreloadCallback
import com.ss.android.socialbase.downloader.depend.IDownloadListener
import com.ss.android.socialbase.downloader.exception.BaseException
import com.ss.android.socialbase.downloader.model.DownloadInfo
import java.io.File
import java.io.IOException

abstract class ResourceCache {
    /**
     * Default readiness is only that the cache path exists; subclasses with marker files override
     * this.
     */
    open fun isReady(): Boolean {
        return getCacheFile()?.exists() ?: false
    }

    open fun commit() {}
    @Throws(IOException::class)
    abstract fun copyFile(src: File, dst: File): Boolean
    open fun invalidateCache() {}
    abstract fun getCacheFile(): File?
    abstract fun getUrl(): String?
    open fun getBackupUrls(): List<String>? = null

    /**
     * Returns null when nothing was started: either the entry is already ready, and the callback
     * gets start, progress 100 and success at once, or there is no URL or cache path, and the
     * callback is not called at all. Otherwise it returns the task id with the listener so the
     * listener can be detached later.
     */
    fun preload(
        listener: PreloadCallback? = null
    ): Pair<Int, IDownloadListener>? {
        if (isReady()) {
            listener?.onPreloadStart()
            listener?.onPreloadProgress(100)
            listener?.onPreloadFinish(true)
            return null
        }
        val url = getUrl() ?: return null
        val cacheFile = getCacheFile() ?: return null
        val downloadListener: IDownloadListener = object : DefaultDownloadListener() {
            override fun onStart(entity: DownloadInfo?) {
                listener?.onPreloadStart()
            }

            override fun onProgress(entity: DownloadInfo?) {
                entity?.let {
                    listener?.onPreloadProgress(it.downloadProcess)
                }
            }

            // The old entry is deleted first so stale files do not mix with the new copy; a false
            // copy result or an exception clears the partial result, and a null entity reports
            // failure.
            override fun onSuccessed(entity: DownloadInfo?) {
                var success = false
                entity?.let {
                    val downloadFile = File(it.targetFilePath)
                    try {
                        cacheFile.deleteRecursively()
                        if (copyFile(downloadFile, cacheFile)) {
                            commit()
                            success = true
                        } else {
                            clear()
                        }
                    } catch (e: Exception) {
                        clear()
                        e.printStackTrace()
                    }
                }
                listener?.onPreloadFinish(success)
            }

            override fun onFailed(entity: DownloadInfo?, e: BaseException?) {
                listener?.onPreloadFinish(false, e)
            }
        }
        return ResourceDownloader.startDownload(url, getBackupUrls(), downloadListener)
    }

    fun getCachedFile(): File? {
        if (!isReady()) {
            return null
        }
        return getCacheFile()
    }

    /**
     * Deletes the entry before invalidating its markers; errors are only printed, so callers
     * cannot tell whether the deletion worked.
     */
    fun clear() {
        try {
            getCacheFile()?.deleteRecursively()
            invalidateCache()
        } catch (e:Exception) {
            e.printStackTrace()
        }
    }
}
