/*
 * Implements Scheduler with workers that each own a Handler on the main Looper and post every task
 * to it, wrapped in TaskRunnable, to run after delayMillis. cancel removes every callback and
 * message queued on that worker's handler but leaves the handler in place, so the same worker can
 * still schedule later.
 */
package belvanex.foundation.concurrent.scheduler

import android.os.Handler
import android.os.Looper
import com.dallaren.android.threadpool.TaskRunnable

/**
 * Schedules tasks to run on the main thread
 */
class MainThreadScheduler : Scheduler {
    override fun createWorker(): Scheduler.Worker = HandlerWorker()

    private class HandlerWorker : Scheduler.Worker {
        // No code shown here sets handler to null, so the null checks in schedule and cancel
        // always pass.
        @Volatile
        private var handler: Handler? = Handler(Looper.getMainLooper())
        private val lock = Any()

        override fun schedule(delayMillis: Long, task: () -> Unit) {
            if (handler != null) {
                synchronized(lock) {
                    handler?.postDelayed(TaskRunnable(task), delayMillis)
                }
            }
        }

        override fun cancel() {
            if (handler != null) {
                synchronized(lock) {
                    handler?.removeCallbacksAndMessages(null)
                }
            }
        }
    }
}
