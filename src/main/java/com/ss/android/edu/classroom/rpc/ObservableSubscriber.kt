package com.ss.android.edu.classroom.rpc

import io.reactivex.Observable
import io.reactivex.c.g

class ObservableSubscriber<T>(
    private val source: Observable<T>,
    private val disposable: io.reactivex.disposables.a?
) {
    class SuccessConsumer<T>(private val handler: (T) -> Unit) : g<T> {
        override fun accept(t: T) {
            handler.invoke(t)
        }
    }

    class ErrorConsumer(private val handler: (Throwable) -> Unit) : g<Throwable> {
        override fun accept(e: Throwable) {
            handler(e)
        }
    }

    /**
     * Both lambdas are wrapped and passed on with source and disposable, which may be null.
     */
    fun subscribe(handler: (T) -> Unit, errorHandler: (Throwable) -> Unit) {
        subscribeWithDisposable(source, disposable, SuccessConsumer(handler), ErrorConsumer(errorHandler))
    }
}
