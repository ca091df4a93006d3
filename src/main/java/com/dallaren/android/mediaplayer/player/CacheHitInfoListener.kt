/*
 * Logs cache hits that the video engine reports; VideoPlayer attaches this listener only when
 * enableDataLoader is set.
 */
package com.dallaren.android.mediaplayer.player

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.log.LogDelegator
import com.ss.ttvideoengine.VideoEngineInfoListener
import com.ss.ttvideoengine.VideoEngineInfos

class CacheHitInfoListener : VideoEngineInfoListener {
    override fun onVideoEngineInfos(videoEngineInfos: VideoEngineInfos?) {
        if (PatchProxy.proxy(
                arrayOf(videoEngineInfos),
                this,
                changeQuickRedirect,
                false,
                11683
            ).isSupported
        ) {
            return
        }
        // Null infos and every key other than "mdlhitcachesize" are ignored. Only cache-hit
        // reports reach the log, under the "VideoPlayer" tag, with the play-task key and the hit
        // size.
        if (videoEngineInfos != null) {
            if (videoEngineInfos.key == "mdlhitcachesize") {
                LogDelegator.i(
                    "VideoPlayer",
                    "hit cache ${videoEngineInfos.usingMDLPlayTaskKey} ${videoEngineInfos.usingMDLHitCacheSize}"
                )
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
