package com.dallaren.android.util

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.dallaren.android.threadpool.PrekThreadUtils as ThreadUtils
import java.util.concurrent.atomic.AtomicBoolean

/**
 * LiveData with a lock.
 * Description: LiveData与锁
 * - lock() holds back value updates until unlock()
 */
class LockableLiveData<T>(value: T?) : MutableLiveData<T>(value) {
    private val locked = AtomicBoolean(false)
    private var lastUndeliveredValue: T? = null

    private val isUnlocked: Boolean
        get() = !locked.get()

    /**
     * Unlocks the livedata and delivers the last value held back while locked.
     */
    fun unlock() {
        // Unlocking runs on the main thread so the held value is read and delivered in order with setValue.
        if (Thread.currentThread() != Looper.getMainLooper().thread) {
            ThreadUtils.runOnMainThread { unlock() }
            return
        }
        // getAndSet makes repeated unlock calls no-ops, so a held value is delivered once.
        if (!locked.getAndSet(false)) {
            return
        }
        // Only the latest value held while locked is delivered, and a held null is dropped.
        lastUndeliveredValue?.let { setValue(it) }
        lastUndeliveredValue = null
    }

    /**
     * Locks the livedata. Prevents data update.
     */
    fun lock() {
        locked.set(true)
    }


    /**
     * While locked, keeps the value until [unlock] instead of delivering it.
     */
    public override fun setValue(value: T?) {
        // While locked, getValue keeps returning the older value; posted values also pass through
        // here.
        if (isUnlocked) {
            super.setValue(value)
        } else {
            lastUndeliveredValue = value
        }
    }
}
