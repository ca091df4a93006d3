package com.ss.android.init.tasks

import com.bytedance.lego.init.model.InitTask
import com.dallaren.android.appcontext.AppConfigDelegate
import com.ss.android.agilelogger.ALog
import com.ss.android.agilelogger.ALogConfig
import java.io.File

/**
 * Registered in TaskRegistry under the key "AlogInitTask" (APP_SUPER2ONCREATEEND):
 * initialises ALog with the app's log directory, before the tasks that
 * upload or flush ALog files (Npth, Slardar) run.
 */
class ALogInitTask : InitTask() {
    override fun run() {
        val context = AppConfigDelegate.getContext()
        ALog.setDebug(AppConfigDelegate.isDebug())
        ALog.a(ALogConfig.Builder(context).setLogDirPath(File(context.filesDir, "alog").absolutePath).build())
    }
}
