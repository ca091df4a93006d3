/*
 * Holds the music player screen's MvRx state and fills it from three network requests: the user's
 * info, a song's share-task info and a song's dance info. Each fetch method builds a protobuf
 * request, runs the EfApi call on the RxJava io scheduler and, through execute, turns each Async
 * step into a copy of MusicPlayerState with one field group replaced. The three calls write
 * separate fields, so they can run in any order or at the same time. Each method and reducer first
 * asks PatchProxy whether a Robust patch takes over, and returns early if it does.
 */
package com.dallaren.android.ef.song.musicplayer.viewmodel

import com.airbnb.mvrx.Success
import com.bytedance.ef.ef_api_dance_v1_get_dance_by_song.proto.Pb_EfApiDanceV1GetDanceBySong
import com.bytedance.ef.ef_api_song_v1_get_share_task_info_by_song.proto.Pb_EfApiSongV1GetShareTaskInfoBySong
import com.bytedance.ef.ef_api_user_v1_get_info.proto.Pb_EfApiUserV1GetInfo
import com.meituan.robust.PatchProxy
import com.dallaren.android.ef.api.EfApi
import com.dallaren.android.ef.baseapp.mvrx.MvRxViewModel
import com.dallaren.android.ef.song.musicplayer.state.MusicPlayerState
import io.reactivex.schedulers.Schedulers

class MusicPlayerViewModel(initialState: MusicPlayerState) : MvRxViewModel<MusicPlayerState>(initialState) {

    companion object{
        /**
         * Robust patch hook; while it is null, every PatchProxy.proxy check in this class reports
         * unsupported and the normal body runs.
         */
        @JvmField var changeQuickRedirect: com.meituan.robust.ChangeQuickRedirect? = null
    }

    fun fetchUserInfo() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 8591).isSupported) {
            return
        }
        val reqParams = Pb_EfApiUserV1GetInfo.UserV1GetInfoRequest()
        val observable=EfApi.getUserInfo(reqParams)
            .subscribeOn(Schedulers.io())
        // The reducer runs once for each Async state of the request, so it sees Loading and then
        // Success or Fail, and must build a valid state for each.
        observable.execute { asyncReq ->
            val result = PatchProxy.proxy(arrayOf(this, asyncReq), this@MusicPlayerViewModel, changeQuickRedirect, false, 8594)
            if (result.isSupported) {
                return@execute result.result as MusicPlayerState
            }
            // Pay status is only known once the request has succeeded
            val payStatus = if (asyncReq is Success) {
                // A success whose data or payStatus is null also yields 0, so 0 covers both an
                // unknown status and a real status of 0.
                asyncReq.invoke()?.data?.payStatus ?: 0
            } else {
                0
            }
            // The whole Async goes into response, so the UI can tell loading or failure apart from
            // a known pay status of 0.
            copy(payStatus = payStatus,response = asyncReq)
        }
    }


    fun getShareTaskInfoBySong(songId: Long) {
        if (PatchProxy.proxy(arrayOf(songId), this, changeQuickRedirect, false, 8592).isSupported) {
            return
        }
        val _requestParams = Pb_EfApiSongV1GetShareTaskInfoBySong.SongV1GetShareTaskInfoBySongRequest()
        _requestParams.songId = songId
        val observable= EfApi.getShareTaskInfoBySong(_requestParams)
            .subscribeOn(Schedulers.io())
        observable.execute { asyncReq ->
            val result = PatchProxy.proxy(arrayOf(this, asyncReq), this@MusicPlayerViewModel, changeQuickRedirect, false, 8595)
            if (result.isSupported) {
                return@execute result.result as MusicPlayerState
            }
            // Only asyncTaskInfo changes here, so pay status and dance info from the other
            // requests are kept.
            copy(asyncTaskInfo = asyncReq)
        }
    }

    fun getSongDanceInfo(audioId: Long) {
        if (PatchProxy.proxy(arrayOf(audioId), this, changeQuickRedirect, false, 8593).isSupported) return
        val reqParams = Pb_EfApiDanceV1GetDanceBySong.DanceV1GetDanceBySongRequest()
        // The dance request takes the song id as a string, so 12345L is sent as "12345".
        reqParams.songId = audioId.toString()
        val observable = EfApi.getDanceBySong(reqParams)
            .subscribeOn(Schedulers.io())
        observable.execute { asyncReq ->
            val result = PatchProxy.proxy(arrayOf(this, asyncReq), this@MusicPlayerViewModel, changeQuickRedirect, false, 8596)
            if (result.isSupported) {
                return@execute result.result as MusicPlayerState
            }
            // Only songDanceInfo changes, leaving the other request results as they were.
            copy(songDanceInfo = asyncReq)
        }
    }
}
