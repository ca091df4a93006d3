/* Stand-in for the effect platform SDK (not served): a list of listeners that may be walked while one is added. */
package com.ss.android.ugc.effectmanager.common

import java.util.concurrent.CopyOnWriteArrayList

class ListenerList<T> : Iterable<T> {
    private val listeners = CopyOnWriteArrayList<T>()

    fun add(listener: T) {
        listeners.add(listener)
    }

    override fun iterator(): Iterator<T> = listeners.iterator()
}
