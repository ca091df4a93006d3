/*
 * Wraps a VERecorder camera preview and recording session together with an EffectManager that
 * downloads filters and stickers, keeping downloaded effects in an in-memory map keyed by effect
 * id. The companion's initSdk sets up optional logging, the downloadable-model support and the
 * SDK, and it holds one lazily built EffectConfiguration.Builder that every instance's effect
 * manager reuses. Each instance builds its recorder in init, and initRecorder then applies camera,
 * encode and preview settings. switchFilter and switchSticker serve an id from the cache or
 * download it, and they apply a download only if it is still the latest requested id. destroy
 * releases the effect manager, resets filter and sticker state and drops the result callback.
 */
package com.dallaren.android.ef.dancer.recorder

import android.os.Build
import android.text.TextUtils
import android.view.SurfaceView
import com.bef.effectsdk.message.MessageCenter
import com.selrirex.android.store.api.ExPathDelegator
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.threadpool.PrekThreadPool
import com.ss.android.medialib.presenter.IStickerRequestCallback
import com.ss.android.ugc.effectmanager.DownloadableModelConfig
import com.ss.android.ugc.effectmanager.DownloadableModelSupport
import com.ss.android.ugc.effectmanager.common.task.EffectTaskException
import com.ss.android.ugc.effectmanager.EffectConfiguration
import com.ss.android.ugc.effectmanager.effect.b.EffectChannelListener
import com.ss.android.ugc.effectmanager.effect.b.EffectDownloadListener
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.effectmanager.EffectManager
import com.ss.android.ugc.effectmanager.link.model.host.Host
import com.ss.android.vesdk.VEAudioEncodeSettings
import com.ss.android.vesdk.VECameraSettings
import com.ss.android.vesdk.VEConfigCenter
import com.ss.android.vesdk.VEListener
import com.ss.android.vesdk.VEPreviewSettings
import com.ss.android.vesdk.VERecorder
import com.ss.android.vesdk.VESize
import com.ss.android.vesdk.VEVideoEncodeSettings
import com.ss.android.vesdk.VEStatusLogger
import com.ss.android.vesdk.VESDK
import java.io.File

/**
 * Tag for every log line written here, including the companion's StatusLogger and the private
 * listener objects.
 */
private const val MODULE = "ExEffectVideoRecorder"

/**
 * The width, height and surfaceView given here only size the render target created in init;
 * initRecorder takes its own width and height for camera, encode and preview settings, so the two
 * pairs are independent.
 */
