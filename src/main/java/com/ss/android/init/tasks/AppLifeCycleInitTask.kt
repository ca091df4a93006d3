package com.ss.android.init.tasks

import android.app.Application
import com.bytedance.lego.init.model.InitTask
import com.dallaren.android.appcontext.AppConfigDelegate
import com.dallaren.android.appcontext.lifecycle.AppLifecycleMonitor

/**
 * Registered in TaskRegistry (UI thread, after APP_SUPER2ATTACHBASEEND):
 * registers AppLifecycleMonitor, which keeps the activity stack (current activity for
 * toasts and dialogs) and the foreground state.
 */
class AppLifeCycleInitTask : InitTask() {
    override fun run() {
        (AppConfigDelegate.getContext().applicationContext as Application)
            .registerActivityLifecycleCallbacks(AppLifecycleMonitor)
    }
}
