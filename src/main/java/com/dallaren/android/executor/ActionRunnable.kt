/*
 * Adapts a Kotlin lambda into a Runnable for Java-style executors.
 */
package com.dallaren.android.executor

internal class ActionRunnable(private val action: () -> Unit) : Runnable {
    override fun run() {
        action.invoke()
    }
}
