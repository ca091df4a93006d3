package com.ss.android.edu.classroom.rpc

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

// Subscribes on the io scheduler, delivers on the main thread and tracks the subscription if a container is given.
fun <T> Observable<T>.exApi(disposable: CompositeDisposable?, onNext: Consumer<T>, onError: Consumer<Throwable>?) {
    val observable = this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    // Without onError, stream errors go to RxJavaPlugins' global handler instead of a callback.
    val disposable2 = onError?.let {
        observable.subscribe(onNext, it)
    } ?: observable.subscribe(onNext)
    // With a null container the returned disposable is dropped, so nothing can cancel this
    // subscription later.
    disposable?.add(disposable2)
}
