/*
 * Forwards both response-handling calls to the IResponseInterceptor service, resolved once when
 * the object initializes.
 */
package com.ss.android.ex.ui.mvrx

import com.ss.android.ex.ui.mvrx.interfaces.IResponseInterceptor

object MvrxResponseHandlerProxy : IResponseInterceptor {

    /**
     * Throws NullPointerException when no IResponseInterceptor is registered.
     */
    private val delegate: IResponseInterceptor =
        com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(IResponseInterceptor::class)!!
    override fun <T> onResponseHandler(response: T): Boolean {
        return delegate.onResponseHandler(response)
    }

    override fun <T> onHandlerFail(response: T): Throwable? {
        return delegate.onHandlerFail(response)
    }
}
