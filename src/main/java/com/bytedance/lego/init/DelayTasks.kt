/*
 * Queues a lambda to run later on the single delay-task thread.
 */
package com.bytedance.lego.init

fun post(runnable: () -> Unit) {
    DelayTaskExecutor.threadPoolExecutor.execute(RunnableWrapper(runnable))
}
