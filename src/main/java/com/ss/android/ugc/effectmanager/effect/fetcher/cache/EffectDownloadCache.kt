/*
 * Tracks effects whose downloads are in flight and fans download events out to the listeners
 * waiting on them, with both maps keyed by EffectUtils.getEffectKey. A download is registered with
 * addDownloadingEffect. notifyStart and notifyProgress then broadcast to registered listeners
 * without removing anything. notifySuccess or notifyError ends the download: it drops the key from
 * the in-flight map, calls every listener and discards the list. Because addFetchListener and both
 * terminal notifiers synchronize on this object, a listener is either registered before completion
 * and called by it, or arrives afterwards and is answered from disk instead.
 */
package com.ss.android.ugc.effectmanager.effect.fetcher.cache

import com.ss.android.ugc.effectmanager.common.ListenerList
import com.ss.android.ugc.effectmanager.common.utils.DiskStore
import com.ss.android.ugc.effectmanager.common.utils.EffectUtils
import com.ss.android.ugc.effectmanager.common.task.ExceptionResult
import com.ss.android.ugc.effectmanager.effect.listener.FetchEffectListener
import com.ss.android.ugc.effectmanager.effect.listener.FetchEffectProgressListener
import com.ss.android.ugc.effectmanager.effect.model.Effect
import java.util.concurrent.ConcurrentHashMap

object EffectDownloadCache {
    /**
     * Holds effects that are downloading, by key; an entry lives from addDownloadingEffect until
     * notifySuccess or notifyError.
     */
    private val downloadingEffects = ConcurrentHashMap<String, Effect>()
    private val fetchListeners = ConcurrentHashMap<String, ListenerList<FetchEffectListener>>()

    fun isDownloading(key: String?): Boolean {
        return if (key != null) {
            downloadingEffects.containsKey(key)
        } else {
            false
        }
    }

    /**
     * Returns false while the key is in flight, even if unzipPath already exists; otherwise it
     * returns whether unzipPath exists on disk.
     */
    fun isDownloaded(effect: Effect?): Boolean {
        return if (effect != null) {
            if (EffectDownloadCache.isDownloading(EffectUtils.getEffectKey(effect))) {
                false
            } else {
                DiskStore.exists(effect.unzipPath)
            }
        } else {
            false
        }
    }

    /**
     * Returns a new list copied from the map's values, so callers can keep it while entries
     * change.
     */
    fun getDownloadingEffects(): List<Effect> {
        val effects = ArrayList<Effect>()
        for (entry in downloadingEffects.entries) {
            effects.add(entry.value)
        }
        return effects
    }

    @Synchronized
    fun notifySuccess(effect: Effect?) {
        if (effect != null) {
            val key = EffectUtils.getEffectKey(effect)
            if (key != null) {
                // The key is removed before listeners run, so isDownloaded or addFetchListener
                // called from a callback already sees the download as finished.
                downloadingEffects.remove(key)
                if (fetchListeners.containsKey(key)) {
                    val listeners = fetchListeners[key]
                    listeners?.forEach {
                        it.onSuccess(effect)
                    }
                    fetchListeners.remove(key)
                }
            }
        }
    }

    @Synchronized
    fun notifyError(effect: Effect?, error: ExceptionResult) {
        if (effect != null) {
            val key = EffectUtils.getEffectKey(effect)
            if (key != null) {
                downloadingEffects.remove(key)
                if (fetchListeners.containsKey(key)) {
                    val listeners = fetchListeners[key]
                    listeners?.forEach {
                        it.onFail(effect, error)
                    }
                    fetchListeners.remove(key)
                }
            }
        }
    }

    /**
     * Not synchronized, and leaves listeners registered because more events follow for the same
     * key.
     */
    fun notifyStart(effect: Effect?) {
        if (effect != null) {
            val key = EffectUtils.getEffectKey(effect)
            if (key != null && fetchListeners.containsKey(key)) {
                val listeners = fetchListeners[key]
                listeners?.forEach {
                    it.onStart(effect)
                }
            }
        }
    }

    @Synchronized
    fun addDownloadingEffect(effect: Effect?) {
        if (effect != null) {
            val key = EffectUtils.getEffectKey(effect)
            if (key != null) {
                downloadingEffects[key] = effect
            }
        }
    }

    fun notifyProgress(effect: Effect?, progress: Int, total: Long) {
        if (effect != null) {
            val key = EffectUtils.getEffectKey(effect)
            if (key != null && fetchListeners.containsKey(key)) {
                val listeners = fetchListeners[key]
                listeners?.forEach {
                    // Plain fetch listeners stay registered but get no progress events.
                    if (it is FetchEffectProgressListener) {
                        it.onProgress(effect, progress, total)
                    }
                }
            }
        }
    }

    @Synchronized
    fun addFetchListener(effect: Effect?, listener: FetchEffectListener) {
        if (effect != null) {
            // With no download in flight, including when the key is null, the listener is answered
            // at once and nothing is stored: success if unzipPath exists, otherwise failure with
            // code 10005.
            if (!EffectDownloadCache.isDownloading(EffectUtils.getEffectKey(effect))) {
                if (EffectDownloadCache.isDownloaded(effect)) {
                    listener.onSuccess(effect)
                } else {
                    listener.onFail(effect, ExceptionResult(10005))
                }
                return
            }
            val key = EffectUtils.getEffectKey(effect)
            if (key != null) {
                if (fetchListeners.containsKey(key)) {
                    val listeners = fetchListeners[key]
                    listeners?.add(listener)
                } else {
                    val listeners = ListenerList<FetchEffectListener>()
                    listeners.add(listener)
                    fetchListeners[key] = listeners
                }
            }
        }
    }

    /**
     * Drops waiting listeners only; in-flight entries remain, so isDownloading still reports them.
     */
    @Synchronized
    fun destroy() {
        fetchListeners.clear()
    }
}
