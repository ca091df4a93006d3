/*
 * Each read of getMainScheduler returns a new MainThreadScheduler.
 */
package belvanex.foundation.concurrent.scheduler

public val getMainScheduler: Scheduler
    get() = MainThreadScheduler()
