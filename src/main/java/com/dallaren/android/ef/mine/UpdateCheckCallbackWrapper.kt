/*
 * Wraps an UpdateCallback so that results are delivered on the main thread and only when an update
 * exists. A result without an update is dropped, and so is any result when the wrapped callback is
 * null.
 */
package com.dallaren.android.ef.mine

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.update.check.UpdateCallback
import com.dallaren.android.threadpool.PrekThreadUtils

class UpdateCheckCallbackWrapper(private val callback: UpdateCallback?) : UpdateCallback {
    override fun onUpdateResult(hasUpdate: Boolean, version: String) {
        // The Boolean is passed to PatchProxy as a byte, 1 for true and 0 for false.
        if (PatchProxy.proxy(arrayOf<Any?>(if (hasUpdate) 1.toByte() else 0.toByte(), version), this, changeQuickRedirect, false, 5541).isSupported) {
            return
        }

        PrekThreadUtils.runOnMainThread {
            if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 5542).isSupported) {
                return@runOnMainThread
            }

            if (hasUpdate) {
                callback?.onUpdateResult(hasUpdate, version)
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
