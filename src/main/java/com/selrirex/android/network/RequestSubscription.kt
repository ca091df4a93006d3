package com.selrirex.android.network

import com.bytedance.retrofit2.Response
import com.dallaren.android.safety.AutoDisposable
import com.dallaren.android.safety.addTo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 *@description: 通用观察订阅者扩展
 */
fun <T> Observable<T>.subscribe(
    disposable: AutoDisposable? = null,
    onNext: Consumer<T>,
    onError: Consumer<Throwable>? = null,
    responseCallBack: ((Response<*>) -> Unit)? = null
): Disposable {

    // Set up before subscribing, so it is in place before the request starts on the io thread.
    if (responseCallBack != null) {
        com.bytedance.rpc.transport.ttnet.TTNetTransport.addInterceptor(
            ResponseCallbackInterceptor(responseCallBack)
        )
    }
    // Work runs on io; onNext and onError are delivered on the main thread.
    val subscribe = this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .run {
            // Without onError, errors go to RxJava's global error handler.
            onError?.let {
                subscribe(onNext, onError)
            } ?: subscribe(onNext)
        }
    disposable?.apply {
        subscribe.addTo(this)
    }
    return subscribe
}
