/*
 * Serves JavaScript bridge calls that preload, play, pause and stop page media, using two lazily
 * built AudioPlayer instances: soundPlayer for items whose mediaType is "sound" and audioPlayer
 * for everything else. Each call builds a key from the first non-null of id, media_url, media_vid
 * and mediaType, then picks a source by checking local caches before it falls back to the network
 * URL or the raw vid. Player work is posted to the single playThread, so tasks run in the order
 * they were queued. audioPlayer holds one status listener at a time, and play, pause and stop each
 * install their own listener, which answers that call's bridge caller. lastPlayContent remembers
 * the latest non-sound play caller so that caller can be told its item stopped when another play
 * starts. Each method first runs a PatchProxy check and returns at once when the check reports the
 * call handled.
 */
package com.dallaren.android.ef.jsbridge.media

import android.os.HandlerThread
import android.text.TextUtils
import android.webkit.URLUtil
import com.bytedance.common.utility.DigestUtils
import com.bytedance.sdk.bridge.BridgeModule
import com.bytedance.sdk.bridge.model.BridgeContext
import com.selrirex.android.webview.api.gecko.IEyWebOffline
import com.melbelor.android.edu.resourcemanager.api.IResourceFacadeApi
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.ef.coursedetail.api.ICourseDetailApi
import com.dallaren.android.ef.jsbridge.api.media.EfMediaBridgeModuleApi
import com.dallaren.android.ef.jsbridge.base.BridgeResults
import com.dallaren.android.ef.media.impl.preload.VideoPreloader
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.mediaplayer.audio.AudioPlayer
import com.dallaren.android.threadpool.PrekThreadUtils
import org.json.JSONObject
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

class EfMediaBridgeModuleEf : BridgeModule(), EfMediaBridgeModuleApi {
    /**
     * Holds the key and bridge context of the latest non-sound playMedia call. It is written on
     * the calling thread and never cleared. Its only use is to send that caller an isStop 1 result
     * when the next non-sound play begins.
     */
    private var lastPlayContent: Pair<String, BridgeContext>? = null
    /**
     * A single background looper, started at construction, that runs every play, pause, stop and
     * release call this class makes. Only the task queued by onDestroy quits it.
     */
    private val playThread = HandlerThread("media_bridge_video_player_thread").apply {
        start()
    }

