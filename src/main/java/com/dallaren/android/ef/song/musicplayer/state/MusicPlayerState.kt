/*
 * Immutable MvRx state for the music player: a pay status that starts at 0 and three request
 * results, for user info, a song's share task info and a song's dance, each Uninitialized until
 * its call runs.
 */
package com.dallaren.android.ef.song.musicplayer.state

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.bytedance.ef.ef_api_dance_v1_get_dance_by_song.proto.Pb_EfApiDanceV1GetDanceBySong
import com.bytedance.ef.ef_api_song_v1_get_share_task_info_by_song.proto.Pb_EfApiSongV1GetShareTaskInfoBySong
import com.bytedance.ef.ef_api_user_v1_get_info.proto.Pb_EfApiUserV1GetInfo

data class MusicPlayerState(
    val payStatus: Int = 0,
    val response:Async<Pb_EfApiUserV1GetInfo.UserV1GetInfoResponse> = Uninitialized,
    val asyncTaskInfo: Async<Pb_EfApiSongV1GetShareTaskInfoBySong.SongV1GetShareTaskInfoBySongResponse> = Uninitialized,
    val songDanceInfo: Async<Pb_EfApiDanceV1GetDanceBySong.DanceV1GetDanceBySongResponse> = Uninitialized
) : MvRxState
