/*
 * Preloads videos into a disk cache by queuing tasks on TTVideoEngine's data loader. Both add
 * methods first call ensureInitialized, which creates the tt_video_cache directory, then
 * configures and starts the loader once, tracked by an AtomicBoolean. Any exception during setup
 * is logged, not rethrown, so the task is still queued afterwards.
 */
package com.dallaren.android.ef.media.impl.preload

import com.selrirex.android.store.api.ExPathDelegator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.ef.media.impl.player.PlaybackConfig
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.mediaplayer.source.VideoPreloadListener
import com.ss.ttvideoengine.PreloaderVidItem
import com.ss.ttvideoengine.Resolution
import com.ss.ttvideoengine.TTVideoEngine
import java.util.concurrent.atomic.AtomicBoolean

object VideoPreloader {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    private val initialized = AtomicBoolean(false)

    /** Creates the cache directory and starts the engine's data loader once. */
    fun ensureInitialized() {
        if (PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5522).isSupported) {
            return
        }
        try {
            // The !! throws if no directory is produced, and the catch below logs that and skips
            // loader setup.
            val generateDirInCache = ExPathDelegator.generateDirInCache("tt_video_cache")!!
            if (!generateDirInCache.exists()) {
                generateDirInCache.mkdir()
            }
            // initialized is set only after startDataLoader returns, so a throw leaves it false
            // and the next call retries setup.
            if (!initialized.get()) {
                TTVideoEngine.setStringValue(0, generateDirInCache.absolutePath)
                TTVideoEngine.setIntValue(1, 524288000)
                TTVideoEngine.startDataLoader(AppConfigDelegate.getContext())
                initialized.set(true)
            }
        } catch (exception: Exception) {
            LogDelegator.e("TTVideoDataLoader", exception, "initPreloadModule error")
        }
    }

    /**
     * With no resolution given, the default argument asks PlaybackConfig for its cached video
     * default on each call.
     */
    fun addPreloadTask(url: String?, resolution: Resolution? = PlaybackConfig.DefaultResolutions.defaultResolution()) {
        if (PatchProxy.proxy(arrayOf(url, resolution), this, changeQuickRedirect, false, 5523).isSupported) {
            return
        }
        ensureInitialized()
        val preloaderVidItem = PreloaderVidItem(url, resolution, 20971520L, false)
        preloaderVidItem.mListener = VideoPreloadListener()
        TTVideoEngine.addTask(preloaderVidItem)
    }

    fun addUrlTask(vid: String?, url: String?) {
        if (PatchProxy.proxy(arrayOf(vid, url), this, changeQuickRedirect, false, 5525).isSupported) {
            return
        }
        ensureInitialized()
        // Passes null as the second argument and uses the same 20971520L value as addPreloadTask.
        TTVideoEngine.addTask(vid, null, url, 20971520L)
    }
}