    /**
     * Set to true only when the lazy block below builds the player itself. onPause and onDestroy
     * check this flag to skip a player that was never created, because reading audioPlayer would
     * build one just to pause or release it.
     */
    private val audioPlayerInited = AtomicBoolean(false)
    /**
     * Built on first read, and the reads happen in tasks on playThread. If the PatchProxy check
     * supplies the player, that instance is used and audioPlayerInited stays false.
     */
    private val audioPlayer: AudioPlayer by lazy {
        val result = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 5063)
        if (result.isSupported) {
            return@lazy result.result as AudioPlayer
        }
        audioPlayerInited.set(true)
        AudioPlayer(
            AppConfigDelegate.context,
            AppConfigDelegate.isUseBoe
        )
    }
    private val soundPlayerInited = AtomicBoolean(false)
    /**
     * Same scheme as audioPlayer, but soundPlayerInited records the build. This player serves only
     * "sound" items.
     */
    private val soundPlayer: AudioPlayer by lazy {
        val result = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 5072)
        if (result.isSupported) {
            return@lazy result.result as AudioPlayer
        }
        soundPlayerInited.set(true)
        AudioPlayer(
            AppConfigDelegate.context,
            AppConfigDelegate.isUseBoe
        )
    }

    /**
     * Only logs and forwards to the base class. Neither player is resumed here.
     */
    override fun onResume() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                5051
            ).isSupported
        ) {
            return
        }
        LogDelegator.d(TAG, "onResume")
        super.onResume()
    }

    override fun onPause() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                5052
            ).isSupported
        ) {
            return
        }
        LogDelegator.d(TAG, "onPause")
        super.onPause()
        // The pause is queued on playThread, so it runs after any play already waiting there. Only
        // players that were actually built are paused.
        PrekThreadUtils.scheduleOnHandlerThread(playThread) {
            if (PatchProxy.proxy(
                    arrayOfNulls(0),
                    this,
                    changeQuickRedirect,
                    false,
                    5065
                ).isSupported
            ) {
                return@scheduleOnHandlerThread
            }
            if (audioPlayerInited.get()) { audioPlayer.pause() }
            if (soundPlayerInited.get()) { soundPlayer.pause() }
        }
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(
                arrayOfNulls(0),
                this,
                changeQuickRedirect,
                false,
                5053
            ).isSupported
        ) {
            return
        }
        LogDelegator.d(TAG, "onDestroy")
        // Release runs on playThread after every earlier task. super.onDestroy() below runs right
        // away on the calling thread, so it finishes before this release.
        PrekThreadUtils.scheduleOnHandlerThread(playThread) {
            if (PatchProxy.proxy(
                    arrayOfNulls(0),
                    this,
                    changeQuickRedirect,
                    false,
                    5064
                ).isSupported
            ) {
                return@scheduleOnHandlerThread
            }
            if (audioPlayerInited.get()) { audioPlayer.release(true) }
            if (soundPlayerInited.get()) { soundPlayer.release(true) }
            // Quitting is the last step, so tasks that were already queued still run first. Once
            // the looper ends, it runs nothing posted to playThread later.
            playThread.quit()
        }
        super.onDestroy()
    }

    /**
     * Asks the offline web resource service for a local copy of url. A null or empty url, a
     * missing service, or an empty path from the service all give null, so callers only need a
     * null-or-empty check.
     */
    private fun checkUrlCache(url: String?): String? {
        val patchResult = PatchProxy.proxy(
            arrayOf(
                url
            ), this, changeQuickRedirect, false, 5054
        )
        if (patchResult.isSupported) {
            return patchResult.result as String?
        }
        if (url.isNullOrEmpty()) {
            return null
        }
        val webOfflineService =
            com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(IEyWebOffline::class)
        val localPath = webOfflineService?.tryLoadLocalResource(url) ?: ""
        return if (TextUtils.isEmpty(localPath)) {
            null
        } else {
            localPath
        }
    }

    /**
     * Looks in the resource facade first and returns the absolute path of the file on a hit. On a
     * miss, which includes a missing facade service, it returns whatever the course detail
     * service's web resource cache gives, and that may be null. Example: for vid "v1" absent from
     * the facade, the result is getCourseWebResourceCache("v1").
     */
    private fun checkVidCache(vid: String?): String? {
        val patchResult = PatchProxy.proxy(
            arrayOf(
                vid
            ), this, changeQuickRedirect, false, 5055
        )
        if (patchResult.isSupported) {
            return patchResult.result as String?
        }
        if (vid.isNullOrEmpty()) return null
        val resourceService =
            com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(IResourceFacadeApi::class)
        val file = resourceService?.fetchResource(AppConfigDelegate.context, vid)
        if (file != null) {
            LogDelegator.d(TAG, "checkVidCache hit ${file.absolutePath}")
        }
        return if (file == null) {
            val courseService = com.bytedance.news.common.service.manager.ServiceManager.getService(ICourseDetailApi::class.java)
            courseService?.getCourseWebResourceCache(vid)
        } else {
            file.absolutePath
        }
    }

    /**
     * Warms the cache for a later play and never calls back the caller. Sound items are skipped. A
     * non-empty media_url takes priority and is queued under its MD5 hex digest, but only when
     * checkUrlCache finds no local copy. media_vid is used only when media_url is empty, and only
     * when checkVidCache misses.
     */
    @com.bytedance.sdk.bridge.a.BridgeMethod(access = "public", sync = "ASYNC", value = "ppt_load_media")
    fun loadMedia(
        @com.bytedance.sdk.bridge.a.ContextParam context: BridgeContext,
        @com.bytedance.sdk.bridge.a.BridgeParam("id") id: String?,
        @com.bytedance.sdk.bridge.a.BridgeParam("media_url") mediaUrl: String?,
        @com.bytedance.sdk.bridge.a.BridgeParam("media_vid") mediaVid: String?,
        @com.bytedance.sdk.bridge.a.BridgeParam("mediaType") mediaType: String?
    ) {
        if (PatchProxy.proxy(
                arrayOf(
                    context,
                    id,
                    mediaUrl,
                    mediaVid,
                    mediaType
                ),
                this,
                changeQuickRedirect,
                false,
                5056
            ).isSupported
        ) {
            return
        }
        LogDelegator.d(TAG, "loadMedia: $id, $mediaUrl, $mediaVid, $mediaType")
        if (TextUtils.equals(mediaType, "sound")) {
            // sound then no need to load
        } else {
            if (!TextUtils.isEmpty(mediaUrl)) {
                // TextUtils.isEmpty above already returns true for null, so this null test only
                // narrows the type for Kotlin.
                if (mediaUrl != null && checkUrlCache(mediaUrl) == null) {
                    VideoPreloader.addUrlTask(
                        DigestUtils.md5Hex(mediaUrl),
                        mediaUrl
                    )
                }
            } else if (!TextUtils.isEmpty(mediaVid)) {
                if (mediaVid != null && checkVidCache(mediaVid) == null) {
                    VideoPreloader.addPreloadTask(mediaVid)
                }
            }
        }
    }

    /**
     * Resolves a source, then plays it on soundPlayer or audioPlayer. For non-sound items the
     * caller is answered later through audioPlayer's status listener.
     */
    @com.bytedance.sdk.bridge.a.BridgeMethod(access = "public", sync = "ASYNC", value = "ppt_play_media")
    override fun playMedia(
        @com.bytedance.sdk.bridge.a.ContextParam context: BridgeContext,
        @com.bytedance.sdk.bridge.a.BridgeParam("id") id: String?,
        @com.bytedance.sdk.bridge.a.BridgeParam("media_url") mediaUrl: String?,
        @com.bytedance.sdk.bridge.a.BridgeParam("media_vid") mediaVid: String?,
        @com.bytedance.sdk.bridge.a.BridgeParam("mediaType") mediaType: String?,
        @com.bytedance.sdk.bridge.a.BridgeParam(defaultBoolean = false, value = "clearBlankness") clearBlankness: Boolean,
        @com.bytedance.sdk.bridge.a.BridgeParam(defaultString = "", value = "localPath") localPath: String?
    ) {
        if (PatchProxy.proxy(
                arrayOf(
                    context,
                    id,
                    mediaUrl,
                    mediaVid,
                    mediaType,
                    clearBlankness,
                    localPath
                ),
                this,
                changeQuickRedirect,
                false,
                5057
            ).isSupported
        ) {
            return
        }
        LogDelegator.d(
            TAG,
            "playMedia: id $id, media_url: $mediaUrl, media_vid $mediaVid, media_type: $mediaType"
        )

        val playKey = id ?: mediaUrl ?: mediaVid ?: mediaType ?: ""
        var realPlayUrl: String
        var isLocalUrl = false
        var isOnlineUrl = false
        // Source choice, traced: a network URL with a cache hit plays the local path (local). A
        // network URL without a hit plays the URL itself (online). A file: URL or an existing path
        // plays as given (local). Otherwise a vid cache hit plays the cached path (local), and a
        // miss passes the raw vid with both flags false.
        if (URLUtil.isNetworkUrl(mediaUrl)) {
            val cachedUrl = checkUrlCache(mediaUrl)
            if (cachedUrl.isNullOrEmpty()) {
                realPlayUrl = mediaUrl ?: ""
                isOnlineUrl = true
            } else {
                realPlayUrl = cachedUrl
                isLocalUrl = true
            }
        } else {
            // Any other non-network media_url, for example a path that does not exist, is dropped
            // here and the vid is tried instead.
            if (URLUtil.isFileUrl(mediaUrl) || (mediaUrl != null && File(mediaUrl).exists())) {
                realPlayUrl = mediaUrl ?: ""
                isLocalUrl = true
            } else {
                val vidCached = checkVidCache(mediaVid)
                if (vidCached.isNullOrEmpty()) {
                    // With no vid, realPlayUrl becomes "" and both flags stay false.
                    realPlayUrl = mediaVid ?: ""
                } else {
                    realPlayUrl = vidCached
                    isLocalUrl = true
                }
            }
        }

        // Sound playback installs no listener and never touches lastPlayContent, so a sound play
        // sends no callback from this method.
        if (TextUtils.equals(mediaType, "sound")) {
            PrekThreadUtils.scheduleOnHandlerThread(playThread) {
                if (PatchProxy.proxy(
                        arrayOfNulls(0),
                        this,
                        changeQuickRedirect,
                        false,
                        5069
                    ).isSupported
                ) {
                    return@scheduleOnHandlerThread
                }
                soundPlayer.play(playKey, realPlayUrl, isLocalUrl, isOnlineUrl)
            }
        } else {
            // Sent on the calling thread before the new play is queued. The previous non-sound
            // caller receives isStop 1 with its own key as id. This happens even if that item
            // already ended, because lastPlayContent is never cleared.
            lastPlayContent?.let {
                val jsonObject = JSONObject()
                jsonObject.put("isStop", 1)
                jsonObject.put("id", it.first)
                it.second.callback(
                    BridgeResults.createSuccessDataResult(
                        jsonObject
                    )
                )
            }
            lastPlayContent = Pair(playKey, context)

            PrekThreadUtils.scheduleOnHandlerThread(playThread) {
                if (PatchProxy.proxy(
                        arrayOfNulls(0),
                        this,
                        changeQuickRedirect,
                        false,
                        5070
                    ).isSupported
                ) {
                    return@scheduleOnHandlerThread
                }
                // Setting this listener replaces any listener from an earlier play, pause or stop,
                // so after this point only this caller hears audioPlayer's status.
                audioPlayer.setStatusListener(object : AudioPlayer.PlayerStatusListener {
                    override fun onPlayerStatusChanged(
                        key: String,
                        state: AudioPlayer.PlayerState
                    ) {
                        if (PatchProxy.proxy(
                                arrayOf(
                                    key,
                                    state
                                ),
                                this,
                                changeQuickRedirect,
                                false,
                                5071
                            ).isSupported
                        ) {
                            return
                        }
                        val result = JSONObject()
                        // The result carries the request's id, not playKey. Because org.json
                        // removes a key when its value is null, a null id leaves the field out.
                        result.put("id", id)
                        when {
                            // Stopped reports isStop 1 and leaves this listener attached. Ended
                            // and Error report isStop 0 and detach it. Any other state, such as
                            // Paused, sends nothing.
                            state == AudioPlayer.PlayerState.Stopped -> {
                                LogDelegator.d(TAG, "playMedia stop")
                                result.put("isStop", 1)
                                context.callback(
                                    BridgeResults.createSuccessDataResult(
                                        result
                                    )
                                )
                            }
                            state == AudioPlayer.PlayerState.Ended -> {
                                LogDelegator.d(TAG, "playMedia success")
                                audioPlayer.setStatusListener(null)
                                result.put("isStop", 0)
                                context.callback(
                                    BridgeResults.createSuccessDataResult(
                                        result
                                    )
                                )
                            }
                            state is AudioPlayer.PlayerState.Error -> {
                                LogDelegator.d(TAG, "playMedia error")
                                audioPlayer.setStatusListener(null)
                                result.put("isStop", 0)
                                context.callback(
                                    BridgeResults.createErrorResult(data = result)
                                )
                            }
                        }
                    }
                })

                // Runs right after the listener is set in this same task, so no status from this
                // play can be missed.
                audioPlayer.play(playKey, realPlayUrl, isLocalUrl, isOnlineUrl)
            }
        }
    }

    /**
     * Pauses the item that matches a key built the same way as in playMedia. For sound items only
     * pauseByKey runs, and no callback is sent.
     */
    @com.bytedance.sdk.bridge.a.BridgeMethod(access = "public", sync = "ASYNC", value = "ppt_pause_media")
    override fun pauseMedia(
        @com.bytedance.sdk.bridge.a.ContextParam context: BridgeContext,
        @com.bytedance.sdk.bridge.a.BridgeParam("id") id: String?,
        @com.bytedance.sdk.bridge.a.BridgeParam("media_url") mediaUrl: String?,
        @com.bytedance.sdk.bridge.a.BridgeParam("media_vid") mediaVid: String?,
        @com.bytedance.sdk.bridge.a.BridgeParam("mediaType") mediaType: String?,
        @com.bytedance.sdk.bridge.a.BridgeParam(defaultString = "", value = "localPath") localPath: String?
    ) {
        if (PatchProxy.proxy(
                arrayOf(
                    context,
                    id,
                    mediaUrl,
                    mediaVid,
                    mediaType,
                    localPath
                ),
                this,
                changeQuickRedirect,
                false,
                5058
            ).isSupported
        ) {
            return
        }
        LogDelegator.d(TAG, "pauseMedia: $id, $mediaUrl, $mediaVid, $mediaType")

        val pauseKey = id ?: mediaUrl ?: mediaVid ?: mediaType ?: ""

        if (TextUtils.equals(mediaType, "sound")) {
            PrekThreadUtils.scheduleOnHandlerThread(playThread) {
                if (PatchProxy.proxy(
                        arrayOfNulls(0),
                        this,
                        changeQuickRedirect,
                        false,
                        5066
                    ).isSupported
                ) {
                    return@scheduleOnHandlerThread
                }
                soundPlayer.pauseByKey(pauseKey)
            }
        } else {
            // Set on the player thread, after any earlier queued play task and before the pause. It
            // replaces whatever listener playMedia attached, so that play caller gets no later
            // Ended or Error. Paused, Stopped and Ended all count as success.
            PrekThreadUtils.scheduleOnHandlerThread(playThread) {
            audioPlayer.setStatusListener(object : AudioPlayer.PlayerStatusListener {
                override fun onPlayerStatusChanged(
                    key: String,
                    state: AudioPlayer.PlayerState
                ) {
                    if (PatchProxy.proxy(
                            arrayOf(
                                key,
                                state
                            ),
                            this,
                            changeQuickRedirect,
                            false,
                            5067
                        ).isSupported
                    ) {
                        return
                    }
                    val result = JSONObject()
                    // Only the id goes back. There is no isStop field, unlike playMedia's results.
                    result.put("id", id)
                    when {
                        (state == AudioPlayer.PlayerState.Paused || state == AudioPlayer.PlayerState.Stopped || state == AudioPlayer.PlayerState.Ended) -> {
                            LogDelegator.d(TAG, "pauseMedia success")
                            audioPlayer.setStatusListener(null)
                            context.callback(
                                BridgeResults.createSuccessDataResult(
                                    result
                                )
                            )
                        }
                        state is AudioPlayer.PlayerState.Error -> {
                            LogDelegator.d(TAG, "pauseMedia error")
                            audioPlayer.setStatusListener(null)
                            context.callback(
                                BridgeResults.createErrorResult(data = result)
                            )
                        }
                    }
                }
            })
            }

            // A separate task queued after the listener task, so the listener is already in place
            // when pauseByKey reports a state.
            PrekThreadUtils.scheduleOnHandlerThread(playThread) {
                if (PatchProxy.proxy(
                        arrayOfNulls(0),
                        this,
                        changeQuickRedirect,
                        false,
                        5068
                    ).isSupported
                ) {
                    return@scheduleOnHandlerThread
                }
                audioPlayer.pauseByKey(pauseKey)
            }
        }
    }

    /**
     * Stops both players without any key and answers this caller directly rather than through a
     * status listener. Any listener left on audioPlayer by an earlier call stays attached.
     */
    @com.bytedance.sdk.bridge.a.BridgeMethod(access = "public", sync = "ASYNC", value = "ppt_stop_all_media")
    override fun stopMediaAll(@com.bytedance.sdk.bridge.a.ContextParam context: BridgeContext) {
        if (PatchProxy.proxy(
                arrayOf(
                    context
                ),
                this,
                changeQuickRedirect,
                false,
                5059
            ).isSupported
        ) {
            return
        }
        // Like the other calls this runs on playThread, after any tasks already queued. Reading both
        // lazy players creates any that were never used. Any exception from either stop gives one
        // error result, and after a throw from audioPlayer, soundPlayer.stop is not reached.
        PrekThreadUtils.scheduleOnHandlerThread(playThread) {
        try {
            audioPlayer.stop()
            soundPlayer.stop()
            // Success is reported only after both stop calls return without throwing.
            context.callback(
                BridgeResults.createSuccessResult()
            )
        } catch (e: Exception) {
            context.callback(
                BridgeResults.createErrorResult()
            )
        }
        }
    }

    /**
     * Mirrors pauseMedia but stops instead of pausing. Sound items go to soundPlayer.stop(stopKey)
     * with no callback. Other items get a listener first and are then stopped by key.
     */
    @com.bytedance.sdk.bridge.a.BridgeMethod(access = "public", sync = "ASYNC", value = "ppt_stop_media")
    override fun stopMedia(
        @com.bytedance.sdk.bridge.a.ContextParam context: BridgeContext,
        @com.bytedance.sdk.bridge.a.BridgeParam("id") id: String?,
        @com.bytedance.sdk.bridge.a.BridgeParam("media_url") mediaUrl: String?,
        @com.bytedance.sdk.bridge.a.BridgeParam("media_vid") mediaVid: String?,
        @com.bytedance.sdk.bridge.a.BridgeParam("mediaType") mediaType: String?,
        @com.bytedance.sdk.bridge.a.BridgeParam(defaultString = "", value = "localPath") localPath: String?
    ) {
        if (PatchProxy.proxy(
                arrayOf(
                    context,
                    id,
                    mediaUrl,
                    mediaVid,
                    mediaType,
                    localPath
                ),
                this,
                changeQuickRedirect,
                false,
                5060
            ).isSupported
        ) {
            return
        }
        LogDelegator.d(TAG, "stopMedia: $id, $mediaUrl, $mediaVid, $mediaType")
        val stopKey = id ?: mediaUrl ?: mediaVid ?: mediaType ?: ""

        if (TextUtils.equals(mediaType, "sound")) {
            PrekThreadUtils.scheduleOnHandlerThread(playThread) {
                if (PatchProxy.proxy(
                        arrayOfNulls(0),
                        this,
                        changeQuickRedirect,
                        false,
                        5073
                    ).isSupported
                ) {
                    return@scheduleOnHandlerThread
                }
                soundPlayer.stop(stopKey)
            }
        } else {
            PrekThreadUtils.scheduleOnHandlerThread(playThread) {
            // Installed on playThread ahead of the stop task queued below. It replaces any play
            // listener, so the play caller whose item is stopped here gets no isStop 1 from
            // playMedia's listener. Paused, Stopped and Ended all count as success, and Error
            // detaches the listener and reports failure.
            audioPlayer.setStatusListener(object : AudioPlayer.PlayerStatusListener {
                override fun onPlayerStatusChanged(
                    key: String,
                    state: AudioPlayer.PlayerState
                ) {
                    if (PatchProxy.proxy(
                            arrayOf(
                                key,
                                state
                            ),
                            this,
                            changeQuickRedirect,
                            false,
                            5074
                        ).isSupported
                    ) {
                        return
                    }
                    val result = JSONObject()
                    // As in playMedia, a null id is left out of the result.
                    result.put("id", id)
                    when {
                        state == AudioPlayer.PlayerState.Paused || state == AudioPlayer.PlayerState.Stopped || state == AudioPlayer.PlayerState.Ended -> {
                            LogDelegator.d(TAG, "stopMedia success")
                            audioPlayer.setStatusListener(null)
                            context.callback(
                                BridgeResults.createSuccessDataResult(
                                    result
                                )
                            )
                        }
                        state is AudioPlayer.PlayerState.Error -> {
                            LogDelegator.d(TAG, "stopMedia error")
                            audioPlayer.setStatusListener(null)
                            context.callback(
                                BridgeResults.createErrorResult(data = result)
                            )
                        }
                    }
                }
            })
            }

            // Queued after the listener task, so the stop's state change reaches the listener
            // installed above.
            PrekThreadUtils.scheduleOnHandlerThread(playThread) {
                if (PatchProxy.proxy(
                        arrayOfNulls(0),
                        this,
                        changeQuickRedirect,
                        false,
                        5075
                    ).isSupported
                ) {
                    return@scheduleOnHandlerThread
                }
                audioPlayer.stop(stopKey)
            }
        }
    }

    /**
     * changeQuickRedirect is the shared object that every PatchProxy.proxy call in this class
     * receives. It starts as null.
     */
    companion object {
        private const val TAG = "MediaBridgeModule"

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
