package com.bytedance.lego.init.monitor

/**
 * Remembers when the scheduler's config was built, the origin of the start-up timings.
 */
object ConfigMonitor {
    @JvmStatic
    var createdAt: Long = 0L
        private set

    @JvmStatic
    fun setCreatedAt(time: Long) {
        createdAt = time
    }
}
