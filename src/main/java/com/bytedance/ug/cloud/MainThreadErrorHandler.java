/*
 * Turns each error result into a RuntimeException thrown from a task posted to the main thread, so
 * it is uncaught there. Successful results are ignored.
 */
package com.bytedance.ug.cloud;

import android.os.Handler;
import android.os.Looper;

public class MainThreadErrorHandler implements Interceptor {

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    MainThreadErrorHandler() {
    }

    @Override
    public void handle(final ActionResult action) {
        if (!action.isError()) {
            return;
        }
        // Built here, so its stack trace shows the reporting call and not the posted task.
        final RuntimeException e = new RuntimeException(action.toString());

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                throw e;
            }
        });
    }
}
