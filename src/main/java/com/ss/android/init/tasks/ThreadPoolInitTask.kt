/*
 * Initializes PrekThreadPool with the admin-mode flag, unless a patch redirect takes over run().
 * Other tasks here use these pools afterward, such as TTVideoInitTask through
 * PrekThreadPool.common().
 */
package com.ss.android.init.tasks

import com.bytedance.lego.init.model.InitTask
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.threadpool.PrekThreadPool

class ThreadPoolInitTask : InitTask() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun run() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 14052).isSupported) {
            return
        }
        PrekThreadPool.init(AppConfigDelegate.isAdminMode())
    }
}
