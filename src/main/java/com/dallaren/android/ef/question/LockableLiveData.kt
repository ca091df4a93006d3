/*
 * Overrides setValue to check an atomic lock flag and, while it is set, only remember the value
 * instead of passing it to the parent. unlock moves itself onto the main thread, clears the flag
 * and then replays the remembered value once. Observers therefore skip every intermediate value
 * set during the lock.
 */
package com.dallaren.android.ef.question

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.threadpool.PrekThreadUtils
import java.util.concurrent.atomic.AtomicBoolean

// While locked, values set are held back and the latest one is delivered on unlock.
internal class LockableLiveData<T>(value: T): MutableLiveData<T>(value) {

    /**
     * Holds only the most recent value set while locked, since each new one overwrites it. If 1, 2
     * and 3 are set during a lock, only 3 is delivered.
     */
    private var lastUndeliveredValue: T? = null

    private val locked = AtomicBoolean(false)

    private val isUnlocked: Boolean
        get() {
            val result = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 6285)
            if (result.isSupported) {
                return result.result as Boolean
            }
            return !locked.get()
        }

    fun unlock() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 6286).isSupported) {
            return
        }
        // Unlocking runs on the main thread so the held value is read and delivered in order with setValue.
        if (Thread.currentThread() != Looper.getMainLooper().thread) {
            PrekThreadUtils.runOnMainThread { unlock() }
            return
        }
        // getAndSet makes a second unlock, or an unlock without a prior lock, return without
        // delivering anything.
        if (!locked.getAndSet(false)) {
            return
        }
        // The flag is already false at this point, so this setValue goes straight to the parent
        // and notifies observers.
        lastUndeliveredValue?.let { lastValue ->
            setValue(lastValue)
        }
        lastUndeliveredValue = null
    }

    fun lock() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 6287).isSupported) {
            return
        }
        locked.set(true)
    }

    /**
     * postValue also ends up here on the main thread, so posted values are held back in the same
     * way.
     */
    override fun setValue(value: T) {
        if (PatchProxy.proxy(arrayOf<Any?>(value), this, changeQuickRedirect, false, 6288).isSupported) {
            return
        }
        if (isUnlocked) {
            super.setValue(value)
        } else {
            lastUndeliveredValue = value
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
