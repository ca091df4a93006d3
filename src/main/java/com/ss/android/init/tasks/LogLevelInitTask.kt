package com.ss.android.init.tasks

import com.bytedance.lego.init.model.InitTask
import com.dallaren.android.ALogModelHolder
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.log.AppLog2
import java.io.File

/**
 * Registered in TaskRegistry (APP_SUPER2ONCREATEEND): sets
 * the app's log level (AppLog2, the writer behind LogDelegator: debug builds log everything) and
 * the ALog sizes from ALogModel, in the ALog directory that ALogInitTask uses.
 */
class LogLevelInitTask : InitTask() {
    override fun run() {
        val context = AppConfigDelegate.getContext()
        AppLog2.init(context, AppConfigDelegate.isDebug(), File(context.filesDir, "alog").absolutePath,
            ALogModelHolder.model)
    }
}
