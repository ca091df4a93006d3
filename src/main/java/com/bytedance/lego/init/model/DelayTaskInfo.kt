package com.bytedance.lego.init.model

/**
 * A task that a DelayTaskCollector contributes, run on the delay thread after start-up.
 */
class DelayTaskInfo(@JvmField val taskId: String, @JvmField val className: String, @JvmField val delayMillis: Long)
