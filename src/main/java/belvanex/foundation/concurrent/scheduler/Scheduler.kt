package belvanex.foundation.concurrent.scheduler

/** Hands out workers; a worker runs tasks after a delay until it is cancelled. */
interface Scheduler {
    fun createWorker(): Worker

    interface Worker {
        fun schedule(delayMillis: Long, task: () -> Unit)

        fun cancel()
    }
}
