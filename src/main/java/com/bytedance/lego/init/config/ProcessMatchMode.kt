package com.bytedance.lego.init.config

/**
 * How a task's process names are matched against the current process: CONTAIN takes a task whose
 * name is contained in the process name, EQUAL only an exact name. "main" and "all" always mean
 * the main process and every process.
 */
enum class ProcessMatchMode {
    CONTAIN,
    EQUAL
}
