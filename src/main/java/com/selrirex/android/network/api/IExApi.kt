/*
 * Contract that ExApiDel forwards to: running an Observable request bound to an AutoDisposable
 * target, and obtaining an EyApi instance.
 */
package com.selrirex.android.network.api

import com.bytedance.news.common.service.manager.IService
import com.bytedance.retrofit2.Response
import com.dallaren.android.safety.AutoDisposable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

interface IExApi : IService {
    fun <T: Any> doRequest(observable: Observable<T>, target: AutoDisposable, onSuccess: (T) -> Unit, onError: (Throwable) -> Unit, timeoutMillis: Long, showToast: Boolean): Disposable
    /**
     * T types only the Observable; nothing in this signature links it to the Response<*> passed to
     * onSuccess.
     */
    fun <T: Any> doRequestOnOriginalResponse(observable: Observable<T>, target: AutoDisposable, onSuccess: (Response<*>) -> Unit, onError: (Throwable) -> Unit, timeoutMillis: Long, showToast: Boolean): Disposable
    fun getApi() : com.bytedance.ey.a.a.EyApi
}
