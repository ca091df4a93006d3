package com.dallaren.android.threadpool

import android.os.HandlerThread
import com.bytedance.common.utility.UIHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

object PrekThreadUtils {

    /**
     * Schedules a task on the main thread with a delay.
     *
     * @param delay The time to wait before executing the task, in [unit]
     * @param unit The time unit of the [delay] parameter, default is millisecond
     * @param task The lambda function to execute on the main thread
     */
    @JvmStatic
    fun scheduleOnMain(delay: Long, unit: TimeUnit = TimeUnit.MILLISECONDS, task: () -> Unit) {
        PrekScheduler.main().scheduleDirect(TaskRunnable(task), delay, unit)
    }


    /**
     * Executes a task on the main thread.
     * If already on the main thread, the task will be executed immediately,
     * otherwise it will be scheduled on the main thread.
     *
     * @param task The lambda function to execute on the main thread
     */
    @JvmStatic
    fun runOnMainThread(task: () -> Unit) {
        // On the inline path, exceptions from task propagate straight to the caller.
        if (UIHelper.isMainThread()) {
            task.invoke()
        } else {
            // Schedule the task on the main thread using PrekScheduler
            PrekScheduler.main().scheduleDirect(TaskRunnable(task))
        }
    }

    /**
     * Executes a task on the common thread pool
     *
     * @param block The lambda to execute
     */
    @JvmStatic
    fun runOnCommon(block: () -> Unit) {
        PrekThreadPool.common().execute(TaskRunnable(block))
    }

    /**
     * Executes a task on the io thread pool
     *
     * @param block The lambda to execute
     */
    @JvmStatic
    fun runOnIo(block: () -> Unit) {
        PrekThreadPool.io().execute(TaskRunnable(block))
    }

    /**
     * Executes a task on the computation thread pool
     *
     * @param block The lambda to execute
     */
    @JvmStatic
    fun runOnComputation(block: () -> Unit) {
        PrekThreadPool.computation().execute(TaskRunnable(block))
    }

    /**
     * The thread must already be started, because HandlerThread.getLooper() returns null before
     * start and the scheduler then fails.
     */
    @JvmStatic
    fun scheduleOnHandlerThread(thread: HandlerThread, block: () -> Unit) {
        // The returned Disposable is dropped, so the block cannot be cancelled once it is
        // scheduled.
        AndroidSchedulers.from(thread.looper)
            .scheduleDirect(TaskRunnable(block))
    }

}
