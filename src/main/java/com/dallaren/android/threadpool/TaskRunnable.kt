/*
 * Adapts a Kotlin lambda to Runnable, invoking it on each run call.
 */
package com.dallaren.android.threadpool

class TaskRunnable internal constructor(private val action: () -> Unit) : Runnable {
    override fun run() {
        action.invoke()
    }

}
