package com.ss.android.init.tasks

import com.bytedance.lego.init.model.InitTask
import com.dallaren.android.ef.webview.jsbridge.BridgeInitializer

/**
 * Sets the JS bridge up (namespace, allow-list, auth, the common module) once the app is created.
 */
class JsBridgeInitTask : InitTask() {
    override fun run() {
        BridgeInitializer.init()
    }
}
