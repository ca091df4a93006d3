/*
 * Routes resource requests to cache classes chosen by resource kind: zip packages per class id,
 * shared facsimile packages, audio by vid, single files by URL, and game media under a prefixed
 * subdirectory. init must run first, because resourceFacadeConfig is lateinit and most methods
 * read it to resolve URLs and backup URLs. A context is bound to a package with bindReadSession,
 * and fetchResource looks it up by that context. Each call builds a new cache object from its
 * keys, so a preload and its matching fetch reach the same entry only when they pass the same keys
 * and URL form.
 */
package com.melbelor.android.edu.resourcemanager

import android.content.Context
import com.melbelor.android.edu.resourcemanager.download.ResourceDownloader
import com.melbelor.android.edu.resourcemanager.api.IResourceFacadeApi
import com.melbelor.android.edu.resourcemanager.api.PreloadCallback
import com.melbelor.android.edu.resourcemanager.api.ResourceConfig
import com.melbelor.android.edu.resourcemanager.cache.impl.AudioCache
import com.melbelor.android.edu.resourcemanager.cache.impl.SharedResourceCache
import com.melbelor.android.edu.resourcemanager.cache.impl.SubdirFileCache
import com.melbelor.android.edu.resourcemanager.cache.impl.SubdirResourceCache
import com.melbelor.android.edu.resourcemanager.cache.impl.UrlFileCache
import com.melbelor.android.edu.resourcemanager.cache.impl.ZipPackageCache
import com.melbelor.android.edu.resourcemanager.utils.ZipUtils
import com.ss.android.socialbase.downloader.depend.IDownloadListener
import com.ss.android.socialbase.downloader.downloader.Downloader
import io.reactivex.schedulers.Schedulers
import java.io.File

object ResourceManagerFacade: IResourceFacadeApi {

    @JvmStatic
    val inst: ResourceManagerFacade
        get() = this

    private const val GAME_MEDIA_PATH_PREFIX = "g_"
    /**
     * Holds the application context from init; removeDownloadListener passes it to Downloader,
     * where it is still null if init has not run.
     */
    private var context: Context? = null

    /**
     * Keys are the contexts passed to bindReadSession; a second bind for the same context replaces
     * its session, and entries stay until unBindReadSession removes them.
     */
    private val resourceSessionMap: HashMap<Context, ReadSession> = HashMap()
    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    private lateinit var resourceFacadeConfig: ResourceConfig

    override fun init(context: Context, resourceFacadeConfig: ResourceConfig) {
        // Keeping the application context rather than the caller's context avoids holding onto an
        // activity.
        this.context = context.applicationContext
        this.resourceFacadeConfig = resourceFacadeConfig
        ResourceCacheLocator.instance.init(
            context, resourceFacadeConfig.getMaxCacheSize(), resourceFacadeConfig.getCacheDirName())

        // ResourceDownloader.init runs on the computation scheduler, so init returns before the
        // downloader is set up; it receives the caller's context as given.
        Schedulers.computation().scheduleDirect {
            ResourceDownloader.init(context)
        }

        ZipUtils.setUnzipMethod(resourceFacadeConfig.getUnzipMethod())
    }

    override fun bindReadSession(activity: Context, classId: String, resourcePackageUrl: String) {
        // If either value is empty, nothing is stored and any earlier session for this context
        // stays.
        if (!classId.isNullOrEmpty() && !resourcePackageUrl.isNullOrEmpty()) {
            // The stored URL is already resolved, so fetchResource builds its cache without
            // resolving again.
            val resolvedUrl = resourceFacadeConfig.resolveName(resourcePackageUrl)
            resourceSessionMap[activity] = ReadSession(classId, resolvedUrl)
        }
    }

    override fun unBindReadSession(activity: Context) {
        resourceSessionMap.remove(activity)
    }


    /**
     * The returned pair is what removeDownloadListener expects.
     */
    override fun preloadResource(classId: String, compressUrl: String, downloadCallback: PreloadCallback): Pair<Int, Any>? {
        val backupUrls = resourceFacadeConfig.getBackupUrls(compressUrl)
        return ZipPackageCache(classId, compressUrl, backupUrls)
            .preload(downloadCallback)
    }

    override fun removeDownloadListener(taskClue: Pair<Int, Any>) {
        // Nothing happens unless the second value is an IDownloadListener; the first value is
        // passed as the task id.
        if(taskClue.second is IDownloadListener) {
            Downloader.getInstance(context).removeSubThreadListener(taskClue.first, taskClue.second as IDownloadListener)
        }
    }

    override fun fetchResource(context: Context, resourceKey: String): File? {
        // Returns null when no session is bound to this context.
        val session = resourceSessionMap[context] ?: return null
        // Only the key values are needed to look up an entry, so no backup URLs are passed.
        val cache = ZipPackageCache(session.classId, session.compressUrl)
        return cache.getEntryFile(resourceKey)
    }

    override fun fetchResourceFolder(classId: String, compressUrl: String): File? {
        val cache = ZipPackageCache(classId, compressUrl)
        return cache.getCachedFile()
    }

