package com.ss.android.ex.ui.mvrx.interfaces

/**
 * Checks an API response for the MvRx layer: whether it is handled as success, and the error to
 * raise when it is not.
 */
interface IResponseInterceptor {
    fun <T> onResponseHandler(response: T): Boolean

    fun <T> onHandlerFail(response: T): Throwable?
}
