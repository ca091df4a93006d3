/*
 * Supplies the ScheduledExecutorService that an ExecutorScheduler worker takes when it is created.
 */
package belvanex.foundation.concurrent.scheduler

import java.util.concurrent.ScheduledExecutorService

public interface ExecutorStrategy {
    public val executor: ScheduledExecutorService
}
