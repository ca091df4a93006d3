/*
 * Loads the dance work list page by page and deletes works, folding each network result into
 * DanceWorkState. The fetch reads current state, requests on the IO scheduler, and execute turns
 * each Loading, Success or Fail into a state copy. Deletion edits the locally held list only after
 * the server reports success.
 */
package com.dallaren.android.ef.dancer.worklist

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon.UserWorkInfo
import com.bytedance.ef.ef_api_dance_v1_delete_dance_work.proto.Pb_EfApiDanceV1DeleteDanceWork.DanceV1DeleteDanceWorkRequest
import com.bytedance.ef.ef_api_dance_v1_get_dance_work_list.proto.Pb_EfApiDanceV1GetDanceWorkList.DanceV1GetDanceWorkListRequest
import com.selrirex.android.standard.ui.core.MvRxViewModel
import com.dallaren.android.ef.api.EfApi
import io.reactivex.schedulers.Schedulers

class DanceWorkViewModel(initialState: DanceWorkState) :
    MvRxViewModel<DanceWorkState>(initialState) {

    /**
     * 获取舞蹈作品列表
     *
     * @param loadMore 是否加载更多
     */
    fun fetchDanceWorkList(loadMore: Boolean) {
        withState { state ->
            // loading 或者没有更多数据时，不应该触发列表请求
            if (state.danceWorkListResponse is Loading) return@withState
            // Refreshes skip this check, so a refresh still runs after paging has ended.
            if (loadMore && !state.danceWorkListHasMore) return@withState

            val request = DanceV1GetDanceWorkListRequest().apply {
                // A refresh restarts at page 1, while paging uses the counter kept in state.
                pageNo = if (loadMore) state.nextRequestPageNumber else 1
                pageSize = 20
            }

            EfApi.getDanceWorkList(request)
                .subscribeOn(Schedulers.io())
                .execute {
                    // 如果请求有返回，则更新 hasMore 状态
                    if (it is Success) {
                        val workList = if (loadMore) {
                            // A page with a missing list adds nothing to the works already held.
                            danceWorkList + (it()?.data?.list ?: listOf())
                        } else {
                            it()?.data?.list ?: listOf()
                        }
                        // With total 45 and pages of 20, sizes 20 and 40 keep hasMore true, but 45
                        // is not below 45, so paging stops. A refresh sets the next page to 2
                        // because page 1 has just been loaded.
                        copy(
                            danceWorkListResponse = it,
                            danceWorkList = workList,
                            danceWorkListHasMore = workList.size < (it()?.data?.total ?: 0),
                            nextRequestPageNumber = if (loadMore) nextRequestPageNumber + 1 else 2
                        )
                    } else if (it is Fail) {
                        // 请求失败后将 hasMore 置为 true，允许再次加载
                        copy(danceWorkListResponse = it, danceWorkListHasMore = true)
                    } else {
                        // Storing Loading is what makes the guard at the top reject repeat fetches
                        // while one is in flight.
                        copy(danceWorkListResponse = it)
                    }
                }
        }
    }

    /**
     * 删除 [userWorkInfo] 所指代的舞蹈作品
     */
    fun deleteDanceWork(userWorkInfo: UserWorkInfo) {
        val request = DanceV1DeleteDanceWorkRequest().apply {
            workId = userWorkInfo.workId ?: ""
            deleteReason = 1
        }
        EfApi.deleteDanceWork(request)
            .subscribeOn(Schedulers.io())
            .execute {
                if (it !is Success) return@execute this
                // 从本地缓存的作品列表中移除该作品
                danceWorkList.toMutableList().apply { remove(userWorkInfo) }.let {
                    // remove drops only the first element equal to userWorkInfo, and leaves the
                    // list unchanged if none matches.
                    copy(danceWorkList = it)
                }
            }
    }

    companion object

}
