package com.bytedance.lego.init

/**
 * Settings of the idle-task dispatcher: how long the main thread must be idle before the next idle
 * task runs, and whether idle tasks run at all.
 */
class DefaultConfig(
    @JvmField val idleTaskEnabled: Boolean,
    @JvmField val idleDelayMillis: Long
) {
    companion object {
        @JvmField
        val INIT_DEFAULT_SETTINGS = DefaultConfig(true, 100L)
    }
}
