/*
 * Wraps a Kotlin lambda as a Runnable; run() simply invokes it.
 */
package com.dallaren.android.ef.coursedetail.classroom

class FunctionRunnable(private val action: () -> Unit) : Runnable {
    override fun run() {
        this.action()
    }
}
