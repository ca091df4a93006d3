/*
 * Error consumer for Rx subscriptions that prints each received Throwable.
 */
package com.dallaren.android.executor

import io.reactivex.functions.Consumer

internal object StackTraceLogger : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        it.printStackTrace()
    }
}
