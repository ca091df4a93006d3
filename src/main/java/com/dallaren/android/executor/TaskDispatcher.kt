/*
 * Routes lambdas to a shared background executor or to the Android main thread, wrapping each one
 * in ActionRunnable.
 */
package com.dallaren.android.executor

import com.bytedance.common.utility.UIHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

object TaskDispatcher {
    @JvmStatic
    fun runInBackground(task: () -> Unit) {
        com.bytedance.common.utility.b.SharedThreadPools.backgroundExecutor().execute(ActionRunnable(task))
    }

    @JvmStatic
    fun runNowOrOnMain(task: () -> Unit) {
        // On the main thread the task runs synchronously before returning; otherwise it is queued.
        if (UIHelper.isMainThread()) {
            task.invoke()
        } else {
            AndroidSchedulers.mainThread().scheduleDirect(ActionRunnable(task))
        }
    }

    @JvmStatic
    fun scheduleOnMainDelayed(delay: Long, unit: TimeUnit = TimeUnit.MILLISECONDS, task: () -> Unit) {
        // The delay defaults to milliseconds.
        AndroidSchedulers.mainThread().scheduleDirect(ActionRunnable(task), delay, unit)
    }
}
