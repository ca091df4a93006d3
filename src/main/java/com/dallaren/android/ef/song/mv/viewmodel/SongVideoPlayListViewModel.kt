/*
 * Loads song lists page by page, either from the category song list or from the follow-along song
 * list, and folds each asynchronous result into the screen state. Each request runs on the IO
 * scheduler, and MvRx's execute feeds every emission to a handler, which picks a success, error or
 * loading reducer. Both sources share loadStatus and the accumulated totalSongList, and each keeps
 * its own response slot. Once loadStatus reaches success it stays there, so later page loads never
 * show loading or failed. The remaining methods only store the selected video, the playback status
 * and a replacement song list.
 */
package com.dallaren.android.ef.song.mv.viewmodel

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon.UserSongInfo
import com.bytedance.ef.ef_api_song_v1_get_follow_song_list.proto.Pb_EfApiSongV1GetFollowSongList.SongV1GetFollowSongListResponse
import com.bytedance.ef.ef_api_song_v1_get_song_list.proto.Pb_EfApiSongV1GetSongList.SongV1GetSongListResponse
import com.dallaren.android.ef.baseapp.mvrx.MvRxViewModel
import com.dallaren.android.ef.song.AlbumFollowSongList
import com.dallaren.android.ef.song.SongListPager
import com.dallaren.android.ef.song.mv.state.SongVideoPlayListState
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class SongVideoPlayListViewModel(
    state: SongVideoPlayListState
) : MvRxViewModel<SongVideoPlayListState>(state) {

    /**
     * Requests one page, set through setSinglePage. If buildObservable returns null, the safe-call
     * chain stops and the state is left unchanged.
     */
    fun loadSongList(albumCategoryId: Int, pageNumber: Int, singlePage: Int, pageSize: Int) {
        // A category id of -1 selects the follow-along song list
        if (albumCategoryId != -1) {
            SongListPager(pageNumber, albumCategoryId)
                .setPageSize(pageSize)
                .setSinglePage(singlePage)
                .buildObservable()
                ?.subscribeOn(Schedulers.io())
                ?.run { handleSongListResponse(this) }
        } else {
            AlbumFollowSongList(0)
                .setPageSize(pageSize)
                .setSinglePage(singlePage)
                .buildObservable()
                ?.subscribeOn(Schedulers.io())
                ?.run { handleFollowSongListResponse(this) }
        }
    }

    /**
     * Works like loadSongList but asks for the page range startPage to endPage, and calls no
     * setSinglePage.
     */
    fun loadSongListWithPaging(
        albumCategoryId: Int, pageNumber: Int, startPage: Int, endPage: Int, pageSize: Int
    ) {
        if (albumCategoryId != -1) {
            SongListPager(pageNumber, albumCategoryId)
                .setPageRange(startPage, endPage)
                .setPageSize(pageSize)
                .buildObservable()
                ?.subscribeOn(Schedulers.io())
                ?.run { handleSongListResponse(this) }
        } else {
            AlbumFollowSongList(0)
                .setPageRange(startPage, endPage)
                .setPageSize(pageSize)
                .buildObservable()
                ?.subscribeOn(Schedulers.io())
                ?.run { handleFollowSongListResponse(this) }
        }
    }

    /**
     * Each handler replaces only its own response slot and passes the other source's slot through
     * unchanged, so results from the two sources do not overwrite each other.
     */
    private fun handleSongListResponse(
        observable: Observable<SongV1GetSongListResponse>
    ): Disposable = observable.execute {
        val state = this
        val async = it
        // For Loading, Fail and Uninitialized, invoke() yields null. The derived fields are then
        // null and totalCount falls back to 0, but only the Success branch reads them.
        val response = async.invoke()
        val songListInfo = response?.data?.songList
        val existLockSong = response?.data?.existCanUnlockSong
        val totalCount = response?.data?.totalCount ?: 0
        when (async) {
            is Success -> {
                withSongListSuccess(
                    state, async, state.followSongListResponse,
                    songListInfo, existLockSong, totalCount
                )
            }
            is Fail -> withErrorStatus(state, async, state.followSongListResponse)
            is Loading, is Uninitialized -> {
                withLoadingStatus(state, async, state.followSongListResponse)
            }
        }
    }


    private fun handleFollowSongListResponse(
        observable: Observable<SongV1GetFollowSongListResponse>
    ): Disposable = observable.execute {
        val state = this
        val async = it
        val response = async.invoke()
        val followSongList = response?.data?.followSongList
        val totalCount = response?.data?.totalCount ?: 0
        when(async) {
            is Success -> {
                // The follow response has no unlock flag, so the current isAllUnlock is passed in
                // and keeps its value.
                withSongListSuccess(
                    state, state.songListResponse, async, followSongList, state.isAllUnlock,
                    totalCount
                )
            }
            is Fail -> withErrorStatus(state, state.songListResponse, async)
            is Loading, is Uninitialized -> {
                withLoadingStatus(state, state.songListResponse, async)
            }
        }
    }

    /**
     * Builds a new list of the earlier totalSongList plus this page, leaving the state's list as
     * it was. songList holds only the latest page. For example, 20 songs already held and a page
     * of 10 give totalSongList 30 and songList 10. totalItemSize takes the server's count, not the
     * list size.
     */
    private fun withSongListSuccess(
        state: SongVideoPlayListState,
        songListInfo: Async<SongV1GetSongListResponse>,
        followListInfo: Async<SongV1GetFollowSongListResponse>,
        currentSongList: List<UserSongInfo>?,
        existCanUnlockSong: Boolean?,
        totalCount: Int,
    ): SongVideoPlayListState {
        val totalSongList = mutableListOf<UserSongInfo>()
        // A missing unlock flag counts as false.
        val existUnlock = existCanUnlockSong ?: false
        totalSongList.addAll(state.totalSongList)
        // A null page leaves the accumulated list as it was, while songList still becomes null.
        currentSongList?.run { totalSongList.addAll(currentSongList) }
        return state.copy(
            songListResponse = songListInfo,
            followSongListResponse =  followListInfo,
            songList = currentSongList,
            // 2: loaded successfully
            loadStatus = 2,
            isAllUnlock = existUnlock,
            totalItemSize = totalCount,
            totalSongList = totalSongList
        )
    }

    /**
     * Changes only the response slots and the status. songList and totalSongList keep what earlier
     * pages loaded.
     */
    private fun withErrorStatus(
        state: SongVideoPlayListState,
        songListInfo: Async<SongV1GetSongListResponse>,
        followListInfo: Async<SongV1GetFollowSongListResponse>
    ): SongVideoPlayListState {
        // A successful load (2) is kept; otherwise the status becomes failed (3)
        val loadStatus = if (state.loadStatus == 2) {
            state.loadStatus
        } else {
            3
        }
        return state.copy(
            songListResponse = songListInfo,
            followSongListResponse =  followListInfo,
            loadStatus =  loadStatus
        )
    }

    /**
     * Shows loading only until the first successful load, because status 2 is kept afterwards.
     */
    private fun withLoadingStatus(
        state: SongVideoPlayListState,
        songListInfo: Async<SongV1GetSongListResponse>,
        followListInfo: Async<SongV1GetFollowSongListResponse>
    ): SongVideoPlayListState {
        // A successful load (2) is kept; otherwise the status becomes loading (1)
        val loadStatus = if (state.loadStatus == 2) {
            state.loadStatus
        } else {
            1
        }
        return state.copy(
            songListResponse = songListInfo,
            followSongListResponse =  followListInfo,
            loadStatus = loadStatus
        )
    }

    fun selectVideo(index: Int, videoId: String?) {
        // Index and id are set in one setState call, so observers never see one of them updated
        // without the other.
        setState {
            copy(
                currentVideoId = videoId,
                currentVideoIndex = index,
            )
        }
    }

    /**
     * Stores the value as given. This class does not check or interpret it.
     */
    fun updatePlaybackStatus(state: Int) {
        setState {
            copy(
                playbackStatus = state
            )
        }
    }

    /**
     * Replaces the accumulated list outright. The next successful load appends its page to this
     * new list.
     */
    fun updateSongInfoList(list: List<UserSongInfo>) {
        setState {
            copy(
                totalSongList = list
            )
        }
    }

}
