/*
 * Starts a thread, first logging a debug stack trace when admin mode is on and the thread still
 * has a default name beginning with "Thread-".
 */
package com.ss.android.vesdk;

import android.util.Log;

import com.dallaren.android.appcontext.AppConfigDelegate;

public class ThreadStartMonitor {

    static void startThread(Thread thread) {
        Thread th = thread instanceof Thread ? thread : null;
        if (th != null) {
            String name = th.getName();
            if (name != null && name.startsWith("Thread-") && AppConfigDelegate.INSTANCE.isAdminMode()) {
                // The Exception is created only to capture the caller's stack in the log; logging
                // does not stop the start below.
                Log.d("ThreadPoolLancet", "start thread incorrect", (Throwable) new Exception());

            }
        }
        // Runs whatever the check found, so every non-null thread is started; a null argument
        // throws here.
        thread.start();
    }
}
