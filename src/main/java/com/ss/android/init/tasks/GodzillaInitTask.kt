/*
 * Sets up Godzilla for the application. If PatchProxy reports the call handled, run returns at
 * once. Otherwise it creates a builder from the application, adds six plugins in a fixed order,
 * passes the built result to Godzilla.init and calls start on what init returns.
 */
package com.ss.android.init.tasks

import com.bytedance.lego.init.model.InitTask
import com.bytedance.platform.godzilla.Godzilla
import com.bytedance.platform.godzilla.crash.b_2
import com.bytedance.platform.godzilla.crash.c_2
import com.bytedance.platform.godzilla.crash.d
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.dallaren.android.appcontext.AppConfigDelegate

class GodzillaInitTask : InitTask() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun run() {
        // Robust hot-patch hook
        if (PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 13465).isSupported) {
            return
        }
        val builder = Godzilla.newBuilder(AppConfigDelegate.getApplication())
        // The plugins are added in this order: one from the anr package, four from the crash
        // package, then com.d.a.a. Only b_2 also receives the application.
        builder.addPlugin(com.bytedance.platform.godzilla.anr.a())
        builder.addPlugin(d())
        builder.addPlugin(c_2())
        builder.addPlugin(b_2(AppConfigDelegate.getApplication()))
        builder.addPlugin(com.bytedance.platform.godzilla.crash.a_2())
        builder.addPlugin(com.d.a.a())
        // build() runs only after all six entries are added, and start() runs on what it returns.
        Godzilla.init(builder.build()).start()
    }
}