    /**
     * The URL comes before the class id here, the reverse of the other package methods.
     */
    override fun checkHadCacheZipFile(resourcePackageUrl: String, classId: String): Boolean {
        val resolvedUrl = resourceFacadeConfig.resolveName(resourcePackageUrl)
        val cache = ZipPackageCache(classId, resolvedUrl)
        return cache.isReady()
    }

    override fun preloadFacsimileResource(compressUrl: String) {
        val resolvedUrl = resourceFacadeConfig.resolveName(compressUrl)
        // Backup URLs are looked up from the unresolved URL.
        val backupUrls = resourceFacadeConfig.getBackupUrls(compressUrl)
        SharedResourceCache(resolvedUrl, backupUrls).preload()
    }

    override fun fetchFacsimileResource(compressUrl: String, path: String): File? {
        val resolvedUrl = resourceFacadeConfig.resolveName(compressUrl)
        val cache = SharedResourceCache(resolvedUrl)
        return cache.findFile(path)
    }

    override fun checkFacsimileResourceReady(compressUrl: String): Boolean {
        val resolvedUrl = resourceFacadeConfig.resolveName(compressUrl)
        val cache = SharedResourceCache(resolvedUrl)
        return cache.isReady()
    }

    override fun clearFacsimileResource() {
        // The no-argument cache clears every shared entry, whatever the URL.
        SharedResourceCache().clear()
    }

    override fun preloadAudioByUrl(vid: String, convertUrl: String) {
        AudioCache(vid, convertUrl).preload()
    }

    override fun fetchAudioByUrl(vid: String): File? {
        return AudioCache(vid).getCachedFile()
    }

    /**
     * Falls back to treating the key as an audio vid when the bound package has no matching entry.
     */
    override fun fetchBySomeKey(context: Context, key: String): File? {
        val file = fetchResource(context, key)
        if (file == null) {
            return fetchAudioByUrl(key)
        }
        return file
    }

    override fun preloadSpecialFile(url: String, downloadCallback: PreloadCallback?) {
        // One leading slash is dropped, as in fetchSpecialFile, so both reach the same cache entry.
        val resolvedUrl = resourceFacadeConfig.resolveName(url.removePrefix("/"))
        val backupUrls = resourceFacadeConfig.getBackupUrls(url.removePrefix("/"))
        UrlFileCache(resolvedUrl, backupUrls).preload(downloadCallback)
    }

    override fun fetchSpecialFile(uri: String): File? {
        var subDir = uri
        // Only one leading slash is removed, so "//a.mp3" becomes "/a.mp3".
        if (subDir.startsWith("/")) {
            subDir = subDir.substring(1)
        }
        val resolvedUrl = resourceFacadeConfig.resolveName(subDir)
        val cache = UrlFileCache(resolvedUrl)
        return cache.getCachedFile()
    }

    /**
     * With game "abc", the cache subdirectory key is "g_abc"; isZipped picks the unpacking cache
     * or the single-file cache.
     */
    override fun preloadGameMediaFile(game: String, url: String, isZipped: Boolean, downloadCallback: PreloadCallback) {
        val resolvedUrl = resourceFacadeConfig.resolveName(url)
        if (isZipped) {
            val backupUrls = resourceFacadeConfig.getBackupUrls(url)
            SubdirResourceCache(GAME_MEDIA_PATH_PREFIX + game, resolvedUrl, backupUrls).preload(downloadCallback)
        } else {
            val backupUrls = resourceFacadeConfig.getBackupUrls(url)
            SubdirFileCache(GAME_MEDIA_PATH_PREFIX + game, resolvedUrl, backupUrls).preload(downloadCallback)
        }
    }

    /**
     * Must get the same isZipFile flag and key that preloadGameMediaFile used, or it looks in the
     * other cache type.
     */
    override fun fetchGameMediaFile(cacheKey: String, downloadUrl: String, isZipFile: Boolean): File? {
        val resolvedUrl = resourceFacadeConfig.resolveName(downloadUrl)
        if (isZipFile) {
            return SubdirResourceCache(GAME_MEDIA_PATH_PREFIX + cacheKey, resolvedUrl,
                resourceFacadeConfig.getBackupUrls(downloadUrl)).getCachedFile()
        }
        return SubdirFileCache(GAME_MEDIA_PATH_PREFIX + cacheKey, resolvedUrl,
            resourceFacadeConfig.getBackupUrls(downloadUrl)).getCachedFile()
    }

    /**
     * This and the methods below delegate to the ResourceCacheLocator instance that init sets up.
     */
    override fun ensureCapacityIsNotFull() {
        ResourceCacheLocator.instance.ensureCapacityIsNotFull()
    }

    override fun getUserCacheDirs(): List<File> {
        return ResourceCacheLocator.instance.getUserCacheDirs()
    }

    override fun getUserCacheSize(): Long {
        return ResourceCacheLocator.instance.getUserCacheSize()
    }

    override fun clearAll() {
        ResourceCacheLocator.instance.clearAll()
    }
}
