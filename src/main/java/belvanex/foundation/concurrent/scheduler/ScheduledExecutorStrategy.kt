package belvanex.foundation.concurrent.scheduler

import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.ThreadFactory
import java.util.concurrent.TimeUnit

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
     * Each read may differ: a pooled executor if one is queued, else a new five-thread pool whose
     * threads end after keepAliveTimeoutMillis idle.
     */
    override val executor: ScheduledExecutorService
        get() = pool.acquire() ?: ScheduledThreadPoolExecutor(5, threadFactory).apply {
            setKeepAliveTime(keepAliveTimeoutMillis, TimeUnit.MILLISECONDS)
            allowCoreThreadTimeOut(true)
        }
}
