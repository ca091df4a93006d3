/*
 * Holds the song playlist screen's state as one MvRx state object: two Async request results, the
 * loaded songs, and several integer indices and statuses.
 */
package com.dallaren.android.ef.song.playlist.state

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.ef.ef_api_song_v1_get_follow_song_list.proto.Pb_EfApiSongV1GetFollowSongList
import com.bytedance.ef.ef_api_song_v1_get_song_list.proto.Pb_EfApiSongV1GetSongList
import com.meituan.robust.ChangeQuickRedirect

/**
 * Every field has a default, so SongPlayListState() is the starting state. Data class copy() is
 * shallow, so songInfoList's ArrayList is shared by copies unless a new list is passed in.
 */
data class SongPlayListState(
    val songListResponse: Async<Pb_EfApiSongV1GetSongList.SongV1GetSongListResponse> = Uninitialized,
    val followSongListResponse: Async<Pb_EfApiSongV1GetFollowSongList.SongV1GetFollowSongListResponse> = Uninitialized,
    val songList: List<Pb_EfApiCommon.UserSongInfo>? = null,
    val loadStatus: Int = 0,
    val currentSongIndex: Int = 0,
    val currentSongType: Int = Int.MIN_VALUE,
    val totalItemSize: Int = 0,
    val songInfoList: ArrayList<Pb_EfApiCommon.UserSongInfo> = ArrayList(),
    val playbackStatus: Int = 0
) : MvRxState {
    companion object {
        @JvmStatic
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}
