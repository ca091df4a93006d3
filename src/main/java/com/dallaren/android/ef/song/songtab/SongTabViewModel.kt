package com.dallaren.android.ef.song.songtab

import android.content.Context
import com.airbnb.mvrx.Success
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon.UserSongInfo
import com.bytedance.ef.ef_api_dance_v1_get_week_recommend_dance.proto.Pb_EfApiDanceV1GetWeekRecommendDance
import com.bytedance.ef.ef_api_enum_type.proto.Pb_EfApiEnumType.SongType
import com.bytedance.ef.ef_api_song_v1_get_demo_listen_list.proto.Pb_EfApiSongV1GetDemoListenList
import com.bytedance.ef.ef_api_song_v1_get_level_info.proto.Pb_EfApiSongV1GetLevelInfo
import com.bytedance.ef.ef_api_song_v1_get_song_list.proto.Pb_EfApiSongV1GetSongList
import com.bytedance.ef.ef_api_song_v2_get_fresh_unlock_list.proto.Pb_EfApiSongV2GetFreshUnlockList
import com.bytedance.router.SmartRouter
import com.dallaren.android.ef.api.EfApi
import com.dallaren.android.ef.baseapp.mvrx.MvRxViewModel
import com.dallaren.android.ef.song.SongHelper
import com.dallaren.android.song.songlist.PlaylistManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The song tab's view model (over SongTabState, for SongTabFragment, its
 * controller and click callbacks). Songs come 20 a page; each song type keeps its own
 * next page number and has-more flag.
 */
class SongTabViewModel(state: SongTabState) : MvRxViewModel<SongTabState>(state) {

    /** Levels (which start the song list in the fragment), the try-listen strip and the week's dance. */
    fun refresh(force: Boolean) {
        setState { copy(refreshSongList = force) }
        EfApi.getSongLevelInfo(Pb_EfApiSongV1GetLevelInfo.SongV1GetLevelInfoRequest()).subscribeOn(Schedulers.io())
            .execute { copy(songLevelListResponse = it, songLevelList = it()?.data?.levelList ?: songLevelList) }
        EfApi.getDemoListenList(Pb_EfApiSongV1GetDemoListenList.SongV1GetDemoListenListRequest().apply { level = SongHelper.maxLevel })
            .subscribeOn(Schedulers.io())
            .execute { copy(trySongListResponse = it, trySongList = it()?.data?.demoListenList ?: trySongList) }
        EfApi.getWeekRecommendDance(Pb_EfApiDanceV1GetWeekRecommendDance.DanceV1GetWeekRecommendDanceRequest())
            .subscribeOn(Schedulers.io()).execute { copy(recommendDanceResponse = it) }
    }

    /** The first page of [type] at [level]; without [refresh] a list already held for the type is kept. */
    fun loadSongList(type: SongType, level: Int, refresh: Boolean) = withState { state ->
        if (!refresh && state.songList.isNotEmpty() && state.curSongTypeEnum == type) return@withState
        fetchPage(type, level, 1)
    }

    /** The next page of [type] when [loadMore] (while the type has more), else its first page. */
    fun requestSongList(type: SongType, loadMore: Boolean, level: Int) = withState { state ->
        if (!loadMore) return@withState fetchPage(type, level, 1)
        if (state.songListResponse is com.airbnb.mvrx.Loading || !hasMore(state, type)) return@withState
        fetchPage(type, level, pageNo(state, type))
    }

    fun loadSongCategory(type: SongType) = setState { copy(curSongTypeEnum = type) }

    private fun fetchPage(type: SongType, level: Int, page: Int) {
        request(type, level, page).execute { async ->
            val data = async()?.data
            if (async !is Success || data == null) return@execute copy(songListResponse = async)
            val songs = (if (page == 1) emptyList() else songList) + (data.songList ?: emptyList())
            val more = songs.size < data.totalCount
            when (type) {
                SongType.song_type_poetry -> copy(poemSongListPageNo = page + 1, poemSongListHasMore = more)
                SongType.song_type_character -> copy(characterSongListPageNo = page + 1, characterSongListHasMore = more)
                else -> copy(allSongListPageNo = page + 1, allSongListHasMore = more)
            }.copy(songListResponse = async, songList = songs, curSongTypeEnum = type, unlockSongCount = data.totalUnlock,
                refreshSongList = false)
        }
    }

    private fun request(type: SongType, songLevel: Int, page: Int) =
        EfApi.getSongList(Pb_EfApiSongV1GetSongList.SongV1GetSongListRequest().apply {
            level = songLevel
            songType = type.value
            pagination = Pb_EfApiCommon.PaginationStruct().apply { pageNo = page; pageSize = PAGE_SIZE }
        }).subscribeOn(Schedulers.io())

    private fun pageNo(state: SongTabState, type: SongType) = when (type) {
        SongType.song_type_poetry -> state.poemSongListPageNo
        SongType.song_type_character -> state.characterSongListPageNo
        else -> state.allSongListPageNo
    }

    private fun hasMore(state: SongTabState, type: SongType) = when (type) {
        SongType.song_type_poetry -> state.poemSongListHasMore
        SongType.song_type_character -> state.characterSongListHasMore
        else -> state.allSongListHasMore
    }

    /** The first page of one level, handed to [callback] (not kept in the state). */
    fun fetchLevelSongList(type: SongType, level: Int, callback: (Boolean, Pb_EfApiSongV1GetSongList.SongV1SongListData?) -> Unit) {
        request(type, level, 1).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ callback(it.data != null, it.data) }, { callback(false, null) }).disposeOnClear()
    }

    /** Keeps the shown songs per type and level in SongHelper, where the invitation strip and the backend read them. */
    fun syncPlayList(context: Context, songList: List<UserSongInfo>, songType: SongType) {
        val store = when (songType) {
            SongType.song_type_poetry -> SongHelper.poetrySongs
            SongType.song_type_character -> SongHelper.characterSongs
            else -> SongHelper.courseSongs
        }
        store[SongHelper.maxLevel] = songList.toMutableList()
    }

    /** Plays [songList] from [index] as the playlist of album [songType] and opens the music player. */
    fun loadSongs(context: Context, songList: List<UserSongInfo>, songType: Int, index: Int, enterFrom: Int) {
        val restart = PlaylistManager.getAlbumId() != songType.toLong() || PlaylistManager.getPlaylistSize() != songList.size
        SongHelper.publishSongList(SongHelper.maxLevel, songList, songType)
        PlaylistManager.setCurrentPlayIndex(index)
        SmartRouter.buildRoute(context, "//song/musicPlayer")
            .withParam("music_auto_play", true)
            .withParam("music_restart", restart)
            .withParam("enter_from", enterFrom)
            .open()
    }

    fun updatePlayingIndex(index: Int) = setState { copy(playIndex = index) }

    fun updatePlayingState(playing: Boolean) = setState { copy(isPlaying = playing) }

    fun updateLevelName(name: String) = setState { copy(currentSongLevelName = name) }

    /** Songs unlocked since the last look (get_fresh_unlock_list); the fragment shows them in the new-song dialog. */
    fun checkNewSongDialog() {
        EfApi.getFreshUnlockList(Pb_EfApiSongV2GetFreshUnlockList.SongV2GetFreshUnlockListRequest().apply { pageNo = 1; pageSize = PAGE_SIZE })
            .subscribeOn(Schedulers.io())
            .execute {
                val list = it()?.freshUnlockList ?: emptyList()
                copy(latestUnlockSongListResponse = it, latestUnlockSongList = list, latestUnlockSongSize = list.size)
            }
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
