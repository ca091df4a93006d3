package com.dallaren.android.threadpool

import com.ss.android.ugc.aweme.thread.ThreadPoolType
import com.ss.android.ugc.aweme.thread.f
import com.ss.android.ugc.aweme.thread.h
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService

object ThreadPoolProvider {

    fun getIoExecutor(): ExecutorService {
        return f.QM()
    }

    fun getCommonExecutor(): ExecutorService {
        return f.aTe()
    }

    /**
     * Each call builds a new setting with 1 passed to po() and asks for an executor; the cast
     * throws ClassCastException if the result is not scheduled.
     */
    fun getScheduledExecutor(): ScheduledExecutorService {
        val type: ThreadPoolType = ThreadPoolType.SCHEDULED
        val threadPoolSetting =
            h.a(type).po(1).bgS()
        return f.e(
            threadPoolSetting
        ) as ScheduledExecutorService
    }

    /**
     * The result must also be a ScheduledExecutorService, or the cast throws.
     */
    fun getSerialExecutor(): ExecutorService {
        return f.e(
            h.a(ThreadPoolType.SERIAL).bgS()
        ) as ScheduledExecutorService
    }
}
