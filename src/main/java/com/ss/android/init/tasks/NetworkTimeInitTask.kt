/*
 * Calls NetworkTimeManager.getServerTimeNow() once during startup and ignores the returned value,
 * unless a hot patch in changeQuickRedirect handles run first.
 */
package com.ss.android.init.tasks

import com.bytedance.lego.init.model.InitTask
import com.selrirex.android.networktime.api.NetworkTimeManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class NetworkTimeInitTask : InitTask() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun run() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 14009).isSupported) {
            return
        }
        NetworkTimeManager.getServerTimeNow()
    }
}
