/*
 * Starts the given thread, first logging a debug stack trace when admin mode is on and the thread
 * still has a default "Thread-" name.
 */
package com.bytedance.app_updater.impl;

import android.util.Log;

import com.dallaren.android.appcontext.AppConfigDelegate;


public class ThreadPoolHook {
    static void com_dallaren_android_ef_lancet_ThreadPoolLancet_start(Thread thread) {
        Thread t = thread instanceof Thread ? thread : null;
        if (t != null) {
            String name = t.getName();
            if (name != null && name.startsWith("Thread-") && AppConfigDelegate.INSTANCE.isAdminMode()) {
                Log.d("ThreadPoolLancet", "start thread incorrect", new Exception());
            }
        }
        // The thread is started in every case; the name check only affects logging.
        thread.start();
    }
}
