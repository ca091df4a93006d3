/*
 * Default immutable list state: the loaded items, the async status of the last page request, and
 * the paging payload.
 */
package com.dallaren.android.ef.baseapp.mvrx

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Uninitialized

data class CommonListState<ITEM>(
    override val dataList: List<ITEM> = emptyList(),
    override val request: Async<Pair<List<ITEM>, Payload>> = Uninitialized,
    override val payload: Payload = Payload()
) : MvListRxState<ITEM>
