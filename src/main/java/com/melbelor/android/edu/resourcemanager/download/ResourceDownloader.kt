/*
 * Process-wide wrapper around the Downloader library that starts resource downloads into the
 * cache's download directory. init must run before startDownload, otherwise a null context is
 * passed to Downloader.with. Only the application context is stored, so no Activity is held by
 * this object.
 */
package com.melbelor.android.edu.resourcemanager.download

import android.annotation.SuppressLint
import android.content.Context
import com.melbelor.android.edu.resourcemanager.ResourceCacheLocator
import com.melbelor.android.edu.resourcemanager.utils.Md5Utils
import com.ss.android.socialbase.downloader.depend.IDownloadListener
import com.ss.android.socialbase.downloader.downloader.Downloader
import com.ss.android.socialbase.downloader.downloader.DownloaderBuilder

@SuppressLint("StaticFieldLeak")
object ResourceDownloader {
    private var context: Context? = null

    fun init(context: Context) {
        this.context = context.applicationContext
        Downloader.init(DownloaderBuilder(context))
    }

    /**
     * Files are named by the MD5 of the primary URL, so repeated requests for the same URL target
     * the same file. The primary URL and the backups each get 3 retries, and the listener is
     * attached to a matching running task. The returned pair lets callers remove the listener
     * later.
     */
    fun startDownload(url: String, backupUrls: List<String>?, listener: IDownloadListener, savePath: String? = null): Pair<Int, IDownloadListener> {
        val taskId = Downloader.with(context)
                .url(url)
                .name(Md5Utils.md5(url))
                .savePath(
                        savePath ?: ResourceCacheLocator.instance.getDownloadDir()?.absolutePath
                )
                .needHttpsToHttpRetry(false)
                .retryCount(3)
                .subThreadListener(listener)
                .backUpUrls(backupUrls)
                .backUpUrlRetryCount(3)
                .addListenerToSameTask(true)
                .download()
        return taskId to listener
    }
}
