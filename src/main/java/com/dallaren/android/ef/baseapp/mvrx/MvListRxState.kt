/*
 * Contract a list state meets so the shared list view model can read its paging data.
 */
package com.dallaren.android.ef.baseapp.mvrx

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState

interface MvListRxState<ITEM> : MvRxState {
    val dataList: List<ITEM>
    val request: Async<Pair<List<ITEM>, Payload>>
    val payload: Payload
}
