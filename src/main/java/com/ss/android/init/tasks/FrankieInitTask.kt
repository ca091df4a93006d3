package com.ss.android.init.tasks

import com.bytedance.frankie.Frankie
import com.bytedance.lego.init.model.InitTask
import com.dallaren.android.hotfix.HotfixRequestSender

/**
 * Registered in TaskRegistry (APP_ONCREATE2SUPER): starts the
 * Frankie hot-fix SDK with the app's HotfixRequestSender; SlardarInitTask calls
 * [onAppLogInitComplete] once AppLog has the server device id, which the patch query needs.
 */
class FrankieInitTask : InitTask() {
    override fun run() {
        Frankie.getInstance().init(HotfixRequestSender())
    }

    companion object {
        @JvmStatic
        fun onAppLogInitComplete() {
            Frankie.getInstance().loadRemotePatch()
        }
    }
}
