/*
 * Creates daemon threads named app-<prefix>-<n>, where n counts up from 0 per factory through an
 * atomic counter, so concurrent calls never share a number.
 */
package com.dallaren.android.threadpool

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicLong

class NamedThreadFactory(
    private val prefix: String,
    private val priority: Int = Thread.NORM_PRIORITY
) : ThreadFactory {
    private val threadIndex = AtomicLong()
    override fun newThread(task: Runnable): Thread {
        return Thread(task, "app-${prefix}-${threadIndex.getAndIncrement()}")
            .apply {
                isDaemon = true
                // The qualified this is needed because inside apply a bare priority refers to the
                // thread's own property.
                priority = this@NamedThreadFactory.priority
            }
    }

}
