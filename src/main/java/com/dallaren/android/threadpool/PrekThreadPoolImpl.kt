/*
 * Sets up the shared ThreadPoolRegistry through init and then hands out executors by purpose, each
 * fetched through ThreadPoolProvider from that registry, so init must run before any accessor.
 * Several purposes share a pool: network and db return the IO executor, and computation returns
 * the common one.
 */
package com.dallaren.android.threadpool

import com.ss.android.ugc.aweme.thread.ThreadPoolType
import com.ss.android.ugc.aweme.thread.ThreadPoolRegistry
import com.ss.android.ugc.aweme.thread.ThreadPoolConfig
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit

object PrekThreadPoolImpl : IPrekThreadPool {
    @JvmStatic
    fun getInst(): PrekThreadPoolImpl = this

    override fun init(isDebug: Boolean) {
        val types = mutableListOf<ThreadPoolType>()
        // Debug builds register five pool types, while release builds register only IO and
        // DEFAULT.
        if (isDebug) {
            types.add(ThreadPoolType.IO)
            types.add(ThreadPoolType.DEFAULT)
            types.add(ThreadPoolType.BACKGROUND)
            types.add(ThreadPoolType.SERIAL)
            types.add(ThreadPoolType.FIXED)
        } else {
            types.add(ThreadPoolType.IO)
            types.add(ThreadPoolType.DEFAULT)
        }

        // Timeouts are in milliseconds: debug uses 1,000 ms for wait and execute and 60,000 ms for
        // block, while release uses 300,000 ms and 900,000 ms.
        ThreadPoolRegistry.init(
            ThreadPoolConfig.newBuilder()
                .debug(isDebug)
                .types(types)
                .monitorWhiteList(MONITOR_WHITE_LIST)
                .waitTimeout((if (isDebug) TimeUnit.SECONDS.toMillis(1) else TimeUnit.MINUTES.toMillis(5)))
                .executeTimeout((if (isDebug) TimeUnit.SECONDS.toMillis(1) else TimeUnit.MINUTES.toMillis(5)))
                .blockTimeout((if (isDebug) TimeUnit.MINUTES.toMillis(1) else TimeUnit.MINUTES.toMillis(15)))
                .build()
        )
        // The monitor is set after the registry is initialized, and its callbacks only log.
        ThreadPoolRegistry.setMonitor(ThreadPoolMonitorImpl())
    }

    override fun common(): ExecutorService {
        return ThreadPoolProvider.getCommonExecutor()
    }

    override fun io(): ExecutorService {
        return ThreadPoolProvider.getIoExecutor()
    }

    override fun network(): ExecutorService {
        return ThreadPoolProvider.getIoExecutor()
    }

    override fun db(): ExecutorService {
        return ThreadPoolProvider.getIoExecutor()
    }

    override fun computation(): ExecutorService {
        return ThreadPoolProvider.getCommonExecutor()
    }

    /**
     * Each call asks the registry to create an executor from fresh single-thread scheduled options
     * rather than reusing one.
     */
    override fun scheduled(): ExecutorService {
        return ThreadPoolProvider.getScheduledExecutor()
    }

    override fun serial(): ExecutorService {
        return ThreadPoolProvider.getSerialExecutor()
    }

    /**
     * Although declared below init, this is set when the object is initialized, so it holds its
     * value before init can be called.
     */
    private val MONITOR_WHITE_LIST = arrayListOf<String>(
        "com.crashlytics.android.core"
    )
}