class EffectVideoRecorder(
    width: Int,
    height: Int,
    surfaceView: SurfaceView?
) {

    /**
     * Receives the boolean produced by the VERecorder.a listener registered in init; the field
     * holding it starts null and destroy sets it back to null.
     */
    interface ResultCallback {
        fun onResult2(result: Boolean)
    }

    /**
     * Assigned once in init and never replaced, including after destroy.
     */
    private val veRecorder: VERecorder
    /**
     * The sticker id last applied to the recorder: "" at start and after resetState, and possibly
     * null or blank after switchSticker is called with such a value.
     */
    private var stickerId: String? = ""
    /**
     * The filter id last applied to the recorder, following the same rules as stickerId.
     */
    private var filterId: String? = ""
    /**
     * The id from the most recent switchSticker call. Download callbacks compare against it so
     * that a late response for an older request is cached but not applied.
     */
    private var pendingStickerId: String? = null
    /**
     * The filter counterpart of pendingStickerId. Example: switchFilter("a") then
     * switchFilter("b") before "a" finishes; when "a" arrives, pendingFilterId is "b", so "a" is
     * cached and reported as failure 10002.
     */
    private var pendingFilterId: String? = null

    private var callback: ResultCallback? = null

    companion object {
        /**
         * Shared by the model-support config and the EffectConfiguration builder, so both use the
         * same host list.
         */
        private val defaultHosts = listOf(Host("https://effect.snssdk.com"))

        /**
         * Compared with Build.MODEL by exact string equality in initSdk.
         */
        private val blacklistedModels = arrayListOf("SM-J3300")
        /**
         * Shared by all instances; createBuilder fills it on its first call and returns the same
         * object afterwards.
         */
        private var effectManagerBuilder: EffectConfiguration.Builder? = null

        //--------------------------------------- Init SDK --------------------------------------

        fun initSdk() {
            // Only in admin mode are the SDK logger configured and StatusLogger installed;
            // otherwise neither call is made.
            if (AppConfigDelegate.isAdminMode) {
                com.ss.android.vesdk.VELogger.configure(null, 15.toByte())
                VESDK.setStatusLogger(StatusLogger)
            }
            // Must come before the next line, which asks DownloadableModelSupport.getInstance()
            // for its resource finder.
            initModelSupport()

            VESDK.setEffectResourceFinder(DownloadableModelSupport.getInstance().getResourceFinder())

            // Build.MODEL is matched exactly against the list. Only listed models get
            // "use_open_gl_three" set to 1, and this happens before VESDK.init below.
            if (blacklistedModels.contains(Build.MODEL)) {
                VEConfigCenter.bkD()
                    .y("use_open_gl_three", 1)
            }
            // Runs after the config-center setting and the resource finder have been registered,
            // and it runs again on every initSdk call, unlike the guarded model-support setup.
            VESDK.init(AppConfigDelegate.application, ExPathDelegator.VESDK_CACHE)
            VESDK.setEffectAsync(true)
            VESDK.setEnableStickerAmazing(true)
        }

        private fun initModelSupport() {
            // The guard makes repeated initSdk calls skip re-initialising model support.
            if (!DownloadableModelSupport.isInitialized()) {
                DownloadableModelSupport.init(
                    DownloadableModelConfig.a()
                    .a(AppConfigDelegate.application.assets)
                    .a(JsonConverter)
                    .a(MonitorAdapter())
                    .sT("YOUR_APP_ID")
                    .sU("YOUR_ACCESS_KEY")
                    .sR(Build.MODEL)
                    .cb(defaultHosts)
                    .sS(VESDK.getSdkVersion())
                    .sQ(File(ExPathDelegator.VESDK_CACHE, "effectmodel").path)
                    .a(NetworkWorker)
                    .d(PrekThreadPool.network())
                    .a(createBuilder().build())
                    .bhj())
            }
        }

        /**
         * Builds the builder once. Values read here (isUseBoe choosing "test" or "online",
         * versionName) are fixed at that first call for the rest of the process, and retryCount is
         * set to 3.
         */
        private fun createBuilder(): EffectConfiguration.Builder {
            if (effectManagerBuilder == null) {
                effectManagerBuilder =
                    EffectConfiguration.Builder()
                    .accessKey("YOUR_ACCESS_KEY")
                    .appId("YOUR_APP_ID")
                    .channel(if (AppConfigDelegate.isUseBoe) "test" else "online")
                    .sdkVersion(VESDK.getSdkVersion())
                    .appVersion(AppConfigDelegate.versionName)
                    .platform("android")
                    .deviceType(Build.MODEL)
                    .deviceId("0")
                    .effectDir(File(ExPathDelegator.VESDK_CACHE))
                    .jsonConverter(JsonConverter)
                    .networkWorker(NetworkWorker)
                    .hosts(defaultHosts)
                    .context(AppConfigDelegate.application)
                    .monitor(MonitorAdapter())
                    .retryCount(3)
            }
            // Non-null here because the branch above assigns it whenever it was null.
            return effectManagerBuilder!!
        }

        private object StatusLogger : VEStatusLogger {
            /**
             * Levels 1 to 4 map to debug, info, warn and error. Any other level is dropped without
             * logging.
             */
            override fun log(level: Int, msg: String) {
                if (level == 1) {
                    LogDelegator.d(MODULE, msg)
                } else if (level == 2) {
                    LogDelegator.i(MODULE, msg)
                } else if (level == 3) {
                    LogDelegator.w(MODULE, msg)
                } else if (level == 4) {
                    LogDelegator.e(MODULE, msg)
                }
            }
        }
    }

    // --------------------------------- Effect Manager ----------------------------------

    private var effectManager: EffectManager? = null
    /**
     * Filled by cacheEffects and by successful downloads, and an entry is removed when its access
     * check fails. destroy and resetState do not clear it.
     */
    private val effectCache = mutableMapOf<String, Effect>()

    /**
     * Creates the manager at most once per instance. The init result is only logged, and the
     * manager is kept even if init reports failure. The shared builder gets the model-support
     * effect fetcher added before build.
     */
    private fun getOrCreateEffectManager(): EffectManager? {
        if (effectManager == null) {
            val localEffectManager = EffectManager()
            val builder = createBuilder().effectFetcher(DownloadableModelSupport.getInstance().getEffectFetcher())
            localEffectManager.init(builder.build()).let {
                LogDelegator.d(MODULE, "EffectManager init: $it")
            }
            effectManager = localEffectManager
        }
        return effectManager
    }

    /**
     * Only effects passing canAccessEffect are stored. Because that check is false while
     * effectManager is null, a call made before any fetch or download stores nothing. A repeated
     * id overwrites the earlier entry.
     */
    fun cacheEffects(effectList: List<Effect>) {
        for (effect in effectList) {
            if (canAccessEffect(effect)) {
                effectCache[effect.effectId] = effect
            }
        }
    }

    /**
     * Matches by effectId alone, so any Effect carrying a cached id counts as cached.
     */
    fun isEffectCached(effect: Effect): Boolean {
        return effectCache[effect.effectId] != null
    }

    /**
     * Returns false when no effect manager exists yet; otherwise the model support decides.
     */
    private fun canAccessEffect(effect: Effect): Boolean {
        return effectManager?.let {
            DownloadableModelSupport.getInstance().checkEffectAvailable(it, effect)
        } ?: false
    }

    /**
     * Does nothing if the effect manager has been released.
     */
    private fun unregisterEffect(effect: Effect) {
        effectManager?.deleteEffect(effect)
    }

    /**
     * Creates the manager if needed and stores it in the field before starting the download. A
     * null listener is passed through unchanged.
     */
    private fun downloadEffect(id: String, listener: EffectDownloadListener?) {
        (effectManager ?: getOrCreateEffectManager()).also { effectManager = it }?.downloadEffect(id, listener)
    }

    // --------------------------------- Init & Release ----------------------------------

    init {
        // The render target uses the constructor's width and height.
        veRecorder = VERecorder(
            ExPathDelegator.VESDK_CACHE,
            AppConfigDelegate.application,
            com.ss.android.vesdk.VERenderTargetFactory.createSurfaceViewRenderer(width, height, surfaceView)
        ).apply {
            hF(true)

            // These listeners only log; outside admin mode none of them is registered.
            if (AppConfigDelegate.isAdminMode) {
                a(object : VEListener.e {
                    override fun ks(cameraType: Int) {
                        LogDelegator.d(
                            MODULE,
                            "cameraOpenFailed cameraType:$cameraType"
                        )
                    }

                    override fun aHb() {
                        LogDelegator.d(MODULE, "cameraOpenSuccess")
                    }

                    override fun onError(ret: Int, err: String?) {
                        LogDelegator.d(MODULE, "onError: $ret, $err")
                    }

                    override fun d(type: Int, ext: Int, msg: String?) {
                    }
                })
                c(MessageListener)
                a(StickerRequestListener)
                a(PreviewListener)
                a(object : VEListener.u {
                    override fun eI(hardEncoder: Boolean) {
                        LogDelegator.d(
                            MODULE,
                            "onHardEncoderInit: $hardEncoder"
                        )
                    }

                    override fun F(ret: Int, msg: String?) {
                        LogDelegator.d(MODULE, "onNativeInit: $ret, $msg")
                    }
                })
            }
            // Registered in every mode. It is the only path that feeds ResultCallback.
            a(object : VERecorder.a {
                override fun onResult(ret: Int, value: Int) {
                    // The callback fires only when ret is 0, and it reports true only when value
                    // equals 1.
                    if (ret == 0) {
                        callback?.onResult2(value == 1)
                    }
                }
            }, 0)
        }
    }

    /**
     * Returns true only when veRecorder.a returns 0. Example: a return of -1 is logged, the beauty
     * calls below still run and the method returns false. Any exception thrown in the block also
     * yields false.
     */
    fun initRecorder(width: Int, height: Int, rotateAngle: Int): Boolean {
        val cameraSetting = VECameraSettings.a()
            .a(VECameraSettings.CAMERA_TYPE.TYPE1)
            .c(VECameraSettings.CAMERA_FACING_ID.FACING_FRONT)
            .hK(true)
            .pS(rotateAngle)
            .be(width, height)
            .uH("portrait")
            .bkA()

        val videoEncodeSettings = VEVideoEncodeSettings.a(1)
            .hV(true)
            .bg(width, height)
            .qs(2)
            .blW()

        val audioEncodeSettings = VEAudioEncodeSettings.a()
            .bjL()

        val previewSetting = VEPreviewSettings.a()
            .hQ(true)
            .hR(true)
            .hS(true)
            .a(VESize(width, height))
            .blD()

        try {
            val ret = veRecorder.a(
                cameraSetting,
                videoEncodeSettings,
                audioEncodeSettings,
                previewSetting
            )
            LogDelegator.d(MODULE, "init result: $ret")

            // Runs even when ret is non-zero, because ret is checked only at the return.
            veRecorder.setBeautyFace(1, null)
            veRecorder.setBeautyFaceIntensity(0.8f, 0.8f)

            veRecorder.a(null, null)

            return ret == 0
        } catch (e: Exception) {
            // Only a fixed message is logged; the exception itself is dropped.
            LogDelegator.d(MODULE, "veRecorder.init failed")
            return false
        }
    }

    fun cancelRecording() {
        veRecorder.bjF()
    }

    /**
     * A null or blank id clears the filter and reports onSuccess(null). A cached id is applied at
     * once, without onStart. Any other id sends one onStart and then downloads, and the listener
     * later gets exactly one onSuccess or onFail.
     */
    fun switchFilter(filterId: String?, listener: EffectDownloadListener?) {
        LogDelegator.d(
            MODULE,
            "switchFilter: $filterId"
        )
        // Set before branching, so any download still in flight for an earlier id sees a mismatch
        // when it completes.
        pendingFilterId = filterId
        if (filterId.isNullOrBlank()) {
            veRecorder.setFilter("")
            // Stores the argument as given, so filterId may become null or blank here.
            this.filterId = filterId
            listener?.onSuccess(null)
        } else {
            // Get from cache
            effectCache[filterId]?.let {
                veRecorder.setFilter(it.unzipPath)
                this.filterId = filterId
                listener?.onSuccess(it)
                return
            }

            LogDelegator.d(MODULE, "Filter Downloaded onStart")
            // The start notification goes out once, before downloading. The inner listener's onStart is
            // left empty, so the start is not forwarded a second time.
            listener?.onStart(null)
            // Download from server
            downloadEffect(filterId, object : EffectDownloadListener {
                override fun onSuccess(t: Effect?) {
                    LogDelegator.d(
                        MODULE,
                        "Filter onSuccess: ${t?.effectId}, ${t?.unzipPath}"
                    )
                    t?.let {
                        // The access check runs against the manager that downloadEffect created. A
                        // rejected effect is deleted from the manager and the cache, and it fails
                        // with 10002.
                        if (!canAccessEffect(it)) {
                            LogDelegator.e(
                                MODULE,
                                "Filter cannot access. Id: ${it.effectId}"
                            )
                            unregisterEffect(it)
                            // Delete from cache
                            effectCache.remove(it.effectId)
                            listener?.onFail(it, EffectTaskException(10002))
                            return
                        }
                        // Save to cache
                        effectCache[it.effectId] = it
                        // Both checks must hold: the response id matches the id this call asked
                        // for, and that id is still the latest request. Example: request "7", then
                        // request "9"; the "7" response fails the second check.
                        if (TextUtils.equals(filterId, it.effectId) && TextUtils.equals(filterId, pendingFilterId)) {
                            veRecorder.setFilter(it.unzipPath)
                            this@EffectVideoRecorder.filterId = filterId
                            listener?.onSuccess(it)
                        } else {
                            LogDelegator.e(
                                MODULE,
                                "Filter response is incorrect. Response id: ${it.effectId}"
                            )
                            // A rejected stale response was already cached above, so a later
                            // switch to that id is a cache hit with no download.
                            listener?.onFail(t, EffectTaskException(10002))
                        }
                    } ?: let {
                        LogDelegator.e(
                            MODULE,
                            "Filter response is null. Id: $filterId"
                        )
                        // A null Effect from the manager is reported with code 10003 instead of
                        // 10002.
                        listener?.onFail(t, EffectTaskException(10003))
                    }
                }

                override fun onFail(t: Effect?, e: EffectTaskException) {
                    LogDelegator.e(
                        MODULE,
                        "Filter Downloaded onFail: ${e.errorCode}, ${e.msg}"
                    )
                    // Forwards the manager's Effect and exception unchanged.
                    listener?.onFail(t, e)
                }

                override fun onStart(t: Effect?) {

                }
            })
        }
    }

    /**
     * Mirrors switchFilter for stickers. effectId must be a decimal integer string, since
     * Integer.parseInt throws NumberFormatException otherwise; on the cache path that exception
     * reaches the caller.
     */
    fun switchSticker(stickerId: String?, listener: EffectDownloadListener?) {
        LogDelegator.d(
            MODULE,
            "switchSticker: $stickerId"
        )
        // As in switchFilter, recorded first so older downloads can detect that they are stale.
        pendingStickerId = stickerId
        if (stickerId.isNullOrBlank()) {
            veRecorder.uP("")
            this.stickerId = stickerId
            listener?.onSuccess(null)
        } else {
            effectCache[stickerId]?.let {
                veRecorder.c(
                    it.unzipPath,
                    Integer.parseInt(
                        it.effectId
                    ),
                    Integer.parseInt(it.effectId),
                    true
                )
                this.stickerId = stickerId
                listener?.onSuccess(it)
                return
            }

            LogDelegator.d(MODULE, "Sticker Downloaded onStart")
            // Sent only on the download path; the cache and blank paths go straight to onSuccess.
            listener?.onStart(null)
            downloadEffect(stickerId, object : EffectDownloadListener {
                override fun onSuccess(t: Effect?) {
                    LogDelegator.d(
                        MODULE,
                        "Sticker Downloaded onSuccess: ${t?.effectId}, ${t?.unzipPath}"
                    )
                    t?.let {
                        if (!canAccessEffect(it)) {
                            LogDelegator.e(
                                MODULE,
                                "Sticker cannot access. Id: ${it.effectId}"
                            )
                            unregisterEffect(it)
                            // Delete from cache
                            effectCache.remove(it.effectId)
                            listener?.onFail(it, EffectTaskException(10002))
                            return
                        }
                        // Save to cache
                        effectCache.put(it.effectId, it)
                        // Same two-part staleness check as in switchFilter before the sticker is
                        // applied.
                        if (TextUtils.equals(stickerId, it.effectId) && TextUtils.equals(stickerId, pendingStickerId)) {
                            veRecorder.c(
                                it.unzipPath,
                                Integer.parseInt(
                                    it.effectId
                                ),
                                Integer.parseInt(it.effectId),
                                true
                            )
                            this@EffectVideoRecorder.stickerId = stickerId
                            listener?.onSuccess(it)
                        } else {
                            LogDelegator.e(
                                MODULE,
                                "Sticker response is incorrect. Response id: ${it.effectId}"
                            )
                            listener?.onFail(t, EffectTaskException(10002))
                        }
                    } ?: let {
                        LogDelegator.e(
                            MODULE,
                            "Sticker response is null. Id: $stickerId"
                        )
                        // A null Effect is reported with 10003, matching the filter path.
                        listener?.onFail(t, EffectTaskException(10003))
                    }
                }

                override fun onFail(t: Effect?, e: EffectTaskException) {
                    LogDelegator.e(
                        MODULE,
                        "Effect Downloaded onFail: ${e.errorCode}, ${e.msg}"
                    )
                    // Forwards the manager's failure unchanged.
                    listener?.onFail(t, e)
                }

                override fun onStart(t: Effect?) {

                }
            })
        }
    }

    fun stopPreview() {
        veRecorder.stopCameraPreview()
    }

    /**
     * Takes no argument and always passes the fixed value 1f.
     */
    fun setCameraZoom() {
        veRecorder.aL(1f)
    }

    /**
     * Exceptions are logged and swallowed, whereas startRecording lets them propagate.
     */
    fun stopRecording() {
        try {
            veRecorder.bjt()
        } catch (e: Exception) {
            LogDelegator.e(MODULE, e, "stopRecord exception")
        }
    }

    fun startRecording() {
        veRecorder.bju()
    }

    /**
     * The log line reads indices 0 and 1, so the returned array must hold at least two entries or
     * this call throws before returning.
     */
    fun getRecordedPaths(): Array<String> {
        return veRecorder.aGV().also {
            LogDelegator.d(MODULE, "concat video: ${it[0]}, audio: ${it[1]}")
        }
    }

    /**
     * Resets the applied ids to "" but leaves the pending ids and effectCache as they are.
     */
    private fun resetState() {
        stickerId = ""
        filterId = ""
        veRecorder.uP("")
        veRecorder.setFilter("")
    }

    /**
     * After this, effectManager is null, so the next fetch or download builds a new manager from
     * the shared builder.
     */
    private fun releaseEffectManager() {
        resetState()
        effectManager?.let {
            it.destroy()
        }
        effectManager = null
    }

    /**
     * Releases the effect manager first, then detaches the listener and shuts down the recorder,
     * and clears the result callback last.
     */
    fun destroy() {
        releaseEffectManager()
        // The cast picks the overload of a that takes VEListener.d, since a bare null would fit
        // several overloads.
        veRecorder.a(null as VEListener.d?)
        veRecorder.bjH()
        veRecorder.onDestroy()
        callback = null
    }

    // Fetches the effect list of the filter channel
    fun fetchFilterChannel(fetchEffectChannelListener: EffectChannelListener) {
        // Ensures the field is set; the fetch then goes through the field, and false is passed as
        // the second argument.
        getOrCreateEffectManager()
        effectManager?.fetchEffectChannel("lvjing", false, fetchEffectChannelListener)
    }

    // Fetches the effect list of the default channel
    fun fetchDefaultChannel(fetchEffectChannelListener: EffectChannelListener) {
        // Same flow as fetchFilterChannel, for the "default" channel.
        getOrCreateEffectManager()
        effectManager?.fetchEffectChannel("default", false, fetchEffectChannelListener)
    }

    //--------------------------------------- Listener --------------------------------------

    private object MessageListener : MessageCenter.a {
        /**
         * A singleton shared by all instances; it only logs.
         */
        override fun onMessageReceived(tag: Int, msg0: Int, msg1: Int, info: String?) {
            LogDelegator.d(MODULE, "onMessageReceived: $tag, $msg0, $msg1, $info")
        }
    }

    private object StickerRequestListener : IStickerRequestCallback {
        /**
         * A singleton shared by all instances; it only logs the request id and outcome.
         */
        override fun onStickerRequested(requestId: Long, succ: Boolean) {
            LogDelegator.d(
                MODULE,
                "onStickerRequested $requestId, $succ"
            )
        }
    }

    private object PreviewListener : VEListener.s {
        /**
         * A singleton shared by all instances; it only logs the preview result.
         */
        override fun E(ret: Int, msg: String?) {
            LogDelegator.d(MODULE, "onPreviewResult: $ret, $msg")
        }
    }
}
