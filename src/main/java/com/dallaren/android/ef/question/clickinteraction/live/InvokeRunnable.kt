/*
 * Adapts a Kotlin lambda into a Runnable that calls the lambda on each run.
 */
package com.dallaren.android.ef.question.clickinteraction.live

internal class InvokeRunnable(private val action: () -> Unit) : Runnable {
    override fun run() {
        action.invoke()
    }
}
