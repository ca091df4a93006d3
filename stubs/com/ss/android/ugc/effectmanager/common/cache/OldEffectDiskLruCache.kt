/* Stand-in for the effect platform SDK (not served): the effect disk cache that EffectCacheProxy hands its work to
 * (only the members the proxy calls). */
package com.ss.android.ugc.effectmanager.common.cache

import com.ss.android.ugc.effectmanager.common.download.DownloadListener2
import com.ss.android.ugc.effectmanager.common.keyvalue.KeyValueCache
import com.ss.android.ugc.effectmanager.common.listener.EffectCallback
import com.ss.android.ugc.effectmanager.effect.model.Effect
import java.io.InputStream

interface OldEffectDiskLruCache : KeyValueCache {
    fun removeEntry(key: String)
    fun storeStream(effect: Effect, input: InputStream, length: Long, listener: DownloadListener2?)
    fun storeEffect(effect: Effect, listener: EffectCallback?)
    fun deleteEffect(effect: Effect)
}
