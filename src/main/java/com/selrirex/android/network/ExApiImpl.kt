/*
 * Runs RxJava request observables through a single lazily created instance that also hands out one
 * EyApi object. Both request methods optionally wrap the source in retry, then subscribe with the
 * given AutoDisposable and a pair of consumers. doRequest passes each emitted value through
 * ApiErrorChecker before onSuccess, while doRequestOnOriginalResponse only logs emitted values.
 * Errors on both paths are logged and forwarded to onError.
 */
package com.selrirex.android.network

import com.bytedance.retrofit2.Response
import com.selrirex.android.network.api.IExApi
import com.selrirex.android.network.api.exception.ApiErrorChecker
import com.selrirex.android.network.api.exception.ApiErrorException
import com.dallaren.android.log.LogDelegator
import com.dallaren.android.safety.AutoDisposable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class ExApiImpl private constructor(): IExApi {
    private val api = com.bytedance.ey.a.a.EyApi()

    override fun getApi() = api

    companion object {
        private const val TAG = "ExApiCallback"

        /**
         * Synchronized lazy init makes concurrent first callers share one instance; inst exposes
         * it to Java as a static.
         */
        val instance: ExApiImpl by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ExApiImpl()
        }

        @JvmStatic
        val inst: ExApiImpl
            get() = instance

    }


    class SuccessConsumer<T>(
        private val successHandler: (T) -> Unit,
        private val errorHandler: (Throwable) -> Unit
    ) : Consumer<T> {
        override fun accept(t: T) {
            try {
                // If the check throws ApiErrorException, the value is logged and routed to the
                // error handler, so onSuccess never sees it; other exceptions escape accept.
                ApiErrorChecker.throwIfError(t)
                successHandler(t)
            } catch (e: ApiErrorException) {
                LogDelegator.e(TAG, "request error with $t")
                errorHandler(e)
            }
        }
    }

    class ErrorConsumer<T>(
        private val notifyError: Boolean,
        private val errorHandler: (Throwable) -> Unit
    ) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            if (notifyError) {
            }
            LogDelegator.e(TAG, "request error with $t")
            errorHandler(t)

        }
    }


    override fun <T : Any> doRequest(
        observable: Observable<T>,
        disposable: AutoDisposable,
        onSuccess: (T) -> Unit,
        onError: (Throwable) -> Unit,
        retryCount: Long,
        notifyError: Boolean
    ): Disposable {
        var source = observable
        // A negative retryCount skips retry. Zero or more resubscribes up to that many times after
        // an error, so 2 allows three attempts in all.
        if (retryCount >= 0L) {
            source = observable.retry(retryCount)
        }
        return source.subscribe(
            disposable,
            SuccessConsumer(onSuccess, onError),
            ErrorConsumer<T>(notifyError, onError)
        )
    }

    /**
     * Parsed results are only logged. onSuccess takes the raw Response and is passed to
     * subscribe as a separate argument.
     */
    object IgnoredResultConsumer : Consumer<Any> {
        override fun accept(t: Any) {
            LogDelegator.e(
                TAG,
                "request with rpc success but ignored it will be handled on original response handler"
            )
        }
    }

    class OriginalResponseErrorConsumer<T>(
        private val notifyError: Boolean,
        private val errorHandler: (Throwable) -> Unit
    ) : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            if (notifyError) {
            }
            LogDelegator.e(TAG, "request error with $t")
            errorHandler(t!!)
        }
    }

    override fun <T : Any> doRequestOnOriginalResponse(
        observable: Observable<T>,
        disposable: AutoDisposable,
        onSuccess: (Response<*>) -> Unit,
        onError: (Throwable) -> Unit,
        retryCount: Long, notifyError: Boolean
    ): Disposable {
        var source = observable
        if (retryCount >= 0L) {
            source = observable.retry(retryCount)
        }

        // The cast lets the shared Any consumer accept whatever T the source emits.
        @Suppress("UNCHECKED_CAST")
        return (source as Observable<Any>).subscribe(
            disposable,
            IgnoredResultConsumer,
            OriginalResponseErrorConsumer<T>(notifyError, onError),
            onSuccess
        )
    }

}
