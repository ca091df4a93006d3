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

    // Set up on the io thread as the request subscribes there, so it is in place before the request starts
    // and hears only the request of that thread.
    val source = if (responseCallBack != null) this.doOnSubscribe {
        com.bytedance.rpc.transport.ttnet.TTNetTransport.addInterceptor(
            ResponseCallbackInterceptor(responseCallBack)
        )
    } else this
    // Work runs on io; onNext and onError are delivered on the main thread.
    val subscribe = source.subscribeOn(Schedulers.io())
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
