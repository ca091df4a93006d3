/*
 * Tracks pending effects and the listeners waiting on them, both keyed by effectKey(). putEffect
 * marks an effect pending. fetchEffect either answers from files on disk or joins the waiting
 * listeners. notifySuccess and notifyError end the wait: they call each listener and drop both
 * entries. notifyStart and notifyProgress only forward to listeners. Changes that must agree
 * across both maps happen under one lock.
 */
package com.ss.ugc.effectplatform.request

import belvanex.foundation.collections.SafeMap
import belvanex.foundation.collections.SafeSet
import belvanex.foundation.concurrent.atomic.Lock
import belvanex.foundation.io.file.FileUtils2
import com.ss.ugc.effectplatform.listener.FetchEffectListener
import com.ss.ugc.effectplatform.model.Effect
import com.ss.ugc.effectplatform.model.EffectException
import com.ss.ugc.effectplatform.model.effectKey

class EffectCache {
    /**
     * A key present here means a fetch must wait instead of reading the unzipped files.
     */
    private val effectMap = SafeMap<String, Effect>(true)
    private val listenerMap = SafeMap<String, SafeSet<FetchEffectListener>>(true)
    private val lock = Lock()

    fun hasEffectKey(key: String?): Boolean {
        return key != null && effectMap.containsKey(key)
    }

    /**
     * True only when the effect is not pending and its unzipPath exists. A null effect gives
     * false, and a null key counts as not pending.
     */
    fun isEffectUnzipped(effect: Effect?): Boolean {
        effect?.let {
            if (!hasEffectKey(it.effectKey())) {
                return FileUtils2.exists(it.unzipPath)
            }
        }
        return false
    }

    fun getAllEffects(): List<Effect> {
        return effectMap.values.toList()
    }

    fun notifySuccess(effect: Effect?) {
        effect?.let { it ->
            val key = it.effectKey()
            key?.let {
                lock.acquire()
                // Removal and notification share the lock with fetchEffect, so no listener can
                // join between them. Listeners run while the lock is held.
                try {
                    effectMap.remove(it)
                    if (listenerMap.containsKey(it)) {
                        listenerMap[it]?.let {
                            for (listener in it) {
                                listener.onSuccess(effect)
                            }
                        }
                        // The set is used for one notification only, so a later fetch of the same
                        // key registers a new set.
                        listenerMap.remove(it)
                    }
                } finally {
                    lock.release()
                }
            }
        }
    }

    fun notifyProgress(effect: Effect?, progress: Int, total: Long) {
        effect?.let { it ->
            val key = it.effectKey()
            key?.let {
                // Unlike success and error, progress is forwarded without taking the lock.
                if (listenerMap.containsKey(it)) {
                    listenerMap[it]?.let {
                        for (listener in it) {
                            listener.onProgress(effect, progress, total)
                        }
                    }
                }
            }
        }
    }

    fun notifyError(effect: Effect?, e: EffectException) {
        effect?.let { it ->
            val key = it.effectKey()
            key?.let {
                lock.acquire()
                try {
                    effectMap.remove(it)
                    if (listenerMap.containsKey(it)) {
                        listenerMap[it]?.let {
                            for (listener in it) {
                                listener.onFail(effect, e)
                            }
                        }
                        // As with success, the pending entry and its listeners are dropped, so a
                        // retry starts clean.
                        listenerMap.remove(it)
                    }
                } finally {
                    lock.release()
                }
            }
        }
    }

    fun notifyStart(effect: Effect?) {
        effect?.let { it ->
            val key = it.effectKey()
            key?.let {
                if (listenerMap.containsKey(it)) {
                    listenerMap[it]?.let {
                        for (listener in it) {
                            listener.onStart(effect)
                        }
                    }
                }
            }
        }
    }

    fun putEffect(effect: Effect?) {
        effect?.let { it ->
            val key = it.effectKey()
            key?.let {
                lock.acquire()
                try {
                    // A second put with the same key replaces the stored effect.
                    effectMap[it] = effect
                } finally {
                    lock.release()
                }
            }
        }
    }

    fun fetchEffect(effect: Effect?, iFetchEffectListener: FetchEffectListener) {
        // When the effect is not pending, the listener is told of success at once if the files
        // exist. Otherwise the listener is not called here.
        if (!hasEffectKey(effect?.effectKey())) {
            if (isEffectUnzipped(effect)) {
                iFetchEffectListener.onSuccess(effect)
            }
        } else {
            // Set when the effect stopped being pending between the unlocked check above and
            // taking the lock.
            var settled = false
            lock.acquire()
            try {
                effect?.let { it ->
                    val key = it.effectKey()
                    key?.let {
                        if (!effectMap.containsKey(it)) {
                            settled = true
                        } else if (listenerMap.containsKey(it)) {
                            // A listener object already in the set is not added twice.
                            listenerMap[it]?.add(iFetchEffectListener)
                        } else {
                            val listeners = SafeSet<FetchEffectListener>(true)
                            listeners.add(iFetchEffectListener)
                            listenerMap[it] = listeners
                        }
                    }
                }
            } finally {
                lock.release()
            }
            // The success call is made after the lock is released.
            if (settled && isEffectUnzipped(effect)) {
                iFetchEffectListener.onSuccess(effect)
            }
        }
    }

    /**
     * Pending listeners are dropped without being called, and the lock is not taken.
     */
    fun destroy() {
        listenerMap.clear()
        effectMap.clear()
    }
}
