/*
 * Supplies a base MvRx view model and three RxJava Consumer adapters that turn stream values or
 * errors into state changes. Each adapter holds a view model and a reducer lambda whose receiver
 * is the state. accept passes the value to that reducer inside setState, so the new state is
 * computed from whatever state is current when the update is applied. ErrorStateReducer also logs
 * a warning, with different text for ApiErrorException and for other throwables, before wrapping
 * the throwable in Fail.
 */
package com.selrirex.android.standard.ui.core

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.MvRxState
import com.selrirex.android.network.api.exception.ApiErrorException
import com.dallaren.android.log.LogDelegator
import io.reactivex.functions.Consumer

abstract class MvRxViewModel<S : MvRxState>(initialState: S) :
    com.airbnb.mvrx.BaseMvRxViewModel<S>(initialState, false) {

    /**
     * The value is lazy, so the simple name of the runtime class, and so of the concrete subclass,
     * is read once, on the first access to tag.
     */
    private val tagLazy = lazy { this::class.java.simpleName }
    val tag by tagLazy

    class AsyncStateDispatcher<S : MvRxState, T>(
        private val viewModel: MvRxViewModel<S>,
        private val stateReducer: S.(Async<T>) -> S
    ) : Consumer<Async<T>> {
        fun dispatchAsync(async: Async<T>) {
            // The reducer runs with the current state as its receiver, and whatever it returns
            // becomes the new state.
            viewModel.setState {
                stateReducer(async)
            }
        }

        override fun accept(t: Async<T>) {
            dispatchAsync(t)
        }
    }

    class AsyncStateUpdater<S : MvRxState, T>(
        private val viewModel: MvRxViewModel<S>,
        private val stateReducer: S.(Async<T>) -> S
    ) : Consumer<Async<T>> {
        fun dispatchAsync(async: Async<T>) {
            viewModel.setState {
                stateReducer(async)
            }
        }

        override fun accept(t: Async<T>) {
            dispatchAsync(t)
        }
    }

    class ErrorStateReducer<S : MvRxState, T>(
        private val viewModel: MvRxViewModel<S>,
        private val stateReducer: S.(Fail<T>) -> S
    ) : Consumer<Throwable> {
        /**
         * Both branches only log, so the state update below runs for every throwable.
         */
        override fun accept(t: Throwable) {
            if (t !is ApiErrorException) {
                LogDelegator.w(
                    tag = "MvRxViewModel",
                    msg = "Observable encountered error after retry: $t"
                )
            } else {
                LogDelegator.w(tag = "MvRxViewModel", msg = "Response encountered ApiErrorException: $t")

            }
            viewModel.setState {
                // The throwable is wrapped in Fail so the reducer sees it as a failed Async value.
                stateReducer(Fail(t))
            }
        }

    }
}
