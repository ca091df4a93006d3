/*
 * Lazily builds one shared executor with a single named worker thread and an unbounded queue, so
 * posted delay tasks run one at a time in submission order.
 */
package com.bytedance.lego.init

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

internal object DelayTaskExecutor {
    private val threadPoolExecutorLazy = lazy {
        ThreadPoolExecutor(
            1,
            1,
            0,
            TimeUnit.MILLISECONDS,
            LinkedBlockingQueue()
        ) { r -> Thread(r, "A-DelayTaskThread") }
    }

    internal val threadPoolExecutor: ThreadPoolExecutor by threadPoolExecutorLazy
}
