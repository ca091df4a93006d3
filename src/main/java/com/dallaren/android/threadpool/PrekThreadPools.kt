/*
 * Keeps its own IO and computation pools alongside a main-looper Handler for delayed callbacks and
 * a ThreadManager for background work. runOnBackground and postDelayed wrap each lambda in a task
 * object before handing it over.
 */
package com.dallaren.android.threadpool

import android.os.Handler
import android.os.Looper
import com.bytedance.frameworks.core.thread.ThreadManager
import com.bytedance.frameworks.core.thread.ThreadTask
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object PrekThreadPools {
    private val threadManager = ThreadManager.getInstance()
    /**
     * With an unbounded queue the pool stays at two threads, and because core timeout is allowed,
     * idle threads exit after 10 ms.
     */
    val ioExecutor: ThreadPoolExecutor = ThreadPoolExecutor(
        2, 10, 10, TimeUnit.MILLISECONDS,
        LinkedBlockingDeque(), NamedThreadFactory("io")
    ).apply {
        allowCoreThreadTimeOut(true)
    }
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Core size is cores/2+1 but at least 4, and max is twice that; 8 cores gives 5 and 10.
     */
    private val computationExecutor = ThreadPoolExecutor(
        (Runtime.getRuntime()
            .availableProcessors() / 2 + 1).coerceAtLeast(4),
        (Runtime.getRuntime()
            .availableProcessors() / 2 + 1).coerceAtLeast(4) * 2,
        10, TimeUnit.SECONDS,
        LinkedBlockingDeque(), NamedThreadFactory("computation")
    )

    @JvmStatic
    fun runOnBackground(action: () -> Unit) {
        threadManager.execute(object : ThreadTask {
            override fun run() {
                action.invoke()
            }
        })
    }


    fun postDelayed(delayMillis: Long = 0L, action: () -> Unit) {
        mainHandler.postDelayed(DelayedRunnable(action), delayMillis)
    }
}
