/*
 * Holds the MvRx state for the collection list: the async status of the latest request, the songs
 * gathered so far, whether more pages remain, and the last follow time.
 */
package com.selrirex.android.collection

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.ef.ef_api_song_v1_get_follow_song_list_by_follow_time.proto.Pb_EfApiSongV1GetFollowSongListByFollowTime

/**
 * The defaults describe a first load: nothing requested yet, an empty list, more pages assumed and
 * a follow time of 0.
 */
data class SongCollectionState(
    val collectionListResponse: Async<Pb_EfApiSongV1GetFollowSongListByFollowTime.SongV1GetFollowSongListByFollowTimeResponse> = Uninitialized,
    val collectionList: MutableList<Pb_EfApiCommon.UserSongInfo> = arrayListOf(),
    val collectionListHasMore: Boolean = true,
    val lastFollowTime: Long = 0
) : MvRxState
