package com.bytedance.lego.init.model

/**
 * One registered startup task, as TaskRegistry lists it: its name, whether it must run on the UI
 * thread, its priority (higher runs first among ready tasks), the processes it runs in ("main" or
 * "all"), the tasks that wait for it (depends), the ones it follows (deviates, preDepends) and the
 * class to instantiate ([INTERNAL_TASK] for the period anchors, which do no work).
 */
class InitTaskInfo(
    @JvmField val taskId: String,
    @JvmField val isUiThread: Boolean,
    @JvmField val priority: Float,
    @JvmField val processes: List<String>,
    @JvmField val depends: List<String>,
    @JvmField val deviates: List<String>,
    @JvmField val preDepends: List<String>,
    @JvmField val className: String
) {
    val isAnchor: Boolean get() = className == INTERNAL_TASK

    override fun toString(): String = "InitTaskInfo($taskId, ui=$isUiThread, priority=$priority)"

    companion object {
        const val INTERNAL_TASK = "init_shceduler_internal_task"
    }
}
