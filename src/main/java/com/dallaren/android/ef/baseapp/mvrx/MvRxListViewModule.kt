/*
 * Drives paged list loading on MvRx state. Each fetch runs the subclass's Observable through
 * execute. Every emitted Async is turned into a merged list and payload, checked for errors, and
 * passed to the subclass's reduce to build the next state.
 */
package com.dallaren.android.ef.baseapp.mvrx

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.dallaren.android.log.ExLog
import io.reactivex.Observable

abstract class MvRxListViewModule<ITEM, STATE : MvListRxState<ITEM>>(
    initialState: STATE
) : MvRxViewModel<STATE>(initialState) {
    abstract fun requestData(
        state: STATE,
        refresh: Boolean
    ): Observable<Pair<List<ITEM>, Payload>>

    abstract fun reduce(
        state: STATE,
        dataList: List<ITEM>,
        request: Async<Pair<List<ITEM>, Payload>>,
        payload: Payload
    ): STATE

    init {
        refresh()
    }

    fun refresh() {
        fetchData(true)
    }

    open fun fetchData(refresh: Boolean) {
        withState { state ->
            if (state.request is Loading) {
                return@withState
            }

            if (!refresh && !state.payload.hasMore) {
                return@withState
            }
            onFetchStart()

            // Refresh replaces the list on success; loading more appends to the current list.
            requestData(state, refresh).execute { request ->
                val dataList = if (refresh) {
                    if (request is Success) request().first else this.dataList
                } else {
                    // While loading or after a failure, request() is null, so a load-more appends
                    // nothing and keeps the current list.
                    this.dataList + (request()?.first ?: emptyList())
                }
                if (request !is Loading) {
                    onFetchEnd()
                }
                if (request is Success) {
                    val code = request().second.respMsg?.code
                    // A missing or nonzero response code is reported as a non-network error even
                    // though the request itself succeeded.
                    if (code == null || code != 0) {
                        recordErrorEvent(request().second.respMsg?.message, false)
                    }
                } else if (request is Fail) {
                    recordErrorEvent(request.error.message, true)
                }
                // Without a result (Loading or Fail), the payload becomes hasMore=false and
                // pageNum=0, which blocks further load-more calls until a refresh.
                reduce(
                    this, dataList, request,
                    request()?.second ?: this.payload.copy(
                        hasMore = false,
                        pageNum = 0
                    )
                )
            }

        }
    }

    open fun onFetchStart() {

    }

    open fun onFetchEnd() {

    }

    open fun recordErrorEvent(errorMsg: String?, isNetworkError: Boolean) {
        ExLog.d("MvRxListViewModule", "recordErrorEvent errorMsg $errorMsg isNetworkError $isNetworkError")
    }

    companion object
}
