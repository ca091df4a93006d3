/*
 * Each read of getIoScheduler builds a new ExecutorScheduler over a new strategy with a one-minute
 * keep-alive and a thread factory created with "IO".
 */
package belvanex.foundation.concurrent.scheduler

import com.dallaren.android.threadpool.NamedThreadFactory
import java.util.concurrent.TimeUnit

public val getIoScheduler: Scheduler
    get() = ExecutorScheduler(
        ScheduledExecutorStrategy(TimeUnit.MINUTES.toMillis(1), NamedThreadFactory("IO"))
    )
