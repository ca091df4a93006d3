/*
 * start copies the registry's delay tasks once and registers one IdleHandler on the calling
 * thread's queue. Each idle call takes the front task and hands it to post. configure must come
 * before start, since start reads settings only once.
 */
package com.bytedance.lego.init

import android.os.Looper
import android.os.MessageQueue
import com.bytedance.lego.init.model.DelayTaskInfo
import com.bytedance.lego.init.monitor.Category
import com.bytedance.lego.init.monitor.ExceptionMonitor

/**
 * Runs the collectors' delay tasks once the main thread is idle, one per idle pass, on the delay
 * thread.
 */
object IdleTaskDispatcher {
    private var settings: DefaultConfig = DefaultConfig.INIT_DEFAULT_SETTINGS
    private var started = false

    @JvmStatic
    fun configure(settings: DefaultConfig) {
        this.settings = settings
    }

    @JvmStatic
    fun start() {
        // Returns before setting started when idle tasks are disabled, so start can still run
        // after a later configure.
        if (started || !settings.idleTaskEnabled) {
            return
        }
        started = true
        val pending = ArrayList<DelayTaskInfo>(TaskRegistry.getDelayTasks())
        if (pending.isEmpty()) {
            return
        }
        Looper.myQueue().addIdleHandler(object : MessageQueue.IdleHandler {
            override fun queueIdle(): Boolean {
                val info = pending.removeAt(0)
                post { runDelayTask(info) }
                // False unregisters the handler: with three tasks, the idle calls return true,
                // true, false.
                return pending.isNotEmpty()
            }
        })
    }

    private fun runDelayTask(info: DelayTaskInfo) {
        try {
            if (info.delayMillis > 0) {
                Thread.sleep(info.delayMillis)
            }
            (Class.forName(info.className).newInstance() as Runnable).run()
        } catch (e: Exception) {
            // Catches Exception, so a missing or non-Runnable class is reported by its task id.
            ExceptionMonitor.report(Category.ON_IDLE_EXCEPTION, info.taskId, null)
        }
    }
}
