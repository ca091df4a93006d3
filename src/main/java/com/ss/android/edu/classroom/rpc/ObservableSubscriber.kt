/*
 * Adapts two Kotlin lambdas into RxJava Consumer objects and passes them to exApi, together with
 * the source Observable and the optional CompositeDisposable.
 */
package com.ss.android.edu.classroom.rpc

import io.reactivex.Observable
import io.reactivex.functions.Consumer as g

class ObservableSubscriber<T>(
    private val source: Observable<T>,
    private val disposable: io.reactivex.disposables.CompositeDisposable?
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

    fun subscribe(handler: (T) -> Unit, errorHandler: (Throwable) -> Unit) {
        // Each call builds a new pair of consumer wrappers, so subscribing twice hands two
        // independent pairs to exApi.
        source.exApi(disposable, SuccessConsumer(handler), ErrorConsumer(errorHandler))
    }
}
