/*
 * Implements Scheduler by giving each worker the ScheduledExecutorService that the strategy
 * returns at the moment the worker is created. schedule wraps the task so a thrown error is
 * printed instead of reaching the executor, then submits it to run after delayMillis. cancel shuts
 * that executor down and clears the field, after which schedule on the same worker does nothing.
 * The lock orders each submission against cancellation, and a new worker is needed to schedule
 * again.
 */
package belvanex.foundation.concurrent.scheduler

import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Schedules tasks on an executor
 */
class ExecutorScheduler(
    private val strategy: ExecutorStrategy
): Scheduler {
    override fun createWorker(): Scheduler.Worker = ExecutorWorker(strategy)

    private class ExecutorWorker(
        private val strategy: ExecutorStrategy
    ) : Scheduler.Worker {
        private companion object {
            // Wraps the task so that a failure is printed instead of reaching the executor
            private fun (() -> Unit).toRunnable(): Runnable = Runnable {
                try {
                    invoke()
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
            }
        }

        // The read outside the lock is only a quick check: the field is read again inside the
        // lock, so once cancel has cleared it no task is submitted to the shut-down executor.
        @Volatile
        private var executor: ScheduledExecutorService? = strategy.executor
        private val lock = Any()

        override fun schedule(delayMillis: Long, task: () -> Unit) {
            if (executor != null) {
                synchronized(lock) {
                    executor?.schedule(task.toRunnable(), delayMillis, TimeUnit.MILLISECONDS)
                }
            }
        }

        override fun cancel() {
            synchronized(lock) {
                executor?.shutdown()
                executor = null
            }
        }
    }
}
