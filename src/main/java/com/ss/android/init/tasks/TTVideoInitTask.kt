/*
 * Prepares the video engine in four steps. It picks the DEV or PRODUCTION video environment from
 * the Boe flag, and sends the engine's event logs to TeaAgent through VideoEventUploader. It also
 * lends the engine the shared common thread pool when that pool is a ThreadPoolExecutor. The
 * preloader is initialized last, after the environment, uploader and pool are set.
 */
package com.ss.android.init.tasks

import com.bytedance.lego.init.model.InitTask
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.ef.media.impl.preload.VideoPreloader
import com.dallaren.android.mediaplayer.env.VideoEnv
import com.dallaren.android.mediaplayer.env.VideoEnvManager
import com.dallaren.android.threadpool.PrekThreadPool
import com.ss.android.common.applog.TeaAgent
import com.ss.ttvideoengine.log.IVideoEventUploader
import com.ss.ttvideoengine.log.VideoEventManager
import com.ss.ttvideoengine.utils.EngineThreadPool
import org.json.JSONObject
import java.util.concurrent.ExecutorService
import java.util.concurrent.ThreadPoolExecutor

class TTVideoInitTask : InitTask() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun run() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 14049).isSupported) {
            return
        }
        // If isUseBoe() is true the environment is DEV; if false it is PRODUCTION. No other
        // environment is chosen here.
        val videoEnv =
            if (AppConfigDelegate.isUseBoe()) VideoEnv.DEV else VideoEnv.PRODUCTION
        VideoEnvManager.setCurrentEnv(videoEnv)
        VideoEventManager.instance.setUploader(VideoEventUploader as IVideoEventUploader?)
        // The engine is only given a ThreadPoolExecutor. If common() returns null or another kind
        // of ExecutorService, no pool is handed over.
        val executorService: ExecutorService? = PrekThreadPool.common()
        if (executorService is ThreadPoolExecutor) {
            EngineThreadPool.setExecutorInstance(executorService)
        }
        VideoPreloader.ensureInitialized()
    }

    object VideoEventUploader : IVideoEventUploader {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Forwards each event name and JSON payload unchanged to TeaAgent's misc log, with the
         * application context; null values are passed through as they are.
         */
        override fun onUplaod(event: String?, jsonObject: JSONObject?) {
            if (PatchProxy.proxy(
                    arrayOf<Any?>(event, jsonObject),
                    this,
                    changeQuickRedirect,
                    false,
                    14050
                ).isSupported) {
                return
            }
            TeaAgent.recordMiscLog(AppConfigDelegate.getContext(), event, jsonObject)
        }
    }
}
