/*
 * Immutable MvRx state for a song video playlist. It holds the async results of two list requests
 * (song list and follow song list), the songs kept for playback, the current video index and id,
 * totals, and load, unlock and playback flags.
 */
package com.dallaren.android.ef.song.mv.state

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.ef.ef_api_song_v1_get_follow_song_list.proto.Pb_EfApiSongV1GetFollowSongList
import com.bytedance.ef.ef_api_song_v1_get_song_list.proto.Pb_EfApiSongV1GetSongList

/**
 * Every property has a default, so the no-argument constructor gives the initial state, with both
 * responses Uninitialized.
 */
data class SongVideoPlayListState(
    val songListResponse: Async<Pb_EfApiSongV1GetSongList.SongV1GetSongListResponse> = Uninitialized,
    val followSongListResponse: Async<Pb_EfApiSongV1GetFollowSongList.SongV1GetFollowSongListResponse> = Uninitialized,
    val songList: List<Pb_EfApiCommon.UserSongInfo>? = null,
    val loadStatus: Int = 0,
    val isAllUnlock: Boolean = false,
    val currentVideoIndex: Int = 0,
    val currentVideoId: String? = null,
    val totalItemSize: Int = 0,
    val totalSongList: List<Pb_EfApiCommon.UserSongInfo> = arrayListOf(),
    val playbackStatus: Int = 0
) : MvRxState
