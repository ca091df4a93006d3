/*
 * Holds the immutable screen state for a song tab as a MvRx state. Each remote request has an
 * Async field that starts Uninitialized. Several of them are paired with a plain List field for
 * their items: songs, trial songs, level details and recently unlocked songs. Paging is tracked
 * apart for three song-list categories, all, poem and character. Each category has a page number
 * and a has-more flag. Because it is a data class, any change makes a new instance through copy,
 * so the old state is never changed.
 */
package com.dallaren.android.ef.song.songtab

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Uninitialized
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.ef.ef_api_dance_v1_get_week_recommend_dance.proto.Pb_EfApiDanceV1GetWeekRecommendDance
import com.bytedance.ef.ef_api_enum_type.proto.Pb_EfApiEnumType
import com.bytedance.ef.ef_api_song_v1_get_demo_listen_list.proto.Pb_EfApiSongV1GetDemoListenList
import com.bytedance.ef.ef_api_song_v1_get_level_info.proto.Pb_EfApiSongV1GetLevelInfo
import com.bytedance.ef.ef_api_song_v1_get_new_song_list.proto.Pb_EfApiSongV1GetNewSongList
import com.bytedance.ef.ef_api_song_v1_get_song_list.proto.Pb_EfApiSongV1GetSongList
import com.bytedance.ef.ef_api_song_v2_get_fresh_unlock_list.proto.Pb_EfApiSongV2GetFreshUnlockList

/**
 * Every property has a default, so MvRx can build the starting state with no arguments. The page
 * numbers start at 1 and every has-more flag starts true. Counts and playIndex start at 0, and the
 * song type starts as song_type_unknown.
 */
data class SongTabState(
                        val songListResponse: Async<Pb_EfApiSongV1GetSongList.SongV1GetSongListResponse> = Uninitialized,
                        val songList: List<Pb_EfApiCommon.UserSongInfo> = emptyList(),
                        val allSongListPageNo: Int = 1,
                        val poemSongListPageNo: Int = 1,
                        val characterSongListPageNo: Int = 1,
                        val allSongListHasMore: Boolean = true,
                        val poemSongListHasMore: Boolean = true,
                        val characterSongListHasMore: Boolean = true,
                        val trySongListResponse: Async<Pb_EfApiSongV1GetDemoListenList.SongV1GetDemoListenListResponse> = Uninitialized,
                        val trySongList: List<Pb_EfApiCommon.UserSongInfo> = emptyList(),
                        val newSongListResponse: Async<Pb_EfApiSongV1GetNewSongList.SongV1GetNewSongListResponse> = Uninitialized,
                        val recommendDanceResponse: Async<Pb_EfApiDanceV1GetWeekRecommendDance.DanceV1GetWeekRecommendDanceResponse> = Uninitialized,
                        val songLevelListResponse: Async<Pb_EfApiSongV1GetLevelInfo.SongV1GetLevelInfoResponse> = Uninitialized,
                        val songLevelList: List<Pb_EfApiSongV1GetLevelInfo.SongLevelDetail> = emptyList(),
                        val refreshSongList: Boolean = false,
                        val curSongTypeEnum: Pb_EfApiEnumType.SongType = Pb_EfApiEnumType.SongType.song_type_unknown,
                        val unlockSongCount: Int = 0,
                        val isPlaying: Boolean = false,
                        val playIndex: Int = 0,
                        val currentSongLevelName: String = "",
                        val latestUnlockSongListResponse: Async<Pb_EfApiSongV2GetFreshUnlockList.SongV2GetFreshUnlockListResponse> = Uninitialized,
                        val latestUnlockSongList: List<Pb_EfApiCommon.UserSongInfo> = emptyList(),
                        val latestUnlockSongSize : Int = 0
                        ) : MvRxState
