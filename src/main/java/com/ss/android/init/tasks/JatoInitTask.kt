package com.ss.android.init.tasks

import android.os.Process
import com.bytedance.lego.init.model.InitTask

/**
 * Registered in TaskRegistry (MAIN_SUPER2ONRESUMEEND, off the UI thread).
 * Jato, the runtime-tuning SDK it is named after, is not served and the tree
 * names none of its calls; what the task does here once the home screen has resumed is what can
 * be done without it: the task's worker drops to background priority, so start-up work still
 * running after it does not compete with the screen.
 */
class JatoInitTask : InitTask() {
    override fun run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
    }
}
