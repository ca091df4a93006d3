/*
 * Keeps the user's followed-song list in MvRx state, loading it page by page from the server and
 * dropping songs the user unfollows. fetchSongList writes the response, the list, the has-more
 * flag and lastFollowTime. Later load-more calls read lastFollowTime as the paging cursor and the
 * has-more flag as a guard. unFollowSong changes state only after the server accepts the request.
 * It then clears the collected flag in the shared playlist and the media cache. playSong and
 * playMV pass the current list to the media service.
 */
package com.selrirex.android.collection

import android.app.Activity
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.Success
import com.bytedance.ef.ef_api_common.proto.Pb_EfApiCommon
import com.bytedance.ef.ef_api_song_v1_follow_song.proto.Pb_EfApiSongV1FollowSong
import com.bytedance.ef.ef_api_song_v1_get_follow_song_list_by_follow_time.proto.Pb_EfApiSongV1GetFollowSongListByFollowTime
import com.selrirex.android.mediaplayer.api.PlayerIdRegistry
import com.selrirex.android.standard.ui.core.MvRxViewModel
import com.dallaren.android.ef.api.EfApi
import com.dallaren.android.ef.media.api.EfMediaApi
import com.dallaren.android.song.songlist.PlaylistManager
import io.reactivex.schedulers.Schedulers

class SongCollectionViewModel(initialState: SongCollectionState) :
    MvRxViewModel<SongCollectionState>(initialState) {

    fun unFollowSong(song: Pb_EfApiCommon.UserSongInfo) {
        withState { state ->
            val request = Pb_EfApiSongV1FollowSong.SongV1FollowSongRequest()
            // A song without songDetail sends id 0.
            request.songId = song.songDetail?.songId ?: 0
            request.isFollow = false
            EfApi.followSong(request)
                .subscribeOn(Schedulers.io())
                .subscribe { response ->
                    if (response.errNo == 0) {
                        // The list is copied rather than mutated so MvRx gets a new state object;
                        // remove drops only the first entry equal to song.
                        setState {
                            val mutableList = collectionList.toMutableList()
                            mutableList.remove(song)
                            copy(collectionList = mutableList)
                        }
                        removeCollectedSong(song)
                    }
                }
        }
    }

    /**
     * Marks only the first playlist entry whose resourceId matches the song id as not collected,
     * then reports the same id to the media service's cache.
     */
    private fun removeCollectedSong(song: Pb_EfApiCommon.UserSongInfo) {
        val playlistSize = PlaylistManager.getPlaylistSize()
        for (i in 0 until playlistSize) {
            if (PlaylistManager.getSongAt(i)?.resourceId == song.songDetail?.songId) {
                PlaylistManager.getSongAt(i)?.songCollected = false
                break
            }
        }
        (com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(EfMediaApi::class))?.changeCacheCollectionStatus(
            song.songDetail?.songId ?: 0,
            false
        )
    }

    /**
     * 下拉刷新或者第一拉取数据
     */
    fun fetchSongList(isLoadMore: Boolean) {
        withState { state ->
            if (state.collectionListResponse is Loading) return@withState
            if (isLoadMore && !state.collectionListHasMore) return@withState
            if (!isLoadMore) PlayerIdRegistry.getIdSetC().clear()

            val request =
                Pb_EfApiSongV1GetFollowSongListByFollowTime.SongV1GetFollowSongListByFollowTimeRequest()
            request.songType = 0
            request.pageSize = 20
            // Acts as a cursor: if the last loaded song has followTime 1700, the next page asks
            // for songs followed before 1700; a refresh sends 0.
            request.followTimeLt = if (isLoadMore) {
                state.lastFollowTime
            } else {
                0
            }

            EfApi.requestSongCollectList(request)
                .subscribeOn(Schedulers.io())
                .execute {
                    if (it is Success) {
                        val newData = it()?.data?.followSongList ?: emptyList()
                        // For example, 20 loaded songs plus a page of 20 give 40, and
                        // lastFollowTime comes from the 40th.
                        val listData = if (isLoadMore) {
                            collectionList + newData
                        } else {
                            newData
                        }
                        copy(
                            collectionListResponse = it,
                            collectionList = listData.toMutableList(),
                            collectionListHasMore = it()?.data?.hasMore ?: false,
                            lastFollowTime = if (listData.isEmpty()) {
                                // With an empty list the cursor falls back to 0, so a later
                                // load-more sends the same cursor as a refresh.
                                0
                            } else {
                                listData[listData.size - 1].followTime
                            }
                        )
                    } else if (it is Fail) {
                        // On failure the list is kept and has-more is set true so a retried
                        // load-more is not blocked by the guard above.
                        copy(
                            collectionListResponse = it,
                            collectionListHasMore = true
                        )
                    } else {
                        // Recording Loading here is what makes the in-flight guard work.
                        copy(collectionListResponse = it)
                    }
                }
        }
    }

    /**
     * currentPosition indexes into collectionList as it stands in state when called; nothing
     * happens if the media service is not available.
     */
    fun playSong(activity: Activity, currentPosition: Int) {
        withState { state ->
            (com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(EfMediaApi::class))?.enterMusicPlayerForCollection(
                activity,
                state.collectionList,
                currentPosition
            )
        }
    }

    fun playMV(activity: Activity, currentPosition: Int) {
        withState { state ->
            (com.bytedance.news.common.service.manager.a.SafeServiceManager.getService(EfMediaApi::class))?.enterVideoPageForCollection(
                activity,
                state.collectionList,
                currentPosition
            )
        }
    }

    companion object
}
