/*
 * Routes request execution and API access to the IExApi implementation obtained once from
 * SafeServiceManager, failing at first use of the object if none is returned.
 */
package com.selrirex.android.network.api

import com.bytedance.news.common.service.manager.a.SafeServiceManager
import com.bytedance.retrofit2.Response
import com.dallaren.android.safety.AutoDisposable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

object ExApiDel : IExApi {
    private val delegate = SafeServiceManager.getService(IExApi::class)!!

    /**
     * Every argument, including the AutoDisposable target and the timeout, is passed through
     * untouched, and the returned Disposable comes from the implementation.
     */
    override fun <T : Any> doRequest(observable: Observable<T>, target: AutoDisposable, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit, timeoutMillis: Long, showToast: Boolean): Disposable {
        return delegate.doRequest<T>(observable, target, onSuccess, onError, timeoutMillis, showToast)
    }

    override fun <T : Any> doRequestOnOriginalResponse(observable: Observable<T>, target: AutoDisposable, onSuccess: (Response<*>) -> Unit, onError: (Throwable) -> Unit, timeoutMillis: Long, showToast: Boolean): Disposable {
        // Unlike doRequest, onSuccess receives a Response<*> rather than T.
        return delegate.doRequestOnOriginalResponse<T>(observable, target, onSuccess, onError, timeoutMillis, showToast)
    }

    /**
     * Returns whatever EyApi instance the implementation provides.
     */
    override fun getApi(): com.bytedance.ey.a.a.EyApi {
        return delegate.getApi()
    }
}
