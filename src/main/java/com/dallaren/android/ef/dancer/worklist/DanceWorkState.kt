/*
 * Holds the work list screen state: latest response, accumulated works, whether more pages remain,
 * and the next page number.
 */
package com.dallaren.android.ef.dancer.worklist

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon.UserWorkInfo
import com.bytedance.ef.ef_api_dance_v1_get_dance_work_list.proto.Pb_EfApiDanceV1GetDanceWorkList.DanceV1GetDanceWorkListResponse

/**
 * Defaults mean nothing loaded yet, more data assumed, and page 1 requested first.
 */
data class DanceWorkState(
    // 作品列表的响应，用来取 Response 里的状态
    val danceWorkListResponse: Async<DanceV1GetDanceWorkListResponse> = Uninitialized,
    // 最新的作品列表，加载更多时由已请求过的列表拼接而成
    val danceWorkList: List<UserWorkInfo> = arrayListOf(),
    val danceWorkListHasMore: Boolean = true,
    val nextRequestPageNumber: Int = 1
) : MvRxState
