package com.jakewharton.rxbinding3

import io.reactivex.Observable
import io.reactivex.Observer

/**
 * An `Observable` which emits an initial value to each new subscriber.
 */
abstract class InitialValueObservable<T : Any> : Observable<T>() {
    /**
     * Get the initial value which will be emitted to new [Observer]s.
     */
    protected abstract val initialValue: T

    /**
     * The listener is registered first; then the current value is read for this subscriber and
     * sent.
     */
    override fun subscribeActual(observer: Observer<in T>) {
        subscribeListener(observer)
        observer.onNext(initialValue)
    }

    /**
     * Must call observer.onSubscribe, because the initial onNext follows immediately.
     */
    protected abstract fun subscribeListener(observer: Observer<in T>)
}
