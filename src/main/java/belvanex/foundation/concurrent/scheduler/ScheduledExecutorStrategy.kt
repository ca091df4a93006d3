package belvanex.foundation.concurrent.scheduler

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ThreadFactory

class ScheduledExecutorStrategy(
    private val keepAliveTimeoutMillis: Long,
    private val threadFactory: ThreadFactory
): ExecutorStrategy {
    private companion object {
        private val pool by lazy {
            ExpiryQueue<ScheduledExecutorService> {
                it.shutdown()
            }
        }
    }

    /**
     * Each read may differ: a pooled executor if one is queued, else a new five-thread pool.
     */
    override val executor: ScheduledExecutorService
        get() = pool.acquire() ?: Executors.newScheduledThreadPool(5, threadFactory)
}
