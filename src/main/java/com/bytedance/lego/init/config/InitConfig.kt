/*
 * Holds the immutable init settings, which only Builder can construct, and hands out a thread pool
 * for running init work. getExecutor returns the cached pool if present, otherwise the custom
 * executor or a newly created fixed-size pool, and caches that result so later calls get the same
 * instance. The created pool uses the supplied thread factory or, without one, a default factory
 * that numbers its threads.
 */
package com.bytedance.lego.init.config

import android.content.Context
import com.bytedance.lego.init.DefaultConfig
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * InitConfig的实例化方法必须由{@link Builder#build()}实现
 *
 */
class InitConfig private constructor(
        val isDebug: Boolean,
        private val context: Context,
        val matchMode: ProcessMatchMode,
        private val customExecutor: ThreadPoolExecutor?,
        private val threadFactory: ThreadFactory?,
        private val corePoolSize: Int,
        val isMainProcess: Boolean,
        val processName: String,
        val timeout: Int,
        val isSerial: Boolean,
        val createdAt: Long,
        val settings: DefaultConfig,
        val enabled: Boolean
) {
    private var cachedExecutor: ThreadPoolExecutor? = null

    fun getExecutor(): ThreadPoolExecutor {
        return cachedExecutor ?: (customExecutor ?: createExecutor()).also { cachedExecutor = it }
    }

    private fun createExecutor(): ThreadPoolExecutor {
        // Core and maximum sizes match, keep-alive is zero and the queue is unbounded, so on an
        // 8-processor device at most 8 threads run and further tasks wait in the queue.
        return ThreadPoolExecutor(
            corePoolSize,
            corePoolSize,
            0L,
            TimeUnit.MILLISECONDS,
            LinkedBlockingQueue<Runnable>(),
            getThreadFactory()
        )
    }

    private fun getThreadFactory(): ThreadFactory {
        return threadFactory ?: createThreadFactory()
    }

    private fun createThreadFactory(): ThreadFactory {
        return DefaultThreadFactory()
    }

    private class DefaultThreadFactory : ThreadFactory {
        /**
         * Starts at 1, so threads are named #1, #2 and so on in creation order.
         */
        private val mCount = AtomicInteger(1)

        override fun newThread(r: Runnable): Thread {
            return Thread(r, "AA InitThread#" + mCount.getAndIncrement())
        }
    }

    class Builder(
            base: Context,
            private val isMainProcess: Boolean,
            private val processName: String
    ) {

        private val context: Context = base
        private var isDebug = false
        private var matchMode = ProcessMatchMode.CONTAIN
        private var customExecutor: ThreadPoolExecutor? = null
        private var threadFactory: ThreadFactory? = null
        /**
         * Defaults to one core thread per available processor.
         */
        private var corePoolSize = Runtime.getRuntime().availableProcessors()
        private var timeout = 8000
        private var serial: Boolean = false
        private var settings: DefaultConfig = DefaultConfig.INIT_DEFAULT_SETTINGS
        /**
         * Captured when the Builder is constructed, not when build() is called.
         */
        private var createdAt = System.currentTimeMillis()
        private var enabled = true

        fun setDebug(debug: Boolean): Builder {
            isDebug = debug
            return this
        }

        fun setEnabled(enabled: Boolean): Builder {
            this.enabled = enabled
            return this
        }

        /**
         * Only debug and enabled can be changed on this builder; every other value keeps its
         * initializer default.
         */
        fun build(): InitConfig {
            return InitConfig(
                isDebug, context, matchMode, customExecutor,
                threadFactory, corePoolSize, isMainProcess, processName,
                timeout, serial, createdAt, settings, enabled
            )
        }
    }
}
