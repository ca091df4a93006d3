package com.bytedance.lego.init

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.bytedance.lego.init.config.ProcessMatchMode
import com.bytedance.lego.init.model.InitPeriod
import com.bytedance.lego.init.model.InitTaskInfo
import com.bytedance.lego.init.monitor.Category
import com.bytedance.lego.init.monitor.ExceptionMonitor
import com.bytedance.lego.init.monitor.InitMonitor
import com.bytedance.lego.init.util.Tracer

/**
 * Runs the tasks of TaskRegistry period by period.
 *
 * A task belongs to the period whose START anchor is among its preDepends; the anchors themselves
 * only mark the periods and do no work. [runPeriod] with async = false runs the period's UI-thread
 * tasks on the calling (main) thread, with async = true it hands the period's other tasks to the
 * scheduler's executor. Either way a task starts only after every task it names in preDepends
 * (that runs in this process) has finished: a task still waiting is started by the last of them,
 * on the main thread for a UI-thread task, on the executor otherwise. Among tasks ready at the same
 * time the higher priority goes first.
 */
object TaskDispatcher {

    private class Node(val info: InitTaskInfo, val period: InitPeriod?) {
        /** Names of the not yet finished tasks this one waits for. */
        val waiting = HashSet<String>()
        val successors = ArrayList<Node>()
        var released = false
        var started = false
        var finished = false
    }

    private val lock = Any()
    private val nodes = HashMap<String, Node>()
    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun init() {
        synchronized(lock) {
            nodes.clear()
            for (info in TaskRegistry.getTaskInfoMap().values) {
                if (info.isAnchor || !runsInThisProcess(info)) {
                    continue
                }
                nodes[info.taskId] = Node(info, periodOf(info))
            }
            for (node in nodes.values) {
                for (name in node.info.preDepends) {
                    val pre = nodes[name] ?: continue
                    node.waiting.add(name)
                    pre.successors.add(node)
                }
            }
        }
    }

    @JvmStatic
    fun runPeriod(period: InitPeriod, async: Boolean) {
        Tracer.beginSection("runPeriod:" + period.name + if (async) ":async" else "")
        val ready = ArrayList<Node>()
        synchronized(lock) {
            for (node in nodes.values) {
                if (node.period == period && node.info.isUiThread != async && !node.released) {
                    node.released = true
                    if (node.waiting.isEmpty()) {
                        node.started = true
                        ready.add(node)
                    }
                }
            }
        }
        ready.sortByDescending { it.info.priority }
        for (node in ready) {
            if (async) {
                InitScheduler.getExecutor().execute { execute(node) }
            } else {
                execute(node)
            }
        }
        Tracer.endSection()
    }

    /** Whether the named task has run to its end in this process. */
    @JvmStatic
    fun isFinished(taskId: String): Boolean = synchronized(lock) { nodes[taskId]?.finished == true }

    private fun execute(node: Node) {
        val begin = SystemClock.uptimeMillis()
        try {
            val task = Class.forName(node.info.className).newInstance() as Runnable
            task.run()
        } catch (e: Throwable) {
            e.printStackTrace()
            ExceptionMonitor.report(Category.ON_TASK_EXCEPTION, node.info.taskId, null)
        }
        InitMonitor.recordTask(node.info.taskId, SystemClock.uptimeMillis() - begin)
        val next = ArrayList<Node>()
        synchronized(lock) {
            node.finished = true
            for (successor in node.successors) {
                successor.waiting.remove(node.info.taskId)
                if (successor.released && !successor.started && successor.waiting.isEmpty()) {
                    successor.started = true
                    next.add(successor)
                }
            }
        }
        next.sortByDescending { it.info.priority }
        for (successor in next) {
            if (!successor.info.isUiThread) {
                InitScheduler.getExecutor().execute { execute(successor) }
            } else if (Looper.myLooper() == Looper.getMainLooper()) {
                execute(successor)
            } else {
                mainHandler.post { execute(successor) }
            }
        }
    }

    private fun periodOf(info: InitTaskInfo): InitPeriod? {
        for (period in InitPeriod.values()) {
            if (info.preDepends.contains(period.startAnchor)) {
                return period
            }
        }
        return null
    }

    private fun runsInThisProcess(info: InitTaskInfo): Boolean {
        val config = InitScheduler.config
        for (process in info.processes) {
            val matches = when (process) {
                "all" -> true
                "main" -> config.isMainProcess
                else -> if (InitScheduler.getProcessMatchMode() == ProcessMatchMode.EQUAL) {
                    config.processName == process
                } else {
                    config.processName.contains(process)
                }
            }
            if (matches) {
                return true
            }
        }
        return false
    }
}
