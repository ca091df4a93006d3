/*
 * Immutable MvRx state for the shoot list: the latest request status, the accumulated dance items,
 * and the paging labels and flag that ShootListViewModel reads to build the next page request.
 */
package com.dallaren.android.ef.dancer.shootlist

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.ef.ef_api_dance_v1_get_dance_list.proto.Pb_EfApiDanceV1GetDanceList

data class ShootListState(
        val danceListResponse: Async<Pb_EfApiDanceV1GetDanceList.DanceV1GetDanceListResponse> = Uninitialized,
        val danceList: List<Pb_EfApiCommon.UserDanceInfo> = mutableListOf(),
        val firstLabel: String = "", // 第一条数据label,根据响应获取, 用于下次请求
        val lastLabel: String = "", // 最后一条数据labe,根据响应获取， 用于下次请求
        val danceListHasMore: Boolean = true
) : MvRxState
