package com.bytedance.lego.init.monitor

/**
 * Kinds of scheduler failures that ExceptionMonitor reports.
 */
enum class Category {
    ON_PERIOD_EXCEPTION,
    ON_TASK_EXCEPTION,
    ON_IDLE_EXCEPTION
}
