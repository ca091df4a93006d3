/*
 * Starts push during startup. run logs "init" at error level under the PushInitTask tag, then
 * calls PushInitializer.init with the application context, unless a hot patch handles run.
 */
package com.ss.android.init.tasks

import android.util.Log
import com.bytedance.lego.init.model.InitTask
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.push.PushInitializer

class PushInitTask : InitTask() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun run() {
        if (PatchProxy.proxy(
                arrayOf<Any?>(), this, changeQuickRedirect, false, 14025).isSupported) {
            return
        }
        Log.e("PushInitTask", "init")
        PushInitializer.init(AppConfigDelegate.getContext())
    }
}
