/*
 * Builds a CrashHandler around a CrashSafeGuard, which is cast to SafeModeConfig, and initializes
 * it with the application object, unless a patch redirect takes over run().
 */
package com.ss.android.init.tasks

import com.bytedance.lego.init.model.InitTask
import com.melbelor.android.config.SafeModeConfig
import com.melbelor.android.handler.CrashHandler
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.ef.crash.CrashSafeGuard

class SafeModeInitTask : InitTask() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun run() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 14038).isSupported) {
            return
        }

        CrashHandler(CrashSafeGuard() as SafeModeConfig).init(
            AppConfigDelegate.getApplication())
    }
}
