package com.ss.android.init.tasks

import android.os.Process
import com.bytedance.lego.init.model.InitTask

/**
 * Registered in TaskRegistry (MAIN_SUPER2ONRESUMEEND, off the UI thread).
 * Once the home screen has resumed, the task's worker drops to background priority, so start-up
 * work still running after it does not compete with the screen.
 */
class JatoInitTask : InitTask() {
    override fun run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
    }
}
