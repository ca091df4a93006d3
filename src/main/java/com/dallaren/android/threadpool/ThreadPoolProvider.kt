package com.dallaren.android.threadpool

import com.ss.android.ugc.aweme.thread.ThreadPoolType
import com.ss.android.ugc.aweme.thread.ThreadPoolRegistry
import com.ss.android.ugc.aweme.thread.ThreadPoolOptions
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService

object ThreadPoolProvider {

    fun getIoExecutor(): ExecutorService {
        return ThreadPoolRegistry.getIoExecutor()
    }

    fun getCommonExecutor(): ExecutorService {
        return ThreadPoolRegistry.getDefaultExecutor()
    }

    /**
     * Each call builds a new setting with 1 passed to nThread() and asks for an executor; the cast
     * throws ClassCastException if the result is not scheduled.
     */
    fun getScheduledExecutor(): ScheduledExecutorService {
        val type: ThreadPoolType = ThreadPoolType.SCHEDULED
        val threadPoolSetting =
            ThreadPoolOptions.newBuilder(type).nThread(1).build()
        return ThreadPoolRegistry.createExecutor(
            threadPoolSetting
        ) as ScheduledExecutorService
    }

    /**
     * The result must also be a ScheduledExecutorService, or the cast throws.
     */
    fun getSerialExecutor(): ExecutorService {
        return ThreadPoolRegistry.createExecutor(
            ThreadPoolOptions.newBuilder(ThreadPoolType.SERIAL).build()
        ) as ScheduledExecutorService
    }
}
