/*
 * Offers delayed and immediate main-thread execution through two routes: RxJava timers that return
 * a Disposable for cancellation, and the shared main Handler, where cancelling needs the same
 * Runnable instance. It also wraps tasks so thrown errors are printed instead of propagated.
 */
package com.dallaren.android.executor

import com.dallaren.android.util.AppUtils2
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

object DelayScheduler {
    // Runs action on the main thread after the delay; onCancel runs when the subscription is disposed.
    @JvmStatic
    fun scheduleAfterDelay(delayMillis: Long, action: () -> Unit, onCancel: () -> Unit): Disposable {
        // The timer waits on the io scheduler and the tick is delivered on the main thread; errors
        // go to StackTraceLogger rather than crashing.
        return Observable.timer(delayMillis, TimeUnit.MILLISECONDS)
            .doOnDispose { onCancel.invoke() }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                action.invoke()
            }, StackTraceLogger)
    }

    @JvmStatic
    fun scheduleDelayedNoCancel(delayMillis: Long, action: () -> Unit): Disposable {
        return scheduleAfterDelay(delayMillis, action) {}
    }

    @JvmStatic
    fun postDelayedOnMain(delayMillis: Long, task: Runnable): Boolean {
        val mainHandler = AppUtils2.mainHandler
        // Returns true only if the Handler queued the task.
        return mainHandler.postDelayed(task, delayMillis)
    }

    @JvmStatic
    fun removeOnMain(task: Runnable) {
        // Removes every pending post of this exact Runnable instance.
        AppUtils2.mainHandler.removeCallbacks(task)
    }

    @JvmStatic
    fun runCatching(task: Runnable) {
        try {
            task.run()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun runSafely(task: () -> Unit) {
        runCatching(Runnable {
            task.invoke()
        })
    }

    // Runs the task on the main thread at its next turn.
    @JvmStatic
    fun post(task: Runnable): Boolean = postDelayedOnMain(0L, task)

    @JvmStatic
    fun execute(task: Runnable): Boolean = postDelayedOnMain(0L, task)
}
