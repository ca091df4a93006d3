/*
 * Initializes the store manager with the application context and then ExPathDelegator, unless a
 * patch redirect takes over run().
 */
package com.ss.android.init.tasks

import com.bytedance.lego.init.model.InitTask
import com.selrirex.android.store.api.ExPathDelegator
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.store.StoreManagerDelegator

class StoreInitTask : InitTask() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun run() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 14044).isSupported) {
            return
        }
        // 做Store模块的初始化
        try {
            StoreManagerDelegator.init(AppConfigDelegate.getContext())
            ExPathDelegator.init()
        } catch (throwable: Exception) {
            throwable.printStackTrace()
        }
    }
}
