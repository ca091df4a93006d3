/*
 * Holds process-wide player settings in a singleton: init stores the context, data-loader flag,
 * app id and cache settings once, and getAppContext hands out the application context to helpers
 * such as DeviceUtils. startDataLoader reads the stored cache directory and size, so it must come
 * after init, and it configures TTVideoEngine before starting the engine's data loader.
 * dispatchProgress forwards positions to the progress listener field.
 */
package com.dallaren.android.player

import android.content.Context
import android.text.TextUtils
import com.ss.ttvideoengine.TTVideoEngine
import com.ss.ttvideoengine.utils.TTVideoEngineLog

private const val TAG = "ExPlayerManager"

object ExPlayerManager {
    private var initialized: Boolean = false
    var enableDataLoader: Boolean = false
        private set
    var appId: Int = 0
        private set
    private var cacheDir: String = ""
    private var cacheSize: Int = 0

    private var context: Context? = null

    fun init(context: Context, enableDataLoader: Boolean, appId: Int, cacheDir: String, cacheSize: Int, enableLog: Boolean) {
        //防止多次初始化
        if (initialized) return

        initialized = true
        this.context = context
        this.enableDataLoader = enableDataLoader
        this.appId = appId
        this.cacheDir = cacheDir
        this.cacheSize = cacheSize

        if (enableLog) {
            TTVideoEngineLog.turnOn(1, 1)
        }
    }

    fun startDataLoader() {
        if (TTVideoEngine.dataLoaderIsRunning()) {
            PlayerLogger.debug(TAG, "data loader is already running")
            return
        }

        if (TextUtils.isEmpty(cacheDir)) {
            PlayerLogger.warn(TAG, "cache dir is empty. can not start data loader")
            return
        }

        // Sizes below 10 MiB are raised and stored back, so 4 MiB becomes 10 * 1024 * 1024 =
        // 10485760 bytes.
        if (cacheSize < 10 * 1024 * 1024) {
            cacheSize = 10 * 1024 * 1024
        }

        TTVideoEngine.setStringValue(0, cacheDir)
        TTVideoEngine.setIntValue(1, cacheSize)
        // Failures from the engine are printed and swallowed, so callers get no signal that the
        // loader did not start.
        try {
            TTVideoEngine.startDataLoader(context)
            PlayerLogger.debug(TAG, "data loader starts to run")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getAppContext(): Context? {
        if (context == null) {
            PlayerLogger.warn(TAG, "ExPlayerManager should be init firstly!!!")
        }
        // Returns null before init, and the warning above is logged on every such call.
        return context?.applicationContext
    }

    fun interface ProgressListener {
        fun onProgress(progress: Long)
    }

    private var progressListener: ProgressListener? = null

    fun dispatchProgress(progress: Long) {
        progressListener?.onProgress(progress)
    }
}
