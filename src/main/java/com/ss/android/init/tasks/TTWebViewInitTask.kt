/*
 * Initializes the TTWebViewInitializer singleton with the application context, unless a patch
 * redirect takes over run().
 */
package com.ss.android.init.tasks

import com.bytedance.lego.init.model.InitTask
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.ttwebview.TTWebViewInitializer

class TTWebViewInitTask : InitTask() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun run() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 14051).isSupported) {
            return
        }
        TTWebViewInitializer.getInstance().init(AppConfigDelegate.getContext())
    }
}
