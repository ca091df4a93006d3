/*
 * Wraps a Kotlin lambda as a Runnable so a Handler can post it.
 */
package com.dallaren.android.ef.question.mindmap

class InvokeRunnable constructor(val action: () -> Unit) : java.lang.Runnable {
    override fun run() {
        action.invoke()
    }
}
