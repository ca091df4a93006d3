/*
 * Keeps a visibility flag and a listener list in a single object. dispatchState sets visible to
 * the inverse of isPaused and forwards both flags to every listener in list order.
 */
package com.dallaren.android.visibility

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.util.concurrent.CopyOnWriteArrayList

object VisibilityManager {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    var activityCount = 0
    var paused = false
    private var visible = false
    var pendingCount = 0
    /**
     * CopyOnWriteArrayList iterates over a snapshot, so listeners added or removed during dispatch
     * cause no ConcurrentModificationException.
     */
    private val listeners: CopyOnWriteArrayList<VisibilityListener> = CopyOnWriteArrayList<VisibilityListener>()

    fun dispatchState(isPaused: Boolean, isPending: Boolean) {
        if (PatchProxy.proxy(arrayOf<Any>((if (isPaused) 1 else 0).toByte(), (if (isPending) 1 else 0).toByte()), this, changeQuickRedirect, false, 12324).isSupported) {
            return
        }
        visible = !isPaused
        val it = listeners.iterator()
        while (it.hasNext()) {
            it.next().onStateChanged(isPaused, isPending)
        }
    }

    interface VisibilityListener {
        fun onStateChanged(isPaused: Boolean, isPending: Boolean)
    }
}
