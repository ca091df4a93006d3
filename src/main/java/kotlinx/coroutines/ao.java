/*
 * Starts a thread, first logging a debug stack trace in admin mode when the thread's name still
 * begins with the default "Thread-" prefix.
 */
package kotlinx.coroutines;

import android.util.Log;

import com.dallaren.android.appcontext.AppConfigDelegate;

public class ao {
    static void com_dallaren_android_ef_lancet_ThreadPoolLancet_start(Thread thread) {
        Thread thread2 = thread instanceof Thread ? thread : null;
        if (thread2 != null) {
            String name = thread2.getName();
            if (name != null) {
                if (kotlin.text.StringsKt.startsWith(name, "Thread-", false)) {
                    if (AppConfigDelegate.INSTANCE.isAdminMode()) {
                        // The Exception is never thrown; it only carries the stack of the code
                        // that started the thread.
                        Log.d("ThreadPoolLancet", "start thread incorrect", new Exception());
                    }
                }
            }
        }
        thread.start();
    }
}
