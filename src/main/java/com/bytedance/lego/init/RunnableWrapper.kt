/*
 * Adapts a Kotlin lambda to Runnable so an executor can run it.
 */
package com.bytedance.lego.init

internal class RunnableWrapper(private val action: () -> Unit) : Runnable {

    override fun run() {
        action.invoke()
    }

}
