/*
 * Wraps a Kotlin lambda as a Runnable that invokes it when run.
 */
package com.dallaren.android.threadpool

class DelayedRunnable internal constructor(private val action: () -> Unit) : Runnable {
    override fun run() {
        action.invoke()
    }

}
