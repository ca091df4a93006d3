/*
 * Loads the dance list in pages of 20 and folds each result into ShootListState.
 * fetchDanceList(false) sends empty labels and replaces the list, while fetchDanceList(true) sends
 * the stored labels and appends. Calls are ignored while one is loading; execute publishes Loading
 * first, which is what makes that guard work.
 */
package com.dallaren.android.ef.dancer.shootlist

import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.bytedance.ef.ef_api_dance_v1_get_dance_list.proto.Pb_EfApiDanceV1GetDanceList
import com.selrirex.android.standard.ui.core.MvRxViewModel
import com.dallaren.android.ef.api.EfApi
import io.reactivex.schedulers.Schedulers

class ShootListViewModel(initialState: ShootListState) : MvRxViewModel<ShootListState>(initialState) {

    fun fetchDanceList(loadMore: Boolean) {
        withState { state ->
            if (state.danceListResponse is Loading) {
                return@withState
            }
            // Load-more stops once a success reported no further pages, but a refresh always goes
            // ahead.
            if (loadMore && !state.danceListHasMore) {
                return@withState
            }
            //request
            Pb_EfApiDanceV1GetDanceList.DanceV1GetDanceListRequest().apply {
                pageSize = 20
                isPrev = false
                // A refresh sends empty labels, and load-more resends those stored from the last
                // success.
                firstLabel = when {
                    loadMore -> state.firstLabel
                    else -> ""
                }
                lastLabel = when {
                    loadMore -> state.lastLabel
                    else -> ""
                }
            }.let {
                EfApi.getDanceList(it)
            }.subscribeOn(Schedulers.io())
                .execute {
                    // The value, and so danceResp, is null unless the request succeeded.
                    val resp = it.invoke()
                    val danceResp = resp?.data

                    when (it) {
                        is Success -> {
                            val list = danceResp?.list ?: emptyList()
                            // Example: a first page of 20 followed by a load-more returning 20
                            // gives 40 items, and a refresh returning 20 replaces all 40 with
                            // those 20.
                            val list2 = when {
                                loadMore -> {
                                    danceList + list
                                }
                                else -> list
                            }
                            copy(
                                danceListResponse = it,
                                danceList = list2,
                                firstLabel = when {
                                    loadMore -> danceResp?.firstLabel ?: ""
                                    else -> danceResp?.firstLabel ?: ""
                                },
                                lastLabel = when {
                                    loadMore -> danceResp?.lastLabel ?: ""
                                    else -> danceResp?.lastLabel ?: ""
                                },
                                danceListHasMore = danceResp?.hasMore ?: false
                            )
                        }
                        is Fail -> {
                            // A failure keeps the items and labels and sets hasMore, so a later
                            // load-more can retry.
                            copy(danceListResponse = it, danceListHasMore = true)
                        }
                        else -> {
                            copy(danceListResponse = it)
                        }
                    }

                }
        }
    }

    companion object
}
