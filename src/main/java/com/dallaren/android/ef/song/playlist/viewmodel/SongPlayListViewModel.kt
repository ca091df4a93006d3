/*
 * Loads pages of songs for a playlist screen into MvRx state and mirrors the playlist manager's
 * current song and playback status. A request picks either an album song pager or the
 * followed-song list, subscribes it on the IO scheduler, and passes each Async emission through
 * execute into one of three copy helpers. A success appends the page to the songs already held.
 * Loading and failure only change the status, and only while the list has not yet loaded. Every
 * emission writes both response fields, and the one not being fetched is carried over from the
 * current state.
 */
package com.dallaren.android.ef.song.playlist.viewmodel

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.ef.ef_api_song_v1_get_follow_song_list.proto.Pb_EfApiSongV1GetFollowSongList
import com.bytedance.ef.ef_api_song_v1_get_song_list.proto.Pb_EfApiSongV1GetSongList
import com.dallaren.android.ef.baseapp.mvrx.MvRxViewModel
import com.dallaren.android.ef.song.AlbumFollowSongList
import com.dallaren.android.ef.song.SongListPager
import com.dallaren.android.ef.song.playlist.state.SongPlayListState
import com.dallaren.android.song.songlist.PlaylistManager
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SongPlayListViewModel(state: SongPlayListState) : MvRxViewModel<SongPlayListState>(state) {

    fun requestSongList(albumId: Int, order: Int, page: Int, pageSize: Int) {
        // An albumId of -1 selects the followed-song list, built with a fixed 0 and without using
        // order; any other id goes to SongListPager with the given order.
        if (albumId != -1) {
            // Because of the safe calls, a null observable subscribes nothing and leaves the state
            // unchanged.
            SongListPager(order, albumId).setPageSize(pageSize).setSinglePage(page).buildObservable()?.subscribeOn(
                    Schedulers.io())?.subscribeSongListResponse()
        } else {
            AlbumFollowSongList(0).setPageSize(pageSize).setSinglePage(page).buildObservable()?.subscribeOn(
                    Schedulers.io())?.subscribeFollowSongListResponse()
        }
    }

    /**
     * Same routing as requestSongList, but it asks the builders for a page range instead of a
     * single page; each emitted response is still appended through copyWithSongs.
     */
    fun requestSongListSorted(albumId: Int, order: Int, startPage: Int, endPage: Int, pageSize: Int) {
        if (albumId != -1) {
            SongListPager(order, albumId).setPageRange(startPage, endPage).setPageSize(pageSize).buildObservable()?.subscribeOn(
                    Schedulers.io())?.subscribeSongListResponse()
        } else {
            AlbumFollowSongList(0).setPageRange(startPage, endPage).setPageSize(pageSize).buildObservable()?.subscribeOn(
                    Schedulers.io())?.subscribeFollowSongListResponse()
        }
    }

    private fun Observable<Pb_EfApiSongV1GetSongList.SongV1GetSongListResponse>.subscribeSongListResponse(): Disposable = execute { asyncResponse ->
        val rsp = asyncResponse()
        val songInfoList = rsp?.data?.songList
        val totalCount = rsp?.data?.totalCount ?: 0
        // The branches cover all four Async subtypes, so every emission produces a new state.
        when (asyncResponse) {
            is Success -> copyWithSongs(this, asyncResponse, followSongListResponse, songInfoList, totalCount)
            is Fail -> copyWithFailure(this, asyncResponse, followSongListResponse)
            is Loading, is Uninitialized -> copyWithLoading(this, asyncResponse, followSongListResponse)
        }
    }

    private fun Observable<Pb_EfApiSongV1GetFollowSongList.SongV1GetFollowSongListResponse>.subscribeFollowSongListResponse(): Disposable =
            execute { asyncResponse ->
                val rsp = asyncResponse()
                val songList = rsp?.data?.followSongList
                val totalCount = rsp?.data?.totalCount ?: 0
                when (asyncResponse) {
                    is Success -> copyWithSongs(this, songListResponse, asyncResponse, songList, totalCount)
                    is Fail -> copyWithFailure(this, songListResponse, asyncResponse)
                    is Loading, is Uninitialized -> copyWithLoading(this, songListResponse, asyncResponse)
                }
            }

    // Appends the newly loaded page to the songs already in the state and marks the list as loaded (2).
    private fun copyWithSongs(state: SongPlayListState,
                              songListResponse: Async<Pb_EfApiSongV1GetSongList.SongV1GetSongListResponse>,
                              followSongListResponse: Async<Pb_EfApiSongV1GetFollowSongList.SongV1GetFollowSongListResponse>,
                              songList: List<Pb_EfApiCommon.UserSongInfo>?,
                              totalCount: Int): SongPlayListState {
        // The play index is read from PlaylistManager at the moment the page arrives, not from the
        // response.
        val index = PlaylistManager.instance.currentPlayIndex
        // Builds a fresh list so the existing state list is not mutated; for example, 20 held
        // songs plus a page of 10 gives 30, while totalItemSize takes the server's count.
        var songInfoList = mutableListOf<Pb_EfApiCommon.UserSongInfo>().apply {
            addAll(state.songInfoList)
        }
        // A null page leaves the accumulated songs as they were but still sets status 2 and stores
        // a null songList.
        if (songList != null) {
            songInfoList.addAll(songList)
        }
        return state.copy(songListResponse = songListResponse,
                followSongListResponse = followSongListResponse,
                songList = songList,
                loadStatus = 2,
                currentSongIndex = index,
                totalItemSize =
                totalCount,
                songInfoList = ArrayList(songInfoList)
        )
    }

    // A list that has already loaded (2) keeps its status; otherwise the status becomes failed (3).
    private fun copyWithFailure(state: SongPlayListState,
                                songListResponse: Async<Pb_EfApiSongV1GetSongList.SongV1GetSongListResponse>,
                                followSongListResponse: Async<Pb_EfApiSongV1GetFollowSongList.SongV1GetFollowSongListResponse>): SongPlayListState {
        // For example, if page 1 loaded and the request for page 2 fails, the status stays 2 and
        // the songs already shown remain.
        val loadStatus = if (state.loadStatus == 2) {
            state.loadStatus
        } else {
            3
        }
        return state.copy(songListResponse = songListResponse,
                followSongListResponse = followSongListResponse,
                loadStatus = loadStatus)
    }

    // A list that has already loaded (2) keeps its status; otherwise the status becomes loading (1).
    private fun copyWithLoading(state: SongPlayListState,
                                songListResponse: Async<Pb_EfApiSongV1GetSongList.SongV1GetSongListResponse>,
                                followSongListResponse: Async<Pb_EfApiSongV1GetFollowSongList.SongV1GetFollowSongListResponse>)
            : SongPlayListState {
        // Later page loads therefore never push a loaded list back to the loading status.
        val loadStatus = if (state.loadStatus == 2) {
            state.loadStatus
        } else {
            1
        }
        return state.copy(songListResponse = songListResponse,
                followSongListResponse = followSongListResponse,
                loadStatus = loadStatus)
    }

    fun updateCurrentSong() {
        setState {
            // Both values are read inside the reducer, so they reflect the manager when the state
            // update runs; the album id is stored as currentSongType.
            val currentPlayIndex = PlaylistManager.instance.currentPlayIndex
            val albumId = PlaylistManager.instance.albumId.toInt()
            copy(currentSongIndex = currentPlayIndex, currentSongType = albumId)
        }
    }

    /**
     * Stores the given status unchanged, with no check on its value.
     */
    fun setPlaybackStatus(playbackStatus: Int) = setState { copy(playbackStatus = playbackStatus) }

}
